/*
 * Replaces every hyphen with c, underscore by default, so a-b becomes a_b.
 */
package com.example.cx.psofficialvisitor.extension

fun String.insteadOf(c: Char = '_') = replace('-',c)

/*
 * Bundles a web page's title, URL and optional extra fields as Serializable data.
 */
package com.example.cx.psofficialvisitor.activity

import java.io.Serializable

class WebIntentBean (
        val title: String,
        val url: String,
        val id: String="",
        val paperName: String="",
        var favoriteState: String="",
        var coverURL: String="") : Serializable

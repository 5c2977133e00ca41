/*
 * Carries the current version string for a version-check request, empty by default.
 */
package com.example.cx.psofficialvisitor.api.bean.user

data class CheckNewVersionRequest(
    var CurrentVersion: String = ""
)

// Stand-in for AgentWeb (com.just.agentweb, not served by any registry here): access to the WebView's
// settings, only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}

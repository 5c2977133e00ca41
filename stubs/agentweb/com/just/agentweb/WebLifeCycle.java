// Stand-in for AgentWeb (com.just.agentweb, not served by any registry here): the WebView's share of the
// activity life cycle, only the members this app calls.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}

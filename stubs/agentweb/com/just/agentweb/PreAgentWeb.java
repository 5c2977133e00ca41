// Stand-in for AgentWeb (com.just.agentweb, not served by any registry here): the built AgentWeb before
// its first page, only the members this app calls.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    /** Loads the URL (nothing when it is empty) and hands back the AgentWeb. */
    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        if (url != null && !url.isEmpty()) {
            agentWeb.loadUrl(url);
        }
        return agentWeb;
    }
}

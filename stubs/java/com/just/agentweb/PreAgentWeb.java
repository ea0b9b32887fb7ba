// Stand-in for com.just.agentweb.PreAgentWeb (AgentWeb): a created AgentWeb before its first load.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.ready();
        return this;
    }

    /**
     * Unlike AgentWeb, this go() never calls ready() by itself.
     */
    public AgentWeb go(String url) {
        agentWeb.go(url);
        return agentWeb;
    }
}

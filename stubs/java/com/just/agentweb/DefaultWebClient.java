// Stand-in for com.just.agentweb.DefaultWebClient (AgentWeb): only its OpenOtherPageWays choice is
// used by the app.
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * Only ASK here; AgentWeb's OpenOtherPageWays also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays {
        ASK
    }
}

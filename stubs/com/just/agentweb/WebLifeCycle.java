// Stand-in for AgentWeb's WebLifeCycle (io.github.justson:agentweb-core, not served for this API):
// passes the host's lifecycle on to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}

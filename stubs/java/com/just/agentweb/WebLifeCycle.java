// Stand-in for AgentWeb's WebLifeCycle: passes the screen's lifecycle on to its WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}

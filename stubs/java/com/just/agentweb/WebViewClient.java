// Stand-in for AgentWeb's WebViewClient: the android.webkit.WebViewClient an AgentWeb page uses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

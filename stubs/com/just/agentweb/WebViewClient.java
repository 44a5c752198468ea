// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served for this API): the WebViewClient type its builder takes.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

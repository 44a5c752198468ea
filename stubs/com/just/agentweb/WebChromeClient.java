// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served for this API): the WebChromeClient type its builder takes.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}

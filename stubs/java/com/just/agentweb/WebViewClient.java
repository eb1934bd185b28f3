// Stand-in for AgentWeb's WebViewClient (not served): the platform client under AgentWeb's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

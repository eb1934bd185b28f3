/*
 * Fills the page's localStorage at its first progress report, writing the platform marker and, for
 * pages isAppPage accepts, the Hawk token. This runs alongside the same writes in
 * AgentWebFragment's WebViewClient, using the AgentWeb supplied at construction.
 */
package com.priderio.ykt.business.web;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.utils.CommonUtils;

public class CommonWebChromeClient extends WebChromeClient {
    public AgentWeb agent;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Fires only when the reported progress is exactly 1, not on each later update.
        if(newProgress==1){
            agent.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "YKTplatform", "android");
            String token= Hawk.get("authorization");
            if (CommonUtils.isAppPage(view.getUrl())) {
                agent.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "authorization", token);
            }
        }
    }

    public CommonWebChromeClient(AgentWeb agent) {
        this.agent = agent;
    }

}

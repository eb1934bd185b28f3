// Stand-in for AgentWeb (com.just.agentweb, not served): only the members the app calls, on a
// real android.webkit.WebView. The builder puts the web view into its parent with the given
// settings and clients and loads the url; the accessors the app chains (getJsAccessEntrace,
// getJsInterfaceHolder, getWebCreator, getWebLifeCycle) all hand back this object.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /**
     * The fragment argument is ignored here, whereas AgentWeb takes its activity from the
     * fragment; in this stub the only web view is the one given to setWebView.
     */
    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Calls the page function with each parameter as a quoted string: method('a','b').
     */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            js.append(i == 0 ? "'" : ",'").append(params[i]).append('\'');
        }
        webView.evaluateJavascript(js.append(')').toString(), null);
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }

    public static class Builder {
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private IAgentWebSettings settings;
        private AgentWeb agentWeb;

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The progress indicator is not drawn. */
        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * AgentWeb creates a default web view when none is set, but this stub does not, so without
         * setWebView the web view is null and ViewGroup.addView throws.
         */
        public Builder createAgentWeb() {
            parent.addView(webView, index, layoutParams);
            agentWeb = new AgentWeb(webView);
            settings.toSetting(webView);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}

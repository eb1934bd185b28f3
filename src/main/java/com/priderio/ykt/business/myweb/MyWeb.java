/*
 * Shows one web page in a full-screen WebView, choosing the address from the fromPath extra. Back
 * steps through the page history before it closes the activity.
 */
package com.priderio.ykt.business.myweb;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.priderio.ykt.R;
import com.priderio.ykt.config.Constants;

/**
 * 协议、隐私、终端与银行页面，由 fromPath 选择地址
 */
public class MyWeb extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myweb);
        webView = findViewById(R.id.my_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl(getIntent().getStringExtra("fromPath")));
    }

    private String getUrl(String fromPath) {
        // String.valueOf turns a missing extra into the text null, so the switch never receives
        // null; that value and any unknown one fall to CHINA_BANK_URL.
        switch (String.valueOf(fromPath)) {
            case "agree":
                return Constants.HtmlAddress.SERVICE_AGREEMENT_URL;
            case "privacy":
                return Constants.HtmlAddress.PRIVACY_POLICY_URL;
            case "termal":
                return Constants.HtmlAddress.WRITE_TERMINAL_URL;
            default:
                return Constants.HtmlAddress.CHINA_BANK_URL;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

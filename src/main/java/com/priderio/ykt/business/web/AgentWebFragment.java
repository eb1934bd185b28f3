/*
 * Hosts an AgentWeb-managed WebView inside the fragment's root view and loads the public `url`
 * field, which the caller must set before the view is created. It fills the page's localStorage
 * with a platform marker. For pages CommonUtils.isAppPage accepts, it also writes the token stored
 * in Hawk under "authorization". The WebViewClient repeats that at page start and page finish, and
 * CommonWebChromeClient repeats it at progress 1. onResume and onDestroyView forward to AgentWeb's
 * lifecycle, so both rely on onViewCreated having built mAgentWeb.
 */
package com.priderio.ykt.business.web;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.priderio.ykt.R;
import com.priderio.ykt.base.BaseFragment;
import com.priderio.ykt.databinding.FragmentAgentwebBinding;
import com.priderio.ykt.utils.CommonUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.orhanobut.hawk.Hawk;

public class AgentWebFragment extends BaseFragment<FragmentAgentwebBinding, AgentWebViewModel> {
    /**
     * The token is read from Hawk on every callback rather than cached, so a token stored after
     * the first load reaches the next page that is navigated to.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            String token =Hawk.get("authorization") ;
            // The platform marker is written for every URL, but the token only for app pages, so
            // other sites never get it in their localStorage.
            mAgentWeb.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "YKTplatform", "android");
            if (CommonUtils.isAppPage(url)) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "authorization", token);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            String token=Hawk.get("authorization") ;
            // The "android" bridge is added again after each finished page, here with the
            // constructor's activity serving as both the Context and the activity.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsInterface(mAgentWeb, myActivity, myActivity));
            mAgentWeb.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "YKTplatform", "android");
            if (CommonUtils.isAppPage(url)) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("window.localStorage.setItem", "authorization", token);
            }
            super.onPageFinished(view, url);
        }
    };
    /**
     * Passed to go(url) in onViewCreated, so it has to be assigned before the fragment's view
     * exists, as WebviewPage.init does.
     */
    public String url;
    public AgentWeb mAgentWeb;
    /**
     * Kept for AndroidJsInterface, which uses it for runOnUiThread, finish and view lookups.
     */
    public AppCompatActivity myActivity;
    public AgentWebFragment(AppCompatActivity activity){
        this.myActivity=activity;
    }
    @Override
    protected void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);

    }

    @Override
    protected void bindViewModel() {

    }
    @Override
    protected void init() {
    }
    @Override
    protected void initViewModel() {
        mViewModel= ViewModelProviders.of(this).get(AgentWebViewModel.class);

    }

    @Override
    protected boolean isSupportLoad() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_agentweb;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is appended to the fragment's root view (index -1) and fills it in both
        // directions. The page starts loading as soon as go(url) runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .setWebChromeClient(new CommonWebChromeClient(mAgentWeb))
                .setWebView(new NestedWebView(getActivity()))
                .setWebViewClient(mWebViewClient)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    // The base settings are taken first and then adjusted. JavaScript must be on
                    // for the bridge and for quickCallJs, and DOM storage must be on for the
                    // window.localStorage.setItem calls.
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);

                        iAgentWebSettings.getWebSettings().setJavaScriptEnabled(true);
                        iAgentWebSettings.getWebSettings().setDomStorageEnabled(true);
                        iAgentWebSettings.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        iAgentWebSettings.getWebSettings().setBlockNetworkImage(false);
                        // LOAD_DEFAULT lets the HTTP cache headers decide whether a cached copy is
                        // used.
                        iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        return iAgentWebSettings;
                    }
                }).createAgentWeb()
                .ready()
                .go(url);
        // This first registration uses getActivity() as the Context; onPageFinished later replaces
        // it with one built on myActivity.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsInterface(mAgentWeb, getActivity(), myActivity));
        // AgentWeb debug mode is switched on only when the app is built debuggable.
        if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }

    }

    @Override
    public void onResume() {
        // The WebView is resumed before the fragment's own resume work runs.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed through AgentWeb before the fragment's view hierarchy is torn
        // down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}

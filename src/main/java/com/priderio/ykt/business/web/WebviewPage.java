/*
 * An activity opened by AndroidJsInterface.pushAppView whose "url" intent extra is a JSON object.
 * The object's "url" field is loaded in a single AgentWebFragment inside a ViewPager2 with swiping
 * disabled. The back key moves through web history first. QR scan results are sent to the page
 * that started the scan, via CommonUtils.getScanInfo and CommonUtils.scanWeb. Refused permissions
 * bring up the again_get_auth dialog, and the WebView cache is cleared on destroy.
 */
package com.priderio.ykt.business.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.priderio.ykt.R;
import com.priderio.ykt.base.BaseActivity;
import com.priderio.ykt.bean.ScanItinerary;
import com.priderio.ykt.business.main.MainViewModel;
import com.priderio.ykt.business.main.ViewPagerAdapter;
import com.priderio.ykt.databinding.ActivityMainBinding;
import com.priderio.ykt.utils.CallBack;
import com.priderio.ykt.utils.CommonUtils;
import com.priderio.ykt.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class WebviewPage extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private ViewPager2 viewPager2;
    private AgentWebFragment agentWebFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_page;
    }

    @Override
    protected void initViewModel() {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A white status bar needs the light-status flag so that its icons are drawn dark and stay
        // readable. init is called here explicitly, after super.onCreate.
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        getWindow().setStatusBarColor(Color.WHITE);
        // 设置状态栏字体颜色
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the QR scanner are handled, and they are expected to carry
        // the scanned text in their extras.
        if (requestCode == CommonUtils.REQ_QR_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanContent = bundle.getString(CommonUtils.INTENT_EXTRA_KEY_QR_SCAN);
            Gson gson = new Gson();
            ScanItinerary scanItinerary = null;
            // If the scanned text is not valid itinerary JSON, a toast is shown; scanItinerary
            // stays null and the early return below ends the handling.
            try {
                scanItinerary = gson.fromJson(scanContent, ScanItinerary.class);
            } catch (Exception ex) {
                CommonUtils.toastStr(this,getResources().getString(R.string.error_qrcode), Toast.LENGTH_SHORT);
            }
            if(scanItinerary==null) return;
            try {
                String yktNo = scanItinerary.getYktNo();
                // Only yktNo is taken from the code itself; the other page URLs come from the
                // itinerary that getScanInfo fetches. The callback copies yktNo onto that result
                // before the payload is built.
                CommonUtils.getScanInfo(yktNo, new CallBack.Callback() {
                    @Override
                    public void work(ScanItinerary scanItinerary) {
                        scanItinerary.setYktNo(yktNo);
                        Log.d("螺螺", "work: 进入这里");
                        // The payload sent is
                        // {"key":"openScanningCode","url":{"itineraryDetailPage":…,"hotelOrderPage":…,"ticketOrderPage":…,"cateringOrderPage":…,"yktNo":…}}.
                        // It is passed as one string argument.
                        JSONObject obj = new JSONObject();
                        JSONObject urlObj = new JSONObject();
                        String strs = "";
                        try {
                            urlObj.put("itineraryDetailPage", scanItinerary.getItineraryDetailPage());
                            urlObj.put("hotelOrderPage", scanItinerary.getHotelOrderPage());
                            urlObj.put("ticketOrderPage", scanItinerary.getTicketOrderPage());
                            urlObj.put("cateringOrderPage", scanItinerary.getCateringOrderPage());
                            urlObj.put("yktNo", scanItinerary.getYktNo());
                            obj.put("key", "openScanningCode");
                            obj.put("url", urlObj);
                            strs = obj.toString();
                        } catch (Exception ex) {

                        }
                        // If building the JSON throws, strs stays "" and the empty string is still
                        // delivered to the page.
                        Log.d("螺螺", "work: " + strs);
                        // scanWeb is the AgentWeb whose page called openScanningCode, so the
                        // result reaches that page rather than this activity's own fragment.
                        CommonUtils.scanWeb.getJsAccessEntrace().quickCallJs("getAppPlatformScann", strs);
                    }
                }, this);

            } catch (Exception ex) {

            }
        } else {
            Log.d("螺螺", "没有回调信息");
        }
    }
    @Override
    protected void bindViewModel() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// keyCode 连续触发(加事件判断)，防止二次拦截
        // Only ACTION_DOWN of the back key is considered. It is consumed while the WebView can go
        // back; otherwise the default handling closes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (agentWebFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("螺螺", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        if (requestCode == CommonUtils.REQ_PERM_CAMERA) {
            Log.d("螺螺", "onRequestPermissionsResult: 进来了么");
            // isScanPermissions ends up false whether camera access is granted or refused; only a
            // refusal also shows the again_get_auth dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CommonUtils.isScanPermissions) {
                    CommonUtils.isScanPermissions = false;
                }
            } else {
                CommonUtils.isScanPermissions = false;
                DialogUtils.dialog(this, R.layout.again_get_auth, "auth");
            }
        } else if (requestCode == CommonUtils.READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("螺螺", "onRequestPermissionsResult: true");
            } else {
                Log.d("螺螺", "onRequestPermissionsResult: false");
                DialogUtils.dialog(this, R.layout.again_get_auth, "auth");

            }

        } else {
            // For any other request code, the dialog appears only when the first result is a
            // refusal, so an empty result array shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dialog(this, R.layout.again_get_auth, "auth");
            }
        }
    }

    @Override
    protected void init() {
        String strs = getIntent().getStringExtra("url");
        Log.d("螺螺", "init: " + strs);
        Gson gson = new Gson();
        HashMap map = gson.fromJson(strs, HashMap.class);
        if (map == null || Objects.equals(map.get("url"), "") || map.get("url") == null) {
            finish();
            return;
        }
        // url is assigned before the adapter creates the fragment's view, because onViewCreated
        // passes it to go(url).
        agentWebFragment = new AgentWebFragment(this);
        agentWebFragment.url = (String) map.get("url");
        List<AgentWebFragment> agws = new ArrayList<>();
        agws.add(agentWebFragment);
        viewPager2 = findViewById(R.id.pageviewpager);
        viewPager2.setUserInputEnabled(false);
        // ViewPager2 does not accept 0 for the offscreen page limit, so 1 is the smallest value
        // that can be set explicitly.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new ViewPagerAdapter(this, agws));
    }

    @Override
    public void onDestroy() {
        // The null checks cover init's early finish, where no fragment was created, and a fragment
        // whose view was never built.
        if (agentWebFragment != null && agentWebFragment.mAgentWeb != null) {
            agentWebFragment.mAgentWeb.clearWebCache();
        }
        super.onDestroy();
    }

}

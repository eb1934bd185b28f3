/*
 * Hosts the home screen. At creation it loads the saved user and config from Hawk, binds
 * HomeViewModel and turns the user's menu entries into web-page tabs. setMenuFormat collects the
 * permitted entries into authList, then initView builds two AgentWebFragments, pages in a
 * ViewPager2 and styled tabs, and records in tabSelected which fragment the back key should
 * navigate. onActivityResult turns a QR scan into a lookup through CommonUtils.getScanInfo and
 * sends the outcome as JSON to the page function getAppPlatformScann. Back presses close the open
 * drawer first, and exiting takes two presses within two seconds.
 */
package com.priderio.ykt.business.home;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.priderio.ykt.R;
import com.priderio.ykt.bean.ConfigBean;
import com.priderio.ykt.bean.ScanItinerary;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.hsmScan.CustomizedModeActivity;
import com.priderio.ykt.business.main.ViewPagerAdapter;
import com.priderio.ykt.business.myweb.MyWeb;
import com.priderio.ykt.business.web.AgentWebFragment;
import com.priderio.ykt.config.Constants;
import com.priderio.ykt.databinding.ActivityHomeBinding;
import com.priderio.ykt.utils.CallBack;
import com.priderio.ykt.utils.CommonUtils;
import com.priderio.ykt.utils.DialogUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * When true, the recommendation box is hidden and the arrow shows icon_arrow_top. recommend()
     * flips it.
     */
    public Boolean arrow_icon_state = true;

    private ActivityHomeBinding binding;
    private HomeViewModel homeViewModel;
    private DrawerLayout drawerLayout;
    /**
     * Kept in step only by the open and closed callbacks of the drawer listener added in onCreate.
     * onBackPressed reads it.
     */
    private boolean drawLayoutIsOpen = false;
    /**
     * Both are created in initView, so they stay null when the user has no matching menu entry;
     * onKeyDown and onDestroy check for that.
     */
    AgentWebFragment agentWebFragment,agentWebFragmentTwo;
    ViewPager2 myviewpager;
    TabLayout tabLayout;
    // 定义回调函数
    CallBack.CodeCallback codeCallback;
    /**
     * "APP_WORKBENCH" is always inserted at index 0 and "BUSINESS_CENTER" appended, so the
     * workbench comes first whenever both are present.
     */
    List<String> authList;
    private UserBean userBean;
    /**
     * 0 selects agentWebFragment for web back navigation; the two-tab listener and a lone business
     * center tab change it.
     */
    private int tabSelected =0;
    /**
     * Time of the last back press that only showed the toast. Starting at 0 makes the first press
     * always just warn, because the elapsed time then exceeds 2000 ms.
     */
    private long exitTime = 0;
    /**
     * With the drawer open, back only closes it. Otherwise, for example, a press at 10000 ms
     * toasts and stores 10000; a press at 11500 ms (1500 apart) exits; a press at 12500 ms would
     * toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        Log.d("螺螺", "onBackPressed: "+drawLayoutIsOpen);
        if(drawLayoutIsOpen){
            drawerLayout.closeDrawer(Gravity.START);
        }else {
            if(System.currentTimeMillis() - exitTime >2000){ //两次返回间隔超过2秒时只提示，不退出
                CommonUtils.toastStr(HomeActivity.this,getResources().getString(R.string.back_app),1000);
                exitTime = System.currentTimeMillis();
            }else{
                finish();
                // finish() alone would only close this screen; System.exit(0) then ends the whole
                // process.
                System.exit(0);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever Hawk stored under "user_data" is read as the user; setMenuFormat at the end of
        // this method depends on it.
        userBean = Hawk.get("user_data");

        // Sets the shared static context in CommonUtils before any CommonUtils call made in this
        // method.
        CommonUtils.context = this.getBaseContext();

        // A saved config replaces the one held by CommonUtils only when present; otherwise
        // CommonUtils keeps what it had.
        ConfigBean mconfigBean = Hawk.get("config_info");
        if(mconfigBean!=null){
            CommonUtils.setConfigInfo(mconfigBean);
        }
        getWindow().setStatusBarColor(Color.WHITE); //状态栏设置为白色
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // OR-ing keeps the existing flags while adding the light status bar flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //使得字体为黑色
        }
        //相应实体bind
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The provider is scoped to this activity, so the same HomeViewModel is returned across
        // configuration changes. The assignments below hand it the user, the activity and the
        // drawer directly.
        homeViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(
                this.getApplication())).get(HomeViewModel.class);
        homeViewModel.userBean=userBean;
        binding.setVm(homeViewModel);
        binding.setLifecycleOwner(this);
        homeViewModel.activity = this;
        // In effect true whenever the launching intent carries any "from" extra, since a null
        // extra also fails the second comparison. Then user info and config are fetched again.
        if(getIntent().getStringExtra("from")!=null|| getIntent().getStringExtra("from") == "startup"){
            //更新用户信息
            homeViewModel.getTokenUserInfo();
            //刷新配置信息
            CommonUtils.getConfigParam();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        homeViewModel.drawerLayout = drawerLayout;

        //监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // Only the opened and closed callbacks matter; sliding and state changes are ignored.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            //监听侧拉菜单是否展示
            @Override
            public void onDrawerOpened(View drawerView) {
                drawLayoutIsOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawLayoutIsOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //绑定onclick 函数事件
        findViewById(R.id.dynamicLinkTermal).setOnClickListener(this);
        findViewById(R.id.dynamicLinkBank).setOnClickListener(this);
        findViewById(R.id.recommend).setOnClickListener(this);
        // Runs last because it looks up views of the layout set above.
        setMenuFormat();
    }
    /**
     * Back goes to the previous page of the web view of the current tab: tabSelected 0 picks
     * agentWebFragment and any other value picks agentWebFragmentTwo. The event is consumed only
     * when that web view has history; otherwise default handling runs, which leads to
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    //H5交互返回逻辑
        AgentWebFragment agentwebview = this.agentWebFragment;
        if(tabSelected!=0){
           agentwebview=agentWebFragmentTwo;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if(agentwebview != null && agentwebview.mAgentWeb != null
                        && agentwebview.mAgentWeb.getWebCreator().getWebView().canGoBack()){
                    agentwebview.mAgentWeb.getWebCreator().getWebView().goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful QR request is handled; any other result is just logged.
        if (requestCode == CommonUtils.REQ_QR_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanData = bundle.getString(CommonUtils.INTENT_EXTRA_KEY_QR_SCAN);
            Log.d("螺螺", "onActivityResult: "+scanData);
            ScanItinerary scanRequest =null;
            try {
                // A parse failure shows the bad-QR toast and leaves scanRequest null. Gson also
                // returns null for empty input, so both cases stop at the check below.
                scanRequest =   new Gson().fromJson(scanData, ScanItinerary.class);
            }catch (Exception err){
                CommonUtils.toastStr(HomeActivity.this,getResources().getString(R.string.error_qrcode), Toast.LENGTH_SHORT);
            }
            if(scanRequest ==null){
                return;
            }
            // getScanInfo 扫描二维码，传递回调函数，获取结果
            try {
                // The local is never reassigned, so the anonymous callback below can capture it.
                String r_yktNo = scanRequest.getYktNo();

            // 获取回调函数的返回值
            CommonUtils.getScanInfo(r_yktNo, new CallBack.Callback(){
                @Override
                public void work(ScanItinerary result) {
                    result.setYktNo(r_yktNo);
                    String jsFunName = "getAppPlatformScann";
                    Log.d("螺螺", "work: 进入这里");
                    String json = "";
                    // Builds {"key":"openScanningCode","url":{four page flags,"yktNo"}} as the
                    // single string argument for the page function.
                    JSONObject jsonJSONObject_main = new JSONObject();
                    JSONObject jsonJSONObject_URL = new JSONObject();
                    try {
                        jsonJSONObject_URL.put("itineraryDetailPage", result.getItineraryDetailPage());//行程
                        jsonJSONObject_URL.put("hotelOrderPage",result.getHotelOrderPage());//酒店
                        jsonJSONObject_URL.put("ticketOrderPage",result.getTicketOrderPage());//机票
                        jsonJSONObject_URL.put("cateringOrderPage",result.getCateringOrderPage());//用餐
                        jsonJSONObject_URL.put("yktNo",result.getYktNo()); //一卡通id

                        jsonJSONObject_main.put("key", "openScanningCode");
                        jsonJSONObject_main.put("url", jsonJSONObject_URL);

                        json = jsonJSONObject_main.toString();
                    } catch (Exception e) {
                        // On a JSON error the page still gets called, with an empty string.
                        json = "";
                    }
                    //传给H5的sring
                    Log.d("螺螺", "work: "+json);
                    // Calls the page function through the shared scanWeb held in CommonUtils.
                    CommonUtils.scanWeb.getJsAccessEntrace().quickCallJs(jsFunName, json);
                }
            },HomeActivity.this);
            }catch (Exception err){

            }


        }else{
            Log.d("螺螺", "没有回调信息");
        }
    }


    /**
     * Inflates a new view when inflatedView is null and otherwise restyles the given one in place.
     * The listener therefore updates existing tab views without replacing them.
     */
    public View getTabView(String text, int imageResourceId, boolean isSelect ,View inflatedView) {
        // Only the text color marks selection; the icon is whatever resource the caller passes.
        // The listener switches icons between green and gray resources this way.
        View view;
        if(inflatedView == null){
            // Inflated without a parent, because the tab becomes its owner when the view is set as
            // a custom view.
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item_view, null);
        }else{
            view = inflatedView;}
        TextView tv_item = view.findViewById(R.id.textview);
        tv_item.setText(text);
        if(isSelect){
            tv_item.setTextColor(Color.rgb(54,179,116)); //选择颜色

        }else{
            tv_item.setTextColor(Color.rgb(102,102,102));
        }
        ImageView icon = view.findViewById(R.id.imageview);
        icon.setImageResource(imageResourceId);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a camera grant, the scanner opens only if the isScanPermissions flag shows a scan was
        // waiting, and the flag is cleared first. A denial also clears it and shows the
        // again_get_auth dialog.
        if(requestCode == CommonUtils.REQ_PERM_CAMERA){ //扫描权限
            if(grantResults.length > 0&& grantResults[0] == PERMISSION_GRANTED){ //设置成功
                Log.d("螺螺", "onRequestPermissionsResult: true");
                if(CommonUtils.isScanPermissions){
                    CommonUtils.isScanPermissions =false;
                    Intent intent=new Intent(HomeActivity.this.getBaseContext(),CustomizedModeActivity.class);
                    // Required because the activity is started from the base context rather than
                    // from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HomeActivity.this.getBaseContext().startActivity(intent);
                }
            }else{
                Log.d("螺螺", "onRequestPermissionsResult: false");
                CommonUtils.isScanPermissions =false;
                DialogUtils.dialog(this,R.layout.again_get_auth,"auth");
            }
        }else if (requestCode == CommonUtils.READ_EXTERNAL_STORAGE){
            // A storage grant needs no follow-up here; only a denial shows the dialog.
            if(grantResults.length > 0&& grantResults[0] == PERMISSION_GRANTED){ //设置成功
                Log.d("螺螺", "onRequestPermissionsResult: true");

            }else{
                Log.d("螺螺", "onRequestPermissionsResult: false");
                DialogUtils.dialog(this,R.layout.again_get_auth,"auth");
            }
        }else{
           //简单处理
            if(grantResults.length > 0&& grantResults[0] != PERMISSION_GRANTED){
                DialogUtils.dialog(this,R.layout.again_get_auth,"auth");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onClick(View view) {
        // Routes the three listeners bound in onCreate; both ad entries go to dynamicLink with
        // different source names.
        switch (view.getId()) {
            case R.id.dynamicLinkBank:
                dynamicLink("bank");
                break;
            case R.id.dynamicLinkTermal:
                dynamicLink("termal");
                break;
            case R.id.recommend:
                recommend();
                break;
            default:
                break;
        }
    }

    /**
     * MyWeb receives the source name ("bank" or "termal") as the "fromPath" extra.
     */
    public void dynamicLink(String fromPath){
        Log.d("螺螺", "广告链接");
        Intent intent = new Intent(this,MyWeb.class);
        Bundle bundle=new Bundle(); //Bundle 传到webview进行跳转
        bundle.putString("fromPath",fromPath);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer. Returning true for every item means no menu item
        // reaches the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
        return true;
    }

    public void recommend(){
        Log.d("螺螺", "推荐服务");
        // Starting from true, the first tap gives false: right arrow, box visible. The second tap
        // restores the top arrow and hides the box.
        arrow_icon_state =!arrow_icon_state;
        if(arrow_icon_state){ //切换ui操作
            ((ImageView)findViewById(R.id.arrow_icon)).setImageResource(R.drawable.icon_arrow_top);
        }else{
            ((ImageView)findViewById(R.id.arrow_icon)).setImageResource(R.drawable.icon_arrow_right);
        }
        findViewById(R.id.recommend_image_box).setVisibility(arrow_icon_state?View.GONE:View.VISIBLE);
    }
    public void setMenuFormat(){
        Log.d("螺螺", "setMenuFormat1: "+new Gson().toJson(userBean));
        Log.d("螺螺", "setMenuFormat: "+new Gson().toJson(userBean.getSysMenuVos()));

        // Only the menu URLs "APP_WORKBENCH" and "BUSINESS_CENTER" count. A repeated entry is
        // added again each time it appears, which changes the size checks in initView.
        authList = new ArrayList<>();
        if(userBean.getSysMenuVos()!=null){
            for(UserBean.SysMenuVos menu:userBean.getSysMenuVos()) {
                Log.d("螺螺", "setMenuFormat: "+menu.getUrl());
                if (menu.getUrl().equals("APP_WORKBENCH")){
                    authList.add(0,"APP_WORKBENCH");
                }
                if (menu.getUrl().equals("BUSINESS_CENTER")){
                    authList.add("BUSINESS_CENTER");
                }
            }
            // With no matching entry no pages or tabs are built and both fragments stay null.
            if(authList.size()>0){
               initView();
            }
        }
    }

    private void initView() {
        // 初始化子Fragment
        agentWebFragment = new AgentWebFragment(HomeActivity.this);
        agentWebFragmentTwo = new AgentWebFragment(HomeActivity.this);

        // 清空webview cache
        try {
            // Any exception from clearing the caches is printed and ignored so setup continues.
            if (agentWebFragment != null && agentWebFragment.mAgentWeb != null) {
                agentWebFragment.mAgentWeb.clearWebCache();
            }
            if (agentWebFragmentTwo != null && agentWebFragmentTwo.mAgentWeb != null) {
                agentWebFragmentTwo.mAgentWeb.clearWebCache();
            }
            System.out.println(">>>>>>");
        }catch (Exception error){
            System.out.println(">>>>>>err");
            System.out.println(error);
        }

        agentWebFragment.url =Constants.HtmlAddress.HTML_HOME_URL +"/";
        agentWebFragmentTwo.url = Constants.HtmlAddress.HTML_HOME_URL + "/#/AppYKTPlatformBusinessCenter";

        //设置子fragment权限
        List<AgentWebFragment> Lists=new ArrayList<>();
        if(authList.contains("APP_WORKBENCH")){
            Lists.add(agentWebFragment);
        }
        if(authList.contains("BUSINESS_CENTER")){
            Lists.add(agentWebFragmentTwo);
        }
        //viewpager设置相关配置
        myviewpager = findViewById(R.id.myviewpager);
        myviewpager.setUserInputEnabled(false);// 禁用手动滑动

        // With at most two pages, a limit of one keeps the other page created alongside the
        // visible one.
        myviewpager.setOffscreenPageLimit(1);
        myviewpager.setAdapter(new ViewPagerAdapter(this,Lists));
        tabLayout = findViewById(R.id.tabLayouts);
        //根据权限添加tab
        if(authList.contains("APP_WORKBENCH")){
            tabLayout.addTab(tabLayout.newTab().setText("工作台").setIcon(R.drawable.icon_work_plat_green));
        }
        if(authList.contains("BUSINESS_CENTER")){
            tabLayout.addTab(tabLayout.newTab().setText("业务中心").setIcon(R.drawable.icon_work_plat_green));
        }
        // attach() rebuilds the tab list from the adapter, one tab per page, through
        // onConfigureTab, which sets nothing here. The custom views set below give the tabs their
        // text and icons.
        new TabLayoutMediator(tabLayout, myviewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
            }
        }).attach();
        // The first tab starts selected. Only this case tracks selection; a lone tab keeps its
        // fragment in tabSelected.
        if (authList.size()==2){
            // Tab 0 starts green and selected and tab 1 gray. The listener restyles the existing
            // custom views in place and stores the position for onKeyDown.
            tabLayout.getTabAt(0).setCustomView(getTabView("工作台",R.drawable.icon_work_plat_green,true,null));
            tabLayout.getTabAt(1).setCustomView(getTabView("业务中心",R.drawable.icon_tab_gray,false,null));
            //切换tab时更新选中状态
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tabSelected =tab.getPosition();
                    if(tab.getPosition() == 0){
                        getTabView("工作台",R.drawable.icon_work_plat_green,true,tab.getCustomView());
                    }else{
                        getTabView("业务中心",R.drawable.icon_tab,true,tab.getCustomView());
                    }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if(tab.getPosition() == 0){
                        getTabView("工作台",R.drawable.icon_work_plat_gray,false,tab.getCustomView());
                    }else{
                        getTabView("业务中心",R.drawable.icon_tab_gray,false,tab.getCustomView());
                    }
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else if (authList.get(0)=="APP_WORKBENCH") {
            // The == test holds because authList stores the same interned literal "APP_WORKBENCH".
            // tabSelected stays 0, matching the single workbench page.
            tabLayout.getTabAt(0).setCustomView(getTabView("工作台",R.drawable.icon_work_plat_green,true,null));
        }else{
            // A lone business center page sits at position 0, but it is agentWebFragmentTwo, so 1
            // makes onKeyDown use that fragment.
            tabSelected =1;
            tabLayout.getTabAt(0).setCustomView(getTabView("业务中心",R.drawable.icon_tab,true,null));
        }
    }


    @Override
    public void onDestroy() {
        // Both web caches are cleared before the activity is torn down; either fragment may be
        // null if initView never ran.
        if (agentWebFragment != null && agentWebFragment.mAgentWeb != null) {
            agentWebFragment.mAgentWeb.clearWebCache();
        }
        if (agentWebFragmentTwo != null && agentWebFragmentTwo.mAgentWeb != null) {
            agentWebFragmentTwo.mAgentWeb.clearWebCache();
        }
        super.onDestroy();
    }
}

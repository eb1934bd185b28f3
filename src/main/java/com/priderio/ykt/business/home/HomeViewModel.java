/*
 * Drawer logic for the home screen: refreshes the cached user from the token endpoint, dials the
 * support number and asks for logout confirmation. The owner must set the activity and
 * drawerLayout fields before callPhone or quit run, because both use them directly.
 */
package com.priderio.ykt.business.home;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.priderio.ykt.R;
import com.priderio.ykt.base.viewmodel.BaseViewModel;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.config.Constants;
import com.priderio.ykt.network.data.HttpDisposable;
import com.priderio.ykt.network.request.HttpFactory;
import com.priderio.ykt.network.request.HttpRequest;
import com.priderio.ykt.utils.DialogUtils;
import com.orhanobut.hawk.Hawk;

public class HomeViewModel extends BaseViewModel {

    /**
     * Replaced on each successful refresh; ActivityHomeBinding.setVm reads it without a check, so
     * it must be non-null before binding.
     */
    public UserBean userBean;
    public AppCompatActivity activity;
    public DrawerLayout drawerLayout;

    /**
     * 用 token 刷新缓存的用户信息
     */
    public void getTokenUserInfo() {
        HttpRequest.getInstance().getTokenUserInfo()
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<UserBean>() {
                    @Override
                    public void success(UserBean user) {
                        userBean = user;
                        // Overwrites the same user_data key that StartupActivity checks to treat
                        // the user as signed in.
                        Hawk.put("user_data", user);
                    }
                });
    }

    /**
     * 客服电话
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.HtmlAddress.MOBILE_NUM));
        activity.startActivity(intent);
    }

    /**
     * 退出登录确认
     */
    public void quit() {
        drawerLayout.closeDrawer(GravityCompat.START);
        DialogUtils.dialog(activity, R.layout.dialog_logout, "logout");
    }
}

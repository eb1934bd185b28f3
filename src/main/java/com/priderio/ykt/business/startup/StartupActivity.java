/*
 * Routes at launch. If a user_data entry is stored, it opens HomeActivity with from set to
 * startup. Otherwise it calls CommonUtils.getConfigParam and opens LoginActivity. It then finishes
 * itself at once, so back from the next screen does not return here.
 */
package com.priderio.ykt.business.startup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priderio.ykt.R;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 启动页：已登录进入首页（刷新用户与配置信息），否则取配置（协议地址）并进入登录
 */
public class StartupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        Intent intent;
        if (Hawk.contains("user_data")) {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("from", "startup");
        } else {
            intent = new Intent(this, LoginActivity.class);
            CommonUtils.getConfigParam();
        }
        startActivity(intent);
        finish();
    }
}

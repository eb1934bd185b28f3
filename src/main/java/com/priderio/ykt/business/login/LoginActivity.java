/*
 * Runs the login screen: a system number plus either a password or a phone number with an SMS code
 * is checked field by field and handed to LoginViewModel. The view model first fetches config and
 * only then, through a callback, performs the login. Screen state lives in boolean flags that
 * helper methods toggle together with their views, so each flag and its views change together only
 * through those helpers. Hawk keeps the system number, the chosen login mode and the DES-encrypted
 * password between launches, and init reads them back. onCreate gives the view model this activity
 * before init, since the view model uses it for dialogs, toasts and navigation.
 */
package com.priderio.ykt.business.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.priderio.ykt.R;
import com.priderio.ykt.base.BaseActivity;
import com.priderio.ykt.business.myweb.MyWeb;
import com.priderio.ykt.databinding.ActivityMainBinding;
import com.priderio.ykt.utils.CommonUtils;
import com.priderio.ykt.utils.DESUtil;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import org.json.JSONException;

public class LoginActivity extends BaseActivity<ActivityMainBinding, LoginViewModel> implements View.OnClickListener {

    private EditText system_num;
    private EditText mobile;

    private EditText cms_code;
    private EditText pwd;
    private TextView get_code;

    /**
     * True once the user has accepted the agreement; it is checked last before each login, toggled
     * only by agreeChange and never persisted.
     */
    private boolean agreeState = false;
    /**
     * False means SMS-code login and true means password login; changeLoginWay flips it and saves
     * it under login_switch.
     */
    private boolean loginForPass = false;
    /**
     * True while the password is shown as plain text.
     */
    private boolean show_pwd_btn_status =false;
    /**
     * Set when an SMS code request starts, and cleared when the request fails or the 60 s
     * countdown ends; while it is set, further get_code taps are ignored.
     */
    private boolean countdown_state = false;

    private ImageView show_pwd_btn;
    /**
     * Time of the last back press that only showed the exit hint; it starts at zero, so the first
     * press always shows the hint.
     */
    private long exitTime = 0;
    /**
     * Whether the password is stored encrypted after the next successful password login.
     */
    private boolean save_pwd = false;
    private boolean isInitSysText = false;
    /**
     * Latest countdown timer, kept so onDestroy can cancel it.
     */
    private CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, which relies on mViewModel already existing, and before init,
        // so requests started from the screen have an activity for their dialogs and navigation.
        mViewModel.activity = this;
        init();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10000 ms after one at 8500 ms gives 1500,
        // which is not over 2000, so the activity finishes and the process ends. A press 3000 ms
        // later only shows the hint again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.back_app), 1000);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(this).get( LoginViewModel.class );
        getWindow().setStatusBarColor(Color.WHITE);
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // dark status bar icons on the white status bar
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void init() {
        findViewById(R.id.loginBtn).setOnClickListener(this);
        findViewById(R.id.login_way).setOnClickListener(this);
        findViewById(R.id.btn_box).setOnClickListener(this);
        findViewById(R.id.pwd_save_box).setOnClickListener(this);

        show_pwd_btn = findViewById(R.id.pwd_show_btn);
        show_pwd_btn.setOnClickListener(this);

        get_code = findViewById(R.id.get_code);
        get_code.setOnClickListener(this);

        //系统号
        system_num = findViewById(R.id.system_num);
        //默认写入上次填写内容
        final String sysNum = Hawk.get("system_num");
        // loginSuccess stores the system number, so a returning user gets the field pre-filled and
        // the agreement ticked by toggling it from false to true.
        if (sysNum != null) {
            // Set before the watcher below is attached, so pre-filling does not clear the
            // remembered password.
            system_num.setText(sysNum);
            if(!agreeState) {
                agreeChange();
            }
        }
        mobile = findViewById(R.id.mobile);
        cms_code = findViewById(R.id.cms_code);
        pwd = findViewById(R.id.pwd);


        // Changing the system number drops a remembered password: the stored ptext and the field
        // are both cleared, so one account's password is not sent with another account's number.
        system_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!isInitSysText && !pwd.getText().toString().trim().equals("")){
                    Hawk.put("ptext","");
                    pwd.setText("");
                }
                isInitSysText = false;
            }
        });

        //用户协议设置
        TextView agree_privacy = findViewById(R.id.agree_privacy);
        String s =  getResources().getString(R.string.agree_privacy);
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // Spans use fixed character offsets into the agree_privacy string: 0 to 22 toggles the
        // agreement, while 23 to 29 and 30 to the end open the two documents. The offsets must
        // match the text in every locale, and a text shorter than 30 characters makes setSpan
        // throw.
        style.setSpan(new AgreementClick("change"),0,22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AgreementClick("agree"),23,29,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AgreementClick("privacy"),30,style.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        agree_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        agree_privacy.setText(style);

        //密码登录开关 默认获取上次记录
        Boolean login_switch = Hawk.get("login_switch");
        if(login_switch != null){
            // loginForPass starts false, so a saved true gives false == false and switches to
            // password mode, while a saved false leaves SMS mode.
            if(loginForPass == !login_switch){
                changeLoginWay();
            }
        }

        // 密码填写处理
        String ptext = Hawk.get("ptext");
        // An empty stored value means saving is off. Otherwise the save box is shown ticked and
        // the password is decrypted with the same key that LoginViewModel encrypts with.
        if(ptext != null && !ptext.equals("")) {
            save_pwd = true;
            changePwdSaveStatus();
            pwd.setText(DESUtil.decrypt("DES_KEY_PLACEHOLDER", ptext));
        }

    }

    /**
     * Clickable part of the agreement text. source picks the action and, for the two document
     * links, is passed to MyWeb as fromPath.
     */
    private class AgreementClick extends ClickableSpan{

        String source ;

        public AgreementClick(String source){
            this.source = source;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The toggle part is drawn black and the links in enbColor, all without underline.
            ds.setColor(getResources().getColor(Objects.equals(source, "change") ? R.color.color_black : R.color.enbColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            switch (source){
                case "change" : agreeChange(); break;
                case "agree"  :
                case "privacy": {
                    Intent intent = new Intent(LoginActivity.this, MyWeb.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromPath", source);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // The keyboard is closed before any click is handled.
        CommonUtils.CloseKeyboard(LoginActivity.this);
        switch (view.getId()){
            case R.id.loginBtn:
                // The system number is checked first, then the fields of the current mode, and the
                // agreement last, so an empty field is reported before a missing agreement.
                String finalSn = system_num.getText().toString().trim();
                if(finalSn.equals("")) {
                    CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.system_num), Toast.LENGTH_SHORT);
                    return;
                }

                if(loginForPass){
                    String pwd_val = pwd.getText().toString().trim();
                    if(pwd_val.equals("")) {
                        CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.pwd), Toast.LENGTH_SHORT);
                        return;
                    }

                    if(!agreeState){
                        CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.needToAgree), Toast.LENGTH_SHORT);
                        return;
                    }

                    // 验证通过发起登录

                    try {
                        // The login call runs only inside the config callback, after getHtmlUrl
                        // has stored the config; finalSn and pwd_val are captured by that
                        // callback. A JSONException from building either request is only printed.
                        mViewModel.getHtmlUrl(new LoginViewModel.CallbackToHome() {
                            @Override
                            public void work() {
                                try {
                                    mViewModel.pwdLogin(finalSn,pwd_val,save_pwd);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }else{
                    // SMS mode needs phone and code here; the code itself is requested separately
                    // through get_code.
                    String mobile_num = mobile.getText().toString().trim();
                    if(mobile_num.equals("")) {
                        CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.mobile), Toast.LENGTH_SHORT);
                        return;
                    }

                    String code = cms_code.getText().toString().trim();
                    if(code.equals("")) {
                        CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.cms_code), Toast.LENGTH_SHORT);
                        return;
                    }

                    if(!agreeState){
                        CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.needToAgree), Toast.LENGTH_SHORT);
                        return;
                    }

                    try {
                        mViewModel.getHtmlUrl(new LoginViewModel.CallbackToHome() {
                            @Override
                            public void work() {
                                try {
                                    mViewModel.smsLogin(finalSn,mobile_num,code);
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                break;


            case R.id.btn_box:
                agreeChange();
                break;

            case R.id.login_way:

                changeLoginWay();

                break;

            case R.id.pwd_save_box:

                // Any toggle clears the stored password, so a newly ticked box takes effect only
                // when the next successful password login stores it again.
                save_pwd = !save_pwd;
                Hawk.put("ptext","");
                changePwdSaveStatus();

                break;

            case R.id.pwd_show_btn:
                // A true flag means the password is visible, so this branch masks it; the flag is
                // flipped only after the views are updated.
                if(show_pwd_btn_status){
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show_pwd_btn.setImageResource(R.drawable.icon_pwd_show);
                } else {
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show_pwd_btn.setImageResource(R.drawable.icon_pwd_hide);
                }
                pwd.clearFocus();
                show_pwd_btn_status = !show_pwd_btn_status;
                break;

            case R.id.get_code:
                // Ignored while a code request or countdown is running.
                if(countdown_state) return;
                String sno = system_num.getText().toString().trim();
                if(sno.equals("")) {
                    CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.system_num), Toast.LENGTH_SHORT);
                    return;
                }
                String mobile_num = mobile.getText().toString().trim();
                if(mobile_num.equals("")) {
                    CommonUtils.toastStr(LoginActivity.this, getResources().getString(R.string.mobile), Toast.LENGTH_SHORT);
                    return;
                }
                // Set before the request so taps made during it are ignored; SmsCode clears it if
                // the request fails.
                countdown_state = true;
                SmsCode(sno,mobile_num);
                break;
        }
    }

// ------------上面为点击事件，下面为方法

    private void changePwdSaveStatus(){
        // Redraws the save-password box from save_pwd; neither the flag nor storage changes here.
        View pwd_btn_box = findViewById(R.id.pwd_btn_box);

        pwd_btn_box.setBackground(save_pwd ? getResources().getDrawable(R.drawable.btn_check_focus) : getResources().getDrawable(R.drawable.btn_check) );

        findViewById(R.id.pwd_tick_icon).setVisibility(save_pwd ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips between password and SMS login, swaps which input rows and title are shown, and
     * persists the mode so init can restore it. The switch label is login_way_cms in password mode
     * and login_way_pass in SMS mode.
     */
    private void changeLoginWay(){
        loginForPass = !loginForPass;

        TextView login_txt = findViewById(R.id.login_way_txt);
        login_txt.setText(loginForPass ? R.string.login_way_cms : R.string.login_way_pass);

        findViewById(R.id.pwd_box).setVisibility(loginForPass ? View.VISIBLE : View.GONE);
        findViewById(R.id.pwd_save_box).setVisibility(loginForPass ? View.VISIBLE : View.GONE);
        findViewById(R.id.mobile_box).setVisibility(loginForPass ? View.GONE : View.VISIBLE);
        findViewById(R.id.mobile_box_line).setVisibility(loginForPass ? View.GONE : View.VISIBLE);
        findViewById(R.id.cms_code_box).setVisibility(loginForPass ? View.GONE  : View.VISIBLE);

        TextView title = findViewById(R.id.title);
        title.setText(loginForPass ? R.string.pwd_login_title : R.string.cms_login_title);

        Hawk.put("login_switch",loginForPass);

    }

    /**
     * Flips the agreement state and redraws its box; called from the box, from the first span and
     * from init.
     */
    private void agreeChange(){
        agreeState = !agreeState;
        LinearLayout btn_box = findViewById(R.id.btn_box);

        btn_box.setBackground(agreeState ? getResources().getDrawable(R.drawable.btn_check_focus,null) : getResources().getDrawable(R.drawable.btn_check,null) );

        findViewById(R.id.tick_icon).setVisibility(agreeState ? View.VISIBLE : View.GONE);
    }

    /**
     * On success the button is greyed and the countdown starts; on failure countdown_state is
     * cleared so the user can ask again.
     */
    private void SmsCode(String systemNum,String phone){
        try {
            mViewModel.getSmsCode(systemNum,phone, new LoginViewModel.Callback() {
                @Override
                public void work(String str,boolean success) {
                    Log.d("DevLog", "work: "+success);
                    if(success){
                        countdown_state = true;
                        get_code.setTextColor(getResources().getColor(R.color.placeHold));
                        smsCodeDownTime();
                    }else{
                        countdown_state = false;
                    }
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    public void smsCodeDownTime(){
        // Runs for 60000 ms with a tick every 1000 ms. Each call replaces codeTimer with the new
        // timer.
        codeTimer = new CountDownTimer(60000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division: 45300 ms left gives 45 followed by
                // the suffix.
                get_code.setText(millisUntilFinished/1000 + getResources().getString(R.string.get_cms_code_sec));
            }
            @Override
            public void onFinish() {
                // Restores the label and colour and clears countdown_state so a new code can be
                // requested.
                get_code.setText(getResources().getString(R.string.get_cms_code));
                get_code.setTextColor(getResources().getColor(R.color.enbColor));
                countdown_state = false;
                cancel();
            }
        }.start();
    }

    @Override
    protected void bindViewModel() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown so its ticks no longer touch this activity's views.
        if (codeTimer != null){
            codeTimer.cancel();
        }
    }


}

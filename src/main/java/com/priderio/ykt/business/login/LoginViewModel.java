/*
 * Sends the login screen's requests: each method builds a JSON body, posts it through HttpRequest
 * with HttpFactory.schedulers, and shows a loading dialog that is closed on both success and
 * error. The public activity field, set by LoginActivity, is the context for dialogs, toasts and
 * navigation. The login path is getHtmlUrl storing config and calling back, then pwdLogin or
 * smsLogin, then loginSuccess, which checks menu access, saves session data to Hawk and starts
 * HomeActivity in a new task. SMS code requests report their result through Callback so the screen
 * can start or release its countdown.
 */
package com.priderio.ykt.business.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.priderio.ykt.R;
import com.priderio.ykt.base.viewmodel.BaseViewModel;
import com.priderio.ykt.bean.ConfigBean;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.network.data.HttpDisposable;
import com.priderio.ykt.network.request.HttpFactory;
import com.priderio.ykt.network.request.HttpRequest;
import com.priderio.ykt.utils.CommonUtils;
import com.priderio.ykt.utils.DESUtil;
import com.priderio.ykt.utils.DialogUtils;
import com.orhanobut.hawk.Hawk;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel {

    private Callback mCallback;
    private CallbackToHome mCallbackToHome;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setmCallbackToHome(CallbackToHome callback) {
        this.mCallbackToHome = callback;
    }

    /**
     * Used by every request method for the loading dialog, and by loginSuccess and toHome.
     */
    public Activity activity;

    /**
     * Posts account and password as JSON. On success the password is stored DES-encrypted when
     * isSavePwd is true and blanked otherwise. This happens before loginSuccess checks access, so
     * the stored value changes even if access is then refused.
     */
    public void pwdLogin(final String systemNum,final String pwd,final Boolean isSavePwd) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account",systemNum);
        jsonObject.put("password",pwd);
        jsonObject.put("isApp",true);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        DialogUtils.dialogLoading(activity);
        HttpRequest.getInstance().pwdLogin(requestBody)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<UserBean>() {
                    @Override
                    public void success(UserBean userBean) {
                        DialogUtils.dialogClose();
                        if(isSavePwd){
                            Hawk.put("ptext", DESUtil.encrypt("DES_KEY_PLACEHOLDER", pwd));
                        }else{
                            Hawk.put("ptext", "");
                        }
                        loginSuccess(userBean,systemNum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog, then leaves error reporting to HttpDisposable.
                        DialogUtils.dialogClose();
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as pwdLogin with phone and code in place of a password; the stored password is
     * left untouched.
     */
    public void smsLogin(final String systemNum,String phone,String code) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account",systemNum);
        jsonObject.put("phone",phone);
        jsonObject.put("code",code);
        jsonObject.put("isApp",true);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        DialogUtils.dialogLoading(activity);
        HttpRequest.getInstance().smsLogin(requestBody)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<UserBean>() {
                    @Override
                    public void success(UserBean userBean) {
                        DialogUtils.dialogClose();
                        Log.d("DevLog", "success: 111111");
                        loginSuccess(userBean,systemNum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dialogClose();
                        super.onError(e);
                    }
                });
    }

    /**
     * Accepts the login only when the user has at least one menu entry; a null or empty list shows
     * no_auth and stores nothing. Otherwise the system number, which LoginActivity pre-fills next
     * time, the user and its authorization are saved before going home.
     */
    public void loginSuccess(UserBean userBean,String systemNum){
        if(userBean.getSysMenuVos() != null && userBean.getSysMenuVos().size() != 0){
            //验证是否有权限进入

            try {

                Log.d("DevLog", "loginSuccess: "+userBean.getMobile());
                Log.d("DevLog", "loginSuccess: "+userBean.getSysCompany().getName());

            }catch (Exception e){
                Log.d("DevLog", "Exception: ");

            }

            Hawk.put("system_num", systemNum);
            Hawk.put("user_data", userBean);
            Hawk.put("authorization",userBean.getAuthorization());

            toHome();
        }else{
            CommonUtils.toastStr(activity, activity.getString(R.string.no_auth), Toast.LENGTH_LONG);
        }
    }

    /**
     * Reports through callback: true with the response string on success, false with an empty
     * string on error, which LoginActivity uses to start or release its countdown.
     */
    public void getSmsCode(String systemNum,String phone,Callback callback) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account",systemNum);
        jsonObject.put("phone",phone);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        DialogUtils.dialogLoading(activity);
        HttpRequest.getInstance().getSmsCode(requestBody)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<String>() {
                    @Override
                    public void success(String str) {
                        Log.d("DevLog", "work: 1");
                        DialogUtils.dialogClose();
                        Log.d("DevLog", "work: 2");
                        callback.work(str,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("DevLog", "work: 12"+e);
                        DialogUtils.dialogClose();
                        callback.work("",false);
                        super.onError(e);
                    }
                });
    }

    public void toHome(){
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK starts HomeActivity in a fresh task and removes LoginActivity
        // from the back stack, so back does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Stores the config with CommonUtils.setConfigInfo before running callback, so a login request
     * starts only after config is in place. A null config just closes the dialog without calling
     * back, and on error no login request is made.
     */
    public void getHtmlUrl(CallbackToHome callback) throws JSONException {
        DialogUtils.dialogLoading(activity);
        HttpRequest.getInstance().getConfigParam()
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<ConfigBean>() {
                    @Override
                    public void success(ConfigBean configBean) {
                        DialogUtils.dialogClose();
                        Log.d("DevLog亲故", "success: H5地址"+configBean);
                        if(configBean != null && !configBean.equals("")){
                            CommonUtils.setConfigInfo(configBean);
                            callback.work();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dialogClose();
                        super.onError(e);
                    }
                });
    }

    /**
     * Outcome of an SMS code request.
     */
    public interface Callback{
        void work(String str,boolean result);
    }

    /**
     * Runs once the config has been stored.
     */
    public interface CallbackToHome{
        void work();
    }

}

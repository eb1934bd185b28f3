/*
 * Shows one modal dialog at a time from a layout resource, tracked in a static field so each new
 * dialog first dismisses the previous one. For the "logout" and "auth" states the layout's confirm
 * and cancel buttons get BtnLogOut listeners, which clear web storage and then log out or open the
 * settings page. The back key dismisses through BackOnKeyListener. A dialog without buttons, such
 * as the loading one, stays up until dialogClose or back.
 */
package com.priderio.ykt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebStorage;
import android.widget.TextView;

import com.priderio.ykt.R;

import java.util.Objects;

public final class DialogUtils {

    /**
     * Only the most recent dialog is tracked, and it keeps its Context referenced statically until
     * it is replaced.
     */
    private static Dialog dialog;

    private DialogUtils() {
    }

    /**
     * 关闭对话框
     */
    public static void dialogClose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 加载对话框
     */
    public static Dialog dialogLoading(Context context) {
        // "loading" matches neither branch in dialog, so no button listeners are attached.
        return dialog(context, R.layout.dialog_loading, "loading");
    }


    /**
     * 弹出对话框
     */
    public static Dialog dialog(Context context, int layoutResId, String btnState) {
        dialogClose();
        dialog = new Dialog(context);
        View view = View.inflate(context, layoutResId, null);
        // Each state looks up different view ids, so the layout passed in must contain the ids for
        // its state, or findViewById yields null and setting the listener throws.
        if (Objects.equals(btnState, "logout")) {
            TextView done = view.findViewById(R.id.done);
            TextView cancel = view.findViewById(R.id.cancel);
            done.setOnClickListener(new BtnLogOut(dialog, context, "logout"));
            cancel.setOnClickListener(new BtnLogOut(dialog, context, "close"));
        } else if (Objects.equals(btnState, "auth")) {
            TextView done = view.findViewById(R.id.done_btn);
            TextView cancel = view.findViewById(R.id.cancel_btn);
            done.setOnClickListener(new BtnLogOut(dialog, context, "auth"));
            cancel.setOnClickListener(new BtnLogOut(dialog, context, "close"));
        }


        dialog.setContentView(view);
        // Touching outside does not close the dialog; the key listener below still lets back
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new BackOnKeyListener(dialog));
        dialog.show();

        // Window settings are applied after show(), giving a centered, content-sized dialog over a
        // transparent background with only a faint dim.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.10f);
        return dialog;
    }

    /**
     * Maps a button to an action: "close" only dismisses, "logout" and "auth" also clear web
     * storage and then log out or open the permission settings.
     */
    private static class BtnLogOut implements View.OnClickListener {
        private Dialog dialog;
        private Context context;
        private String btnState;

        public BtnLogOut(Dialog dialog, Context context, String s) {
            this.dialog = dialog;
            this.context = context;
            this.btnState = s;
        }

        @Override
        public void onClick(View view) {
            Log.d("螺螺", "onClick: 退出登录");
            // Runs for every button but "close", before the dialog is dismissed.
            if (!btnState.equals("close")) {
                WebStorage.getInstance().deleteAllData();
            }
            dialog.dismiss();
            // The dialog is dismissed before the follow-up action, so it is gone before logout or
            // navigation starts.
            if (btnState.equals("logout")) {
                CommonUtils.logout(context);
            }
            if (btnState.equals("auth")) {
                PermissionPageManagement.goToSetting(context);
            }
        }
    }

    private static class BackOnKeyListener implements DialogInterface.OnKeyListener {
        private Dialog dialog;

        public BackOnKeyListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            // Back dismisses and consumes the event; any other key returns false so the dialog
            // handles it as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        }
    }
}

/*
 * Opens the system details page for this app, addressed by a package URI built from the context's
 * package name.
 */
package com.priderio.ykt.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的权限设置页
 */
public final class PermissionPageManagement {

    private PermissionPageManagement() {
    }

    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK allows a non-activity context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

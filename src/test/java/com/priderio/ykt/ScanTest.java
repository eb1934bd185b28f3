/*
 * Runs the scan flow end to end. A page's bridge asks to scan, the activity gets the camera
 * permission result, and the scanner activity launches. A QR image is then supplied through the
 * album button. In native graphics mode Bitmap pixels and PNG files are real, so the scanner can
 * decode the image it receives.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.hsmScan.CustomizedModeActivity;
import com.priderio.ykt.business.web.AndroidJsInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    /** Picks, with the album button, an image holding a QR code of the text. */
    private static void pick(CustomizedModeActivity scanner, String text) throws Exception {
        // A 240 by 240 QR matrix is painted pixel by pixel, black where a module is set and white
        // elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written to the scanner's cache directory, so the file URI handed back can be opened by
        // the scanner.
        File file = File.createTempFile("code", ".png", scanner.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scanner.findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals("image/*", album.intent.getType());
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void scanningAnItineraryCodeHandsItsFlagsToThePage() throws Exception {
        HomeActivity home = HomeTest.openHome("YKT001", "Ykt@2024");
        WebView web = page(home, 0);
        BridgeTest.bridge(web).openScanningCode("");
        // The bridge call asks for the camera permission before any scan, and 11003 is the request
        // code the result is sent back with.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(11003, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        CustomizedModeActivity scanner = launch(CustomizedModeActivity.class, nextActivity());
        pick(scanner, "{\"yktNo\":\"XC20240001\"}");
        // A valid itinerary code closes the scanner. The page gets its result later, after the
        // lookup, hence the await.
        assertTrue(scanner.isFinishing());
        await(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("getAppPlatformScann"));
        // The JavaScript call carries the key and, under url, the server's page flags for that
        // itinerary (ticketOrderPage false) together with yktNo.
        assertEquals("getAppPlatformScann('{\"key\":\"openScanningCode\",\"url\":{\"itineraryDetailPage\":true,"
                + "\"hotelOrderPage\":true,\"ticketOrderPage\":false,\"cateringOrderPage\":true,\"yktNo\":\"XC20240001\"}}')",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aDenialACodeThatIsNoItineraryOrAnUnknownOneShowTheirMessages() throws Exception {
        HomeActivity home = HomeTest.openHome("YKT001", "Ykt@2024");
        WebView web = page(home, 0);
        AndroidJsInterface android = BridgeTest.bridge(web);
        android.openScanningCode("");
        // A denial shows a dialog and opens no scanner; once the permission is granted, the next
        // bridge call goes straight to the scanner.
        home.onRequestPermissionsResult(11003, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.openScanningCode("");
        CustomizedModeActivity scanner = launch(CustomizedModeActivity.class, nextActivity());
        // Text that is not an itinerary code raises the error_qrcode toast.
        pick(scanner, "YKT-CARD-0001");
        assertEquals(string(R.string.error_qrcode), ShadowToast.getTextOfLatestToast());

        // A scanner built directly, which sends an unknown itinerary number; the server's message
        // is shown and the page is not called.
        scanner = Robolectric.buildActivity(CustomizedModeActivity.class).setup().get();
        pick(scanner, "{\"yktNo\":\"XC99999999\"}");
        awaitToast("行程单不存在");
        // String.valueOf turns a missing script into "null", so the check also holds when nothing
        // was evaluated.
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("getAppPlatformScann"));
    }
}

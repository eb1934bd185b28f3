/*
 * Reads a QR code from a gallery image. The album button starts a pick request with
 * REQUEST_CODE_PHOTO, and onActivityResult decodes the chosen image. On success it passes the text
 * to CommonUtils.getScannerMessage and closes; on failure it shows a toast and stays open. The
 * back button just finishes.
 */
package com.priderio.ykt.business.hsmScan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priderio.ykt.R;
import com.priderio.ykt.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫码页：从相册选择二维码图片，识别后交给 CommonUtils.getScannerMessage。
 * 相机预览是设备功能，这里没有重建：预览区 rim 只是一个占位区域。
 */
public class CustomizedModeActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the gallery pick result.
     */
    public static final int REQUEST_CODE_PHOTO = 11005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_album).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, REQUEST_CODE_PHOTO);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a missing result intent.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            CommonUtils.toastStr(this, getString(R.string.note_identify_failed), Toast.LENGTH_SHORT);
            return;
        }
        CommonUtils.getScannerMessage(text);
        finish();
    }

    /**
     * 识别图片中的二维码，失败返回 null
     */
    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Holds every ARGB pixel, row by row; a 1000 by 800 image needs 800000 ints, so memory
            // grows with image size.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // HybridBinarizer converts the pixels' luminance to black and white for the QR reader.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(image).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }
}

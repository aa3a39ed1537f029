/*
 * Scans a code by photographing it. On first creation it opens the camera, and onActivityResult
 * decodes the saved picture with ZXing, deletes the file, and then either returns the text or
 * reopens the camera. decode reads only the picture's size first and picks a power-of-two sample
 * size. It then loads the scaled bitmap, copies its pixels into a luminance source and runs a
 * multi-format reader. The photo path lives in CameraUtils, so decode must read it before
 * deleteCameraFile runs.
 */
package com.dalsazo.pmanagement.activity.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码: started for a result by the device check, patrol and asset screens. It takes a picture
 * with the camera app, the way PhotoDialog does, and reads the code in it. A read code is
 * returned with RESULT_OK in the "codedContent" extra; a picture without a readable code is
 * retaken; leaving the camera returns nothing.
 */
public class CaptureActivity extends AppCompatActivity {
    /**
     * PhotoDialog uses the same value for its camera request.
     */
    private static final int REQUEST_CAMERA = 4;
    /**
     * Pictures are scaled down to about this many pixels on their longer side before reading.
     */
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the camera is already open and its result is still to come.
        if (savedInstanceState == null) {
            CameraUtils.openCamera(this, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left alone.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // Leaving the camera removes the picture file and finishes without calling setResult,
            // so the caller gets the default cancelled result.
            CameraUtils.deleteCameraFile();
            finish();
            return;
        }
        String content = decode(CameraUtils.getPhotoPath());
        // The file is deleted whether or not a code was found; a retake writes a new picture.
        CameraUtils.deleteCameraFile();
        if (content == null) {
            ToastUtils.show(this, "未识别到二维码，请重新拍摄", -1);
            // The screen stays open and loops until a code is read or the user leaves the camera.
            CameraUtils.openCamera(this, REQUEST_CAMERA);
            return;
        }
        Intent result = new Intent();
        result.putExtra("codedContent", content);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The text of the code in the picture at path, or null when the picture can't be read or
     * holds no code.
     */
    private String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills in only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 4000x3000 picture: 4000/1 and 4000/2=2000 are both above 1600, while 4000/4=1000
        // is not, so sampleSize is 4 and the bitmap loads at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Returns null when the file is missing or is not a readable image, and decode then
        // returns null.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bitmap is recycled once its pixels are copied, because the reader works only on the
        // int array.
        bitmap.recycle();

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching the picture, and CHARACTER_SET sets UTF-8 as the
        // charset used for the code's bytes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // The reader tries each supported barcode format; NotFoundException covers a picture
            // that holds no readable code.
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}

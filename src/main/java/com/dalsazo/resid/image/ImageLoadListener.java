/*
 * Glide bitmap transformation that rounds the corners of the image it receives by a radius fixed
 * at construction; it ignores the requested output size. equals, hashCode and the disk cache key
 * depend only on the class ID and the radius, so Glide treats any two instances with the same
 * radius as the same transformation.
 */
package com.dalsazo.resid.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a loaded image by 4 dp. It is applied after
 * the crop, as in transform(new CenterCrop(), new ImageLoadListener(context)).
 */
public class ImageLoadListener extends BitmapTransformation {
    private static final String ID = "com.dalsazo.resid.image.ImageLoadListener";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public ImageLoadListener(Context context) {
        // The radius is rounded to whole pixels: at density 2.75, 4 × 2.75 + 0.5 = 11.5, which
        // truncates to 11.
        this.radius = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageLoadListener && ((ImageLoadListener) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes, so different radii give different cache
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}

/*
 * Lazily created singleton that keeps the last generated code. Each createBitmap call picks four
 * characters, stores them and returns a 240×90 image, so getCode() matches only the most recent
 * image. Calling createBitmap again replaces the code.
 */
package com.dalsazo.pmanagement.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：createBitmap() 生成新的 4 位验证码并画成图片，getCode() 取当前验证码（大写）
 */
public class CaptchaManager {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int LINES = 4;

    private static CaptchaManager instance;

    private final Random random = new Random();
    private String code;

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    private CaptchaManager() {
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // step = 240 / 5 = 48, and x = 48·(i+0.5) plus 0–23, e.g. 24–47 for the first character
        // and 168–191 for the last.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            canvas.save();
            float x = step * (i + 0.5f) + random.nextInt(step / 2);
            // The baseline falls between 63 and 77 of the 90-pixel height, with a 54-pixel text
            // size.
            float y = HEIGHT * 0.7f + random.nextInt(HEIGHT / 6);
            // Each character turns between -20 and 19 degrees about its own baseline point; save
            // and restore keep the turn from carrying over to the next one.
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel ranges from 0 to 149, all below the background's 238.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}

/*
 * Draws a spinner whose 270-degree arc is turned by a ValueAnimator that repeats forever, one turn
 * per second. Each frame stores the angle and invalidates; draw paints the optional background
 * circle and the arc at that angle; each repeat moves to the next scheme colour. start() and
 * stop() drive the animator, and stop() resets the angle and redraws the parent view.
 */
package com.dalsazo.resid.graphics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Load-more spinner: a round background with an arc turning once a second. The arc steps
 * through the colour scheme on each turn.
 */
public class LoadingSpinnerDrawable extends Drawable implements Animatable {
    private static final int SIZE_DP = 40;
    private static final float STROKE_DP = 3f;

    private final View parent;
    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator;
    /**
     * Starts with one colour, so the index and the modulo in the repeat listener work before
     * setColorSchemeColors is called.
     */
    private int[] colors = new int[]{0xFF000000};
    private int colorIndex;
    private float rotation;
    private int alpha = 255;

    public LoadingSpinnerDrawable(Context context, View parent) {
        this.parent = parent;
        this.density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(STROKE_DP * density);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                colorIndex = (colorIndex + 1) % colors.length;
            }
        });
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * Needs at least one colour: an empty array makes draw read past its end and makes the repeat
     * listener take a modulo by zero. The cycle restarts at the first colour.
     */
    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
        this.colorIndex = 0;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (SIZE_DP * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (SIZE_DP * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // The spinner fills the smaller side of its bounds. At the intrinsic 40 dp and density 2
        // the bounds are 80 px, so radius is 40 and the arc radius below is 24.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
        }
        float arcRadius = radius * 0.6f;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        arcPaint.setColor(colors[colorIndex]);
        // This is set after setColor, which also replaces the paint's alpha with the colour's own,
        // so the drawable's alpha overrides the scheme colour's alpha.
        arcPaint.setAlpha(alpha);
        // Canvas angles start at three o'clock, so subtracting 90 puts the arc's start at twelve
        // o'clock when rotation is 0.
        canvas.drawArc(arcBounds, rotation - 90f, 270f, false, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // The alpha is written into the background colour. A later setBackgroundColor replaces it,
        // and alpha 0 makes draw skip the circle.
        backgroundPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The isStarted guard keeps a second start from jumping the arc back to angle 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
        // The colour index is kept, so a restart continues with the current colour. The parent
        // view is invalidated to show the reset angle.
        rotation = 0f;
        parent.invalidate();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}

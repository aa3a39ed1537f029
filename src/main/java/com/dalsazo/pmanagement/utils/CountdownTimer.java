package com.dalsazo.pmanagement.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在自己的线程上定时回调 onTick（回调不在主线程）。resume(delay) 在 delay 毫秒后开始，
 * 之后每 interval 毫秒一次，直到 pause() 或 stop()；release() 结束线程。
 */
public class CountdownTimer {

    public interface TimerListener {
        void onTick();
    }

    private final long interval;
    private final TimerListener listener;
    private final HandlerThread thread;
    private final Handler handler;
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            handler.postDelayed(this, interval);
            listener.onTick();
        }
    };

    public CountdownTimer(String name, long interval, TimerListener listener) {
        this.interval = interval;
        this.listener = listener;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void resume(long delay) {
        running = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
    }

    public void release() {
        pause();
        thread.quitSafely();
    }
}

package com.dalsazo.pmanagement.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程 Handler 与后台线程池
 */
public class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * 主线程 Handler
     */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    /**
     * 在后台线程执行
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        execute(runnable);
    }
}

/*
 * Opens a window of one pixel pinned to the top-left corner and registers the activity with
 * KeepAliveManager, which holds it so it can be finished later. launch starts it from any context.
 */
package com.dalsazo.pmanagement.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 锁屏时打开的 1 像素界面，让进程保持前台优先级；亮屏时由 KeepAliveManager 关闭
 */
public class SinglePixelActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        // Needed because the context may be a service or the application, and such a context
        // cannot start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        KeepAliveManager.getInstance(this).setActivity(this);
    }
}

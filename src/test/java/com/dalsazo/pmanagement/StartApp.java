/*
 * Runs the app from its splash screen as a driver that prints what it finds rather than asserting.
 * It optionally signs in through the login screen and fakes an incoming IM call. It then dumps the
 * class of the landing screen, the texts visible on it and a PNG of its decor view. After each
 * launch or login, next(...) is applied to reach the screen the app moves on to, so every step
 * starts from where the previous one left the app.
 */
package com.dalsazo.pmanagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the replacement server, launches StartActivity with the
 * manifest's Application and the permissions granted, follows it to the screen it lands on,
 * prints that screen's class and visible texts and saves a screenshot (-Dstart.screenshot, default
 * target/start-screen.png). -Dstart.login=phone:password logs in first, e.g. 13800000001:123456;
 * with it, -Dstart.call=account has the IM stand-in ring that worker from an IM account (the call
 * screen then shows), e.g. 200113800000002 (李四: community number + phone).
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("replacement server: " + server.baseUrl());
        Activity screen = next(launch(StartActivity.class, null));
        // An empty default makes the sign-in opt-in.
        String login = System.getProperty("start.login", "");
        // The value is split at every colon and only the first two parts are used, as phone and
        // password. A value without a colon, or a first screen other than login, skips the
        // sign-in.
        if (screen instanceof LoginActivity && login.contains(":")) {
            login((LoginActivity) screen, login.split(":")[0], login.split(":")[1]);
            screen = next(screen);
        }
        long settled = System.currentTimeMillis() + 1000; // let the screen's first answers arrive
        waitFor(() -> System.currentTimeMillis() > settled);
        String caller = System.getProperty("start.call", "");
        if (!caller.isEmpty()) { // an IM call to the signed-in worker; its notification is tapped
            // The Intent carried by the call notification names the screen to open. Its class is
            // loaded and launched with that same Intent, as tapping the notification would.
            Intent call = ring(1, caller);
            screen = launch(Class.forName(call.getComponent().getClassName()).asSubclass(Activity.class), call);
        }
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + texts);

        // The bitmap takes the decor view's laid-out size. The class-level NATIVE graphics mode is
        // what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown is skipped together with
     * its whole subtree, because isShown is false when the view or any ancestor is hidden.
     * TextViews with empty text add nothing. Buttons and EditTexts are TextViews, so their labels
     * and typed contents are collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

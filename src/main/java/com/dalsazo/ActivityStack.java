/*
 * Keeps a process-wide stack of open activities, so code outside any activity can reach the
 * current screen, finish screens by class, log the user out, or close and restart the app.
 * Activities enter with push and leave through remove or the finish methods, and top returns the
 * newest one. logout2 clears the stored session, opens the login screen from the top activity,
 * then finishes everything except login screens. restartApp schedules the launcher intent with
 * AlarmManager before exitApp ends the process.
 */
package com.dalsazo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.igexin.sdk.PushManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.Iterator;

public class ActivityStack {
    /**
     * Entries leave only through remove, finishActivity, finishAll or finishAllExceptLogin;
     * nothing here drops an activity when it is destroyed.
     */
    private static final java.util.Stack<Activity> activityStack = new java.util.Stack<>();

    public static void push(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Returns null on an empty stack, and callers such as logout2 pass that result on unchanged.
     */
    public static Activity top() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public static void exitApp() {
        try {
            Log.e("exitApp", DateUtils.getCurrentDate(DateUtils.DATE_PATTERN));
            // Finishing every tracked activity comes before killing the process, so each one gets
            // its finish call while the process still runs.
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            Log.w("Exit failure", e.getMessage());
        }
    }


    /**
     * Matches the exact runtime class, so subclasses are not matched, and only the first matching
     * instance is finished and removed.
     */
    public static void finishActivity(Class<?> cls) {
        if (activityStack.isEmpty()) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
                // Leaving the for-each right after removing keeps the loop from reading the stack
                // it just changed, which would throw ConcurrentModificationException.
                break;
            }
        }
    }


    public static void finishAll() {
        if (activityStack.isEmpty()) {
            return;
        }
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        // Clearing afterwards empties the stack even for null slots, so top returns null until the
        // next push.
        activityStack.clear();
    }

    public static void finishAllExceptLogin() {
        if (activityStack.isEmpty()) {
            return;
        }
        // Removing through the iterator lets entries be dropped during the walk; null entries and
        // LoginActivity instances stay on the stack.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.getClass().equals(LoginActivity.class)) {
                activity.finish();
                iterator.remove();
            }
        }
    }


    public static MainActivity getMainActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            // Skips instances that are finishing or destroyed and returns the oldest live
            // MainActivity, or null if none.
            if (activity instanceof MainActivity && !activity.isDestroyed() && !activity.isFinishing()) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    public static void logout2(boolean force) {
        NIMClient.getService(AuthService.class).logout();
        AppSettings.setCurrentUser("");
        AppSettings.setNimInfo("");
        PushManager.getInstance().turnOffPush(AppContext.getInstance());
        // The login screen is launched while the top activity still exists, because
        // finishAllExceptLogin finishes that activity on the next line.
        LoginActivity.launch(ActivityStack.top(), force);
        Log.d("gy", "loginOut  startActivity ");
        ActivityStack.finishAllExceptLogin();
    }

    public static void remove(Activity finishedActivity) {
        if (activityStack.isEmpty()) {
            return;
        }
        // A null argument is ignored and the stack is left unchanged.
        if (finishedActivity != null) {

            activityStack.remove(finishedActivity);
        }
    }

    public  static void  restartApp() {
        Application application = AppContext.getInstance();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        AlarmManager alarmManager =
                (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        // The alarm fires at the current time, which lets it relaunch the app after exitApp has
        // killed this process.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent);
        ActivityStack.exitApp();
    }
}

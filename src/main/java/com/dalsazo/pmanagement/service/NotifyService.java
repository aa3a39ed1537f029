/*
 * Shows one incoming-call notification; tapping it opens AVChatActivity with the call data from
 * the start intent. Each start copies the extras into fields and makes sure the channel exists on
 * Android O and later. It then wraps createCallIntent in a PendingIntent and posts under id 1, so
 * a newer call replaces the older notification.
 */
package com.dalsazo.pmanagement.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dalsazo.nim.AVChatActivity;
import com.dalsazo.pmanagement.R;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.Objects;

/**
 * 来电通知
 */
public class NotifyService extends Service {
  String channelId = "CHANNEL_ONE_ID";
  String channelName = "CHANNEL_ONE_ID";
  private AVChatData callConfig;
  private String displayName;
  private int callSource;

  @Override
  public void onCreate() {
    Log.e("NotifyService", "onCreate");
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.e("NotifyService", "onStartCommand");
    // On a sticky restart the system passes a null intent. There are no call extras then, so the
    // service stops for that start and asks not to be restarted again.
    if (intent == null) {
      stopSelf(startId);
      return START_NOT_STICKY;
    }
    // Must run before createCallIntent, which reads the fields set here.
    readCallExtras(intent);

    NotificationManager notificationManager = (NotificationManager)
      getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
        channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      channel.enableLights(true);
      channel.setLightColor(Color.RED);
      channel.setShowBadge(true);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      notificationManager.createNotificationChannel(channel);
    }
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the latest
    // extras, so tapping an older notification opens the newest call.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
      createCallIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    Notification notification = new Notification.Builder(NotifyService.this)
      .setChannelId(channelId)
      .setSmallIcon(R.mipmap.ic_launcher_bljy)
      .setContentIntent(pendingIntent)
      .setContentTitle("示例物业")
      .setContentText("您有一条来电信息")
      .setPriority(Notification.PRIORITY_MAX)
      .setAutoCancel(true)
      .build();
    // Assigning replaces the flags that build() produced. FLAG_INSISTENT repeats the sound until
    // the notification is opened or cancelled.
    notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
    Objects.requireNonNull(notificationManager).notify(1, notification);
    Log.d("NotifyService", "stopSelf");
    return START_STICKY;

  }

  private Intent createCallIntent() {
    Intent intent = new Intent();
    intent.setClass(this, AVChatActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("KEY_CALL_CONFIG", callConfig);
    intent.putExtra("KEY_DISPLAY_NAME", displayName);
    intent.putExtra("KEY_IN_CALLING", true);
    intent.putExtra("source", callSource);
    return intent;
  }

  private void readCallExtras(Intent intent) {
    callConfig = (AVChatData) intent.getSerializableExtra("KEY_CALL_CONFIG");
    displayName = intent.getStringExtra("KEY_DISPLAY_NAME");
    // -1 marks a start intent without a source extra.
    callSource = intent.getIntExtra("source", -1);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d("NotifyService", "onDestroy");
  }
}

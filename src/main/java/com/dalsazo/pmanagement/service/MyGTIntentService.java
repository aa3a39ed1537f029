/*
 * Handles callbacks from the Getui push SDK. An arriving notification can force a logout on the
 * main thread or play an alert sound, and a newly issued client id is saved to AppSettings.
 * Command receipts for alias binding are mapped to string resources and logged. Transmitted
 * payloads are acknowledged, parsed as JSON into GTMsgBean and routed by their type field. The
 * service keeps no state of its own between callbacks; shared state lives in ActivityStack,
 * AppSettings and the utility classes.
 */
package com.dalsazo.pmanagement.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.entity.GTMsgBean;
import com.dalsazo.pmanagement.utils.ClipboardUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.SoundPlayer;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * OnReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执
 */
public class MyGTIntentService extends GTIntentService {

  /**
   * 通知接收处理功能
   */
  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    String title = msg.getTitle();
    String content = msg.getContent();
    // The forced-logout branch runs only when content is non-empty and the title holds one of the
    // two logout phrases. The toast and the activity teardown are posted to the main handler
    // because both must run on the main looper, not on the callback thread.
    if (StringUtils.isNotEmpty(content) && (title.contains("退出通知") || title.contains("强制退出"))) {
      ThreadUtils.getMainHandler().post(() -> {
        ToastUtils.show(ActivityStack.top(), content);
        ActivityStack.logout2(true);
      });
    }
    // The dispatch-reminder sound plays only while ActivityStack returns a main activity; when
    // getMainActivity is null the sound is skipped.
    if (ActivityStack.getMainActivity() != null &&
        (StringUtils.isNotEmpty(title) && title.contains("派单提醒"))) {
      // 派单时需要播放提示音
      playAlertSound();
    }
    Log.d("gyGeTuiSDK", "onNotificationMessageArrived -> "
                        + "appid = " + msg.getAppid()
                        + "\ntaskid = " + msg.getTaskId()
                        + "\nmessageid = " + msg.getMessageId()
                        + "\npkg = " + msg.getPkgName()
                        + "\ncid = " + msg.getClientId()
                        + "\ntitle = " + msg.getTitle()
                        + "\ncontent = " + msg.getContent());
  }

  /**
   * 通知点击处理功能
   */
  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    Log.d("gyGeTuiSDK", "onNotificationMessageClicked -> "
                        + "appid = " + msg.getAppid()
                        + "\ntaskid = " + msg.getTaskId()
                        + "\nmessageid = " + msg.getMessageId()
                        + "\npkg = " + msg.getPkgName()
                        + "\ncid = " + msg.getClientId()
                        + "\ntitle = " + msg.getTitle()
                        + "\ncontent = " + msg.getContent());
  }

  /**
   * 获取ClientID（设备ID）
   */
  @Override
  public void onReceiveClientId(Context context, String clientId) {
    Log.e("gyGeTuiSDK", "onReceiveClientId -> clientid = " + clientId);
    // Storing the id in AppSettings keeps it readable after this callback returns.
    AppSettings.setGtClientId(clientId);
    postClientIdMessage(clientId, 1);
  }

  private void postClientIdMessage(String clientId, int action) {
    // Message.obtain takes an instance from the global pool; what carries the action (1 from
    // onReceiveClientId) and obj carries the client id.
    Message message = Message.obtain();
    message.what = action;
    message.obj = clientId;
  }

  /**
   * cid 离线上线通知
   */
  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
    Log.d("gyGeTuiSDK", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
  }

  /**
   * 各种事件处理回执
   */
  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    Log.d("gyGeTuiSDK", "onReceiveCommandResult -> " + cmdMessage);
    int action = cmdMessage.getAction();
    // Each action code is paired with the message subclass it is cast to, so a code arriving with
    // another subclass would throw ClassCastException. 10009 returns before any handling, and
    // codes not listed get only the log line above.
    if (action == 10009) {
      return;
    }
    if (action == 10010) {
      handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
    } else if (action == 10011) {
      handleUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
    } else if (action == 10006) {
      logFeedbackResult((FeedbackCmdMessage) cmdMessage);
    }
  }

  /**
   * Only logs the receipt fields; nothing is stored or acted on.
   */
  private void logFeedbackResult(FeedbackCmdMessage cmdMessage) {
    String appid = cmdMessage.getAppid();
    String taskId = cmdMessage.getTaskId();
    String actionId = cmdMessage.getActionId();
    String result = cmdMessage.getResult();
    long timestamp = cmdMessage.getTimeStamp();
    String cid = cmdMessage.getClientId();
    Log.d("gyGeTuiSDK", "onReceiveCommandResult -> appid = " + appid
                        + "\ntaskid = " + taskId
                        + "\nactionid = " + actionId + "\nresult = "
                        + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
  }

  private void handleUnbindAliasResult(UnBindAliasCmdMessage cmdMessage) {
    String sn = cmdMessage.getSn();
    String code = cmdMessage.getCode();
    // Starting from the unknown-exception text means any code without a case, for example 30004,
    // still gives a readable log line. Integer.valueOf throws NumberFormatException for a null or
    // non-numeric code, and nothing here catches it.
    int text = R.string.unbind_alias_unknown_exception;
    switch (Integer.valueOf(code)) {
      case 0:
        text = R.string.unbind_alias_success;
        break;
      case 30001:
        text = R.string.unbind_alias_error_frequency;
        break;
      case 30002:
        text = R.string.unbind_alias_error_param_error;
        break;
      case 30003:
        text = R.string.unbind_alias_error_request_filter;
        break;
      case 30005:
        text = R.string.unbind_alias_error_cid_lost;
        break;
      case 30006:
        text = R.string.unbind_alias_error_connect_lost;
        break;
      case 30007:
        text = R.string.unbind_alias_error_alias_invalid;
        break;
      case 30008:
        text = R.string.unbind_alias_error_sn_invalid;
        break;
    }
    Log.d("gyGeTuiSDK", "unbindAlias result sn = " + sn
                        + ", code = " + code
                        + ", text = " + getResources().getString(text));
  }

  private void handleBindAliasResult(BindAliasCmdMessage cmdMessage) {
    String sn = cmdMessage.getSn();
    String code = cmdMessage.getCode();
    // Same mapping as the unbind handler but with the bind_alias resources; both switches list the
    // same codes.
    int text = R.string.bind_alias_unknown_exception;
    switch (Integer.valueOf(code)) {
      case 0:
        text = R.string.bind_alias_success;
        break;
      case 30001:
        text = R.string.bind_alias_error_frequency;
        break;
      case 30002:
        text = R.string.bind_alias_error_param_error;
        break;
      case 30003:
        text = R.string.bind_alias_error_request_filter;
        break;
      case 30005:
        text = R.string.bind_alias_error_cid_lost;
        break;
      case 30006:
        text = R.string.bind_alias_error_connect_lost;
        break;
      case 30007:
        text = R.string.bind_alias_error_alias_invalid;
        break;
      case 30008:
        text = R.string.bind_alias_error_sn_invalid;
        break;
    }
    Log.d("gyGeTuiSDK", "bindAlias result sn = " + sn
                        + ", code = " + code
                        + ", text = " + getResources().getString(text));
  }

  /**
   * 接收透传消息
   */
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    Log.d("gyGeTuiSDK", "msg = " + msg.toString());
    String appId = msg.getAppid();
    String taskId = msg.getTaskId();
    String messageId = msg.getMessageId();
    byte[] payload = msg.getPayload();
    String pkgName = msg.getPkgName();
    String cid = msg.getClientId();
    // 向个推服务器发送消息处理回执
    boolean result = PushManager.getInstance()
      .sendFeedbackMessage(context, taskId, messageId, 90001);
    Log.e("gyGeTuiSDK", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
    Log.e("gyGeTuiSDK", "onReceiveMessageData -> " + "appid = "
                        + appId + "\ntaskid = " + taskId + "\nmessageid = " + messageId
                        + "\npkg = " + pkgName + "\ncid = " + cid);
    if (payload == null) {
      Log.e("gyGeTuiSDK", "receiver payload = null");
      ToastUtils.show(AppContext.getInstance(), "数据异常");
    } else {
      // Decodes with the platform default charset, which is UTF-8 on Android.
      String data = new String(payload);
      Log.d("gyGeTuiSDK", "receiver payload = " + data);
      GTMsgBean gtMsgBean = JsonUtils.fromJson(data, GTMsgBean.class);
      // A payload that JsonUtils cannot turn into a GTMsgBean shows the toast and returns before
      // the separator log line.
      if (gtMsgBean == null) {
        ToastUtils.show(AppContext.getInstance(), "数据异常");
        return;
      }
      Log.e("gy", "gtMsgBean = " + gtMsgBean.toString());
      dispatchMessageBean(context, gtMsgBean);
    }
    Log.d("gyGeTuiSDK",
      "----------------------------------------------------------------------------------------------");

  }

  /**
   * 播放提示音
   */
  private void playAlertSound() {
    // Uses the Application rather than this service as the context for playback.
    SoundPlayer.play(getApplication(), "notification.mp3");
  }

  /**
   * 进行消息派发
   *
   * @param context 传入接收到消息的context对象
   * @param bean    消息对应的javaBean对象
   */
  private void dispatchMessageBean(Context context, GTMsgBean bean) {
    // 类型为1且通知编号有效时，处理通知编号
    if (bean.getType() == 1 && StringUtils.isNotEmpty(bean.getNoticeNumber())) {
      // Type 1 needs a notice number that is non-empty and also numeric for parseInt. A type-1
      // bean with an empty number matches neither later branch and is ignored.
      ClipboardUtils.openDetail(context, bean.getTitle(), 1, Integer.parseInt(bean.getNoticeNumber()));
    } else if (bean.getType() == 4) {// 消息的类型为4时，直接退出应用
      ActivityStack.exitApp();
    } else if (bean.getType() == 20) {  // 跳转对应的工单详情
      Intent intent = new Intent(context, WorkOrderDetailsActivity.class);
      // A Service has no task of its own, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK. startActivity is called on this service, not on the context
      // argument.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("number", bean.getDataNumber());
      startActivity(intent);
    }
  }
}

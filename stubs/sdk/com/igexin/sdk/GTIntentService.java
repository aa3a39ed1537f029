// Stand-in for the Getui push SDK (com.igexin.sdk): base of the app's service that receives push events.
// The SDK starts it with an intent naming the event; the event is handed to the callbacks on the service's
// worker thread. A push reaches the app by starting the subclass with intentFor(...) (or by calling the
// callbacks directly with the message).
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

public abstract class GTIntentService extends IntentService {
    public static final int EVENT_CLIENT_ID = 1;
    public static final int EVENT_ONLINE_STATE = 2;
    public static final int EVENT_MESSAGE_DATA = 3;
    public static final int EVENT_COMMAND_RESULT = 4;
    public static final int EVENT_NOTIFICATION_ARRIVED = 5;
    public static final int EVENT_NOTIFICATION_CLICKED = 6;

    private static final String EXTRA_EVENT = "gt_event";
    private static final String EXTRA_DATA = "gt_data";

    public GTIntentService() {
        super("GTIntentService");
    }

    /** The intent that starts the app's service with one event; data is the client id, the online flag or the message. */
    public static Intent intentFor(Context context, Class<? extends GTIntentService> service, int event, Serializable data) {
        Intent intent = new Intent(context, service);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_DATA, data);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Serializable data = intent.getSerializableExtra(EXTRA_DATA);
        switch (intent.getIntExtra(EXTRA_EVENT, 0)) {
            case EVENT_CLIENT_ID:
                onReceiveClientId(this, (String) data);
                break;
            case EVENT_ONLINE_STATE:
                onReceiveOnlineState(this, Boolean.TRUE.equals(data));
                break;
            case EVENT_MESSAGE_DATA:
                onReceiveMessageData(this, (GTTransmitMessage) data);
                break;
            case EVENT_COMMAND_RESULT:
                onReceiveCommandResult(this, (GTCmdMessage) data);
                break;
            case EVENT_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(this, (GTNotificationMessage) data);
                break;
            case EVENT_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(this, (GTNotificationMessage) data);
                break;
        }
    }

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}

// Stand-in for the Getui push SDK (com.igexin.sdk): PushManager, the SDK's entry point.
// Once initialised with the app's intent service registered, it gives this install a client id and
// reports it (and the online state) to that service, as Getui does after registering the device.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    /** setTag answer: the SDK was not initialised */
    public static final int TAG_NOT_INITIALIZED = 20004;

    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private boolean initialized;
    private boolean pushOn;
    private Class<? extends GTIntentService> intentService;
    private final List<String> tags = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The pushService class is ignored: this stub starts no push service, whereas Getui starts the
     * one it is given.
     */
    public void initialize(Context context, Class<? extends Service> pushService) {
        initialized = true;
        pushOn = true;
        reportClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        reportClientId(context);
    }

    private void reportClientId(Context context) {
        if (initialized && intentService != null) {
            context.startService(GTIntentService.intentFor(context, intentService, GTIntentService.EVENT_CLIENT_ID, clientId));
            context.startService(GTIntentService.intentFor(context, intentService, GTIntentService.EVENT_ONLINE_STATE, true));
        }
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    /** Replaces this client's tags; 0 when accepted. */
    public int setTag(Context context, Tag[] tagParam, String sn) {
        // This stub stores the tags at once and never sends a command result to the intent
        // service, whereas Getui reports the outcome later through onReceiveCommandResult.
        if (!initialized) {
            return TAG_NOT_INITIALIZED;
        }
        tags.clear();
        for (Tag tag : tagParam) {
            tags.add(tag.getName());
        }
        return 0;
    }

    /** Stand-in only: the tags the push server now holds for this client. */
    public List<String> getTagNames() {
        return new ArrayList<>(tags);
    }

    /** Receipt of a handled transmit message; true when sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized;
    }
}

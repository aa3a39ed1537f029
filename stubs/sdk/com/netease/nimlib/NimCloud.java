// Stand-in for the NetEase IM SDK (com.netease.nimlib): the SDK core and the NetEase cloud behind it.
// It is every service NIMClient.getService returns (sign-in, messaging, their observers) and holds the
// call state of AVChatManager. Answers and events reach the app on the main thread, as with the real SDK.
// The cloud's pushes (broadcast, incoming message, being kicked out, an incoming call) have no app-side
// trigger: a run (test) makes them happen through broadcast/receive/kickOut/incomingCall.
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimCloud implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    /** NIM's code for a wrong account or token */
    public static final int CODE_WRONG_LOGIN = 302;
    /** NIM's code for an object that does not exist (a call no longer ringing) */
    public static final int CODE_NOT_FOUND = 404;

    private static final NimCloud INSTANCE = new NimCloud();

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BroadcastMessage>> broadcastObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatData>> callObservers = new CopyOnWriteArrayList<>();
    private final List<IMMessageFilter> filters = new CopyOnWriteArrayList<>();
    /** ringing (false) or accepted (true) calls by chat id */
    private final Map<Long, Boolean> calls = new HashMap<>();
    private Context context;
    private LoginInfo loginInfo;
    private StatusCode status = StatusCode.UNLOGIN;

    public static NimCloud get() {
        return INSTANCE;
    }

    /** One init per process: a new start forgets what the previous one registered. */
    public void init(Context context, LoginInfo info) {
        this.context = context;
        statusObservers.clear();
        broadcastObservers.clear();
        callObservers.clear();
        filters.clear();
        calls.clear();
        loginInfo = null;
        status = StatusCode.UNLOGIN;
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            loginInfo = info;
            setStatus(StatusCode.LOGINED);
        }
    }

    public Context getContext() {
        return context;
    }

    /** the signed-in account, null when signed out */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public StatusCode getStatus() {
        return status;
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : statusObservers) {
            post(() -> o.onEvent(code));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> void register(List<T> list, T item, boolean register) {
        if (register) {
            list.add(item);
        } else {
            list.remove(item);
        }
    }

    // ---- AuthService

    /** Any account with a token signs in; an empty one is refused with 302. */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return new AbortableFuture<LoginInfo>() {
            private boolean aborted;

            @Override
            public void setCallback(RequestCallback<LoginInfo> callback) {
                post(() -> {
                    if (aborted || callback == null) {
                        return;
                    }
                    if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                        callback.onFailed(CODE_WRONG_LOGIN);
                        return;
                    }
                    loginInfo = info;
                    setStatus(StatusCode.LOGINED);
                    callback.onSuccess(info);
                });
            }

            @Override
            public boolean abort() {
                aborted = true;
                return true;
            }
        };
    }

    @Override
    public void logout() {
        loginInfo = null;
        calls.clear();
        setStatus(StatusCode.UNLOGIN);
    }

    // ---- AuthServiceObserver

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    // ---- MsgService / MsgServiceObserve

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        filters.add(filter);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        register(broadcastObservers, observer, register);
    }

    // ---- calls (AVChatManager)

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        register(callObservers, observer, register);
    }

    public void accept(long chatId, AVChatCallback<Void> callback) {
        post(() -> {
            if (Boolean.FALSE.equals(calls.get(chatId))) {
                calls.put(chatId, true);
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_NOT_FOUND);
            }
        });
    }

    public void hangUp(long chatId, AVChatCallback<Void> callback) {
        post(() -> {
            calls.remove(chatId);
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** true while the call rings or runs */
    public boolean isCallActive(long chatId) {
        return calls.containsKey(chatId);
    }

    // ---- what the cloud pushes to this client

    /** A broadcast to every account; reaches the observers while signed in. */
    public void broadcast(BroadcastMessage message) {
        if (loginInfo == null) {
            return;
        }
        for (Observer<BroadcastMessage> o : broadcastObservers) {
            post(() -> o.onEvent(message));
        }
    }

    /** An incoming message: false when a registered filter ignores it (it is dropped). */
    public boolean receive(IMMessage message) {
        for (IMMessageFilter f : filters) {
            if (f.shouldIgnore(message)) {
                return false;
            }
        }
        // Returning true hands the message to nobody, since no receive observer exists here; the
        // SDK passes received messages to observers registered through observeReceiveMessage.
        return true;
    }

    /** The account signed in on another device: this client is signed out and told KICKOUT. */
    public void kickOut() {
        loginInfo = null;
        calls.clear();
        setStatus(StatusCode.KICKOUT);
    }

    /** Someone calls the signed-in account; the call rings until accepted or hung up. */
    public void incomingCall(AVChatData data) {
        if (loginInfo == null) {
            return;
        }
        calls.put(data.getChatId(), false);
        for (Observer<AVChatData> o : callObservers) {
            post(() -> o.onEvent(data));
        }
    }
}

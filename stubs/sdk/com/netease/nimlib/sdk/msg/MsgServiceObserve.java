// Stand-in for the NetEase IM SDK (com.netease.nimlib): messaging events.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

public interface MsgServiceObserve {
    void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register);
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib): messaging service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

public interface MsgService {
    /** Messages the filter ignores are dropped before any observer sees them. */
    void registerIMMessageFilter(IMMessageFilter filter);
}

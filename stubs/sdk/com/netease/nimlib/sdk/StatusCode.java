// Stand-in for the NetEase IM SDK (com.netease.nimlib): online status of the signed-in account.
package com.netease.nimlib.sdk;

/**
 * The SDK's StatusCode also has states such as NET_BROKEN, CONNECTING and LOGINING; only these
 * three exist here.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINED,
    /** signed in elsewhere: this client was kicked out */
    KICKOUT
}

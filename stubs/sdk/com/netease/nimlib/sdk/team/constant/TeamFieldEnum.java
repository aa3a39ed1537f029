// Stand-in for the NetEase IM SDK (com.netease.nimlib): team fields an update can change.
package com.netease.nimlib.sdk.team.constant;

/**
 * The SDK's enum lists many more team fields, among them the introduction and announcement; only
 * these two exist here.
 */
public enum TeamFieldEnum {
    Name,
    ICON
}

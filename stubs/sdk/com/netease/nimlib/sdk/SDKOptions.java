// Stand-in for the NetEase IM SDK (com.netease.nimlib): SDKOptions given to NIMClient.init.
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** Folder where the SDK keeps its data. */
    public String sdkStorageRootPath;
}

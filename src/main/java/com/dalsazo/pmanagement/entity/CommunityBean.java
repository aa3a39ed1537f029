/*
 * Serializable holder for one community row, of which only the wifiConfig text is kept and read.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * A community from communityQuery. Only its Wi-Fi whitelist is read.
 */
public class CommunityBean implements Serializable {
    /**
     * JSON array text of WifiConfigBean entries, possibly with escaped quotes.
     */
    private String wifiConfig;

    public String getWifiConfig() {
        return wifiConfig;
    }
}

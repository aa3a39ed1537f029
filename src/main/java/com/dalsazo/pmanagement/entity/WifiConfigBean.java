/*
 * Serializable value object for one wireless network entry, holding its position, label, SSID and
 * a 5 GHz flag behind plain accessors with no validation.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class WifiConfigBean implements Serializable {
    private int index;
    private String name;
    private String wifiSSID;
    /**
     * Defaults to false, so an entry whose band was never set reads as not 5 GHz.
     */
    private boolean is5G;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public boolean isIs5G() {
        return is5G;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIs5G(boolean is5G) {
        this.is5G = is5G;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    /**
     * The text form leaves out is5G, so two entries that differ only in band print the same.
     */
    @Override
    public String toString() {
        return "WifiConfigBean{" +
                "wifiSSID='" + wifiSSID + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                '}';
    }
}

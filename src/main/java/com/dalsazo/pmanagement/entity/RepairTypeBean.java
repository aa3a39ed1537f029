/*
 * Pairs a repair type's int service number with its title in a serializable bean; accessors touch
 * only their own field, and toString prints title before serviceNumber.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class RepairTypeBean implements Serializable{
    private int serviceNumber;//;	维修编号
    private String title;//;	维修标题

    public int getServiceNumber() {
        return serviceNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "RepairTypeBean{" +
                "title='" + title + '\'' +
                ", serviceNumber=" + serviceNumber +
                '}';
    }
}

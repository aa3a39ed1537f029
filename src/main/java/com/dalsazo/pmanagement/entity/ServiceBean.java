/*
 * Describes one repair service by number, title and description, each exposed through a plain
 * getter and setter and printed by toString.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class ServiceBean implements Serializable {
    /**
     * A String here, whereas RepairTypeBean keeps its service number as an int.
     */
    private String serviceNumber;//;	维修编号
    private String title;//;	维修标题
    private String description;//;	维修描述

    public String getDescription() {
        return description;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ServiceBean{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}

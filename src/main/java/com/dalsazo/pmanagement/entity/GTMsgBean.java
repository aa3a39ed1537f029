/*
 * Models a push message payload that Gson maps from JSON. It holds a type code, the dataNumber,
 * noticeNumber and cmsNumber identifiers, a title, int flags, and a propertyTel string. Fields
 * annotated with @SerializedName are matched by the lower-case key given there, for example
 * datanumber onto dataNumber. type and title have no annotation, so they are matched by their own
 * names. The accessors only read or assign.
 */
package com.dalsazo.pmanagement.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Title: 推送消息对象<br>
 */

public class GTMsgBean {
    private int type;
    /**
     * Gson matches only the exact key named here, so a payload that sends dataNumber in camel case
     * leaves this field null.
     */
    @SerializedName("datanumber")
    private String dataNumber;
    @SerializedName("noticenumber")
    private String noticeNumber;

    @SerializedName("cmsnumber")
    private String cmsNumber;

    private String title;
    /**
     * The int flags keep 0 when their keys are missing. Readers cannot tell that apart from an
     * explicit 0 in the payload.
     */
    @SerializedName("isopenrepair")
    private int isOpenRepair;

    @SerializedName("dealstate")
    private int dealState;

    @SerializedName("isallowvistoradd")
    private int isAllowVistorAdd;

    @SerializedName("isallowappadd")
    private int isAllowAppAdd;

    /**
     * propertyTel is kept as a String, so any leading zeros or separators in the phone number
     * survive.
     */
    @SerializedName("propertytel")
    private String propertyTel;

    public String getCmsNumber() {
        return cmsNumber;
    }

    public String getDataNumber() {
        return dataNumber;
    }

    public int getDealState() {
        return dealState;
    }

    public int getIsAllowAppAdd() {
        return isAllowAppAdd;
    }

    public int getIsAllowVistorAdd() {
        return isAllowVistorAdd;
    }

    public int getIsOpenRepair() {
        return isOpenRepair;
    }

    public String getNoticeNumber() {
        return noticeNumber;
    }


    public String getPropertyTel() {
        return propertyTel;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCmsNumber(String cmsNumber) {
        this.cmsNumber = cmsNumber;
    }

    public void setDataNumber(String dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDealState(int dealState) {
        this.dealState = dealState;
    }

    public void setIsAllowAppAdd(int isAllowAppAdd) {
        this.isAllowAppAdd = isAllowAppAdd;
    }

    public void setIsAllowVistorAdd(int isAllowVistorAdd) {
        this.isAllowVistorAdd = isAllowVistorAdd;
    }

    public void setIsOpenRepair(int isOpenRepair) {
        this.isOpenRepair = isOpenRepair;
    }

    public void setNoticeNumber(String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }


    public void setPropertyTel(String propertyTel) {
        this.propertyTel = propertyTel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes dataNumber, title and propertyTel but prints noticeNumber and cmsNumber unquoted.
        // The label for dealState is written as dealstate.
        return "GTMsgBean{" +
                "type=" + type +
                ", dataNumber='" + dataNumber + '\'' +
                ", noticeNumber=" + noticeNumber +
                ", cmsNumber=" + cmsNumber +
                ", title='" + title + '\'' +
                ", isOpenRepair=" + isOpenRepair +
                ", dealstate=" + dealState +
                ", propertyTel='" + propertyTel + '\'' +
                '}';
    }
}

/*
 * Holds the check result for one device within an inspection record: device identity and location,
 * state and qualification, images, an exception description, and checkResult. checkResult stores
 * the per-item results as a JSON array string. The two setCheckResult overloads write that string
 * either directly or by serializing a list of CheckRecordDeviceItemBean with fastjson, and
 * getDeviceItemBeans parses it back into such a list on each call. The string is the only stored
 * form, so edits to a parsed list take effect only after they are passed back through
 * setCheckResult.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class CheckRecordDeviceBean implements Serializable {
    private String current;
    private String companynumber;
    private String tbsuffix;
    private int dataNumber;
    private String deviceId;
    private String deviceName;
    private int checkDataNumber;
    /**
     * The only stored copy of the item results; getDeviceItemBeans reads it as a JSON array whose
     * elements map onto CheckRecordDeviceItemBean's checkItem and result properties.
     */
    private String checkResult;
    private String createTime;
    private String dealTime;
    private int state;
    /**
     * An Integer so that an unset qualification stays null instead of reading as 0.
     */
    private Integer isQualified;
    /**
     * img is a single String and imglist is a separate list; nothing in this class derives one
     * from the other.
     */
    private String img;
    private List<String> imglist;
    private String exceptionDesc;
    private int communityNumber;
    private int companyNumber;
    private String deviceNumber;
    private String model;
    private String intallAddress;
    private String detail;

    public int getCheckDataNumber() {
        return checkDataNumber;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public String getCompanynumber() {
        return companynumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrent() {
        return current;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Parses checkResult again with fastjson on each call, so every call returns a new list and
     * changes to it are not stored unless it is passed to setCheckResult(List). Text that is not
     * valid JSON makes fastjson throw here. As a getter, it also appears as a deviceItemBeans
     * property to serializers that read getters.
     */
    public List<CheckRecordDeviceItemBean> getDeviceItemBeans() {
        return JSON.parseArray(getCheckResult(), CheckRecordDeviceItemBean.class);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getIntallAddress() {
        return intallAddress;
    }

    public Integer getIsQualified() {
        return isQualified;
    }

    public String getModel() {
        return model;
    }

    public int getState() {
        return state;
    }

    public String getTbsuffix() {
        return tbsuffix;
    }

    public void setCheckDataNumber(int checkDataNumber) {
        this.checkDataNumber = checkDataNumber;
    }

    /**
     * Stores the text as given with no JSON check, so malformed text only surfaces later, when
     * getDeviceItemBeans parses it.
     */
    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Serializes the list into the same field: one item with checkItem "a" and result "b" becomes
     * [{"checkItem":"a","result":"b"}], the form getDeviceItemBeans reads back.
     */
    public void setCheckResult(List<CheckRecordDeviceItemBean> checkResult) {
        this.checkResult = JSON.toJSONString(checkResult);
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCompanyNumber(int companyNumber) {
        this.companyNumber = companyNumber;
    }

    public void setCompanynumber(String companynumber) {
        this.companynumber = companynumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public void setIntallAddress(String intallAddress) {
        this.intallAddress = intallAddress;
    }

    public void setIsQualified(Integer isQualified) {
        this.isQualified = isQualified;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTbsuffix(String tbsuffix) {
        this.tbsuffix = tbsuffix;
    }

    /**
     * checkResult is printed as its raw JSON string, not as parsed items.
     */
    @Override
    public String toString() {
        return "CheckRecordDeviceBean{" +
                "current='" + current + '\'' +
                ", companynumber='" + companynumber + '\'' +
                ", tbsuffix='" + tbsuffix + '\'' +
                ", dataNumber=" + dataNumber +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", checkDataNumber=" + checkDataNumber +
                ", checkResult='" + checkResult + '\'' +
                ", createTime='" + createTime + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", state=" + state +
                ", isQualified=" + isQualified +
                ", img='" + img + '\'' +
                ", exceptionDesc='" + exceptionDesc + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", model='" + model + '\'' +
                ", intallAddress='" + intallAddress + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}

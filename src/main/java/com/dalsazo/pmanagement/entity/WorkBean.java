/*
 * Carries one repair work order as a serializable record. It holds identifiers for the community,
 * data entry, reporter, service and worker, the text the reporter supplied, timing strings, the
 * handling outcome and a list of handling records. All state sits in plain fields that accessors
 * set and read with no validation. getLocation is the only getter that combines several fields
 * into a derived value. toString leaves out imageFile, which is kept next to the image string.
 */
package com.dalsazo.pmanagement.entity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class WorkBean implements Serializable {
    private String communityNumber;
    private String dataNumber;
    private String personNumber;
    /**
     * serviceNumber is an int while the other identifiers are strings, so an unset value reads as
     * 0 rather than null.
     */
    private int serviceNumber;
    private int priority;
    private String description;
    private String remark;
    private String image;
    /**
     * imageFile holds a local File next to the image string. File is Serializable, so it survives
     * Java serialization of the bean, but it does not appear in toString.
     */
    private File imageFile;
    private String contact;
    private String phoneNumber;
    /**
     * createTime, bookingDealTime and dealTime are kept as raw strings, so this class enforces no
     * format and does no date parsing or ordering.
     */
    private String createTime;
    private String bookingDealTime;
    private String dealTime;
    private String workerNumber;
    private int score;
    /**
     * dealState and repairType use the boxed Byte type, so unlike priority and score they stay
     * null when never set.
     */
    private Byte dealState;
    private String accessDetail;
    private String communityName;
    private String serviceName;
    private String personName;
    private Byte repairType;
    private String operator;
    private String buildingAreaName;
    private String buildingName;
    private String buildUnitName;
    private String houseName;
    private String dealName;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * bean.
     */
    private List<RepairDealRecordBean> recordList;

    public String getAccessDetail() {
        return accessDetail;
    }

    public String getBookingDealTime() {
        return bookingDealTime;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public String getBuildingAreaName() {
        return buildingAreaName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityNumber() {
        return communityNumber;
    }

    public String getContact() {
        return contact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDataNumber() {
        return dataNumber;
    }

    public String getDealName() {
        return dealName;
    }

    /**
     * The Byte field is unboxed to int on return, so dealState must be set before this is called.
     * The setter takes a Byte, so the getter and setter types differ.
     */
    public int getDealState() {
        return dealState;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDescription() {
        return description;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getImage() {
        return image;
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * Builds an address from four name fields: the area, a space, then the building, unit and
     * house joined by hyphens. For example, area East, building 3, unit 2 and house 101 give "East
     * 3-2-101". A null part is concatenated as the text null, so all four must be filled for clean
     * output.
     */
    public String getLocation() {
        return getBuildingAreaName() + " " + getBuildingName() + "-" + getBuildUnitName() + "-" + getHouseName();
    }

    public String getOperator() {
        return operator;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPriority() {
        return priority;
    }

    public List<RepairDealRecordBean> getRecordList() {
        return recordList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the boxed value unchanged, so callers may get null here, unlike getDealState.
     */
    public Byte getRepairType() {
        return repairType;
    }

    /**
     * score and priority are primitive ints and read 0 when never set.
     */
    public int getScore() {
        return score;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public String getWorkerNumber() {
        return workerNumber;
    }

    public void setAccessDetail(String accessDetail) {
        this.accessDetail = accessDetail;
    }

    public void setBookingDealTime(String bookingDealTime) {
        this.bookingDealTime = bookingDealTime;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public void setBuildingAreaName(String buildingAreaName) {
        this.buildingAreaName = buildingAreaName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(String dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public void setDealState(Byte dealState) {
        this.dealState = dealState;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRecordList(List<RepairDealRecordBean> recordList) {
        this.recordList = recordList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairType(Byte repairType) {
        this.repairType = repairType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    @Override
    public String toString() {
        // serviceNumber is printed inside quotes like the string fields even though it is an int,
        // while the three time strings are printed without quotes. recordList prints through each
        // element's own toString.
        return "WorkBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", dataNumber='" + dataNumber + '\'' +
                ", personNumber='" + personNumber + '\'' +
                ", serviceNumber='" + serviceNumber + '\'' +
                ", priority=" + priority +
                ", description='" + description + '\'' +
                ", remark='" + remark + '\'' +
                ", image='" + image + '\'' +
                ", contact='" + contact + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", createTime=" + createTime +
                ", bookingDealTime=" + bookingDealTime +
                ", dealTime=" + dealTime +
                ", workerNumber='" + workerNumber + '\'' +
                ", score=" + score +
                ", dealState=" + dealState +
                ", accessDetail='" + accessDetail + '\'' +
                ", communityName='" + communityName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", personName='" + personName + '\'' +
                ", repairType='" + repairType + '\'' +
                ", operator='" + operator + '\'' +
                ", buildingAreaName='" + buildingAreaName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", buildUnitName='" + buildUnitName + '\'' +
                ", houseName='" + houseName + '\'' +
                ", dealName='" + dealName + '\'' +
                ", recordList=" + recordList +
                '}';
    }
}

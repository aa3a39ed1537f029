/*
 * Represents one inspection task record: who carried it out; which task, work order, community and
 * company it belongs to; its time window, state and qualification result; and the per-device
 * results in recordDeviceList. Most members only store or return a field. getCycle is derived,
 * joining exeNumbers and recycle into one display string. Device names and ids are also kept as
 * flat strings beside the device list, and no code here links the two, so a caller that changes
 * one must update the other itself.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class CheckRecordBean implements Serializable {
    private String current;
    /**
     * companynumber (a String) and companyNumber (an int) are separate fields whose names differ
     * only in case. Under JavaBeans naming their getters give the separate properties
     * companynumber and companyNumber, so setting one never changes the other.
     */
    private String companynumber;
    private String tbsuffix;
    private int dataNumber;
    private String workerNumber;
    private String workerName;
    private int taskNumber;
    private int communityNumber;
    private int companyNumber;
    private String startTime;
    private String endTime;
    private int state;
    private String workOrderNumber;
    private String taskName;
    private String createTime;
    private String dealTime;
    /**
     * An Integer, so an unset result stays null rather than 0; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer isQualified;
    private List<CheckRecordDeviceBean> recordDeviceList;
    /**
     * exeNumbers and recycle are read together by getCycle.
     */
    private int exeNumbers;
    private String recycle;
    /**
     * A Boolean that may be null. Its accessors are getHistory and setHistory, so JavaBeans
     * introspection names the property history, not isHistory.
     */
    private Boolean isHistory;
    /**
     * Both are single strings; any separator between entries is chosen by whoever fills them, not
     * by this class.
     */
    private String deviceNames;
    private String deviceIds;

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

    /**
     * Builds the label by string concatenation: exeNumbers 2 with recycle "week" gives "2次/week",
     * a null recycle gives "2次/null", and an unset exeNumbers starts with "0次/". Because it is a
     * getter with no backing field, serializers that read getters also see a property named cycle.
     */
    public String getCycle() {
        return exeNumbers + "次/" + recycle;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public String getDeviceNames() {
        return deviceNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExeNumbers() {
        return exeNumbers;
    }

    /**
     * Returns the Boolean as stored, possibly null, so a caller using it directly in a condition
     * must check for null first.
     */
    public Boolean getHistory() {
        return isHistory;
    }

    public Integer getIsQualified() {
        return isQualified;
    }

    public List<CheckRecordDeviceBean> getRecordDeviceList() {
        return recordDeviceList;
    }

    public String getRecycle() {
        return recycle;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public String getTbsuffix() {
        return tbsuffix;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerNumber() {
        return workerNumber;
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

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setDeviceNames(String deviceNames) {
        this.deviceNames = deviceNames;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExeNumbers(int exeNumbers) {
        this.exeNumbers = exeNumbers;
    }

    public void setHistory(Boolean history) {
        isHistory = history;
    }

    public void setIsQualified(Integer isQualified) {
        this.isQualified = isQualified;
    }

    public void setRecordDeviceList(List<CheckRecordDeviceBean> recordDeviceList) {
        this.recordDeviceList = recordDeviceList;
    }

    public void setRecycle(String recycle) {
        this.recycle = recycle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTbsuffix(String tbsuffix) {
        this.tbsuffix = tbsuffix;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    /**
     * Prints all 23 fields, including recordDeviceList through each CheckRecordDeviceBean's own
     * toString, so the output grows with the number of devices.
     */
    @Override
    public String toString() {
        return "CheckRecordBean{" +
                "current='" + current + '\'' +
                ", companynumber='" + companynumber + '\'' +
                ", tbsuffix='" + tbsuffix + '\'' +
                ", dataNumber=" + dataNumber +
                ", workerNumber='" + workerNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", taskNumber=" + taskNumber +
                ", createTime='" + createTime + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", isQualified=" + isQualified +
                ", state=" + state +
                ", workOrderNumber='" + workOrderNumber + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", taskName='" + taskName + '\'' +
                ", exeNumbers=" + exeNumbers +
                ", recycle='" + recycle + '\'' +
                ", deviceNames='" + deviceNames + '\'' +
                ", deviceIds='" + deviceIds + '\'' +
                ", isHistory=" + isHistory +
                ", recordDeviceList=" + recordDeviceList +
                '}';
    }
}

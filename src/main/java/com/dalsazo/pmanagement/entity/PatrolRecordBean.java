/*
 * Carries one patrol record as a mutable, serializable value object. Each private field is read
 * and written through a matching getter and setter that do no checking or conversion, and all
 * times are kept as plain strings with no parsing. The record owns a list of PatrolRecordPointBean
 * entries for its individual points, and also holds the point names and ids as single strings.
 * getCycle is the only getter that derives a value; toString gives a debug dump.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class PatrolRecordBean implements Serializable{

    /**
     * The int fields here and below start at 0 until set, so a zero can mean either an explicit
     * zero or a field that was never filled.
     */
    private int dataNumber;
    private String workerNumber;
    private String workerName;
    private int taskNumber;
    private String createTime;
    private String dealTime;
    private String planStartTime;
    private String planEndTime;
    private int state;
    private String workOrderNumber;
    private int communityNumber;
    private int companyNumber;
    /**
     * Kept apart from the int companyNumber above, with its own accessors; setting one leaves the
     * other unchanged.
     */
    private String companynumber;
    private String current;
    private String startTime;
    private String endTime;
    private String taskName;
    private int exeNumbers;
    /**
     * Stored as free text and read back by getCycle, which joins it with exeNumbers.
     */
    private String recycle;
    private String patrolPointNames;
    private String patrolPointIds;

    /**
     * Like companynumber and current, this field does not appear in toString output.
     */
    private String tbsuffix;

    /**
     * Boxed Boolean, so it stays null until setHistory is called; a caller that unboxes it into a
     * boolean before then gets a NullPointerException. Its accessors are named getHistory and
     * setHistory, not after the field.
     */
    private Boolean isHistory;

    /**
     * The element type is Serializable, so the whole record can go through Java serialization as
     * long as the List implementation it holds is Serializable too.
     */
    private List<PatrolRecordPointBean> recordPointList;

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
     * Builds a display string by concatenation on each call, with no stored field behind it. For
     * example, exeNumbers 2 and recycle "day" give "2次/day", and an unset recycle gives "2次/null"
     * because Java renders a null reference as null.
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

    public String getEndTime() {
        return endTime;
    }

    public int getExeNumbers() {
        return exeNumbers;
    }

    public Boolean getHistory() {
        return isHistory;
    }

    public String getPatrolPointIds() {
        return patrolPointIds;
    }

    public String getPatrolPointNames() {
        return patrolPointNames;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this record.
     */
    public List<PatrolRecordPointBean> getRecordPointList() {
        return recordPointList;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExeNumbers(int exeNumbers) {
        this.exeNumbers = exeNumbers;
    }

    public void setHistory(Boolean history) {
        isHistory = history;
    }

    public void setPatrolPointIds(String patrolPointIds) {
        this.patrolPointIds = patrolPointIds;
    }

    public void setPatrolPointNames(String patrolPointNames) {
        this.patrolPointNames = patrolPointNames;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list also change this
     * record.
     */
    public void setRecordPointList(List<PatrolRecordPointBean> recordPointList) {
        this.recordPointList = recordPointList;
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
     * Prints most fields for debugging, but leaves out companynumber, current and tbsuffix. The
     * point list is printed through each element's own toString.
     */
    @Override
    public String toString() {
        return "PatrolRecordBean{" +
                "dataNumber=" + dataNumber +
                ", workerNumber='" + workerNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", taskNumber=" + taskNumber +
                ", createTime=" + createTime +
                ", dealTime=" + dealTime +
                ", planStartTime=" + planStartTime +
                ", planEndTime=" + planEndTime +
                ", state=" + state +
                ", workOrderNumber='" + workOrderNumber + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", taskName='" + taskName + '\'' +
                ", exeNumbers=" + exeNumbers +
                ", recycle='" + recycle + '\'' +
                ", patrolPointNames='" + patrolPointNames + '\'' +
                ", patrolPointIds='" + patrolPointIds + '\'' +
                ", isHistory=" + isHistory +
                ", recordPointList=" + recordPointList +
                '}';
    }
}

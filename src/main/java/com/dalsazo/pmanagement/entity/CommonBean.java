/*
 * Gathers the fields of several kinds of records into one shape, which callers fill in part: work
 * orders, leave, check-ins, device and patrol-point records, and warehouses. Each value has a
 * plain getter and setter with no validation, so fields a caller doesn't use stay null, zero or
 * 0.0. The two list fields hold nested CheckRecordDeviceBean and PatrolRecordPointBean objects,
 * and both are stored and returned as the same list reference. toString prints only part of the
 * fields, so it cannot show everything a bean holds.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通用的数据bean类，汇集多种业务所需的字段
 */
public class CommonBean implements Serializable {
    //类型
    int type;
    //小类型
    private int smallType;
    //表唯一编号
    private String dataNumber;
    //创建时间
    private String createTime;
    //备注
    private String description;
    //岗位名称
    private String position;
    //联系人
    private String contact;
    //号码
    private String number;
    //维保点名称
    private String patrolPointNames;
    //回收原因
    private String recycle;
    //设备名称
    private String deviceNames;
    //个人需求
    private String requirement;
    //状态
    private int state;
    //工单编号
    private String workOrderNumber;
    //部门名称
    private String departmentName;
    //维修师傅
    private String watchmaker;
    //请假时长
    private double leaveHour;
    //审批编号
    private String approvalNumber;
    //签到时间
    private String checkinTime;
    //签到类型
    private int checkinType;
    //打卡记录：设备列表
    private List<CheckRecordDeviceBean> recordDeviceList;
    //打卡记录：维保点列表
    private List<PatrolRecordPointBean> recordPointList;
    //仓库名称
    private String warehouseName;

    /**
     * Has no field comment. Its accessors use the lowercase names getqstate and setqstate instead
     * of getQstate and setQstate, which matters to any code that finds properties by accessor
     * name. toString leaves it out.
     */
    private int qstate;

    /**
     * type is package-private, unlike the other fields, so other classes in
     * com.dalsazo.pmanagement.entity can read or write it without this getter.
     */
    public int getType() {
        return type;
    }

    /**
     * smallType is independent of type. Nothing here checks that the two combine in any particular
     * way.
     */
    public int getSmallType() {
        return smallType;
    }

    /**
     * Kept as a String, unlike the int dataNumber in CheckinPlanBean.
     */
    public String getDataNumber() {
        return dataNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getPosition() {
        return position;
    }

    public String getContact() {
        return contact;
    }

    public String getNumber() {
        return number;
    }

    public String getPatrolPointNames() {
        return patrolPointNames;
    }

    public String getRecycle() {
        return recycle;
    }

    public String getDeviceNames() {
        return deviceNames;
    }

    public String getRequirement() {
        return requirement;
    }

    /**
     * A plain int with no defined values in this class. Defaults to 0.
     */
    public int getState() {
        return state;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    /**
     * Defaults to 0.0, so a bean whose leave hours were never set cannot be told apart from one
     * set to zero.
     */
    public double getLeaveHour() {
        return leaveHour;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    /**
     * A raw String, with no format enforced, unlike the formatted time getters in CheckinPlanBean.
     */
    public String getCheckinTime() {
        return checkinTime;
    }

    public int getCheckinType() {
        return checkinType;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes elements
     * changes this bean as well.
     */
    public List<CheckRecordDeviceBean> getRecordDeviceList() {
        return recordDeviceList;
    }

    /**
     * Same reference behavior as the device list: it can be null if never set.
     */
    public List<PatrolRecordPointBean> getRecordPointList() {
        return recordPointList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public void setDataNumber(String dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPatrolPointNames(String patrolPointNames) {
        this.patrolPointNames = patrolPointNames;
    }

    public void setRecycle(String recycle) {
        this.recycle = recycle;
    }

    public void setDeviceNames(String deviceNames) {
        this.deviceNames = deviceNames;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setLeaveHour(double leaveHour) {
        this.leaveHour = leaveHour;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinType(int checkinType) {
        this.checkinType = checkinType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter and
     * toString.
     */
    public void setRecordDeviceList(List<CheckRecordDeviceBean> recordDeviceList) {
        this.recordDeviceList = recordDeviceList;
    }

    public void setRecordPointList(List<PatrolRecordPointBean> recordPointList) {
        this.recordPointList = recordPointList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returns 0 until setqstate is called.
     */
    public int getqstate() {
        return qstate;
    }

    public void setqstate(int qstate) {
        this.qstate = qstate;
    }

    /**
     * Leaves out smallType, leaveHour, approvalNumber, checkinTime, checkinType, warehouseName and
     * qstate. Both lists print through List.toString, which prints each element's own toString or
     * "null" for a missing list.
     */
    @Override
    public String toString() {
        return "CommonBean{" +
                "type=" + type +
                ", dataNumber='" + dataNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", position='" + position + '\'' +
                ", contact='" + contact + '\'' +
                ", number='" + number + '\'' +
                ", patrolPointNames='" + patrolPointNames + '\'' +
                ", recycle='" + recycle + '\'' +
                ", deviceNames='" + deviceNames + '\'' +
                ", requirement='" + requirement + '\'' +
                ", state=" + state +
                ", workOrderNumber='" + workOrderNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", watchmaker='" + watchmaker + '\'' +
                ", recordDeviceList=" + recordDeviceList +
                ", recordPointList=" + recordPointList +
                '}';
    }
}

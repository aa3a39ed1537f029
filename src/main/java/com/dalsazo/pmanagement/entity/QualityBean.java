/*
 * Holds one quality-inspection record as a serializable bean: the community, company, department,
 * task and work order it belongs to, the inspected worker, timestamps kept as strings, up to five
 * image strings and a description. Each field is read and written through its own accessor. The
 * only computed member is getCycle, which joins exeNumbers and recycle into one display string,
 * and toString dumps the fields for logging. Reference fields stay null and numeric fields stay 0
 * until a caller sets them.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class QualityBean implements Serializable {
    /**
     * Kept as a String here, while RepairDealRecordBean stores its community number as an int, so
     * values passed between the two types need converting.
     */
    private String communityNumber;//小区编号
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int dataNumber;//;数据id
    private String workerNumber;//;工人编号
    private String workerName;//;工人姓名
    private String workPhoneNumber;//;工人电话
    private String departmentNumber;//;所属部门编号
    private String taskNumber;//;任务编号
    /**
     * Times are held as raw strings with no parsing or format check, so sorting or comparing them
     * depends on the format the producer supplies.
     */
    private String createTime;//;任务创建时间
    private String dealTime;//;协助处理时间
    /**
     * Boxed Integer rather than int, so it can stay null until set, and toString then prints null.
     */
    private Integer isQualified;//;是否合格
    /**
     * Images sit in five fixed slots rather than a list, so a sixth image has no place and unused
     * slots stay null.
     */
    private String  img1;//;图片1
    private String  img2;//;图片2
    private String  img3;//;图片3
    private String  img4;//;图片4
    private String  img5;//;图片5
    private String description;//;质检描述
    private int  state;//;状态
    private String workOrderNumber;//;工单编号
    private int companyNumber;//;公司编号
    private String departmentName;//;部门姓名
    private String requirement;//;处理要求
    private String taskName;//;任务名称
    /**
     * Paired with recycle in getCycle; while unset it is 0, so getCycle starts with "0次/".
     */
    private int exeNumbers;//;执行次数
    private String recycle;//;持续时间
    /**
     * Written only through setHistory; within this class it is read only by toString.
     */
    private boolean isHistory;//;是否是历史数据

    public String getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Concatenates exeNumbers, the literal 次/ and recycle. For example, exeNumbers 3 and recycle
     * "week" give "3次/week", and a null recycle gives "3次/null" because string concatenation
     * renders null as text.
     */
    public String getCycle(){
        return exeNumbers + "次/"+recycle;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getDescription() {
        return description;
    }

    public int getExeNumbers() {
        return exeNumbers;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    /**
     * Returns the boxed value unchanged; a caller that assigns it to an int unboxes it and gets a
     * NullPointerException while it is still null.
     */
    public Integer getIsQualified() {
        return isQualified;
    }

    public String getRecycle() {
        return recycle;
    }

    public String getRequirement() {
        return requirement;
    }

    public int getState() {
        return state;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerNumber() {
        return workerNumber;
    }


    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCompanyNumber(int companyNumber) {
        this.companyNumber = companyNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExeNumbers(int exeNumbers) {
        this.exeNumbers = exeNumbers;
    }

    /**
     * Named without the is prefix, so bean introspection sees a writable property called history
     * for the isHistory field.
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public void setIsQualified(Integer isQualified) {
        this.isQualified = isQualified;
    }

    public void setRecycle(String recycle) {
        this.recycle = recycle;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    @Override
    public String toString() {
        // Prints every stored field, isHistory included, but not the derived getCycle text;
        // strings are wrapped in single quotes and numbers are not.
        return "QualityBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", dataNumber=" + dataNumber +
                ", workerNumber='" + workerNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", workPhoneNumber='" + workPhoneNumber + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", taskNumber='" + taskNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", isQualified=" + isQualified +
                ", img1='" + img1 + '\'' +
                ", img2='" + img2 + '\'' +
                ", img3='" + img3 + '\'' +
                ", img4='" + img4 + '\'' +
                ", img5='" + img5 + '\'' +
                ", description='" + description + '\'' +
                ", state=" + state +
                ", workOrderNumber='" + workOrderNumber + '\'' +
                ", companyNumber=" + companyNumber +
                ", departmentName='" + departmentName + '\'' +
                ", requirement='" + requirement + '\'' +
                ", taskName='" + taskName + '\'' +
                ", exeNumbers=" + exeNumbers +
                ", recycle='" + recycle + '\'' +
                ", isHistory=" + isHistory +
                '}';
    }
}

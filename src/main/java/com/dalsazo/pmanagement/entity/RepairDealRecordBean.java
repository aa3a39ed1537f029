/*
 * Holds one entry in a work order's processing log: the work order number, an int action code, the
 * person who acted, a remark and a creation time, scoped by community and company numbers.
 * Accessors only read or write their own field, and toString renders the entry for logging.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class RepairDealRecordBean implements Serializable {
    private int dataNumber;//;数据id
    private String workOrderNumber;//;工单编号
    /**
     * An int code whose meanings are not defined in this class; it reads 0 until set.
     */
    private int action;//;动作行为
    private String operator;//;动作操作人
    private String remark;//;备注
    private String createTime;//;创建时间
    /**
     * An int here, unlike the String community numbers in QualityBean and TypeBean.
     */
    private int communityNumber;//;小区编号
    private int companyNumber;//;公司编号

    public int getAction() {
        return action;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCommunityNumber(int communityNumber) {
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

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    @Override
    public String toString() {
        // Unlike the other string fields, createTime is printed without surrounding quotes.
        return "RepairDealRecordBean{" +
                "dataNumber=" + dataNumber +
                ", workOrderNumber='" + workOrderNumber + '\'' +
                ", action=" + action +
                ", operator='" + operator + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                '}';
    }
}

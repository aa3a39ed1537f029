/*
 * Holds the outcome for one patrol point as a mutable, serializable value object whose getters and
 * setters pass fields straight through with no checks. It is the element type of
 * PatrolRecordBean's recordPointList. It repeats that class's pairing of an int companyNumber with
 * a separate String companynumber.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class PatrolRecordPointBean implements Serializable {

    private int dataNumber;
    /**
     * A plain int with no check against any PatrolRecordBean; it is 0 when unset.
     */
    private int patrolDataNumber;
    private String patrolPointId;
    private String patrolPointName;
    private String createTime;
    private String dealTime;
    /**
     * Kept as a raw int; setState accepts any value, including negatives.
     */
    private int state;
    /**
     * Held as a single string that the setter stores unchanged, with no format or length check.
     */
    private String img;
    private String description;
    private int communityNumber;
    private int companyNumber;
    /**
     * A String field kept apart from the int companyNumber; the two are set independently and can
     * disagree.
     */
    private String companynumber;
    private String current;

    /**
     * Along with companynumber and current, this field is left out of toString.
     */
    private String tbsuffix;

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

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public int getPatrolDataNumber() {
        return patrolDataNumber;
    }

    public String getPatrolPointId() {
        return patrolPointId;
    }

    public String getPatrolPointName() {
        return patrolPointName;
    }

    public int getState() {
        return state;
    }

    public String getTbsuffix() {
        return tbsuffix;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPatrolDataNumber(int patrolDataNumber) {
        this.patrolDataNumber = patrolDataNumber;
    }

    public void setPatrolPointId(String patrolPointId) {
        this.patrolPointId = patrolPointId;
    }

    public void setPatrolPointName(String patrolPointName) {
        this.patrolPointName = patrolPointName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTbsuffix(String tbsuffix) {
        this.tbsuffix = tbsuffix;
    }

    /**
     * Debug dump of the identifying and result fields. tbsuffix, companynumber and current are not
     * printed, and text fields other than the times are quoted.
     */
    @Override
    public String toString() {
        return "PatrolRecordPointBean{" +
                "dataNumber=" + dataNumber +
                ", patrolDataNumber=" + patrolDataNumber +
                ", patrolPointId='" + patrolPointId + '\'' +
                ", patrolPointName='" + patrolPointName + '\'' +
                ", createTime=" + createTime +
                ", dealTime=" + dealTime +
                ", state=" + state +
                ", img='" + img + '\'' +
                ", description='" + description + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                '}';
    }
}

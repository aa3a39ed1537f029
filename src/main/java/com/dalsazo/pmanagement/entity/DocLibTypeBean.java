/*
 * Describes a document-library category: an id and name, a remark, creation and update times, and
 * the owning community and company numbers. DocLibBean carries the same docTypeId and docTypeName
 * pair. Each value has a plain getter and setter with no validation.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class DocLibTypeBean implements Serializable {

    /**
     * Defaults to 0 until set, so an unset id looks the same as an explicit 0.
     */
    private int docTypeId;
    private String docTypeName;
    private String remark;
    private String createTime;
    private String updateTime;
    /**
     * An int, unlike CompanyOGBean's String communityNumber.
     */
    private int communityNumber;
    private int companyNumber;

    public int getDocTypeId() {
        return docTypeId;
    }

    public String getDocTypeName() {
        return docTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public void setDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
    }

    public void setDocTypeName(String docTypeName) {
        this.docTypeName = docTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCompanyNumber(int companyNumber) {
        this.companyNumber = companyNumber;
    }

    /**
     * Prints all seven fields, including null Strings shown as 'null'.
     */
    @Override
    public String toString() {
        return "DocLibTypeBean{" +
                "docTypeId=" + docTypeId +
                ", docTypeName='" + docTypeName + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                '}';
    }
}

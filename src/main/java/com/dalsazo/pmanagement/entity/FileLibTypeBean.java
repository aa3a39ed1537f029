/*
 * Describes one document category: its id and name, a remark, creation and update times, and the
 * community and company it belongs to. FileLibBean carries fields with the same names, fileTypeId
 * and fileTypeName. Each of the seven private fields has a getter and a setter that only read or
 * assign it, and toString prints all seven.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * Title: FileLibTypeBean<br>
 * Description: 文档分类信息<br>
 */
public class FileLibTypeBean implements Serializable {

    /**
     * As an int, fileTypeId defaults to 0 when it is never set, so a fresh bean looks the same as
     * one whose id was set to 0.
     */
    private int fileTypeId;     //类别编号,
    private String fileTypeName;//类别名称,
    /**
     * remark may stay null, and toString then prints remark='null'.
     */
    private String remark;      //备注,
    private String createTime;  //创建时间,
    /**
     * createTime and updateTime are unparsed strings, so this class keeps no ordering between
     * them.
     */
    private String updateTime;  //更新时间,
    private int communityNumber;//小区编号,
    private int companyNumber;  //企业编号

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFileTypeId() {
        return fileTypeId;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setFileTypeId(int fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "FileLibTypeBean{" +
                "fileTypeId=" + fileTypeId +
                ", fileTypeName='" + fileTypeName + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                '}';
    }
}

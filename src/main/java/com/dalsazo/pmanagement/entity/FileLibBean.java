/*
 * Holds one document-library record as a plain mutable bean: the document's own data (title,
 * content, attached file, download flag, type id and name), who published it and from which
 * department, the community and company numbers, and per-worker details such as read and download
 * state and a read count. Each of the 21 fields has one getter and one setter, and each only reads
 * or assigns the field, so no value is checked or converted here. The class is Serializable, and
 * toString prints every field, which makes it usable for logging.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * Title: FileLibBean<br>
 * Description: 文档信息<br>
 */
public class FileLibBean implements Serializable {

    /**
     * The fields carry no access modifier, so other classes in this entity package can read and
     * write them directly and bypass the accessors.
     */
    int fileNumber;             //文件编号,
    String title;               //标题,
    int fileTypeId;             //文件类型Id,
    String content;             //内容,
    String file;                //文件,
    /**
     * Held as an int flag. This class accepts any int value and does not range-check it.
     */
    int canDownLoad;            //是否可以下载,
    String createBy;            //创建人,
    String departmentNumber;    //发布部门编号,
    String departmentName;      //发布部门名称,
    /**
     * createTime, updateTime, startTime and endTime are plain strings stored as given. No date
     * format is parsed or checked, so any ordering done on them is string ordering.
     */
    String createTime;          //创建时间,
    String updateTime;          //最后更新时间,
    int communityNumber;        //小区编号,
    int companyNumber;          //企业编号,
    String workerNumber;        //用户编号,
    String workerName;          //用户姓名,
    String startTime;           //开始时间,
    String endTime;             //结束时间,
    /**
     * readState and downloadState are unchecked ints like canDownLoad, and the bean does not link
     * them to each other or to canDownLoad.
     */
    int readState;              //阅读状态,
    int downloadState;          //下载状态
    String fileTypeName;        //文件类型名称
    /**
     * readNumber is a String even though it holds a count, so callers must parse it before doing
     * arithmetic. A value that was never set stays null.
     */
    String readNumber;          //阅读人数

    public int getCanDownLoad() {
        return canDownLoad;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFile() {
        return file;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public int getFileTypeId() {
        return fileTypeId;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public int getReadState() {
        return readState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerNumber() {
        return workerNumber;
    }

    /**
     * Every setter stores its argument as passed, including null for String fields, with no
     * validation.
     */
    public void setCanDownLoad(int canDownLoad) {
        this.canDownLoad = canDownLoad;
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCompanyNumber(int companyNumber) {
        this.companyNumber = companyNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFileTypeId(int fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    @Override
    public String toString() {
        // Lists all 21 fields in declaration order. String fields are wrapped in single quotes, so
        // a null title appears as title='null'.
        return "FileLibBean{" +
                "fileNumber=" + fileNumber +
                ", title='" + title + '\'' +
                ", fileTypeId=" + fileTypeId +
                ", content='" + content + '\'' +
                ", file='" + file + '\'' +
                ", canDownLoad=" + canDownLoad +
                ", createBy='" + createBy + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                ", workerNumber='" + workerNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", readState=" + readState +
                ", downloadState=" + downloadState +
                ", fileTypeName='" + fileTypeName + '\'' +
                ", readNumber='" + readNumber + '\'' +
                '}';
    }
}

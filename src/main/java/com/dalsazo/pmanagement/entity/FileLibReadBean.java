/*
 * Records one worker's read and download activity on a document, tied to it by fileNumber and
 * scoped by community and company numbers. Each of the 11 private fields has a getter and a setter
 * that only read or assign it. The class is Serializable, and toString prints every field.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * Title: FileLibReadBean<br>
 * Description: 文档阅读情况信息<br>
 */

public class FileLibReadBean implements Serializable {

    /**
     * dataNumber identifies this read record itself and is separate from fileNumber, which
     * identifies the document that was read.
     */
    private int dataNumber;         //编号
    private int fileNumber;         //文件编号,
    private String workerNumber;    //用户编号,
    private String workerName;      //用户姓名,
    /**
     * readTime is a String while downloadTime is an int, so the two times are stored in different
     * forms and need conversion before they can be compared.
     */
    private String readTime;        //阅读时间,
    private int readState;          //阅读状态
    private int downloadTime;       //下载时间
    /**
     * readState and downloadState are unchecked ints. This class does not define which values mean
     * read or downloaded.
     */
    private int downloadState;      //下载状态,
    private String createTime;      //创建时间,
    private int communityNumber;    //小区编号,
    private int companyNumber;      //企业编号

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

    public int getDownloadState() {
        return downloadState;
    }

    public int getDownloadTime() {
        return downloadTime;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public int getReadState() {
        return readState;
    }

    public String getReadTime() {
        return readTime;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadTime(int downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and int fields print bare, so a never-set
        // workerName shows as workerName='null' and a never-set readState shows as readState=0.
        return "FileLibReadBean{" +
                "dataNumber=" + dataNumber +
                ", fileNumber=" + fileNumber +
                ", workerNumber='" + workerNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", readTime='" + readTime + '\'' +
                ", readState=" + readState +
                ", downloadTime=" + downloadTime +
                ", downloadState=" + downloadState +
                ", createTime='" + createTime + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                '}';
    }
}

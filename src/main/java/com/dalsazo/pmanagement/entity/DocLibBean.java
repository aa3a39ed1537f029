/*
 * Describes one document-library entry with its content references, type, pin flag, view count,
 * authorship, timestamps, owning community and company, and sort settings. Each value has a plain
 * getter and setter with no checks. It carries the same docTypeId and docTypeName pair that
 * DocLibTypeBean defines.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * The fields have no access modifier, so other classes in this package can touch them directly,
 * bypassing the accessors.
 */
public class DocLibBean implements Serializable {
    int docNumber;
    String title;

    /**
     * Prints all sixteen fields. The method uses fields declared further down, which Java allows
     * inside method bodies.
     */
    @Override
    public String toString() {
        return "DocLibBean{" +
                "docNumber=" + docNumber +
                ", title='" + title + '\'' +
                ", docTypeId=" + docTypeId +
                ", content='" + content + '\'' +
                ", pic='" + pic + '\'' +
                ", video='" + video + '\'' +
                ", isTop=" + isTop +
                ", viewCount=" + viewCount +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", communityNumber=" + communityNumber +
                ", companyNumber=" + companyNumber +
                ", sort=" + sort +
                ", sortBy=" + sortBy +
                ", docTypeName='" + docTypeName + '\'' +
                '}';
    }

    /**
     * The fields from here on have no access modifier either, so classes in this package can reach
     * them without the accessors.
     */
    int docTypeId;
    String content;
    String pic;
    String video;
    int isTop;
    /**
     * Kept as a long, unlike the int counters around it, so counts above 2147483647 still fit.
     */
    long viewCount;
    String createBy;
    String createTime;
    String updateTime;
    int communityNumber;
    int companyNumber;
    int sort;
    int sortBy;
    String docTypeName;

    public int getDocNumber() {
        return docNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getVideo() {
        return video;
    }

    /**
     * isTop is an int flag, not a boolean, and the shown code never tests it.
     */
    public int getIsTop() {
        return isTop;
    }

    public long getViewCount() {
        return viewCount;
    }

    public String getCreateBy() {
        return createBy;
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

    public int getSort() {
        return sort;
    }

    /**
     * sort and sortBy are plain ints whose meanings are not defined in this class.
     */
    public int getSortBy() {
        return sortBy;
    }

    public String getDocTypeName() {
        return docTypeName;
    }

    public void setDocNumber(int docNumber) {
        this.docNumber = docNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * Accepts any long, including negative values.
     */
    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public void setDocTypeName(String docTypeName) {
        this.docTypeName = docTypeName;
    }
}

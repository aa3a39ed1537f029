/*
 * Holds one notice entry as a serializable bean whose getters and setters pass fields through
 * unchanged. Two extra read-only getters expose title and bgImage under second names. Those
 * getters have no setters of their own and return the current field values on every call.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class PropertyBean implements Serializable {
    private int noticeNumber;
    private int cmsNumber;
    private String title;
    private int state;
    private String content;
    private String createTime;
    private int noticeType;
    private int readCount;
    private String jumpPath;
    private String bgImage;
    private int type;
    /**
     * Kept as an int rather than a boolean; setIsTop stores whatever number it is given.
     */
    private int isTop;

    public String getBgImage() {
        return bgImage;
    }

    public int getCmsNumber() {
        return cmsNumber;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getNoticeNumber() {
        return noticeNumber;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getReadCount() {
        return readCount;
    }

    /**
     * Alias for getTitle that returns the same title field, so setTitle changes what both return.
     */
    public String getXBannerTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Alias for bgImage with return type Object, so callers receive the same string typed as
     * Object and must cast it to use String methods.
     */
    public Object getXBannerUrl() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCmsNumber(int cmsNumber) {
        this.cmsNumber = cmsNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setNoticeNumber(int noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints only noticeNumber, cmsNumber and title; the content, state, type and other fields do
     * not appear in logs.
     */
    @Override
    public String toString() {
        return "PropertyBean{" +
                "noticeNumber=" + noticeNumber +
                ", cmsNumber=" + cmsNumber +
                ", title='" + title + '\'' +
                '}';
    }
}

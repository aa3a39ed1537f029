/*
 * Holds one face record: community number, id, face image reference, face data, face type and
 * score, plus a flag that marks whether faceImage refers to a local image. The only constructor
 * takes the image and that flag, so every instance starts with both set and the other fields at
 * their defaults until the setters run. UserPersonBean keeps a list of these and takes its face
 * image from the first entry.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class UserFaceBean implements Serializable {
    private String communityNumber;//;	社区编号
    private int id;//;	人脸id
    private String faceImage;
    private String faceData;//;	人脸
    /**
     * Starts at 0; only setFaceType changes it.
     */
    private int faceType = 0;

    /**
     * No no-argument constructor is declared, so any code that builds this bean must supply the
     * image and the local flag.
     */
    public UserFaceBean(String faceImage, boolean isLocalImage) {
        this.faceImage = faceImage;
        this.isLocalImage = isLocalImage;
    }

    private boolean isLocalImage;//标识是否是本地图片
    /**
     * Kept as a String rather than a number, so it holds whatever text was set.
     */
    private String score;
    public String getCommunityNumber() {
        return communityNumber;
    }

    public String getFaceData() {
        return faceData;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public int getFaceType() {
        return faceType;
    }

    public int getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public boolean isLocalImage() {
        return isLocalImage;
    }

    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalImage(boolean localImage) {
        isLocalImage = localImage;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "UserFaceBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", id=" + id +
                ", faceImage='" + faceImage + '\'' +
                ", faceData='" + faceData + '\'' +
                ", faceType=" + faceType +
                ", score='" + score + '\'' +
                '}';
    }
}

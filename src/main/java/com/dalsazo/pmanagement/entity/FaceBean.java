/*
 * Represents a face photo as read and written by Gson: the original image, a cropped head image,
 * face feature data, and whether the image is local. The @SerializedName keys map the JSON names
 * onto these fields.
 */
package com.dalsazo.pmanagement.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 人脸照片
 */
public class FaceBean implements Serializable {
    //原始人脸图片
    @SerializedName("faceimage")
    private String faceImage;
    //图片是否为本地图片
    private boolean isLocalImage;

    /**
     * Sets only the original image and the local flag. headFaceImage and faceData stay null until
     * their setters or Gson fill them.
     */
    public FaceBean(String faceImage, boolean isLocalImage) {
        this.faceImage = faceImage;
        this.isLocalImage = isLocalImage;
    }

    //抠图后的人脸图片
    @SerializedName("headfaceimage")
    private String headFaceImage;

    //人脸特征数据
    @SerializedName("facedata")
    private String faceData;


    public String getFaceData() {
        return faceData;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public String getHeadFaceImage() {
        return headFaceImage;
    }

    public boolean isLocalImage() {
        return isLocalImage;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public void setHeadFaceImage(String headFaceImage) {
        this.headFaceImage = headFaceImage;
    }

    /**
     * The parameter name differs from the field, so the assignment doesn't need this.
     */
    public void setLocalImage(boolean localImage) {
        isLocalImage = localImage;
    }

    /**
     * faceData is printed without quotes, unlike the other String fields.
     */
    @Override
    public String toString() {
        return "FaceBean{" +
                "faceImage='" + faceImage + '\'' +
                ", headFaceImage='" + headFaceImage + '\'' +
                ", isLocalImage=" + isLocalImage +
                ", faceData=" + faceData +
                '}';
    }
}

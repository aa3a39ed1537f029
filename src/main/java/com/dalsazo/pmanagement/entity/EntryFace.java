/*
 * Pairs a face image path with its feature vector. The path is set when the object is built, and
 * the feature array is attached later.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 人脸图片路径及其特征数据
 */
public class EntryFace implements Serializable {
    private String path;

    private float[] feature;

    /**
     * Only the path is set, so the feature stays null until setFeature is called.
     */
    public EntryFace(String imagePath) {
        this.path = imagePath;
    }

    public float[] getFeature() {
        return feature;
    }

    public String getPath() {
        return path;
    }

    /**
     * Stores the array as given, so later changes by the caller show through getFeature.
     */
    public void setFeature(float[] feature) {
        this.feature = feature;
    }

    public void setPath(String imagePath) {
        this.path = imagePath;
    }

    /**
     * Arrays.toString prints "null" while no feature has been set.
     */
    @Override
    public String toString() {
        return "EntryFace{" +
                "path='" + path + '\'' +
                ", feature=" + Arrays.toString(feature) +
                '}';
    }
}

/*
 * Holds one release description parsed from JSON by Gson. The SerializedName annotations map the
 * lowercase wire keys onto the fields, the getters expose them, and isForceUpdate derives the
 * update mode from priority.
 */
package com.dalsazo.pmanagement.entity;

import com.google.gson.annotations.SerializedName;

public class VersionBean {
    @SerializedName("filepath")
    private String filePath;
    /**
     * The JSON key faceengineversion fills modelVersion, so the field name and the wire key
     * differ. Renaming the field is harmless, but changing the annotation value stops that key
     * from parsing.
     */
    @SerializedName("faceengineversion")
    private String modelVersion;
    @SerializedName("priority")
    private int priority;
    @SerializedName("remark")
    private String remark;
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("versionname")
    private String versionName;

    public String getFilePath() {
        return filePath;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public int getPriority() {
        return priority;
    }

    public String getRemark() {
        return remark;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Only a priority of exactly 2 counts as forced, so 0, 1 and 3 all give false. A missing
     * priority key leaves the int at 0, which also gives false.
     */
    public boolean isForceUpdate() {
        return priority == 2;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "VersionBean{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", remark='" + remark + '\'' +
                ", modelVersion='" + modelVersion + '\'' +
                '}';
    }
}

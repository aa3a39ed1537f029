/*
 * Carries one VersionBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.VersionBean;

public class VersionDTO extends BaseDTO {
    @SerializedName("data")
    private VersionBean versionBean;

    /**
     * The accessors say version while the field is versionBean. Gson binds by field, so renaming
     * these methods leaves parsing unchanged.
     */
    public VersionBean getVersion() {
        return versionBean;
    }

    public void setVersion(VersionBean version) {
        this.versionBean = version;
    }

    @Override
    public String toString() {
        return "VersionDTO{" +
                "versionBean=" + versionBean +
                '}';
    }
}

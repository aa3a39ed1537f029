/*
 * Wraps one FaceBean read from the JSON "data" object, with the status code and message inherited
 * from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.FaceBean;

public class FaceDTO extends BaseDTO {
    @SerializedName("data")
    private FaceBean faceBean;

    public FaceBean getFaceBean() {
        return faceBean;
    }

    public void setFaceBean(FaceBean faceBean) {
        this.faceBean = faceBean;
    }

    /**
     * Omits the inherited code and message.
     */
    @Override
    public String toString() {
        return "FaceDTO{" +
                "faceBean=" + faceBean +
                '}';
    }
}

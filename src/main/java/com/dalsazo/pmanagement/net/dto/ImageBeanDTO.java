/*
 * Response wrapper that adds a single "data" ImageBean to BaseDTO's common fields and exposes it
 * through its getter.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.ImageBean;

public class ImageBeanDTO extends BaseDTO {

    /**
     * Gson maps the "data" object onto this field; a missing key leaves null.
     */
    @SerializedName("data")
    private ImageBean imageBean;

    public ImageBean getImageBean() {
        return imageBean;
    }
}

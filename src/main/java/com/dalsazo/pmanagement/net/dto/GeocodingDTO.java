/*
 * Wraps one GeocodingBean from the JSON "data" object; with only a getter, Gson's reflective field
 * access is what fills it.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.GeocodingBean;

public class GeocodingDTO extends BaseDTO {
    @SerializedName("data")
    private GeocodingBean geocodingBean;

    public GeocodingBean getGeocodingBean() {
        return geocodingBean;
    }
}

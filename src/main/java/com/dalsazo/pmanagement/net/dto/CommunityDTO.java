/*
 * Response wrapper that adds the "data" list of CommunityBean to BaseDTO's common fields and
 * exposes it read-only through its getter.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CommunityBean;

import java.util.List;

public class CommunityDTO extends BaseDTO {

    /**
     * Gson maps the "data" array onto this field; a missing key leaves null.
     */
    @SerializedName("data")
    private List<CommunityBean> communityBeanList;

    public List<CommunityBean> getCommunityBeanList() {
        return communityBeanList;
    }
}

/*
 * Carries one UserPersonBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.UserPersonBean;

public class UserDTO extends BaseDTO {
    /**
     * The field name differs from the bean type, and the annotation alone fixes the JSON key.
     */
    @SerializedName("data")
    private UserPersonBean userBean;

    public UserPersonBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserPersonBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public String toString() {
        return "UserDTO{" +
                "userBean=" + userBean +
                '}';
    }
}

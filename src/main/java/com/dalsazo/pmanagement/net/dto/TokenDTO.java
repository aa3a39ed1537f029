/*
 * Carries one TokenBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.TokenBean;

public class TokenDTO extends BaseDTO {

    @SerializedName("data")
    private TokenBean tokenBean;

    public TokenBean getTokenBean() {
        return tokenBean;
    }

    public void setTokenBean(TokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    /**
     * Passes the inner value to TokenBean's own toString, so its output appears wherever this DTO
     * is printed.
     */
    @Override
    public String toString() {
        return "TokenDTO{" +
                "tokenBean=" + tokenBean +
                '}';
    }
}

/*
 * Common response envelope holding a string status code, a message and two integer counters, all
 * filled by Gson; subclasses add a "data" field, and three helpers classify the response by
 * comparing the code with fixed strings.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.utils.StringUtils;

public class BaseDTO {
    private String code;
    private String message;
    /**
     * The JSON key is sumsize, all lowercase; the int stays 0 when the key is absent.
     */
    @SerializedName("sumsize")
    private int sumSize;
    private int extended;

    public String getCode() {
        return code;
    }

    public int getExtended() {
        return extended;
    }

    public String getMessage() {
        return message;
    }

    public int getSumSize() {
        return sumSize;
    }

    /**
     * Success means the code is exactly the string "0".
     */
    public boolean isSuccess() {
        return StringUtils.isEqual(getCode(), "0");
    }

    public boolean loginOut() {
        return StringUtils.isEqual(getCode(), "100029");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtended(int extended) {
        this.extended = extended;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    @Override
    public String toString() {
        return "BaseDTO{" +
                "message='" + message + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public boolean tokenExpired() {
        return StringUtils.isEqual(getCode(), "100025");
    }
}

/*
 * Holds an access token and its expiry time, both kept as raw strings with no parsing or expiry
 * check; accessors set and read them, and toString prints both.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private String token;//token值
    private String expireTime;//过期时间

    public String getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TokenBean{" +
                "token='" + token + '\'' +
                ", expireTime='" + expireTime + '\'' +
                '}';
    }
}

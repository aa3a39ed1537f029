/*
 * Serializable bean with a single phone field, exposed only through its getter.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * One entry of UserPersonBean.communityTel ([{"phone":"..."}]).
 */
public class TelBean implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }
}

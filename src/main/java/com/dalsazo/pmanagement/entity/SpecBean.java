/*
 * Serializable bean with a single name property, read and set through its getter and setter.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * One specification of a goods item, parsed from GoodsBean.specifications ([{"name":"500ml"}]).
 */
public class SpecBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

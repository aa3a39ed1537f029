/*
 * Pairs a numeric classification id with its display name through plain getters and setters, with
 * no checks on either value.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class ClassifyBean implements Serializable {
    private int classifyNumber;
    private String classifyName;

    public int getClassifyNumber() {
        return classifyNumber;
    }

    public String getClassifyName() {
        return classifyName;
    }

    /**
     * Zero is the default until this is called.
     */
    public void setClassifyNumber(int classifyNumber) {
        this.classifyNumber = classifyNumber;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}

/*
 * Holds ten integer switches: module flags whose names cover attendance, check, doclib, filelib,
 * goods, inspection, patrol and property-payment features, plus isAllowAssigneRepair and
 * isAllowStorageOut. All ten can be read by getter, but only six can be written through a setter.
 * The class is Serializable.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * Title: FunctionExtendInfoBean<br>
 */

public class FunctionExtendInfoBean implements Serializable {

    /**
     * Each flag is an int that defaults to 0. This class does not define which values switch a
     * feature on.
     */
    private int attendanceFunc;
    private int checkMngFunc;
    private int doclibFunc;
    private int filelibFunc;
    /**
     * goodsFunc, attendanceFunc, isAllowAssigneRepair and isAllowStorageOut have getters but no
     * setters. Through plain Java they stay 0, and only serialization or reflection can fill them.
     */
    private int goodsFunc;
    private int inspectionFunc;
    private int isAllowAssigneRepair;
    private int isAllowStorageOut;
    private int patrolMngFunc;
    private int propertyPaymentFunc;

    public int getAttendanceFunc() {
        return attendanceFunc;
    }

    public int getCheckMngFunc() {
        return checkMngFunc;
    }

    public int getDoclibFunc() {
        return doclibFunc;
    }

    public int getFilelibFunc() {
        return filelibFunc;
    }

    public int getGoodsFunc() {
        return goodsFunc;
    }

    public int getInspectionFunc() {
        return inspectionFunc;
    }

    public int getIsAllowAssigneRepair() {
        return isAllowAssigneRepair;
    }

    public int getIsAllowStorageOut() {
        return isAllowStorageOut;
    }

    public int getPatrolMngFunc() {
        return patrolMngFunc;
    }

    public int getPropertyPaymentFunc() {
        return propertyPaymentFunc;
    }

    /**
     * The six setters each assign one flag without checking its value.
     */
    public void setCheckMngFunc(int checkMngFunc) {
        this.checkMngFunc = checkMngFunc;
    }

    public void setDoclibFunc(int doclibFunc) {
        this.doclibFunc = doclibFunc;
    }

    public void setFilelibFunc(int filelibFunc) {
        this.filelibFunc = filelibFunc;
    }

    public void setInspectionFunc(int inspectionFunc) {
        this.inspectionFunc = inspectionFunc;
    }

    public void setPatrolMngFunc(int patrolMngFunc) {
        this.patrolMngFunc = patrolMngFunc;
    }

    public void setPropertyPaymentFunc(int propertyPaymentFunc) {
        this.propertyPaymentFunc = propertyPaymentFunc;
    }
}

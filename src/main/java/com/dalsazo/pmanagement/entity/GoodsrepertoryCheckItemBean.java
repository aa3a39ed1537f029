/*
 * One line of a stock check. It adds a check number, a stock-entry number, counted quantity and
 * amount, and their differences to the fields inherited from GoodsRepertoryBean. Like the parent
 * record, it only stores the values handed to it.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class GoodsrepertoryCheckItemBean extends GoodsRepertoryBean implements Serializable {

    /**
     * checkNumber : 0
     * goodsrepertoryNumber : 1000036
     * actualNumber : 0
     * actualAmount : 0
     * differenceNumber : 0
     * differenceAmount : 0
     */

    private int checkNumber;
    private int goodsrepertoryNumber;
    /**
     * Counts are int here, unlike the double counts on GoodsrepertoryCheckBean, so a fractional
     * count such as 2.5 cannot be held; amounts stay double.
     */
    private int actualNumber;
    private double actualAmount;
    private int differenceNumber;
    private double differenceAmount;

    public double getActualAmount() {
        return actualAmount;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public double getDifferenceAmount() {
        return differenceAmount;
    }

    public int getDifferenceNumber() {
        return differenceNumber;
    }

    public int getGoodsrepertoryNumber() {
        return goodsrepertoryNumber;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setDifferenceAmount(double differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public void setDifferenceNumber(int differenceNumber) {
        this.differenceNumber = differenceNumber;
    }

    public void setGoodsrepertoryNumber(int goodsrepertoryNumber) {
        this.goodsrepertoryNumber = goodsrepertoryNumber;
    }

    /**
     * Prints only the fields declared in this class. Inherited fields do not appear because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "GoodsrepertoryCheckItemBean{" +
                "checkNumber=" + checkNumber +
                ", goodsrepertoryNumber=" + goodsrepertoryNumber +
                ", actualNumber=" + actualNumber +
                ", actualAmount=" + actualAmount +
                ", differenceNumber=" + differenceNumber +
                ", differenceAmount=" + differenceAmount +
                '}';
    }
}

/*
 * Holds one borrow-and-return form for an asset on top of the inherited AssetsBean fields: the
 * borrow number, order date, asset record number, the names and numbers of the watchmaker and of
 * the lend checker, and remarks. Almost everything is kept as a String and passed through paired
 * getters and setters with no conversion or checks. toString renders all ten declared fields for
 * logging.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class AssetsLoanreturnformBean extends AssetsBean implements Serializable {
    /**
     * borrowNumber is a String, unlike the int assetDataNumber, so any leading zeros or letters in
     * it are kept exactly as given.
     */
    private String borrowNumber;
    /**
     * Dates and times are plain Strings; nothing here parses or checks them, so their format is
     * whatever the caller supplies.
     */
    private String orderDate;
    /**
     * Defaults to 0 when never set.
     */
    private int assetDataNumber;
    private String watchmaker;
    private String watchmakerNumber;
    private String lendRemark;
    private String lendCheckBy;
    private String lendCheckByNumber;
    private String returnTime;
    private String returnRemark;

    public int getAssetDataNumber() {
        return assetDataNumber;
    }

    public String getBorrowNumber() {
        return borrowNumber;
    }

    public String getLendCheckBy() {
        return lendCheckBy;
    }

    public String getLendCheckByNumber() {
        return lendCheckByNumber;
    }

    public String getLendRemark() {
        return lendRemark;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    public void setAssetDataNumber(int assetDataNumber) {
        this.assetDataNumber = assetDataNumber;
    }

    public void setBorrowNumber(String borrowNumber) {
        this.borrowNumber = borrowNumber;
    }

    public void setLendCheckBy(String lendCheckBy) {
        this.lendCheckBy = lendCheckBy;
    }

    public void setLendCheckByNumber(String lendCheckByNumber) {
        this.lendCheckByNumber = lendCheckByNumber;
    }

    public void setLendRemark(String lendRemark) {
        this.lendRemark = lendRemark;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    /**
     * String fields are wrapped in single quotes and print as null when unset, while the int
     * assetDataNumber prints bare. Inherited AssetsBean fields are not included because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "AssetsLoanreturnformBean{" +
                "borrowNumber='" + borrowNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", assetDataNumber=" + assetDataNumber +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", lendRemark='" + lendRemark + '\'' +
                ", lendCheckBy='" + lendCheckBy + '\'' +
                ", lendCheckByNumber='" + lendCheckByNumber + '\'' +
                ", returnTime='" + returnTime + '\'' +
                ", returnRemark='" + returnRemark + '\'' +
                '}';
    }
}

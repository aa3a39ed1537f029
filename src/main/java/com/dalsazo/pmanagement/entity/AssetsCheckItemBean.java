/*
 * Carries one asset-check line item: the inherited AssetsBean fields plus four int values for the
 * check, the asset record and two state codes. It has plain getters and setters and is
 * Serializable so it can be passed or stored as a whole.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class AssetsCheckItemBean extends AssetsBean implements Serializable {
    private int checkNumber;
    private int assetDataNumber;
    private int checkState;
    /**
     * All four ints default to 0 until a setter runs, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int borrowState;

    public int getAssetDataNumber() {
        return assetDataNumber;
    }

    public int getBorrowState() {
        return borrowState;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setAssetDataNumber(int assetDataNumber) {
        this.assetDataNumber = assetDataNumber;
    }

    public void setBorrowState(int borrowState) {
        this.borrowState = borrowState;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    /**
     * Prints checkNumber, assetDataNumber and checkState only; it does not call super.toString(),
     * so AssetsBean's own fields are not part of the text.
     */
    @Override
    public String toString() {
        return "AssetsCheckItemBean{" +
                "checkNumber=" + checkNumber +
                ", assetDataNumber=" + assetDataNumber +
                ", checkState=" + checkState +
                '}';
    }
}

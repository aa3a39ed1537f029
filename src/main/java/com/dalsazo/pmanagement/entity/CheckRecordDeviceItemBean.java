/*
 * Holds one named check item and its result for a device. Lists of these are what
 * CheckRecordDeviceBean writes to and reads from its checkResult JSON string, matched on the
 * checkItem and result property names.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class CheckRecordDeviceItemBean implements Serializable {
    String checkItem;
    String result;

    public String getCheckItem() {
        return checkItem;
    }

    public String getResult() {
        return result;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CheckRecordDeviceItemBean{" +
                "checkItem='" + checkItem + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}

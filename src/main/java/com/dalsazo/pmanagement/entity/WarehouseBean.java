/*
 * Plain serializable holder that pairs a warehouse's numeric identifier with its display name,
 * filled through setters and read through getters with no checks.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class WarehouseBean implements Serializable {
    private String warehouseName;
    /**
     * Defaults to 0 until it is set, so a real 0 cannot be told apart from an unset number.
     */
    private int warehouseNumber;

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getWarehouseNumber() {
        return warehouseNumber;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWarehouseNumber(int warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    @Override
    public String toString() {
        return "WarehouseBean{" +
                "warehouseNumber=" + warehouseNumber +
                ", warehouseName='" + warehouseName + '\'' +
                '}';
    }
}

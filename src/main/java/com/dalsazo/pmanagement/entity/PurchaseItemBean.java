/*
 * Holds one purchased goods line as a serializable bean. It carries identifiers tying it to a
 * purchase and a sub-purchase, goods, supplier, classification and warehouse details, and price,
 * quantity and amount. Each getter and setter passes its field through unchanged. Price, number
 * and amount are set separately, and none of them is derived from the others here. Warehouse and
 * classification each carry an int number and a display name, which are set independently.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class PurchaseItemBean implements Serializable {

    /**
     * The int fields in this class default to 0 until set.
     */
    private int dataNumber;
    /**
     * purchaseNumber and subPurchaseNumber are Strings, the same type as PurChaseBean's
     * purchaseNumber; nothing here checks that they match an existing purchase.
     */
    private String purchaseNumber;
    private String subPurchaseNumber;
    /**
     * Kept separate from goodsBarCode; both are free strings with no format check.
     */
    private String goodsSNumber;
    private String goodsBarCode;
    private String name;
    private String specification;
    /**
     * supplierNumber, classifyNumber and warehouseNumber are stored without any lookup. The
     * related warehouseName and classifyName are set on their own, so a name can disagree with its
     * number.
     */
    private int supplierNumber;
    private int classifyNumber;
    private int warehouseNumber;
    private String warehouseLocation;
    /**
     * A raw int that setInputType accepts unchecked.
     */
    private int inputType;
    private int state;
    private String departmentNumber;
    private String departmentName;
    /**
     * Price and amount are doubles, and amount is not computed as price times number. For price
     * 2.5 and number 4, the bean keeps whatever amount was last set, not 10.0, until
     * setAmount(10.0) is called.
     */
    private double price;
    /**
     * Quantity is held as an int, and setNumber does not touch amount.
     */
    private int number;
    private double amount;
    private String createTime;
    /**
     * Like createTime, this is kept as an unparsed string and is not updated automatically when
     * other setters run.
     */
    private String updateTime;
    /**
     * warehouseName and classifyName are not printed by toString.
     */
    private String warehouseName;
    private String classifyName;

    public double getAmount() {
        return amount;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getClassifyNumber() {
        return classifyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public String getGoodsSNumber() {
        return goodsSNumber;
    }

    public int getInputType() {
        return inputType;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getSpecification() {
        return specification;
    }

    public int getState() {
        return state;
    }

    public String getSubPurchaseNumber() {
        return subPurchaseNumber;
    }

    public int getSupplierNumber() {
        return supplierNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getWarehouseNumber() {
        return warehouseNumber;
    }

    /**
     * Overwrites amount only; price and number keep their earlier values.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyNumber(int classifyNumber) {
        this.classifyNumber = classifyNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setGoodsBarCode(String goodsBarCode) {
        this.goodsBarCode = goodsBarCode;
    }

    public void setGoodsSNumber(String goodsSNumber) {
        this.goodsSNumber = goodsSNumber;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Stores price only; amount is left as it was.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubPurchaseNumber(String subPurchaseNumber) {
        this.subPurchaseNumber = subPurchaseNumber;
    }

    public void setSupplierNumber(int supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public void setWarehouseNumber(int warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    /**
     * Debug dump of every field except warehouseName and classifyName. String fields are quoted
     * and numbers are not.
     */
    @Override
    public String toString() {
        return "PurchaseItemBean{" +
                "dataNumber=" + dataNumber +
                ", purchaseNumber='" + purchaseNumber + '\'' +
                ", subPurchaseNumber='" + subPurchaseNumber + '\'' +
                ", goodsSNumber='" + goodsSNumber + '\'' +
                ", goodsBarCode='" + goodsBarCode + '\'' +
                ", name='" + name + '\'' +
                ", specification='" + specification + '\'' +
                ", supplierNumber=" + supplierNumber +
                ", classifyNumber=" + classifyNumber +
                ", warehouseNumber=" + warehouseNumber +
                ", warehouseLocation='" + warehouseLocation + '\'' +
                ", inputType=" + inputType +
                ", state=" + state +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", price=" + price +
                ", number=" + number +
                ", amount=" + amount +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}

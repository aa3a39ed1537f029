/*
 * Holds one warehouse stock record for a goods item: warehouse name, number and location,
 * quantities, price and amount, classification, supplier, dates, and descriptive attributes, plus
 * a list of SubpurchaseBean entries. Each of the 29 private fields has a plain getter and setter.
 * The only derived value is getImagePath, which parses pic as a JSON array of LoadImageBean with
 * fastjson and returns the first entry's image. Dates and the warranty period are carried as
 * unparsed strings. Because the class is Serializable, Java serialization of a whole record also
 * needs the stored list and its elements to be serializable.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsRepertoryBean implements Serializable {

    /**
     * amount and price are doubles, so sums or products of them are subject to binary
     * floating-point rounding. For example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    private double amount;
    private String brand;
    /**
     * checkState and inputType are unchecked ints. This class does not define their codes.
     */
    private int checkState;
    private String classifyName;
    private int classifyNumber;
    private String color;
    /**
     * count, number and stockNumber are separate ints. This class does not relate them to each
     * other, so each holds whatever was set.
     */
    private int count;
    private String createTime;
    private int dataNumber;
    /**
     * expirationDate, productionDate and warrantyPeriod are stored as given, and no date
     * arithmetic or validation happens here.
     */
    private String expirationDate;
    private String goodsBarCode;
    private String goodsSNumber;
    private int inputType;
    private String material;
    private String name;
    private int number;
    private String pic;
    private double price;
    private String productionDate;
    private String specification;
    private int stockNumber;
    private int supplierNumber;
    private String unit;
    private String updateTime;
    private String warehouseLocation;
    private String warehouseName;
    private int warehouseNumber;
    private String warrantyPeriod;
    /**
     * Stored and returned by reference, so changes made to a list passed to setSubpurchaseList, or
     * to the list returned by getSubpurchaseList, show up in this bean. The field is null until it
     * is set.
     */
    private List<SubpurchaseBean> subpurchaseList;

    public double getAmount() {
        return amount;
    }

    public String getBrand() {
        return brand;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getClassifyNumber() {
        return classifyNumber;
    }

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public String getGoodsSNumber() {
        return goodsSNumber;
    }

    /**
     * Reparses pic through getPic on every call. A pic that StringUtils.isNotEmpty rejects gives
     * no list, and malformed JSON makes fastjson throw.
     */
    public String getImagePath() {
        List<LoadImageBean> loadImageBeans = StringUtils.isNotEmpty(getPic()) ? JSON.parseArray(getPic(), LoadImageBean.class) : null;

        // Returns null for a missing list or an empty array such as []. For a two-entry array, it
        // returns the first entry's getImg value.
        return loadImageBeans != null && !loadImageBeans.isEmpty() ? loadImageBeans.get(0).getImg() : null;
    }

    public int getInputType() {
        return inputType;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getSpecification() {
        return specification;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    /**
     * Returns the same list instance that was set, or null if no list was set.
     */
    public List<SubpurchaseBean> getSubpurchaseList() {
        return subpurchaseList;
    }

    public int getSupplierNumber() {
        return supplierNumber;
    }

    public String getUnit() {
        return unit;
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

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyNumber(int classifyNumber) {
        this.classifyNumber = classifyNumber;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Passing null clears it.
     */
    public void setSubpurchaseList(List<SubpurchaseBean> subpurchaseList) {
        this.subpurchaseList = subpurchaseList;
    }

    public void setSupplierNumber(int supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWarehouseNumber(int warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }


}

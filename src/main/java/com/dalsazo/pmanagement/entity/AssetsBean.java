/*
 * Serializable data holder for one asset record, with plain getters and setters. getImageList and
 * getImagePath also derive image values from pic, which they read as a JSON array of LoadImageBean
 * objects, parsed with fastjson on every call. Nothing is cached, so a setPic changes their next
 * result. toString prints the stored fields.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetsBean implements Serializable {
    /**
     * Numeric fields such as dataNumber, classifyNumber and warehouseNumber are ints and are 0
     * when never set.
     */
    private int dataNumber;
    private String assetNumber;
    private String goodsBarCode;
    private String name;
    private String specification;
    private String unit;
    private String material;
    private int classifyNumber;
    private int warehouseNumber;
    private String warehouseLocation;
    /**
     * Dates and times are kept as strings and are never parsed here.
     */
    private String productionDate;
    private String expirationDate;
    private String warrantyPeriod;
    private String brand;
    private String model;
    private String color;
    private int supplierNumber;
    /**
     * Raw JSON text; getImageList and getImagePath parse it each time they are called.
     */
    private String pic;
    /**
     * price is a double, so decimal amounts are held in binary floating point.
     */
    private double price;
    private String remark;
    private int state;
    private String createTime;
    private String updateTime;
    private String warehouseName;
    private String classifyName;

    public String getAssetNumber() {
        return assetNumber;
    }

    public String getBrand() {
        return brand;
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

    /**
     * Returns a new list of getImg from each parsed entry, in array order. For example, if pic
     * parses to two entries whose getImg returns "a.jpg" and "b.jpg", the result is ["a.jpg",
     * "b.jpg"]. When StringUtils.isNotEmpty rejects pic, the list comes back empty rather than
     * null. Text that fastjson cannot parse as an array makes parseArray throw.
     */
    public List<String> getImageList(){
        List<String> mStringList = new ArrayList<>();
        if (StringUtils.isNotEmpty(getPic())){
            List<LoadImageBean> mLoadImageBeanList = JSON.parseArray(getPic(), LoadImageBean.class);
            for (LoadImageBean mBean : mLoadImageBeanList){
                mStringList.add(mBean.getImg());
            }
        }
        return mStringList;
    }
    /**
     * Parses pic the same way but returns only the first entry's getImg, so the two-entry example
     * above gives "a.jpg". It returns null when StringUtils.isNotEmpty rejects pic or the array is
     * empty, whereas getImageList gives an empty list in those cases.
     */
    public String getImagePath(){
        List<LoadImageBean> mLoadImageBeanList =null;
        if (StringUtils.isNotEmpty(getPic())){
            mLoadImageBeanList = JSON.parseArray(getPic(), LoadImageBean.class);
        }
        return mLoadImageBeanList!=null&&!mLoadImageBeanList.isEmpty()?mLoadImageBeanList.get(0).getImg():null;
    }

    public String getMaterial() {
        return material;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw JSON text, not the parsed image values.
     */
    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpecification() {
        return specification;
    }

    public int getState() {
        return state;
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

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the text both image methods parse; it is stored without any check that it is valid
     * JSON.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setState(int state) {
        this.state = state;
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

    /**
     * Lists every field except model and color; pic is printed as its raw JSON text.
     */
    @Override
    public String toString() {
        return "AssetsBean{" +
                "dataNumber=" + dataNumber +
                ", assetNumber='" + assetNumber + '\'' +
                ", goodsBarCode='" + goodsBarCode + '\'' +
                ", name='" + name + '\'' +
                ", specification='" + specification + '\'' +
                ", unit='" + unit + '\'' +
                ", material='" + material + '\'' +
                ", classifyNumber=" + classifyNumber +
                ", warehouseNumber=" + warehouseNumber +
                ", warehouseLocation='" + warehouseLocation + '\'' +
                ", productionDate='" + productionDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", warrantyPeriod='" + warrantyPeriod + '\'' +
                ", brand='" + brand + '\'' +
                ", supplierNumber=" + supplierNumber +
                ", pic='" + pic + '\'' +
                ", price=" + price +
                ", remark='" + remark + '\'' +
                ", state=" + state +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", classifyName='" + classifyName + '\'' +
                '}';
    }

}

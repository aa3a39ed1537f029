/*
 * Carries one second-level purchase order: its own number and parent purchase number, the
 * supplier, who started it, the department, totals, state, inspection details and one nested
 * PurchaseItemBean. Most members only read or write a field. getImagePath is the one computed
 * value: it parses the pic string as a JSON array of LoadImageBean with fastjson and returns the
 * first entry's image. toString prints the nested item through PurchaseItemBean's own toString.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SubpurchaseBean implements Serializable {
    private String subPurchaseNumber;//;二级采购编号
    private String purchaseNumber;//;采购编号
    /**
     * An int, while the department and person numbers in this bean are Strings.
     */
    private int supplierNumber;//;供应商编号
    private String orderDate;//;下单时间
    private String watchmaker;//;发起人
    private String watchmakerNumber;//;发起人编号
    /**
     * The bean does not compute sumNumber or sumAmount from purchaseItem; each holds whatever its
     * setter last received.
     */
    private int sumNumber;//;总数量
    private double sumAmount;//;总金额
    private int state;//;状态
    private String remark;//;备注
    private String createTime;//;创建时间
    /**
     * Expected to hold a JSON array text that fastjson can map to LoadImageBean; getImagePath
     * reads only the first element.
     */
    private String pic;//;图片
    private String brand;//;品牌/库存
    private String departmentNumber;//;部门编号
    private String departmentName;//;部门名称
    private String checkBy;//;验货人
    private String checkByNumber;//;验货人编号
    /**
     * A single nested item rather than a list, and null until setPurchaseItem is called.
     */
    private PurchaseItemBean purchaseItem;

    public String getBrand() {
        return brand;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public String getCheckByNumber() {
        return checkByNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPic() {
        return pic;
    }

    public PurchaseItemBean getPurchaseItem() {
        return purchaseItem;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getSubPurchaseNumber() {
        return subPurchaseNumber;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public int getSupplierNumber() {
        return supplierNumber;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    public boolean isGoodChecked() {
        return isGoodChecked;
    }

    /**
     * Its accessors are isGoodChecked and setGoodChecked, so bean introspection sees a boolean
     * property named goodChecked.
     */
    private boolean isGoodChecked;//;是否验货


    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public void setCheckByNumber(String checkByNumber) {
        this.checkByNumber = checkByNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setGoodChecked(boolean goodChecked) {
        isGoodChecked = goodChecked;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPurchaseItem(PurchaseItemBean purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubPurchaseNumber(String subPurchaseNumber) {
        this.subPurchaseNumber = subPurchaseNumber;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    public void setSupplierNumber(int supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    /**
     * Derives the display image from pic on every call, without caching, and returns null when no
     * image can be taken.
     */
    public String getImagePath(){
        String imagePath = null;
        List<LoadImageBean> loadImageBeans = null;
        // Parses only when StringUtils.isNotEmpty accepts pic; otherwise fastjson is skipped and
        // the list stays null.
        if (StringUtils.isNotEmpty(getPic())) {
            // No try/catch surrounds this call, so any exception parseArray raises on malformed
            // text reaches the caller.
            loadImageBeans = JSON.parseArray(getPic(), LoadImageBean.class);
        }
        // Covers both a skipped parse and an empty array: pic of "[]" gives an empty list and the
        // method returns null, while an array of two entries returns the first entry's image and
        // ignores the second.
        if (loadImageBeans != null && loadImageBeans.size() != 0) {
            imagePath = loadImageBeans.get(0).getImg();
        }
        return imagePath;
    }

    @Override
    public String toString() {
        // The nested purchaseItem appears through its own toString, or as null when unset.
        return "SubpurchaseBean{" +
                "subPurchaseNumber='" + subPurchaseNumber + '\'' +
                ", purchaseNumber='" + purchaseNumber + '\'' +
                ", supplierNumber=" + supplierNumber +
                ", orderDate='" + orderDate + '\'' +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", sumNumber=" + sumNumber +
                ", sumAmount=" + sumAmount +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", pic='" + pic + '\'' +
                ", brand='" + brand + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", checkBy='" + checkBy + '\'' +
                ", checkByNumber='" + checkByNumber + '\'' +
                ", purchaseItem=" + purchaseItem +
                '}';
    }


}

/*
 * Holds one goods item: identifiers, name, brand, price, count, supplier, state, a specifications
 * string, and a pic string that stores image entries as a JSON array. Besides the plain accessors,
 * four derived getters parse JSON with fastjson on every call. getImageBeanList turns pic into
 * LoadImageBean objects, and getImgList and getPicImg build on it to return every entry's getImg
 * value or only the first. getSpecList parses specifications into SpecBean objects. Nothing is
 * cached, so after a setter call the next derived getter sees the new string.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Title: GoodsBean<br>
 * Description: 商品信息<br>
 */

public class GoodsBean implements Serializable {

    private String goodsSNumber;
    private String goodsBarCode;
    private String name;
    private String specifications;
    private int classifyNumber;
    private int supplierNumber;
    /**
     * Holds the text of a JSON array whose entries map to LoadImageBean. getImageBeanList,
     * getImgList and getPicImg all read it.
     */
    private String pic;
    private double price;
    private int number;
    private String remark;
    private String createTime;
    private String updateTime;
    private String watchmaker;
    private String watchmakerNumber;
    private String supplierName;
    /**
     * state is an Integer, unlike the int fields, so it can be null when it was never set.
     */
    private Integer state;
    private String brand;

    public String getBrand() {
        return brand;
    }

    public int getClassifyNumber() {
        return classifyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public String getGoodsSNumber() {
        return goodsSNumber;
    }

    /**
     * Returns null, not an empty list, when StringUtils.isNotEmpty rejects pic. Malformed JSON
     * makes JSON.parseArray throw instead of returning.
     */
    public List<LoadImageBean> getImageBeanList() {
        return StringUtils.isNotEmpty(pic) ? JSON.parseArray(pic, LoadImageBean.class) : null;
    }

    /**
     * Builds a new list each call and does not return null: an empty pic yields an empty list. If
     * pic has two entries, the result holds their two getImg values in array order.
     */
    public List<String> getImgList(){
        List<String> list = new ArrayList<>();

        List<LoadImageBean> loadImageBeans = getImageBeanList();

        // Guards against the null that getImageBeanList returns for an empty pic.
        if (loadImageBeans != null) {
            for (LoadImageBean loadImageBean : loadImageBeans) {
                list.add(loadImageBean.getImg());
            }
        }

        return list;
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

    /**
     * Takes only the first entry's image. Returns null both when pic is empty and when it parses
     * to an empty array such as [].
     */
    public String getPicImg() {
        List<LoadImageBean> imageBeans = getImageBeanList();

        return (imageBeans != null && imageBeans.size() != 0) ? imageBeans.get(0).getImg() : null;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Reparses specifications on every call and returns null when it is empty, so callers must
     * check for null before iterating.
     */
    public List<SpecBean> getSpecList() {
        return StringUtils.isNotEmpty(specifications) ? JSON.parseArray(specifications, SpecBean.class) : null;
    }

    public String getSpecifications() {
        return specifications;
    }

    public Integer getState() {
        return state;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getSupplierNumber() {
        return supplierNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClassifyNumber(int classifyNumber) {
        this.classifyNumber = classifyNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsBarCode(String goodsBarCode) {
        this.goodsBarCode = goodsBarCode;
    }

    public void setGoodsSNumber(String goodsSNumber) {
        this.goodsSNumber = goodsSNumber;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    /**
     * Accepts null, which clears the state back to unknown.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierNumber(int supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    @Override
    public String toString() {
        // pic and specifications print as their raw JSON text, not as the parsed lists.
        return "GoodsBean{" +
                "goodsSNumber='" + goodsSNumber + '\'' +
                ", goodsBarCode='" + goodsBarCode + '\'' +
                ", name='" + name + '\'' +
                ", specifications='" + specifications + '\'' +
                ", classifyNumber=" + classifyNumber +
                ", supplierNumber=" + supplierNumber +
                ", pic='" + pic + '\'' +
                ", price=" + price +
                ", number=" + number +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", supplierName='" + supplierName + '\'' +
                '}';
    }
}

/*
 * Holds one cart line: an id, the goods pictures as JSON text, the PurchaseItemBean, counts, an
 * amount and a checked flag. The only derived value is getImagePath, which parses pic with
 * fastjson on every call and returns the first picture's img. Every other member is a plain field
 * with its getter and setter.
 */
package com.dalsazo.pmanagement.entity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One line of the purchase cart. The cart is written with Gson (field names) and read back with
 * fastjson (bean properties), so each field and its accessors share one name.
 */
public class ShoppingCartItem implements Serializable {
    /**
     * Goods number followed by the specification, e.g. "G1" + "red" gives "G1red".
     */
    private String id;
    /**
     * JSON array text of LoadImageBean entries, as in GoodsBean.pic.
     */
    private String pic;
    private PurchaseItemBean purchaseItem;
    private int supplierNumber;
    private int sumNumber;
    private double sumAmount;
    /**
     * A new line starts unchecked; only checked lines are sent for approval.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The img of the first entry in pic, or null when pic is empty or has no entries.
     */
    public String getImagePath() {
        String imagePath = null;
        List<LoadImageBean> loadImageBeans = null;
        // A null or empty pic skips parsing and leaves the list null, so the method returns null.
        if (StringUtils.isNotEmpty(getPic())) {
            // Nothing is cached, so the text is parsed again on each call. Malformed text makes
            // fastjson throw, and the exception is not caught here.
            loadImageBeans = JSON.parseArray(getPic(), LoadImageBean.class);
        }
        if (loadImageBeans != null && loadImageBeans.size() != 0) {
            // Only the first entry is used, e.g. [{"img":"a.jpg"},{"img":"b.jpg"}] gives "a.jpg".
            imagePath = loadImageBeans.get(0).getImg();
        }
        return imagePath;
    }

    public PurchaseItemBean getPurchaseItem() {
        return purchaseItem;
    }

    public void setPurchaseItem(PurchaseItemBean purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    public int getSupplierNumber() {
        return supplierNumber;
    }

    public void setSupplierNumber(int supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Pairs an image string with an int index. Both are stored as given and printed by toString.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class LoadImageBean implements Serializable{
    /**
     * A plain String; the class does not check whether it holds a path, a link or encoded data.
     */
    private String img;
    private int index;//第几张图

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "LoadImageBean{" +
                "img='" + img + '\'' +
                ", index=" + index +
                '}';
    }
}

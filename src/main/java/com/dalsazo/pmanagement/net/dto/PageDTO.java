package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;

public class PageDTO extends BaseDTO {

    @Override
    public int getSumSize() {
        return sumSize;
    }

    /**
     * True once this page reaches the total. For example, sumSize 45, currItem 40 and pageSize 10
     * give 45 <= 50, which is true.
     */
    public boolean isLastPage(int currItem, int pageSize) {
        return sumSize <= currItem + pageSize;
    }

    @Override
    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    @SerializedName("sumsize")
    private int sumSize;

    @Override
    public String toString() {
        return "BasePageDTO{" +
                "sumSize=" + sumSize +
                '}';
    }
}

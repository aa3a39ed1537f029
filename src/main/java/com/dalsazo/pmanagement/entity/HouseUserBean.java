/*
 * Pairs an int flag with a list of CommonPersonBean entries. Both are stored as given, and the
 * list is null until set. The class declares no toString, so printing it gives Object's default
 * class-name-and-hash text.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class HouseUserBean implements Serializable {

    /**
     * isAdd : 1
     */

    private int isAdd;
    private List<CommonPersonBean> list;

    public int getIsAdd() {
        return isAdd;
    }

    public List<CommonPersonBean> getList() {
        return list;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setList(List<CommonPersonBean> list) {
        this.list = list;
    }


}

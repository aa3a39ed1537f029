/*
 * Wraps a list of PatrolRecordPointBean entries so the whole set can be passed around or
 * serialized as one object.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class PatrolAllPoint implements Serializable{
    /**
     * Package-private, so same-package code may bypass the setter. The field is null until set,
     * and toString then prints pointBeanList=null.
     */
    List<PatrolRecordPointBean> pointBeanList;

    public List<PatrolRecordPointBean> getPointBeanList() {
        return pointBeanList;
    }

    public void setPointBeanList(List<PatrolRecordPointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    @Override
    public String toString() {
        return "PatrolAllPoint{" +
                "pointBeanList=" + pointBeanList +
                '}';
    }
}

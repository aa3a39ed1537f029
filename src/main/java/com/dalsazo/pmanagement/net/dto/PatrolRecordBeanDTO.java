/*
 * Carries the list of PatrolRecordBean that Gson reads from a response's "data" array, as a
 * BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;

import java.util.List;

public class PatrolRecordBeanDTO extends BaseDTO {

    /**
     * This field is package-private, so classes in this package can reach it directly. It is null
     * rather than empty when "data" is missing.
     */
    @SerializedName("data")
    List<PatrolRecordBean> patrolRecordBeanList;

    /**
     * Returns the stored list itself, so a caller's changes show in this DTO.
     */
    public List<PatrolRecordBean> getPatrolRecordBeanList() {
        return patrolRecordBeanList;
    }

    public void setPatrolRecordBeanList(List<PatrolRecordBean> patrolRecordBeanList) {
        this.patrolRecordBeanList = patrolRecordBeanList;
    }

    @Override
    public String toString() {
        return "PatrolRecordBeanDTO{" +
                "patrolRecordBeanList=" + patrolRecordBeanList +
                '}';
    }
}

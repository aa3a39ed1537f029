/*
 * Carries one PatrolRecordBean that Gson reads from a response's "data" key, as a BaseDTO
 * subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;

public class PatrolDetailsBeanDTO extends BaseDTO {

    /**
     * The annotation fixes the JSON key, so renaming this field does not change what it reads.
     */
    @SerializedName("data")
    private PatrolRecordBean patrolRecordBean;

    public PatrolRecordBean getPatrolRecordBean() {
        return patrolRecordBean;
    }

    public void setPatrolRecordBean(PatrolRecordBean patrolRecordBean) {
        this.patrolRecordBean = patrolRecordBean;
    }

    @Override
    public String toString() {
        return "PatrolDetailsBeanDTO{" +
                "patrolRecordBean=" + patrolRecordBean +
                '}';
    }
}

/*
 * Carries one WorkerToDoBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.WorkerToDoBean;

public class WorkerToDoDTO extends BaseDTO {

    /**
     * Gson sets this from "data" by reflection, and setWorkerToDoBean lets code replace it
     * afterwards.
     */
    @SerializedName("data")
    private WorkerToDoBean workerToDoBean;

    public WorkerToDoBean getWorkerToDoBean() {
        return workerToDoBean;
    }

    public void setWorkerToDoBean(WorkerToDoBean workerToDoBean) {
        this.workerToDoBean = workerToDoBean;
    }

    @Override
    public String toString() {
        return "WorkerToDoDTO{" +
                "workerToDoBean=" + workerToDoBean +
                '}';
    }
}

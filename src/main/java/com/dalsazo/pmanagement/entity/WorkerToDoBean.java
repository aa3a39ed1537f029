/*
 * Groups a worker's pending items into four typed lists (repairs, patrols, checks and inspections)
 * plus a firstToDoType number, as one serializable result. Each list is stored and returned by
 * reference with no copying or null handling, so a list that was never set reads as null.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class WorkerToDoBean implements Serializable {
    private List<WorkBean> repairList;
    private List<PatrolRecordBean> patrolList;
    private List<CheckRecordBean> checkList;
    private List<QualityBean> inspectionList;
    /**
     * A plain int that defaults to 0. Nothing in this class ties its values to any of the four
     * lists.
     */
    private int firstToDoType;

    public List<CheckRecordBean> getCheckList() {
        return checkList;
    }

    public int getFirstToDoType() {
        return firstToDoType;
    }

    public List<QualityBean> getInspectionList() {
        return inspectionList;
    }

    public List<PatrolRecordBean> getPatrolList() {
        return patrolList;
    }

    public List<WorkBean> getRepairList() {
        return repairList;
    }

    public void setCheckList(List<CheckRecordBean> checkList) {
        this.checkList = checkList;
    }

    public void setFirstToDoType(int firstToDoType) {
        this.firstToDoType = firstToDoType;
    }

    public void setInspectionList(List<QualityBean> inspectionList) {
        this.inspectionList = inspectionList;
    }

    public void setPatrolList(List<PatrolRecordBean> patrolList) {
        this.patrolList = patrolList;
    }

    public void setRepairList(List<WorkBean> repairList) {
        this.repairList = repairList;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString, so the output grows with every pending
        // item.
        return "WorkerToDoBean{" +
                "repairList=" + repairList +
                ", patrolList=" + patrolList +
                ", checkList=" + checkList +
                ", inspectionList=" + inspectionList +
                ", firstToDoType=" + firstToDoType +
                '}';
    }
}

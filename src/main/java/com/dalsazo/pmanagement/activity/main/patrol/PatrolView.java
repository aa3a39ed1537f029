/*
 * Callback contract the patrol presenter uses to hand the fetched record list to its screen.
 */
package com.dalsazo.pmanagement.activity.main.patrol;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;

import java.util.List;

public interface PatrolView extends BaseView {

    void showPatrolRecords(List<PatrolRecordBean> patrolRecordBeans);

}

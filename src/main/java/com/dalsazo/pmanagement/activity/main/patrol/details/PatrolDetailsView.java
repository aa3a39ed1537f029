/*
 * Callbacks through which the presenter gives the details screen a loaded patrol record or notice
 * of a successful submit.
 */
package com.dalsazo.pmanagement.activity.main.patrol.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;

public interface PatrolDetailsView extends BaseView {
    /**
     * 显示数据
     */
    void showRecord(PatrolRecordBean patrolRecord);


    /**
     * 提交巡逻成功
     */
    void onSubmitSuccess();
}

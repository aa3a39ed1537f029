/*
 * Contract the presenter casts its view to when it delivers a fetched work list; DispatchActivity
 * implements it.
 */
package com.dalsazo.pmanagement.activity.main.dispatch;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.WorkBean;

import java.util.List;

public interface DispatchView extends BaseView {

    /**
     * 显示工单数据
     * @param workList 工单对象
     */
    void showWorkList(List<WorkBean> workList);

}

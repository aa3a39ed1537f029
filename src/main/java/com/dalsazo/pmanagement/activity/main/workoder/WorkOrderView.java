/*
 * Callback the work order presenter uses to deliver a fetched list to the screen, extending
 * BaseView.
 */
package com.dalsazo.pmanagement.activity.main.workoder;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.WorkBean;

import java.util.List;

public interface WorkOrderView extends BaseView {
    /**
     * 展示工单列表
     */
    void showWorkOrders(List<WorkBean> data);
}

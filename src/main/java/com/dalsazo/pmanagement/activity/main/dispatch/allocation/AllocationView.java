package com.dalsazo.pmanagement.activity.main.dispatch.allocation;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CompanyOGBean;

import java.util.List;

/**
 * Callbacks AllocationPresenter uses to report a completed assignment and to deliver a list of
 * contacts; AllocationActivity implements it.
 */
public interface AllocationView extends BaseView {

    /**
     * 派单成功
     */
    void onAllocationSuccess();

    /**
     * 显示通讯录
     */
    void showContacts(List<CompanyOGBean> companies);
}

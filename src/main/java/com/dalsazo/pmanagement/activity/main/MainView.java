/*
 * Callbacks through which MainPresenter delivers results to the main screen, one per request;
 * failures go to showError, which this interface takes from BaseView.
 */
package com.dalsazo.pmanagement.activity.main;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.entity.CommunityBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.WorkerToDoBean;

import java.util.List;

public interface MainView extends BaseView {


    void onCheckinPlansLoaded(List<CheckinPlanBean> checkinPlanBeans);

    void onContactsLoaded(List<CompanyOGBean> companyOGBeans);

    void onWorkerToDoLoaded(WorkerToDoBean toDoBean);

    void onCommunityLoaded(CommunityBean communityBean);

}

/*
 * Sends the main screen's network requests and passes each result to the attached MainView. Each
 * request is built through API.of(HttpService.class) with a company id or community number from
 * AppSettings and enqueued with a SimpleCallback: success goes to a MainView callback, failure to
 * showError. getView() is cast to MainView in every callback, so the presenter must be attached to
 * a MainView. The requests are sent independently, and nothing here orders their callbacks.
 */
package com.dalsazo.pmanagement.activity.main;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.CommunityBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.WorkerToDoBean;
import com.dalsazo.pmanagement.net.dto.CheckinPlanDTO;
import com.dalsazo.pmanagement.net.dto.CommunityDTO;
import com.dalsazo.pmanagement.net.dto.CompanyOGDTO;
import com.dalsazo.pmanagement.net.dto.WorkerToDoDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.List;

public class MainPresenter extends BasePresenter {

    public MainPresenter(Activity activity) {
        super(activity);
    }

    private void queryContacts(String parentDep) {
        // The parentDep is passed to the server unchanged as parentDep; loadCompanyData feeds the
        // root "0" in here.
        API.of(HttpService.class).queryContactsList(AppSettings.getCompanyId2(), parentDep).enqueue(
                new SimpleCallback<CompanyOGDTO>() {
                    @Override
                    public void onSuccess(CompanyOGDTO companyOGDTO) {
                        // The list is forwarded as the response holds it, with no null or empty
                        // check.
                        List<CompanyOGBean> beans = companyOGDTO.getCompanyOGBeanList();
                        ((MainView) MainPresenter.this.getView()).onContactsLoaded(beans);
                    }

                    @Override
                    public void onFailed(String error) {
                        ((MainView) MainPresenter.this.getView()).showError(error);
                    }
                }
        );
    }


    private void loadWorkerToDo() {
        // Both showing and dismissing go through the main handler, so they run on the UI thread
        // whatever thread the callback uses. Both the success path and the failure path dismiss
        // the dialog, so it does not stay up after an error.
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在加载数据"));
        API.of(HttpService.class).queryWorkToDo(AppSettings.getCompanyId2()).enqueue(
                new SimpleCallback<WorkerToDoDTO>(){

                    @Override
                    public void onSuccess(WorkerToDoDTO workerToDoDTO) {
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        WorkerToDoBean toDoBean = workerToDoDTO.getWorkerToDoBean();
                        ((MainView) MainPresenter.this.getView()).onWorkerToDoLoaded(toDoBean);
                    }

                    @Override
                    public void onFailed(String error) {
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        ((MainView) MainPresenter.this.getView()).showError(error);
                    }
                });
    }

    public void loadToDoList(String type){
        // Leads to the same to-do request and loading dialog as loadWorkerToDo.
        loadWorkerToDo();
    }

    /**
     * 查询考勤计划: yesterday and today, the plans chooseCheckinPlan picks from
     */
    public void loadCheckinPlans() {
        // Both bounds are formatted with DATE_PATTERN, so the server receives the start and end
        // dates in the same format.
        loadCheckinPlans(DateUtils.getPeriodStart(DateUtils.DATE_PATTERN), DateUtils.formatNow(DateUtils.DATE_PATTERN));
    }

    /**
     * MainView has no callback for the month's attendance, so nothing is requested.
     */
    public void loadAttendance(String startDate, String endDate) {
    }

    /**
     * 查询考勤计划
     */
    public void loadCheckinPlans(String startDate, String endDate) {
        // The plan list from the response goes to onCheckinPlansLoaded unfiltered; choosing a plan
        // is left to the view.
        API.of(HttpService.class).queryCheckInPlanStartEnd(AppSettings.getCompanyId2(),
                startDate, endDate).enqueue(new SimpleCallback<CheckinPlanDTO>(){

            @Override
            public void onSuccess(CheckinPlanDTO checkinPlanDTO) {
                ((MainView) MainPresenter.this.getView()).onCheckinPlansLoaded(checkinPlanDTO.getCheckinPlanBeanList());
            }

            @Override
            public void onFailed(String error) {
                ((MainView) MainPresenter.this.getView()).showError(error);
            }
        });
    }

    /**
     * 查询联系人 (the whole org tree) and the community's wifi whitelist
     */
    public void loadCompanyData() {
        // The two requests are sent back to back and answer independently. One can fail without
        // stopping the other, and each failure reaches showError.
        queryContacts("0");
        loadCommunity();
    }

    /**
     * 查询社区信息
     */
    public void loadCommunity() {
        API.of(HttpService.class).queryCommunity(AppSettings.getCommunityNumber2()).enqueue(
                new SimpleCallback<CommunityDTO>(){

                    @Override
                    public void onSuccess(CommunityDTO communityDTO) {
                        List<CommunityBean> beans = communityDTO.getCommunityBeanList();
                        // Only the first community is passed on. A null or empty list produces no
                        // callback at all, neither success nor error.
                        if (beans != null && !beans.isEmpty()) {
                            ((MainView) MainPresenter.this.getView()).onCommunityLoaded(beans.get(0));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ((MainView) MainPresenter.this.getView()).showError(error);
                    }
                }
        );

    }

}

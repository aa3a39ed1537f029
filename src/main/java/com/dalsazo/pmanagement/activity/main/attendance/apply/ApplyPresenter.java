/*
 * Fetches check-in applications for the current company from HttpService and passes the result to
 * the fragment through ApplyView. A loading dialog is shown while the call runs. The request is
 * enqueued, so the result arrives later through SimpleCallback.
 */
package com.dalsazo.pmanagement.activity.main.attendance.apply;

import androidx.fragment.app.Fragment;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.CheckinApplyBean;
import com.dalsazo.pmanagement.net.dto.CheckInApplyDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class ApplyPresenter extends BasePresenter {

    public ApplyPresenter(Fragment fragment) {
        super(fragment);
    }

    /**
     * state is passed through unchanged, and null, as sent by the "all" tab, means no state
     * filter. The dialog is dismissed on both success and failure before the view is updated.
     */
    public void loadApplies(String state) {
        LoadDialog.showWithMessage(getFragment().getActivity(),"正在加载数据");
        API.of(HttpService.class)
                .queryCheckInApply(AppSettings.getCompanyId2(),state)
                .enqueue(new SimpleCallback<CheckInApplyDTO>() {
                    @Override
                    public void onSuccess(CheckInApplyDTO data) {
                        LoadDialog.dismissInstance();
                        List<CheckinApplyBean> results = data.getApplyBeanList();
                        ((ApplyView) getView()).showApplyList(results);
                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadDialog.dismissInstance();
                        ((ApplyView) getView()).showToast(msg);
                    }
                });
    }
}

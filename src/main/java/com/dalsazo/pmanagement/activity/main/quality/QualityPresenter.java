/*
 * Loads quality records for the company id in AppSettings, passing a flag that chooses current
 * tasks or history. A loading dialog covers the request and is dismissed on both success and
 * failure. The list, or the error message, is then handed to the view cast as QualityView.
 * loadQualities is the only public entry point and just forwards to the private query.
 */
package com.dalsazo.pmanagement.activity.main.quality;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.QualityBean;
import com.dalsazo.pmanagement.net.dto.QualityBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class QualityPresenter extends BasePresenter {

    public QualityPresenter(Activity activity) {
        super(activity);
    }

    private void queryQualities(boolean forHistory) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");

        API.of(HttpService.class)
                .queryQualityRecordList(AppSettings.getCompanyId2(),forHistory)
                .enqueue(new SimpleCallback<QualityBeanDTO>() {
                    @Override
                    public void onSuccess(QualityBeanDTO qualityBeanDTO) {
                        // Dismissing first means the dialog closes even if the view update throws.
                        LoadDialog.dismissInstance();
                        List<QualityBean> qualityBeanList = qualityBeanDTO.getQualityBeanList();
                        ((QualityView) getView())
                                .showQualities(qualityBeanList);
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((QualityView) getView()).showError(message);
                    }
                });

    }

    /**
     * The flag comes from the activity's historyMode, so it is true for the history tab.
     */
    public void loadQualities(boolean forHistory) {
        queryQualities(forHistory);
    }
}

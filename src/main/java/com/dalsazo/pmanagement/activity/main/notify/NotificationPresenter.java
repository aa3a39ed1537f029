/*
 * Loads the notice list for the NotificationView. It shows a loading dialog, then queries the
 * service with the company and community identifiers from AppSettings plus the fixed arguments 2,
 * 0 and 50. It passes either the bean list or the failure message to the view.
 */
package com.dalsazo.pmanagement.activity.main.notify;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.PropertyBean;
import com.dalsazo.pmanagement.net.dto.PropertyDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class NotificationPresenter extends BasePresenter {

    public NotificationPresenter(Activity display) {
        super(display);
    }

    private void fetchNotices(){
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class).queryCommunityNoticeList(AppSettings.getCompanyId2(), AppSettings.getCommunityNumber2(),2, 0, 50)
                .enqueue(new SimpleCallback<PropertyDTO>() {
                    @Override
                    public void onSuccess(PropertyDTO propertyDTO) {
                        // The dialog is dismissed before the view is called in both outcomes. The
                        // list may be null, which showNoticeList treats as empty.
                        LoadDialog.dismissInstance();
                       List<PropertyBean> propertyBeans = propertyDTO.getPropertyBeanList();
                        ((NotificationView)getView()).showNoticeList(propertyBeans);
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((NotificationView)getView()).showError(message);
                    }
                });
    }

    /**
     * Public entry point that simply delegates to fetchNotices.
     */
    public void refreshNotices() {
        fetchNotices();
    }
}

/*
 * Sends a Wi-Fi list, already turned into JSON by the caller, to the server for the current
 * company and reports the result to the view. setWifiConfig must be called before
 * submitWifiConfig, which reads the stored string. The loading dialog shown at the start is
 * dismissed on both success and failure before the view is called.
 */
package com.dalsazo.pmanagement.activity.main.personal.wifi;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WifiSettingsPresenter extends BasePresenter {
    private String wifiConfig;

    public WifiSettingsPresenter(Activity activity) {
        super(activity);
    }

    public void setWifiConfig(String wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    public void submitWifiConfig() {
        LoadingDialog.showLoading(getActivity(), "正在提交");
        Map<String, RequestBody> form = new HashMap<>();
        // The JSON goes as a text body under the key wifiConfig, sent with the company id from
        // AppSettings.
        form.put("wifiConfig", ApiUtils.getTextBody(wifiConfig));
        API.of(HttpService.class)
                .updateWifiConfig(AppSettings.getCompanyId2(), form)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO msg) {
                        LoadingDialog.dismissLoading();
                        ((WifiConfigView) getView()).onWifiConfigSaved();
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadingDialog.dismissLoading();
                        ((WifiConfigView) getView()).showError(message);
                    }
                });
    }
}

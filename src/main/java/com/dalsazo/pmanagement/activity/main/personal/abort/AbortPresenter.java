/*
 * Asks the server whether a newer app version exists and passes the answer to AbortView. The
 * request carries the device serial, main board id, a fixed type value, company and community ids,
 * and the installed version code. It runs asynchronously through enqueue, so results arrive later
 * through SimpleCallback. showToast plays no part in the request; it is only carried through the
 * callback so the view knows whether the user started the check.
 */
package com.dalsazo.pmanagement.activity.main.personal.abort;

import android.app.Activity;

import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.VersionDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

public class AbortPresenter extends BasePresenter {
    public AbortPresenter(Activity activity) {
        super(activity);
    }

    private void requestVersion(boolean showToast) {
        String deviceSerial = AppSettings.getDeviceSerial();
        String mainBoardId = KeyboardUtils.getMainBoardId();
        String type = "4";
        String company = AppSettings.getCompanyId2();
        String community = String.valueOf(AppSettings.getCommunityNumber2());
        int versionCode = KeyboardUtils.getVersionCode(AppContext.getInstance());
        SimpleCallback<VersionDTO> callback = new SimpleCallback<VersionDTO>() {
            // getVersion() may return null, and the view treats null as no update available.
            @Override
            public void onSuccess(VersionDTO versionDTO) {
                ((AbortView) getView()).showVersionResult(showToast, versionDTO.getVersion());
            }

            @Override
            public void onFailed(String errorMsg) {
                ((AbortView) getView()).showError(showToast, errorMsg);
            }
        };
        API.of(HttpService.class)
                .checkUpdate(deviceSerial, mainBoardId, type, company, community, versionCode)
                .enqueue(callback);
    }

    public void checkVersion(boolean showToast) {
        requestVersion(showToast);
    }
}

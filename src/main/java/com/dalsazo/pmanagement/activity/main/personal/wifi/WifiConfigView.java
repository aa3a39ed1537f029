/*
 * Callback for the Wi-Fi settings screen, called when the server has accepted a changed Wi-Fi
 * list.
 */
package com.dalsazo.pmanagement.activity.main.personal.wifi;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface WifiConfigView extends BaseView {
    void onWifiConfigSaved();
}

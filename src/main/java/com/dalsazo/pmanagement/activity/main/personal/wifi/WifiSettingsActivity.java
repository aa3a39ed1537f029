/*
 * Lets the user keep a list of Wi-Fi access points on the server. The list is loaded from
 * AppSettings and shown in a RecyclerView. A scan of nearby networks adds entries, and the
 * adapter's delete callback removes them. Tapping add starts a system scan. The broadcast receiver
 * turns the results into WifiConfigBean entries and shows them in a WifiDialog, and the user's
 * pick comes back through onWifiSelected. Each add or delete records the change in pendingAdd or
 * pendingDelete and sends a full JSON copy of the list through the presenter. Only the presenter's
 * success callback, onWifiConfigSaved, applies that change to the local list and to AppSettings.
 */
package com.dalsazo.pmanagement.activity.main.personal.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.WifiAdapter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.dialog.WifiDialog;
import com.dalsazo.pmanagement.entity.WifiConfigBean;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.LocationUtil;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WifiSettingsActivity extends BaseActivity<WifiSettingsPresenter> implements WifiConfigView, WifiAdapter.OnDeleteListener, WifiDialog.OnWifiSelectedListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WifiManager wifiManager;
    /**
     * Saved entries, handed to the adapter in initAdapter. They change only in onWifiConfigSaved,
     * after the server has accepted the change.
     */
    private List<WifiConfigBean> wifiConfigs;
    private WifiAdapter adapter;
    List<WifiConfigBean> scannedConfigs = new ArrayList<>();
    private WifiDialog wifiDialog;
    /**
     * At most one of pendingAdd and pendingDelete is set per request. Each submit path sets one
     * and clears the other, so onWifiConfigSaved applies only the change that was actually sent.
     */
    private WifiConfigBean pendingAdd;
    private WifiConfigBean pendingDelete;
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each access point becomes an entry with its BSSID in wifiSSID, its SSID in name and
            // a 5 GHz flag. No index is set here; createConfig assigns one when an entry is
            // picked.
            List<ScanResult> results = wifiManager.getScanResults();
            scannedConfigs.clear();
            LoadingDialog.dismissLoading();
            for (int i = 0; i < results.size(); i++) {
                ScanResult result = results.get(i);
                WifiConfigBean configBean = new WifiConfigBean();
                configBean.setWifiSSID(result.BSSID);
                configBean.setName(result.SSID);
                configBean.setIs5G(is5GHz(result.frequency));
                scannedConfigs.add(configBean);
            }
            // The dialog is created once and reused by later scans. A repeated broadcast only
            // refreshes its list and does not open a second dialog.
            if (wifiDialog == null) {
                wifiDialog = new WifiDialog(WifiSettingsActivity.this);
                wifiDialog.setOnWifiSelectedListener(WifiSettingsActivity.this);
            }
            if (!wifiDialog.isShowing()) {
                wifiDialog.show();
            }
            wifiDialog.updateWifiList(scannedConfigs);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public WifiSettingsPresenter createPresenter() {
        return new WifiSettingsPresenter(this);
    }

    @Override
    public void onWifiConfigSaved() {
        if (pendingAdd != null) {
            wifiConfigs.add(pendingAdd);
            // The whole list is written back, so the next onCreate reloads the accepted state.
            AppSettings.setWifiConfigList(wifiConfigs);
            adapter.notifyDataSetChanged();
            pendingAdd = null;
            ToastUtils.showToast(this, "配置成功", -1);
        }
        if (pendingDelete != null) {
            wifiConfigs.remove(pendingDelete);
            AppSettings.setWifiConfigList(wifiConfigs);
            adapter.notifyDataSetChanged();
            pendingDelete = null;
            ToastUtils.showToast(this, "删除成功", -1);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();

        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiConfigs = AppSettings.getWifiConfigList();
        // A community without Wi-Fi yet has no list: its first Wi-Fi starts one.
        if (wifiConfigs == null) wifiConfigs = new ArrayList<>();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wifiDialog = null;
    }


    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The receiver is registered only between onStart and onStop, so results that arrive while
        // the screen is stopped are not shown. The pair must stay balanced, because
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(scanReceiver);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                String msg = null;
                // No scan starts while Wi-Fi is off. From Android 9 (API 28) on, a scan also needs
                // location services, since scan results depend on them there. Either failure shows
                // a toast instead of the loading dialog, which the scan receiver otherwise
                // dismisses.
                if (!wifiManager.isWifiEnabled()) {
                    msg = "请打开WIFI";
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || LocationUtil.isLocationEnabled(WifiSettingsActivity.this)) {
                    wifiManager.startScan();
                    LoadingDialog.showLoading(this, "正在加载WIFI列表");
                } else {
                    msg = "请启用位置信息";
                }
                if (msg != null) {
                    ToastUtils.showToast(this, msg, -1);
                }
                break;
        }
    }

    private void initAdapter() {
        adapter = new WifiAdapter(this);
        adapter.setMode(1);
        adapter.setData(wifiConfigs);
        adapter.setDeleteListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @NotNull
    private WifiConfigBean createConfig(String wifiSSID, String name) {
        WifiConfigBean config = new WifiConfigBean();
        // Index is one past the current count: with 3 saved entries the new one gets 4; none
        // gives 1.
        config.setIndex(1 + wifiConfigs.size());
        config.setWifiSSID(wifiSSID);
        config.setName(name);
        return config;
    }

    // Frequency in MHz within the 5 GHz band
    private boolean is5GHz(int freq) {
        // The bounds are exclusive: 5180 MHz gives true and 2412 MHz gives false.
        return freq > 4900 && freq < 5900;
    }

    @Override
    public void onDelete(int position) {
        // The local list keeps the entry until the server confirms; only the copy that is sent
        // loses it. pendingAdd is cleared so that an earlier unconfirmed add is not applied on
        // this success.
        pendingDelete = wifiConfigs.get(position);
        pendingAdd = null;

        List<WifiConfigBean> newConfigs = new ArrayList<>();
        for (WifiConfigBean bean : wifiConfigs) {
            newConfigs.add(bean);
        }
        newConfigs.remove(pendingDelete);
        getPresenter().setWifiConfig(JsonUtils.toJson(newConfigs));
        getPresenter().submitWifiConfig();
    }


    @Override
    public void onWifiSelected(String wifiSSID, String name) {
        List<WifiConfigBean> newConfigs = new ArrayList<>();
        for (WifiConfigBean bean : wifiConfigs) {
            // Duplicates are matched on wifiSSID, which holds the BSSID for scanned entries. A
            // match returns before any request and leaves the pending fields as they were.
            if (wifiSSID.equals(bean.getWifiSSID())) {
                ToastUtils.showToast(this, "已经在配置里边了，不再重复配置", -1);
                return;
            }
            newConfigs.add(bean);
        }
        // The new entry goes last, with index size+1; for example, 3 saved entries plus this one
        // are sent as a list of 4.
        pendingAdd = createConfig(wifiSSID, name);
        pendingDelete = null;
        newConfigs.add(pendingAdd);
        getPresenter().setWifiConfig(JsonUtils.toJson(newConfigs));
        getPresenter().submitWifiConfig();
    }
}

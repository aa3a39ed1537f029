/*
 * Lists Wi-Fi configurations in a RecyclerView and reports the one the user taps. The list can
 * arrive through updateWifiList before or after onCreate. onCreate builds the WifiAdapter with
 * this dialog as its item listener and the list held so far. A tap looks the row up in wifiList,
 * passes its SSID and name to the OnWifiSelectedListener, and closes the dialog.
 */
package com.dalsazo.pmanagement.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.WifiAdapter;
import com.dalsazo.pmanagement.entity.WifiConfigBean;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.List;

public class WifiDialog extends BaseDialog implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity activity;
    private WifiAdapter wifiAdapter;
    /**
     * The list last given to updateWifiList; both the adapter and onItemClick read it.
     */
    private List<WifiConfigBean> wifiList;
    private OnWifiSelectedListener selectedListener;

    public interface OnWifiSelectedListener {
        /**
         * Receives the selected entry's getWifiSSID and getName values.
         */
        void onWifiSelected(String ssid, String name);
    }

    public WifiDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void initRecyclerView() {
        wifiAdapter = new WifiAdapter(activity);
        wifiAdapter.setWifiListener(this);
        wifiAdapter.setMode(0);
        // A list set before onCreate is handed to the adapter here; with none set, the adapter is
        // left without data.
        if (wifiList != null) {
            wifiAdapter.setData(wifiList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(wifiAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wifi;
    }

    /**
     * Can be called before or after onCreate. The list is always stored, but the adapter is only
     * refreshed if it already exists. An adapter created later gets the list when it is built.
     */
    public void updateWifiList(List<WifiConfigBean> mWifiConfigBeanList) {
        this.wifiList = mWifiConfigBeanList;
        if (wifiAdapter != null) {
            wifiAdapter.setData(mWifiConfigBeanList);
            wifiAdapter.notifyDataSetChanged();
        }
    }

    public void setOnWifiSelectedListener(OnWifiSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onItemClick(String data, View view, int type, int position) {
        // With no listener set, a tap does nothing and the dialog stays open.
        if (selectedListener != null) {
            // The row is looked up by position in the list last passed to updateWifiList.
            WifiConfigBean config = wifiList.get(position);
            selectedListener.onWifiSelected(config.getWifiSSID(), config.getName());
            // Closes only after the listener has been called.
            dismiss();
        }
    }
}

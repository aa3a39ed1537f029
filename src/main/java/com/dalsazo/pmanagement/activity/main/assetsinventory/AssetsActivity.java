/*
 * Lists the company's asset checks and opens each one on the screen that matches its state. On
 * create and on every restart, loadData hides the list and the empty view and asks AssetsPresenter
 * for the checks. The presenter answers through showCheckList, which stores the beans in
 * checkBeans and turns each into a CommonBean row for CommonAdapter. The search box filters the
 * adapter as the text changes, so adapter positions can differ from checkBeans indexes; a row
 * click is therefore resolved by check number. The bottom button opens InventoryActivity.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.common.InventoryActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.create.AssetsCreateActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.details.AssetsDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.AssetsCheckBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AssetsActivity extends BaseActivity<AssetsPresenter> implements AssetsView {

    @BindView(R.id.edittext)
    EditText mEd_search;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    private CommonAdapter adapter;
    /**
     * The checks as loaded; after a search the adapter shows only some rows, so a click finds its
     * check bean here by number.
     */
    private List<AssetsCheckBean> checkBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    public AssetsPresenter createPresenter() {
        return new AssetsPresenter(this);
    }

    /**
     * Clears the stored checks before filling them again. On a null list the stored list stays
     * empty and showList is not called, so the views keep the state loadData left them in.
     */
    @Override
    public void showCheckList(List<AssetsCheckBean> checkBeans) {
        this.checkBeans.clear();
        if (checkBeans != null) {
            this.checkBeans.addAll(checkBeans);
            showList(checkBeans);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter must run first, because the search watcher set up in initView and the list
        // filled after loadData both use adapter.
        initAdapter();
        initView();
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the list again whenever the activity comes back from being stopped, such as
        // after returning from a screen opened here.
        loadData();
    }

    @OnClick({R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom: {
                openInventory();
                break;
            }
        }
    }

    //打开盘点条目
    private void openCheckItem(String number, String state, int position) {
        // The adapter position counts only the rows a search leaves visible, so the loop finds the
        // clicked check by number in checkBeans. For example, if a search shows only the third
        // check, position 0 becomes 2. If no number matches, the adapter position is kept; with
        // duplicate numbers the last match wins.
        for (int i = 0; i < checkBeans.size(); i++) {
            if (String.valueOf(checkBeans.get(i).getCheckNumber()).equals(number)) position = i;
        }
        Intent intent;
        // Nothing opens when the state text taken from the row's button is null or empty.
        if (StringUtils.isNotEmpty(state)) {
            // The in-progress state opens the editing screen, which reloads the items from the
            // check and warehouse numbers. Any other state passes the bean itself as an extra to
            // the details screen.
            if (state.equals("盘点中")) {
                intent = new Intent(this, AssetsCreateActivity.class);
                intent.putExtra("checkNumber", number);
                // Both values are sent as strings because AssetsCreateActivity reads them with
                // getStringExtra.
                intent.putExtra("warehouseNumber", String.valueOf(checkBeans.get(position).getWarehouseNumber()));
            }
            else {
                intent = new Intent(this, AssetsDetailsActivity.class);
                intent.putExtra("checkBean", checkBeans.get(position));
            }
            startActivity(intent);
        }
    }

    //加载数据
    private void loadData() {
        // Both views stay hidden while the request runs; showList later makes exactly one of them
        // visible.
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        getPresenter().loadCheckList();
    }

    //打开固定盘点 - 选择盘点仓库
    private void openInventory() {
        Intent intent = new Intent(this, InventoryActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    //显示列表数据
    private void showList(List<AssetsCheckBean> checkBeans) {
        List<CommonBean> items = new ArrayList<>();
        // True only for a non-empty list. For null or empty input only the empty view is shown,
        // and the adapter keeps its earlier rows.
        if (!(checkBeans == null || (checkBeans != null && checkBeans.size() == 0))) {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            for (AssetsCheckBean checkBean : checkBeans) {
                CommonBean commonBean = new CommonBean();
                commonBean.setType(9);
                // openCheckItem compares the clicked data string with this same String.valueOf
                // form of the check number.
                commonBean.setDataNumber(String.valueOf(checkBean.getCheckNumber()));
                commonBean.setCreateTime(checkBean.getCreateTime());
                commonBean.setWatchmaker(checkBean.getWatchmaker());
                commonBean.setState(checkBean.getState());
                commonBean.setWarehouseName(checkBean.getWarehouseName());
                items.add(commonBean);
            }
            adapter.setData(items);
            // Data and filter source are set to the same new list, so later searches work on the
            // freshly loaded rows.
            adapter.setFilterSource(items);
            adapter.notifyDataSetChanged();
            // Runs the RecyclerView's layout animation, if one is set, on the next layout pass.
            mRecyclerView.scheduleLayoutAnimation();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //初始化适配器
    private void initAdapter() {
        adapter = new CommonAdapter(this);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String data, View view, int type, int position) {
                // The clicked view is cast to Button and its text is used as the check's state, so
                // the target screen depends on what the row's button shows.
                openCheckItem(data, ((Button) view).getText().toString(), position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    //初始化视图
    private void initView() {
        mTv_title.setText(R.string.menu_assets_inventory_label);
        mEd_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every text change filters again; Android's Filter does the filtering on a worker
                // thread and publishes the rows later.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        mEd_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                KeyboardUtils.hideKeyboard(mEd_search);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }
}

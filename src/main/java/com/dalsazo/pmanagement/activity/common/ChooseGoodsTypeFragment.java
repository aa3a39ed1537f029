/*
 * Hosts a filter panel with three optional sections: a status selector, a two-column warehouse
 * grid and a single-column classification list. The host must call the setters before the view is
 * created, because onCreateView copies the lists into the adapters and sets section visibility
 * only once. Selections from the adapters and status taps are kept in fields. Only the OK button
 * sends them to the GoodsTypeListener, as a status code and two number strings.
 */
package com.dalsazo.pmanagement.activity.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.adapter.ClassifyAdapter;
import com.dalsazo.pmanagement.adapter.WarehouseAdapter;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public class ChooseGoodsTypeFragment extends BaseFragment {
    /**
     * Gets the selection only when OK is pressed; if it is still null at that point, the press
     * does nothing.
     */
    GoodsTypeListener listener;
    /**
     * Holds -1 for all, 0 for tv_status_unfinsh and 1 for tv_status_finsh, as set in
     * onViewClicked. It starts at -1 to match the all chip that init selects.
     */
    private int status = -1;
    private boolean isShowStatus = false;
    private WarehouseAdapter warehouseAdapter;
    private List<WarehouseBean> warehouseList;
    /**
     * Stays null until a warehouse is first selected, becomes an empty string after a deselect,
     * and otherwise holds the bean's number as text. classifyNumber follows the same rule.
     */
    private String warehouseNumber;
    private String classifyNumber;
    @BindView(R.id.rv_store_house)
    RecyclerView mRv_store;
    @BindView(R.id.rv_type)
    RecyclerView mRv_type;
    @BindView(R.id.layout_status)
    ViewGroup mLayout_status;
    @BindView(R.id.layout_store)
    ViewGroup mLayout_store;
    @BindView(R.id.layout_type)
    ViewGroup mLayout_type;
    @BindView(R.id.tv_status_all)
    TextView mTv_all;
    @BindView(R.id.tv_status_unfinsh)
    TextView mTv_unfinsh;
    @BindView(R.id.tv_status_finsh)
    TextView mTv_finish;
    private List<ClassifyBean> classifyList;
    private ClassifyAdapter classifyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_drawer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initAdapter and init use the bound RecyclerViews and layouts, so they run only after
        // super.onCreateView has produced the inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initAdapter();
        init();
        return view;
    }

    private void init() {
        // This is read once, at view creation, so setShowStatus has no visible effect after that
        // point.
        if (isShowStatus) {
            mLayout_status.setVisibility(View.VISIBLE);
            mTv_all.setSelected(true);
        } else {
            mLayout_status.setVisibility(View.GONE);
        }
        // A section is made visible only for a non-empty list; for a null or empty list its
        // visibility is left as the layout declares it.
        if (warehouseList != null && warehouseList.size() > 0) {
            mLayout_store.setVisibility(View.VISIBLE);
        }
        if (classifyList != null && classifyList.size() > 0) {
            mLayout_type.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        warehouseAdapter = new WarehouseAdapter(getActivity());
        // The adapter is given the list held at view-creation time; a later setWarehouseList call
        // does not reach it.
        warehouseAdapter.setData(warehouseList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRv_store.setLayoutManager(layoutManager);
        mRv_store.setAdapter(warehouseAdapter);
        // The selection callback converts the warehouse number with String.valueOf. A deselect
        // clears it to "" rather than null.
        warehouseAdapter.setSelectListener((t, position, isSelect) -> {
            if (isSelect) {
                WarehouseBean bean = (WarehouseBean) t;
                warehouseNumber = String.valueOf(bean.getWarehouseNumber());
            } else {
                warehouseNumber = "";
            }
        });

        classifyAdapter = new ClassifyAdapter(getActivity());
        classifyAdapter.setData(classifyList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv_type.setLayoutManager(linearLayoutManager);
        mRv_type.setAdapter(classifyAdapter);
        // This mirrors the warehouse callback but uses the classification number.
        classifyAdapter.setItemSelectListener((t, position, isSelect) -> {
            if (isSelect) {
                ClassifyBean bean = (ClassifyBean) t;
                classifyNumber = String.valueOf(bean.getClassifyNumber());
            } else {
                classifyNumber = "";
            }
        });
    }


    /**
     * Each status tap records its code and moves the highlight. btn_ok forwards all three current
     * values.
     */
    @OnClick({R.id.btn_ok, R.id.tv_status_all, R.id.tv_status_unfinsh, R.id.tv_status_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status_all:
                status = -1;
                selectStatus(view);
                break;
            case R.id.tv_status_unfinsh:
                status = 0;
                selectStatus(view);
                break;
            case R.id.tv_status_finsh:
                status = 1;
                selectStatus(view);
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    // Either number may still be null here if that list was never touched, or ""
                    // if its item was deselected.
                    listener.filterByState(status, warehouseNumber, classifyNumber);
                }
                break;
        }
    }

    private void selectStatus(View view) {
        // All three chips are cleared before the tapped one is selected, so exactly one stays
        // highlighted.
        mTv_all.setSelected(false);
        mTv_unfinsh.setSelected(false);
        mTv_finish.setSelected(false);
        view.setSelected(true);
    }


    public interface GoodsTypeListener {
        void filterByState(int state, String warehouseNumber, String classifyNumber);
    }

    /**
     * This setter and the others only store values; call them before the fragment's view is
     * created.
     */
    public void setWarehouseList(List<WarehouseBean> warehouseList) {
        this.warehouseList = warehouseList;
    }

    public void setListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    public void setShowStatus(boolean isShowStatus) {
        this.isShowStatus = isShowStatus;
    }

    public void setClassifyList(List<ClassifyBean> classifyList) {
        this.classifyList = classifyList;
    }
}

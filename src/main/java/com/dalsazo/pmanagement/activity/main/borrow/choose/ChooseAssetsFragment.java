/*
 * Lets the user pick assets from a filterable list and reports each pick, each goods-type filter
 * choice and each close request to an AssetSelectListener. The host pushes data in through
 * setAssets, setClassifies and setWarehouses. Typing in the search box filters the adapter, and
 * the screen button opens a ChooseGoodsTypeFragment. That fragment's filterByState callback hides
 * it and forwards the chosen warehouse and classify numbers. onCreate must run before the
 * goods-type screen is shown or back is pressed, because both use goodsTypeFragment without a null
 * check.
 */
package com.dalsazo.pmanagement.activity.main.borrow.choose;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.common.ChooseGoodsTypeFragment;
import com.dalsazo.pmanagement.adapter.AssetsAdapter;
import com.dalsazo.pmanagement.entity.AssetsBean;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAssetsFragment extends BaseFragment implements ChooseGoodsTypeFragment.GoodsTypeListener, AssetsAdapter.AssetsItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edittext)
    EditText editText;


    /**
     * Backing list handed to the adapter in initAdapter; setAssets refills this same list, so the
     * adapter sees new rows without being rebuilt.
     */
    private List<AssetsBean> assets = new ArrayList<>();

    /**
     * Refilled in place by setClassifies rather than replaced, so the list object handed to the
     * goods-type screen in onCreate is the one that receives later data.
     */
    private List<ClassifyBean> classifies = new ArrayList<>();

    private List<WarehouseBean> warehouses = new ArrayList<>();


    private AssetsAdapter adapter;

    private ChooseGoodsTypeFragment goodsTypeFragment;

    private AssetSelectListener listener;


    /**
     * Adds the goods-type screen to flv_contain_2 only on first use, because adding an
     * already-added fragment again throws; later calls just show it. The activity's fragment
     * manager is used, so this fragment must be attached when this runs.
     */
    private void showGoodsTypeScreen() {
        FragmentTransaction fm = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fm.setCustomAnimations(R.anim.from_right, R.anim.out_right);
        if (!goodsTypeFragment.isAdded()) {
            fm.add(R.id.flv_contain_2, goodsTypeFragment);
        }
        fm.show(goodsTypeFragment);
        fm.commit();
    }


    /**
     * The null check lets this run safely even if onCreate has not yet built the goods-type
     * screen.
     */
    private void hideGoodsTypeScreen() {
        if (goodsTypeFragment != null) {
            FragmentTransaction fm = getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction();
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fm.setCustomAnimations(R.anim.from_right, R.anim.out_right);
            fm.hide(goodsTypeFragment);
            fm.commit();
        }
    }


    private void initGoodsTypeFragment() {
        goodsTypeFragment = new ChooseGoodsTypeFragment();
        goodsTypeFragment.setClassifyList(classifies);
        goodsTypeFragment.setWarehouseList(warehouses);
        goodsTypeFragment.setListener(this);
    }

    private void initListeners() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change with the whole current text, so clearing the box passes
                // an empty sequence to the filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search action only hides the keyboard; returning false leaves the event unconsumed,
        // so the editor's default handling still runs.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(editText);
            }
            return false;
        });
    }

    private void initAdapter() {
        adapter = new AssetsAdapter<>(getActivity(), 1);
        adapter.setItemClickListener(this);
        adapter.setData(assets);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @OnClick(value = {R.id.btn_sumbit, R.id.ll_back, R.id.tv_screen})
    public void onViewClicked(View view) {
        // Submit and back share one path: both only ask the listener to close, and nothing happens
        // when no listener has been set.
        switch (view.getId()) {
            case R.id.btn_sumbit:
            case R.id.ll_back:
                if (listener != null)
                    listener.onClose();
                break;
            case R.id.tv_screen:
                showGoodsTypeScreen();
                break;
        }
    }

    /**
     * 资产item点击
     */
    @Override
    public void onItemClick(Object item, int position, View view) {
        if (listener != null)
            listener.onAssetSelected(item, view);
    }


    /**
     * 物资种类选择
     */
    @Override
    public void filterByState(int state, String warehouseNumber, String classifyNumber) {
        // The state argument is ignored; the screen is hidden first, and only the two numbers are
        // passed on.
        hideGoodsTypeScreen();   //关闭选择物资种类
        if (listener != null)
            listener.onGoodsTypeFilter(warehouseNumber, classifyNumber);
    }

    /**
     * 更新资产表(列表)
     */
    public void setAssets(List<AssetsBean> assets) {
        // Copies into the existing list; if called before onCreateView the adapter is still null,
        // and the rows appear once initAdapter binds this list.
        this.assets.clear();
        this.assets.addAll(assets);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置信息分类
     */
    public void setClassifies(List<ClassifyBean> classifies) {
        this.classifies.clear();
        this.classifies.addAll(classifies);
    }

    /**
     * 设置库房信息
     */
    public void setWarehouses(List<WarehouseBean> warehouses) {
        this.warehouses.clear();
        this.warehouses.addAll(warehouses);
    }

    /**
     * 添加物资
     */
    public interface AssetSelectListener {

        void onAssetSelected(Object item, View text);

        void onGoodsTypeFilter(String warehouseNumber, String classifyNumber);

        void onClose();
    }

    public void setSelectListener(AssetSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // While the goods-type screen is visible, back only hides it and returns false, so the
        // host keeps the chooser open; otherwise the base class decides.
        if (this.goodsTypeFragment.isVisible()) {
            hideGoodsTypeScreen();
            return false;
        } else
            return super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before any click or back press can reach
        // showGoodsTypeScreen or onBackPressed.
        initGoodsTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is built first because the text watcher added in initListeners calls into
        // it.
        initAdapter();
        initListeners();
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_goods;
    }

}

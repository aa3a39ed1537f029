/*
 * Shows goods for purchase by category: categories come from the presenter as tabs, and selecting
 * a tab asks the presenter for that category's goods, shown in a two-column grid. Startup order
 * matters: onCreate builds the adapter, then registers the tab and search listeners, then requests
 * categories. showClassifies adds the tabs, and TabLayout selects the first tab added to an empty
 * layout, which fires the listener and loads its goods. Typing in the search box filters the
 * loaded goods through the adapter's filter. Tapping a good opens its details, and two layouts
 * open the cart and the order list.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.resid.listener.OnItemClickListener4;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.details.GoodsDetailsActivity;
import com.dalsazo.pmanagement.activity.main.purchase.order.PurChaseOrderActivity;
import com.dalsazo.pmanagement.adapter.GoodsAdapter;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class PurChaseActivity extends BaseActivity<PurchasePresenter> implements PurChaseView {
    @BindView(R.id.et_purchase)
    EditText mEd_purchase;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rv_purchase)
    RecyclerView recyclerView;
    @BindView(R.id.layout_nodata)
    View view;
    private GoodsAdapter goodsAdapter;

    /**
     * Index into classifies of the current tab; loadGoodsOfTab reads it, so it must stay within
     * that list.
     */
    private int selectedTab = 0;

    /*当前界面分类数据*/
    private List<ClassifyBean> classifies = new ArrayList<>();
    /*当前界面的商品数据*/
    private List<GoodsBean> goods = new ArrayList<>();


    /**
     * 加载商品数据
     */
    private void loadGoodsOfTab() {
        // Hides both the grid and the empty view until showGoods answers for the new category.
        recyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().requestGoods(classifies.get(selectedTab).getClassifyNumber());
    }

    /**
     * 加载分类数据
     */
    private void loadClassifies() {
        getPresenter().requestClassify();
    }

    private void openGoodsDetails(GoodsBean gb) {
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("data", gb);
        startActivity(intent);
    }

    /**
     * 打开采购车
     */
    private void openCart() {
        startActivity(new Intent(this, PurChaseCartActivity.class));
    }

    /**
     * 打开我的订单
     */
    private void openOrders() {
        startActivity(new Intent(this, PurChaseOrderActivity.class));
    }

    /**
     * 刷新商品列表
     */
    private void refreshGoodsList() {
        if (goods != null) {
            // The same list goes to the adapter as displayed and source data; showGoods refills
            // this list in place rather than replacing it.
            goodsAdapter.setData(goods);
            goodsAdapter.setSourceData(goods);
            goodsAdapter.notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * 添加tabs
     */
    private void addTabs() {
        if (classifies != null) {
            for (int i = 0; i < classifies.size(); i++) {
                // Each tab's position matches its index in classifies, which onTabSelected relies
                // on to pick the category.
                mTab.addTab(mTab.newTab().setText(classifies.get(i).getClassifyName()), i);
            }
        }
    }

    /**
     * 初始化商品
     */
    private void initAdapter() {
        goodsAdapter = new GoodsAdapter(this);// 绑定适配器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener4() {
            @Override
            public void onItemClick(Object obj) {
                // Items arrive as Object and are cast to GoodsBean, so the adapter must only hold
                // goods.
                GoodsBean purchaseBean = (GoodsBean) obj;
                openGoodsDetails(purchaseBean);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                loadGoodsOfTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload its goods.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mEd_purchase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so the search box needs no submit action.
                goodsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEd_purchase.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mEd_purchase);
            }
            // Returning false leaves the action unconsumed, so the keyboard is hidden but default
            // handling still runs.
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    public PurchasePresenter createPresenter() {
        return new PurchasePresenter(this);
    }

    @Override
    public void showGoods(List<GoodsBean> data) {
        // A null or empty result shows the empty view; the grid stays hidden from loadGoodsOfTab
        // and the previous goods are kept.
        if (data == null || (data != null && data.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        goods.clear();
        goods.addAll(data);
        refreshGoodsList();
    }

    @Override
    public void showClassifies(List<ClassifyBean> data) {
        // An empty category list leaves the screen with no tabs and no goods request.
        if (data == null || (data != null && data.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        classifies.clear();
        classifies.addAll(data);
        addTabs();
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the search listener can filter, and both listeners before
        // categories arrive.
        initAdapter();
        initView();
        loadClassifies();
    }

    @OnClick({R.id.layout_order, R.id.layout_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_order:
                openOrders();
                break;
            case R.id.layout_purchase:
                openCart();
                break;
        }
    }
}

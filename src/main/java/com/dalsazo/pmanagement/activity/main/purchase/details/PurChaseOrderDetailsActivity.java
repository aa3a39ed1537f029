/*
 * Shows one purchase order fetched by its number and offers approve, modify or delete, depending
 * on the state passed in. onCreate reads the order number and state from the intent, sets up a
 * read-only list and asks the presenter for the detail. The presenter answers through
 * onOrderLoaded, which stores the order and fills the page. Showing the order also rebuilds
 * cartItems, which the modify action hands to the cart screen along with the order's number,
 * checker and remark. Approve and delete go back through the presenter, and onOperationSuccess
 * closes the page.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseCartActivity;
import com.dalsazo.pmanagement.adapter.PurChaseCartAdapter;
import com.dalsazo.pmanagement.entity.PurChaseBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurChaseOrderDetailsActivity extends BaseActivity<PurChaseDetailPresenter> implements PurChaseOrderDetailsView {

    @BindView(R.id.tv_order_number)
    TextView mTv_number;
    @BindView(R.id.tv_order_date)
    TextView mTv_date;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.tv_remarks)
    TextView mTv_remarks;
    @BindView(R.id.rv_subpurchase)
    RecyclerView recyclerView;
    @BindView(R.id.btn_agree)
    Button mBtn_agree;
    @BindView(R.id.layout_modify)
    ViewGroup mLayout_modify;
    @BindView(R.id.layout_delete)
    ViewGroup mLayout_delete;
    @BindView(R.id.tv_label)
    TextView mTv_label;                                 // 金额标签
    @BindView(R.id.tv_all_goods_amount)
    TextView mTv_amount;                                // 总金额
    @BindView(R.id.layout_bottom)
    ViewGroup mLayoutBottom;

    /**
     * Both come from the intent in onCreate. state stays fixed for the page's life and is never
     * taken from the loaded order.
     */
    private String orderNumber;
    private int state;                                  // 状态

    private PurChaseCartAdapter cartAdapter;
    /**
     * Set only by onOrderLoaded; the click actions and the modify page both read it.
     */
    private PurChaseBean order;                         // 订单
    /**
     * Rebuilt from the order each time it is shown, then handed to the modify page as a
     * Serializable list.
     */
    private List<ShoppingCartItem> cartItems = new ArrayList<>();

    /**
     * 获取订单详情
     */
    private void loadOrder() {
        // The presenter reports back through the PurChaseOrderDetailsView callbacks that this
        // activity implements.
        getPresenter().loadDetail(orderNumber);
    }

    /**
     * 打开修改界面
     */
    private void openModifyPage() {
        // These extras let the cart screen reopen this order for editing. cartItems is an
        // ArrayList that is never reassigned, so the Serializable cast holds.
        Intent intent = new Intent(this, PurChaseCartActivity.class);
        intent.putExtra("purchaseNumber", order.getPurchaseNumber());
        intent.putExtra("leadername", order.getCheckBy());
        intent.putExtra("leadernumber", order.getCheckByNumber());
        intent.putExtra("remarks", order.getRemark());
        intent.putExtra("list", (Serializable) cartItems);
        startActivity(intent);
    }

    /**
     * 根据 state 更新底部按钮
     * @param state 订单的状态
     */
    private void updateBottomButtons(int state) {
        // State 1 shows only the approve button. State 2 hides approve and shows modify and
        // delete. Any other value, including the default 0 when the intent has no state, hides the
        // whole bottom bar.
        if (state == 1) {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mBtn_agree.setVisibility(View.VISIBLE);
            mLayout_delete.setVisibility(View.GONE);
            mLayout_modify.setVisibility(View.GONE);
        } else if (state == 2) {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mBtn_agree.setVisibility(View.GONE);
            mLayout_delete.setVisibility(View.VISIBLE);
            mLayout_modify.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 创建购物车项目
     */
    private void buildCartItems() {
        // Clearing first keeps a repeated load from adding the same lines twice.
        cartItems.clear();
        for (SubpurchaseBean subpurchaseBean : order.getSubpurchaseList()) {
            // The cart item id is the goods number followed by the specification, as in the local
            // cart (GoodsCartHelper), so merging the two finds the same lines.
            String id = subpurchaseBean.getPurchaseItem().getGoodsSNumber() + subpurchaseBean.getPurchaseItem().getSpecification();
            ShoppingCartItem item = new ShoppingCartItem();
            item.setId(id);
            item.setPic(subpurchaseBean.getPic());
            item.setPurchaseItem(subpurchaseBean.getPurchaseItem());
            item.setSupplierNumber(subpurchaseBean.getSupplierNumber());
            item.setSumNumber(subpurchaseBean.getSumNumber());
            item.setSumAmount(subpurchaseBean.getSumAmount());
            cartItems.add(item);
        }
    }

    /**
     * 在页面上加载订单详情并更新 button
     * @param purChaseBean 采购订单
     */
    private void showOrder(PurChaseBean purChaseBean) {
        // The list shows the sub-purchase beans directly; cartItems is a separate copy built below
        // and used only by the modify page.
        cartAdapter.setData(purChaseBean.getSubpurchaseList());
        cartAdapter.notifyDataSetChanged();
        mTv_number.setText(purChaseBean.getPurchaseNumber());
        mTv_date.setText(purChaseBean.getOrderDate());
        mTv_person.setText(purChaseBean.getWatchmaker());
        mTv_department.setText(purChaseBean.getDepartmentName());
        mTv_leader.setText(purChaseBean.getCheckBy());
        // 如果备注为空，把 TextView 隐藏，否则加载备注
        if (StringUtils.isEmpty(purChaseBean.getRemark())) {
            mTv_remarks.setVisibility(View.GONE);
        } else {
            mTv_remarks.setVisibility(View.VISIBLE);
            mTv_remarks.setText(purChaseBean.getRemark());
        }
        mTv_label.setText(R.string.text_amount_label);
        mTv_amount.setText(String.valueOf(purChaseBean.getSumAmount()));
        // 更新 button 状态
        updateBottomButtons(state);
        // 创建 cart 项目
        buildCartItems();
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        // The same adapter type as the cart screen, set non-editable for this read-only list.
        cartAdapter = new PurChaseCartAdapter(this);
        cartAdapter.setEditable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cartAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order_details;
    }

    @Override
    public PurChaseDetailPresenter createPresenter() {
        return new PurChaseDetailPresenter(this);
    }

    @Override
    public void onOrderLoaded(PurChaseBean purChaseBean) {
        // A null result is ignored, leaving the page unfilled and order unset.
        if (purChaseBean != null) {
            order = purChaseBean;
            showOrder(purChaseBean);
        }
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.showTextToast(this, "操作成功", -1);
        // Closes the page once the presenter reports that the approve or delete succeeded.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(this, message, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从 intent 中获取订单号和页面状态
        orderNumber = getIntent().getStringExtra("number");
        // Defaults to 0 when absent, which hides the bottom bar.
        state = getIntent().getIntExtra("state", 0);
        // 初始化 adapter
        initAdapter();
        // 获取订单详情
        loadOrder();
    }

    @OnClick({R.id.btn_agree, R.id.layout_modify, R.id.layout_delete})
    public void onViewClicked(View view) {
        // All three actions work on the order delivered by onOrderLoaded.
        switch (view.getId()) {
            case R.id.btn_agree:
                // 同意按钮
                getPresenter().agreePurchase2(order.getPurchaseNumber());
                break;
            case R.id.layout_modify:
                // 修改按钮
                openModifyPage();
                break;
            case R.id.layout_delete:
                // 删除按钮
                getPresenter().deletePurchase2(order.getPurchaseNumber());
                break;
        }
    }
}

/*
 * Shows and edits purchase cart lines, keeps the total of checked lines and the select-all box in
 * step, and starts the approval request. It runs in one of two modes chosen in onCreate. Normally
 * the displayed list is the very list CartStore caches, so each edit is persisted by
 * CartStore.saveItems. When a purchaseNumber extra arrives, the list comes from the intent, stored
 * lines not already in it are appended, and edits are not saved. Adapter callbacks for counts and
 * checks update the list, then the total text and the select-all box, and the approval button
 * reads the total back from that text.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.add.AddGoodsActivity;
import com.dalsazo.pmanagement.activity.main.purchase.approval.ApprovalActivity;
import com.dalsazo.pmanagement.adapter.PurChaseCartAdapter;
import com.dalsazo.pmanagement.entity.PurchaseItemBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.view.MyDefaultItemAnimator;

import java.io.Serializable;
import java.util.List;

public class PurChaseCartActivity extends BaseActivity implements PurChaseCartAdapter.OnCountChangedListener, PurChaseCartAdapter.OnItemCheckedListener {
    @BindView(R.id.tv_all_goods_amount)
    TextView mTv_amount;
    @BindView(R.id.cb_all)
    CheckBox checkBox;
    @BindView(R.id.rc_cart)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_goods)
    Button mBtn_add;

    private PurChaseCartAdapter cartAdapter;

    private MyDefaultItemAnimator itemAnimator;
    /**
     * 本地缓存订单详情
     */
    private List<ShoppingCartItem> allCartItems;
    /**
     * 从审批拿到合同商品详情
     */
    private List<ShoppingCartItem> cartItemsFromIntent;
    /**
     * 显示订单详情
     */
    private List<ShoppingCartItem> displayedItems;
    /**
     * A non-empty value marks approval mode and is sent back to the approval screen with the other
     * extras.
     */
    private String purchaseNumber;
    /**
     * 是否来至审批界面
     */
    private boolean fromApproval = false;
    /**
     * 领款人名
     */
    private String leaderName;
    /**
     * 领款人编号
     */
    private String leaderNumber;
    /**
     * 备注
     */
    private String remarks;


    /**
     * 设置所有商品为某一个状态
     *
     * @param isChecked 是否选中
     */
    private void setAllChecked(boolean isChecked) {
        if (displayedItems != null) {
            for (ShoppingCartItem item : displayedItems) {
                // Flags are written only where they differ from the wanted state.
                boolean checked = item.isChecked();

                if (isChecked) {
                    if (!checked) {
                        item.setChecked(true);
                    }
                } else {
                    if (checked) {
                        item.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 合并两个表的数据
     */
    private void mergeCartItems() {
        // Nothing is merged when the intent list is missing or empty, so the stored cart is not
        // shown in that case.
        if (cartItemsFromIntent != null && cartItemsFromIntent.size() > 0) {
            if (allCartItems != null) {
                for (ShoppingCartItem cartItemStore1 : allCartItems) {
                    boolean isExist = false;//商品是否存在cartItemsFromIntent里面
                    for (ShoppingCartItem cartItemStore2 : cartItemsFromIntent) {
                        // Lines match when both id and specification are equal, case-sensitively.
                        // Example: intent lines A and stored lines A and B give A, B; stored lines
                        // are appended as the same objects.
                        if (cartItemStore1.getId().equals(cartItemStore2.getId())
                                && cartItemStore1.getPurchaseItem().getSpecification().equals(cartItemStore2.getPurchaseItem().getSpecification())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        cartItemsFromIntent.add(cartItemStore1);
                    }
                }
            }
        }
    }

    /**
     * 移除某个位置的商品
     *
     * @param position 要移除的商品所在的位置
     */
    private void removeItem(int position) {
        displayedItems.remove(position);
        // Example: with five lines, removing position 1 leaves four, and positions 1 to 3 are
        // rebound so their views hold current positions; removing the last line needs no range
        // update.
        cartAdapter.notifyItemRemoved(position);
        if (position != displayedItems.size()) {
            cartAdapter.notifyItemRangeChanged(position, displayedItems.size() - position);
        }
    }

    /**
     * 打开添加商品
     */
    private void openAddGoods() {
        startActivityForResult(new Intent(this, AddGoodsActivity.class), 5);
    }

    /**
     * 打开采购审批申请
     */
    private void openApproval(String totalAmount) {
        Intent intent = new Intent(this, ApprovalActivity.class);
        intent.putExtra("amount", totalAmount);
        intent.putExtra("purchaseNumber", purchaseNumber);
        intent.putExtra("leadername", leaderName);
        intent.putExtra("leadernumber", leaderNumber);
        intent.putExtra("remarks", remarks);
        // The list is cast to Serializable, so its implementation must be serializable to travel
        // in the intent.
        intent.putExtra("list", (Serializable) displayedItems);
        startActivity(intent);
    }

    /**
     * 更新某个位置的商品
     *
     * @param number   数量
     * @param position 要更新的商品位置
     */
    private void updateItemNumber(int position, int number) {
        // The item bean's number and amount change, for example price 2.5 and number 4 give 10.0,
        // and the cart item's sums follow them.
        ShoppingCartItem item = displayedItems.get(position);
        PurchaseItemBean goodsBean = item != null ? item.getPurchaseItem() : null;
        if (goodsBean != null) {
            double price = goodsBean.getPrice();
            goodsBean.setNumber(number);
            goodsBean.setAmount(number * price);
            item.setSumNumber(number);
            item.setSumAmount(number * price);
        }
    }

    /**
     * 更新商品总价
     */
    private void updateTotalAmount(List<ShoppingCartItem> data) {
        if (data != null) {
            double totalAmount = 0;

            for (ShoppingCartItem item : data) {
                if (item.isChecked()) {
                    totalAmount += item.getPurchaseItem().getAmount();
                }
            }
            // Only checked lines count; an empty list shows 0.0, and this text is what the
            // approval button parses.
            mTv_amount.setText(String.valueOf(totalAmount));
        }
    }

    /**
     * 更新全选复选框
     */
    private void updateCheckAllBox(List<ShoppingCartItem> data) {
        boolean isAllChecked = false;

        // True only for a non-empty list whose lines are all checked; the first unchecked line
        // ends the scan.
        if (data != null && (data == null || data.size() != 0)) {
            for (ShoppingCartItem item : data) {
                if (item.isChecked()) {
                    isAllChecked = true;
                } else {
                    isAllChecked = false;
                    break;
                }
            }
        }
        checkBox.setChecked(isAllChecked);
    }

    /**
     * 刷新采购车
     */
    private void refreshCart(List<ShoppingCartItem> data, int position) {
        if (data != null) {
            cartAdapter.setData(data);
            // Position -1 means a full refresh; any other position rebinds one row with a payload,
            // which RecyclerView passes to the adapter's payload-aware bind.
            if (position == -1) {
                cartAdapter.notifyDataSetChanged();
            } else {
                cartAdapter.notifyItemChanged(position, 1);
            }
        }
    }

    /**
     * 设置某个位置的商品是否被选中
     */
    private void setItemChecked(int position, boolean isChecked) {
        ShoppingCartItem item = displayedItems.get(position);
        item.setChecked(isChecked);
    }


    /**
     * 初始化订单
     */
    private void initAdapter() {
        cartAdapter = new PurChaseCartAdapter<>(this);
        // The adapter reports count and check changes back to this activity through the two
        // listener interfaces.
        cartAdapter.setCountListener(this);
        cartAdapter.setCheckedListener(this);
        if (displayedItems != null) {
            cartAdapter.setData(displayedItems);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cartAdapter);
        itemAnimator = new MyDefaultItemAnimator();
        itemAnimator.setRemoveDuration(200);
        recyclerView.setItemAnimator(itemAnimator);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Adding goods is offered only for the stored cart, not in approval mode.
        mBtn_add.setVisibility(fromApproval ? View.GONE : View.VISIBLE);
        updateTotalAmount(displayedItems);
        updateCheckAllBox(displayedItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_cart;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the screen untouched; request code 5 is the one openAddGoods
        // uses.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 5:
                // Reloads the stored cart list and rebuilds the adapter, total and select-all box
                // from it.
                displayedItems = CartStore.getItems();
                cartAdapter.setData(displayedItems);
                cartAdapter.notifyDataSetChanged();
                updateTotalAmount(displayedItems);
                updateCheckAllBox(displayedItems);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored list is read first because the approval path merges it into the intent list.
        allCartItems = CartStore.getItems();
        purchaseNumber = getIntent().getStringExtra("purchaseNumber");
        if (!StringUtils.isEmpty(purchaseNumber)) {
            fromApproval = true;
            leaderName = getIntent().getStringExtra("leadername");
            leaderNumber = getIntent().getStringExtra("leadernumber");
            remarks = getIntent().getStringExtra("remarks");
            cartItemsFromIntent = (List<ShoppingCartItem>) getIntent().getSerializableExtra("list");
            mergeCartItems();
            displayedItems = cartItemsFromIntent;
        } else {
            displayedItems = allCartItems;
        }
        // The displayed list must be chosen before initAdapter binds it and initView totals it.
        initAdapter();
        initView();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.btn_approval, R.id.btn_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_approval:
                String strTotalAmount = mTv_amount.getText().toString();
                // Blocks an empty text or a total at or below zero, which includes the case where
                // no line is checked.
                if (!StringUtils.isNotEmpty(strTotalAmount) || (Double.valueOf(strTotalAmount) <= 0)) {
                    ToastUtils.showToast(this, "请添加商品", -1);
                    return;
                }
                openApproval(mTv_amount.getText().toString());
                break;
            case R.id.btn_add_goods:
                openAddGoods();
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_all})
    public void onViewChecked(CompoundButton cb, boolean isChecked) {
        // Only a user tap acts; updateCheckAllBox calls setChecked, which also fires this listener
        // and must not check or uncheck every line.
        if (!cb.isPressed()) return;
        setAllChecked(isChecked);
        // In normal mode displayedItems is CartStore's own list, so saving persists the new flags;
        // approval mode keeps edits local.
        if (!fromApproval) {
            CartStore.saveItems();
        }
        refreshCart(displayedItems, -1);
        updateTotalAmount(displayedItems);
    }

    @Override
    public void onItemChecked(Object item, boolean isChecked, int position) {
        setItemChecked(position, isChecked);
        if (!fromApproval) {
            CartStore.saveItems();
        }
        updateCheckAllBox(displayedItems);
        updateTotalAmount(displayedItems);
    }

    @Override
    public void onCountChanged(Object item, int position, int count) {
        // A count of zero removes the line instead of storing zero.
        if (count == 0) {
            removeItem(position);
            if (!fromApproval) {
                CartStore.saveItems();
            }
        } else {
            updateItemNumber(position, count);
            // The total below reads the amount updateItemNumber just computed.
            refreshCart(displayedItems, position);
            if (!fromApproval) {
                CartStore.saveItems();
            }
        }
        updateTotalAmount(displayedItems);
        updateCheckAllBox(displayedItems);
    }


}

/*
 * Runs one stock-count sheet: it loads the sheet's rows, lets the user enter an actual count for
 * each row, saves each edited row on its own, and finishes the sheet. queryCheckItems asks
 * StockCreatePresenter for rows. These come back through showCheckItems into checkItems, and also
 * into allItems when the query was unfiltered. An edit passes through onStockModify,
 * confirmItemCount and submitCheck, and applyItemUpdate commits the edited copy only after
 * onSaveSuccess. The goods-type fragment triggers server-side re-queries through filterByState,
 * while the search box filters the adapter locally.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.create;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.common.ChooseGoodsTypeFragment;
import com.dalsazo.pmanagement.adapter.StockAdapter;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.CloneUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateInventoryActivity extends BaseActivity<StockCreatePresenter>
        implements CreateInventoryView, ChooseGoodsTypeFragment.GoodsTypeListener,
        StockAdapter.OnStockModifyListener {
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView mTv_count;
    @BindView(R.id.tv_profit)
    TextView mTv_profit;
    @BindView(R.id.tv_profit_amount)
    TextView mTv_profit_amount;
    @BindView(R.id.tv_deficit)
    TextView mTv_deficit;
    @BindView(R.id.tv_deficit_amount)
    TextView mTv_deficit_amount;

    /**
     * Rows of the latest query, whether filtered or not. The item count and the profit and loss
     * totals are computed from these.
     */
    private List<GoodsrepertoryCheckItemBean> checkItems = new ArrayList<>();
    /**
     * Holds at most the one row being saved; submitCheck sends it as a list.
     */
    private List<GoodsrepertoryCheckItemBean> selectedItems = new ArrayList<>();
    /** Every row of the sheet, from the last unfiltered query: the finish button follows these. */
    private List<GoodsrepertoryCheckItemBean> allItems = new ArrayList<>();
    /**
     * True when the last requested query had a state or class filter. This stops showCheckItems
     * from overwriting allItems.
     */
    private boolean filtered;

    /**
     * Both numbers come from the intent. checkNumber is later replaced by the number that
     * onSaveSuccess returns.
     */
    private String warehouseNumber;
    private String checkNumber;//盘点单号
    /**
     * An edited deep copy of the row being saved. Only applyItemUpdate puts it into the lists.
     */
    private GoodsrepertoryCheckItemBean currentItem;
    /**
     * The adapter row of the last edit; -1 until the first edit.
     */
    private int selectedPosition = -1;

    private void initAdapter() {
        adapter = new StockAdapter(this, 1);
        adapter.setOnStockModifyListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private StockAdapter adapter;
    private ChooseGoodsTypeFragment goodsTypeFragment;

    @Override
    protected StockCreatePresenter createPresenter() {
        return new StockCreatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_stock_inv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        warehouseNumber = getIntent().getStringExtra("warehouseNumber");
        checkNumber = getIntent().getStringExtra("checkNumber");

        // The adapter is created before init because the search watcher uses it. init creates the
        // goods-type fragment before the classes are requested, because showClassify drops them
        // while the fragment is null.
        initAdapter();
        init();
        loadCheckItems();
        // The first query is unfiltered, with an empty classifyNumber and checkState.
        queryCheckItems(checkNumber, warehouseNumber, "", "");
    }

    @OnClick({R.id.tv_screen, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                showGoodsTypeFragment();
                break;
            case R.id.btn_finish: //盘点完成直接提交
                // Finishing sends only the sheet number, with no warehouse number and no rows, and
                // then asks the presenter to finish. onCheckCompleted reports success.
                getPresenter().setCheckInfo(null, checkNumber, null);
                getPresenter().finishInventory2();
                break;
        }
    }

    private void loadCheckItems() {
        // The class list arrives later in showClassify and fills the filter panel.
        getPresenter().loadClassify("2");
    }

    private void queryCheckItems(String checkNumber, String warehouseNumber, String classifyNumber, String checkState) {
        getPresenter().queryCheckItems(checkNumber, warehouseNumber, classifyNumber, checkState);
    }

    @Override
    public void showClassify(List<ClassifyBean> classifyBeans) {
        if (goodsTypeFragment != null) {
            goodsTypeFragment.setClassifyList(classifyBeans);
        }
    }

    private void showGoodsTypeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setCustomAnimations(R.anim.from_right, R.anim.out_right);
        // The fragment is added to flv_contain only the first time; later calls only show it
        // again.
        if (!goodsTypeFragment.isAdded()) {
            transaction.add(R.id.flv_contain, goodsTypeFragment);
        }
        // The listener is set on every show, so a filter choice reaches filterByState.
        goodsTypeFragment.setListener(this);
        transaction.show(goodsTypeFragment);
        transaction.commit();
    }

    private void hideGoodsTypeFragment() {
        if (goodsTypeFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.setCustomAnimations(R.anim.from_right, R.anim.out_right);
            transaction.hide(goodsTypeFragment);
            transaction.commit();
        }
    }

    @Override
    public void filterByState(int state, String pickedWarehouseNumber, String classifyNumber) {
        hideGoodsTypeFragment();
        // States 0 and 1 map to "0" and "1". Any other value leaves mState null, which means no
        // state filter. For example, state 2 with an empty classifyNumber makes filtered false, so
        // the result also refreshes allItems.
        String mState = null;
        if (state == 0) {
            mState = "0";
        } else if (state == 1) {
            mState = "1";
        }
        // Hides both views and resets the totals and the finish button until the new rows arrive.
        // If the result is empty, finish stays disabled.
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        resetSummary();
        filtered = mState != null || (classifyNumber != null && !classifyNumber.isEmpty());
        queryCheckItems(checkNumber, warehouseNumber, classifyNumber, mState);
    }

    @Override
    public void showCheckItems(List<GoodsrepertoryCheckItemBean> checkItems) {
        this.checkItems.clear();
        this.checkItems.addAll(checkItems);
        // A filtered result holds only part of the sheet, so allItems keeps the last full result
        // for updateFinishButton.
        if (!filtered) {
            allItems.clear();
            allItems.addAll(checkItems);
        }

        renderItems();
    }

    @Override
    public void onCheckCompleted() {
        ToastUtils.show(this, "盘点完成", -1);
        finish();
    }

    @Override
    public void onStockModify(int position, String count) {
        // position indexes the adapter's current list, and count is the text the user entered.
        selectedPosition = position;
        confirmItemCount(position, count);
    }

    @Override
    public void onSaveSuccess(String checkNumber) {
        ToastUtils.show(this, "保存成功", -1);
        // Later saves and the finish request use the sheet number the server returned.
        this.checkNumber = checkNumber;
        applyItemUpdate();
        // The saved row now has checkState 1, so the whole sheet may have become ready to finish.
        updateFinishButton();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel before it closes the screen.
        if (goodsTypeFragment != null && goodsTypeFragment.isVisible()) {
            hideGoodsTypeFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void init() {
        goodsTypeFragment = new ChooseGoodsTypeFragment();
        goodsTypeFragment.setShowStatus(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter's rows locally on each keystroke; it changes neither the
                // server query nor allItems.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(editText);
            }
            return false;
        });
    }

    private void refreshSummary() {
        double totalProfitCount = 0;
        double totalProfitAmount = 0;
        double totalLossCount = 0;
        double totalLossAmount = 0;

        // Compares each row's actual count with its book count, at the row's price. For example,
        // book 10, actual 7 and price 2.5 give a loss of 3 and a loss amount of 7.5. A difference
        // of 0 adds nothing to the profit side. Only checkItems is summed, so under a filter the
        // totals cover the filtered rows only.
        for (GoodsrepertoryCheckItemBean checkItem : checkItems) {
            double profitCount = checkItem.getActualNumber() - checkItem.getNumber();
            double price = checkItem.getPrice();
            if (profitCount >= 0) {
                totalProfitCount += profitCount;
                totalProfitAmount += profitCount * price;
            } else {
                totalLossCount += Math.abs(profitCount);
                totalLossAmount += Math.abs(profitCount) * price;
            }
        }
        // Counts are truncated to int for display, while amounts show the raw double text, such as
        // 7.5.
        mTv_profit.setText((int) totalProfitCount + "");
        mTv_profit_amount.setText(totalProfitAmount + "");
        mTv_deficit.setText((int) totalLossCount + "");
        mTv_deficit_amount.setText(totalLossAmount + "");
    }

    private void renderItems() {
        // An empty result only shows the no-data layout. The list, totals and finish button keep
        // whatever filterByState or the last render set.
        if (checkItems == null || (checkItems != null && checkItems.size() == 0)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTv_count.setText("共计" + checkItems.size() + "项物品");
            adapter.setDataList(checkItems);
            adapter.setSourceList(checkItems);
            adapter.notifyDataSetChanged();

            refreshSummary();
            updateFinishButton();
        }
    }

    private void applyItemUpdate() {
        // checkItems changes only after the server confirms the save. Until then the row keeps its
        // old values.
        // selectedPosition is the row in the adapter's (possibly searched) list.
        Object shown = adapter.get(selectedPosition);
        // indexOf finds the displayed row by equality, so the right entry in checkItems is
        // replaced even when a search has shifted positions.
        checkItems.set(checkItems.indexOf(shown), currentItem);
        // When the adapter holds a different list object, such as a search result, its row at the
        // same position is replaced too. Otherwise the write to checkItems has already updated it.
        if (adapter.getData() != checkItems) adapter.getData().set(selectedPosition, currentItem);
        // allItems still holds the old row, so the row is matched by goodsrepertory number and
        // replaced there too. This lets updateFinishButton see the new checkState.
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getGoodsrepertoryNumber() == currentItem.getGoodsrepertoryNumber()) allItems.set(i, currentItem);
        }
        // Passes payload 1 so the adapter can rebind only part of the row.
        adapter.notifyItemChanged(selectedPosition, 1);
        refreshSummary();
    }

    private void confirmItemCount(int position, String count) {
        // Works on a deep copy so the shown row keeps its old values until the save succeeds.
        // count must be an integer string, or Integer.valueOf throws NumberFormatException. For
        // example, count "7" at price 2.5 gives an actualAmount of 17.5.
        currentItem = (GoodsrepertoryCheckItemBean) CloneUtils.deepClone(adapter.get(position));
        int actualNumber = Integer.valueOf(count);
        double actualAmount = actualNumber * currentItem.getPrice();
        currentItem.setActualNumber(actualNumber);
        currentItem.setActualAmount(actualAmount);
        // checkState 1 marks the row as counted; updateFinishButton treats 0 as not yet counted.
        currentItem.setCheckState(1);
        //手动保存
        selectItem(currentItem);
        submitCheck();
    }

    private void selectItem(GoodsrepertoryCheckItemBean checkItemBean) {
        // The list is cleared first, so each save sends only the row just edited.
        selectedItems.clear();
        selectedItems.add(checkItemBean);
    }

    private void submitCheck() {
        // Sends the warehouse number, the current sheet number and the single edited row.
        getPresenter().setCheckInfo(warehouseNumber, checkNumber, selectedItems);
        getPresenter().submit();
    }

    private void updateFinishButton() {
        // The whole sheet decides, not the filtered rows. An empty list leaves isFinish true.
        boolean isFinish = true;
        if (allItems != null) {
            for (GoodsrepertoryCheckItemBean checkItem : allItems) {
                // For example, three rows with states 1, 0 and 1 keep the button disabled.
                if (checkItem.getCheckState() == 0) {
                    isFinish = false;
                }
            }
        }
        btn_finish.setEnabled(isFinish);
    }

    private void resetSummary() {
        mTv_profit.setText("0");
        mTv_profit_amount.setText("0.00");
        mTv_deficit.setText("0");
        mTv_deficit_amount.setText("0.00");
        // Finish stays disabled until a non-empty result runs updateFinishButton.
        btn_finish.setEnabled(false);
    }
}

/*
 * Lets the user pick goods from a searchable list and narrow it by warehouse and classification
 * through a slide-in filter panel. The host supplies data with setGoods, setClassifies and
 * setWarehouses, and receives picks, filter choices and submit through ChooseGoodsListener. The
 * panel, a ChooseGoodsTypeFragment, is built in onCreate and added to the activity's flv_contain_2
 * container on first show. When it reports a choice, the panel hides and the choice goes to the
 * host, which can then pass new goods through setGoods. Each keystroke in the search box
 * re-filters the adapter.
 */
package com.dalsazo.pmanagement.activity.main.receive.choose;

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
import com.dalsazo.pmanagement.adapter.RepertoryAdapter;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsFragment extends BaseFragment implements
        ChooseGoodsTypeFragment.GoodsTypeListener,
        RepertoryAdapter.OnItemActionListener {

    /**
     * Created in onCreate, so showTypeFragment and onBackPressed depend on onCreate having run.
     */
    private ChooseGoodsTypeFragment typeFragment;
    /**
     * The adapter is given this same list object, so it is refilled in place rather than replaced.
     */
    private List<GoodsRepertoryBean> goodsList = new ArrayList<>();
    private List<ClassifyBean> classifyList = new ArrayList<>();
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    private ChooseGoodsListener listener;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RepertoryAdapter adapter;

    /**
     * Uses the activity's fragment manager, not a child one. The panel is added only on the first
     * show and merely shown afterwards, so repeated taps do not stack copies.
     */
    private void showTypeFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setCustomAnimations(R.anim.from_right, R.anim.out_right);
        if (!typeFragment.isAdded()) {
            transaction.add(R.id.flv_contain_2, typeFragment);
        }
        transaction.show(typeFragment);
        transaction.commit();
    }

    /**
     * The null check lets a hide that comes before onCreate pass without error.
     */
    private void hideTypeFragment() {
        if (typeFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.setCustomAnimations(R.anim.from_right, R.anim.out_right);
            transaction.hide(typeFragment);
            transaction.commit();
        }

    }

    /**
     * The panel receives the same list objects that setClassifies and setWarehouses later refill
     * in place.
     */
    private void initTypeFragment() {
        typeFragment = new ChooseGoodsTypeFragment();
        typeFragment.setClassifyList(classifyList);
        typeFragment.setWarehouseList(warehouseList);
        typeFragment.setListener(this);
    }

    private void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-runs the adapter's filter with the full current text; typing "ab"
                // filters by "a" and then by "ab".
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search key only hides the keyboard. Returning false leaves the action unconsumed.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(editText);
            }
            return false;
        });
    }

    private void initAdapter() {
        adapter = new RepertoryAdapter(getActivity(), 0);
        adapter.setOnItemActionListener(this);
        adapter.setData(goodsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears and refills so that the list object handed to the panel stays the same one; a null
     * argument throws from addAll.
     */
    public void setClassifies(List<ClassifyBean> classifies) {
        classifyList.clear();
        classifyList.addAll(classifies);
    }

    public void setWarehouses(List<WarehouseBean> warehouses) {
        warehouseList.clear();
        warehouseList.addAll(warehouses);
    }

    /**
     * Before onCreateView has created the adapter, the goods are only stored, and initAdapter
     * picks them up later.
     */
    public void setGoods(List<GoodsRepertoryBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The level argument is ignored. The panel is hidden first, then warehouseNumber and
     * classifyNumber are passed on to the listener.
     */
    @Override
    public void filterByState(int level, String warehouseNumber, String classifyNumber) {
        hideTypeFragment();
        if (listener != null) {
            listener.onFilter(warehouseNumber, classifyNumber);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initAdapter and bindListeners use recyclerView and editText, which are filled during
        // super.onCreateView, so they must come after it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initAdapter();
        bindListeners();
        return v;
    }

    /**
     * Only item and extra are forwarded; position and count are dropped.
     */
    @Override
    public void onItemAction(Object item, int position, int count, View extra) {
        if (listener != null) {
            listener.onGoodsClick(item, extra);
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the panel is showing, back closes it and returns false instead of deferring to the
        // base behaviour.
        if (typeFragment.isVisible()) {
            hideTypeFragment();
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    public interface ChooseGoodsListener {
        void onGoodsClick(Object goods, View extra);

        void onFilter(String warehouseNumber, String classifyNumber);

        void onSubmit();
    }

    public void setListener(ChooseGoodsListener l) {
        listener = l;
    }

    /**
     * Submit and back both end in onSubmit, so leaving by back counts as submitting; tv_screen
     * opens the filter panel.
     */
    @OnClick({R.id.tv_screen, R.id.btn_sumbit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sumbit:
            case R.id.ll_back:
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
            case R.id.tv_screen:
                showTypeFragment();
                break;
        }
    }
}

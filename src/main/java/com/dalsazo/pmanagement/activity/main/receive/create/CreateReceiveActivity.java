/*
 * Drives the screen for creating or editing a goods-receive order. Existing order data arrives
 * through Intent extras, the user picks an approving leader in a contacts panel and adds goods
 * through a chooser fragment, and the order is sent through the presenter. Selected goods live in
 * selectedGoods, the same list the RepertoryAdapter displays. Every change to that list is
 * therefore followed by an adapter notify and an update of mTv_count and totalAmount. The
 * presenter's loaded goods, classifications and warehouses return through the show* callbacks and
 * are handed straight to the chooser fragment.
 */
package com.dalsazo.pmanagement.activity.main.receive.create;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.activity.main.receive.choose.ChooseGoodsFragment;
import com.dalsazo.pmanagement.activity.main.receive.details.ReceiveDetailsActivity;
import com.dalsazo.pmanagement.adapter.RepertoryAdapter;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;
import com.dalsazo.pmanagement.entity.OutOrderItemBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.view.MyDefaultItemAnimator;
import com.dalsazo.resid.listener.BorrowPresenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's row-action listener, the chooser's listener and the
 * contacts fragment's selection listener, so all four flows end up in this one class.
 */
public class CreateReceiveActivity extends BaseActivity<CreateReceivePresenter> implements
        CreateReceiveView,
        BorrowPresenterView,
        RepertoryAdapter.OnItemActionListener,
        ChooseGoodsFragment.ChooseGoodsListener
{
    @BindView(R.id.layout_choose_leader)
    ViewGroup mLayout_choose_leader;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_number_label)
    TextView mTv_number_label;
    @BindView(R.id.tv_number)
    TextView mTv_number;
    @BindView(R.id.tv_date_label)
    TextView mTv_date_label;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_person_label)
    TextView mTv_person_label;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_department_label)
    TextView mTv_dep_label;
    @BindView(R.id.tv_department)
    TextView mTv_dep;
    @BindView(R.id.tv_info_label)
    TextView mTv_info_label;
    @BindView(R.id.ed_remarks)
    EditText mEd_remarks;
    @BindView(R.id.rv_goods)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView mTv_count;


    private ContactsFragment contactsFragment;
    private ChooseGoodsFragment chooseGoodsFragment;

    private RepertoryAdapter adapter;
    private MyDefaultItemAnimator itemAnimator;

    /**
     * Stays null until a leader is picked in this session; submitOrder then falls back to
     * leaderNumber from the Intent.
     */
    private CommonPersonBean selectedLeader;


    private String outNumber;
    private String leaderName;
    private String leaderNumber;
    private String remarks;


    /**
     * Makes sure the company list is pushed into the contacts fragment only on the first tap of
     * the leader row.
     */
    private boolean leaderListLoaded = false;
    /**
     * This exact instance is handed to the adapter in initAdapter, so it must be changed in place
     * and never reassigned, or the list would stop updating.
     */
    private List<OutOrderItemBean> selectedGoods = new ArrayList<>();
    /**
     * Running sum of count × price; adjustTotal updates it step by step, refreshTotal rebuilds it,
     * and submitOrder sends it as a string.
     */
    private double totalAmount = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_create_borrow;
    }

    /**
     * The order matters: initData fills selectedGoods before initAdapter binds it, and init
     * creates the fragments before showContacts adds one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
        init();
        showContacts();
        initAdapter();
        initView();
        // Null filters request the first, unfiltered stock load; later filters come from onFilter.
        loadRepertory(null, null);
        loadClassifies();
        loadWarehouses();
    }

    @Override
    public CreateReceivePresenter createPresenter()
    {
        return new CreateReceivePresenter(this);
    }

    @OnClick({
            R.id.layout_add_goods,
            R.id.layout_leader,
            R.id.tv_cancel,
            R.id.btn_sumbit
    })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_add_goods://添加物品
                showGoodsChooser();
                break;
            case R.id.layout_leader://选择领导
                // The company list is fetched from AppSettings only once; later taps just reopen
                // the panel.
                if (!leaderListLoaded)
                {
                    contactsFragment.setCompanies(AppSettings.getCompanyList());
                    leaderListLoaded = true;
                }
                mLayout_choose_leader.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                mLayout_choose_leader.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit:
                submitOrder();
                break;
        }
    }

    @Override
    public void onSubmitSuccess()
    {
        ToastUtils.showText(this, "上报成功", -1);
        // Asks ActivityStack to finish any ReceiveDetailsActivity as well, then closes this
        // screen.
        ActivityStack.finishActivity(ReceiveDetailsActivity.class);
        finish();
    }

    @Override
    public void showClassifies(List<ClassifyBean> classifies)
    {
        chooseGoodsFragment.setClassifies(classifies);
    }

    @Override
    public void showGoods(List<GoodsRepertoryBean> goods)
    {
        chooseGoodsFragment.setGoods(goods);
    }

    @Override
    public void showWarehouses(List<WarehouseBean> warehouses)
    {
        chooseGoodsFragment.setWarehouses(warehouses);
    }

    @Override
    public void showMessage(String msg)
    {
        ToastUtils.showText(this, msg, -1);
    }


    /**
     * The delete icon removes the row; any other action, including a null view, is treated as a
     * quantity change to count.
     */
    @Override
    public void onItemAction(Object o, int position, int count, View view)
    {
        if (view != null && view.getId() == R.id.img_delete)
        {
            removeGoods(position);
        } else
        {
            changeGoodsCount(position, count);
        }
    }

    @Override
    public void onSubmit()
    {
        hideGoodsChooser();
    }

    @Override
    public void onFilter(String warehouseNumber, String classifyNumber)
    {
        loadRepertory(warehouseNumber, classifyNumber);
    }

    @Override
    public void onSelected(Object person, String info)
    {
        // A null selection is ignored, and the leader panel stays open.
        if (person == null)
        {
            return;
        }
        // The cast assumes the contacts fragment only reports CommonPersonBean instances.
        selectedLeader = (CommonPersonBean) person;
        mTv_leader.setText(selectedLeader.getName());
        mLayout_choose_leader.setVisibility(View.GONE);
    }

    /**
     * Back is handled in order of priority: open goods chooser, then the fragment back stack, then
     * the open leader panel, then the default behaviour.
     */
    @Override
    public void onBackPressed()
    {
        if (chooseGoodsFragment != null && chooseGoodsFragment.isVisible())
        {
            // The chooser is hidden only when its own back handling returns true; otherwise it
            // consumed the press internally.
            if (chooseGoodsFragment.onBackPressed())
            {
                hideGoodsChooser();
            }

        } else if (getSupportFragmentManager().popBackStackImmediate())
        {
            // Runs only after a back-stack entry was actually popped, so the contacts fragment can
            // update its state.
            contactsFragment.onBackPressed();
        } else if (mLayout_choose_leader.getVisibility() == View.VISIBLE)
        {
            mLayout_choose_leader.setVisibility(View.GONE);
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onGoodsClick(Object t, View view)
    {
        addGoods((GoodsRepertoryBean) t);
        if (adapter != null)
        {
            // A full refresh is used because addGoods may either insert a new row at index 0 or
            // increment an existing one.
            adapter.notifyDataSetChanged();
        }

    }

    //加载出库物品库存
    private void loadRepertory(String warehouseNumber, String classifyNumber)
    {
        getPresenter().loadGoodsRepertory(warehouseNumber, classifyNumber);
    }

    private void loadClassifies()
    {
        getPresenter().queryClassify3("2");
    }

    private void loadWarehouses()
    {
        getPresenter().loadWarehouses();
    }

    /**
     * Looks for a selected row with the same dataNumber. If that row's number already equals the
     * stock, it shows a toast and returns without changing anything. If the number is below the
     * stock, it raises count and number by one. Only when no row is incremented does the bean go
     * in as a new row at the top with count 1. Example: stock 3, row at 2 → row becomes 3; the
     * next tap only shows the toast.
     */
    private void addGoods(GoodsRepertoryBean bean)
    {
        boolean isNewGoods = true;
        for (OutOrderItemBean outOrderItemBean : selectedGoods)
        {
            if (bean.getDataNumber() == outOrderItemBean.getDataNumber())
            {
                if (bean.getStockNumber() == outOrderItemBean.getNumber())
                {
                    ToastUtils.showText(this, "增加商品的数量不能超出库存量", -1);
                    return;
                } else if (bean.getStockNumber() > outOrderItemBean.getNumber())
                {
                    outOrderItemBean.setCount(outOrderItemBean.getNumber() + 1);
                    outOrderItemBean.setNumber(outOrderItemBean.getNumber() + 1);
                    isNewGoods = false;
                }
            }
        }
        if (isNewGoods)
        {
            bean.setCount(1);
            selectedGoods.add(0, toOutOrderItem(bean));
        }
        ToastUtils.showText(this, "已加入物品表", -1);
        // Each successful add raises the shown count by 1 and the total by one unit price.
        adjustTotal(true, 1, bean.getPrice());
    }

    /**
     * The fields cross over: the item's number comes from the bean's count, its stockNumber from
     * the bean's number, and goodsrepertoryNumber reuses dataNumber.
     */
    private OutOrderItemBean toOutOrderItem(GoodsRepertoryBean bean)
    {
        OutOrderItemBean outOrderItemBean = new OutOrderItemBean();
        outOrderItemBean.setCount(bean.getCount());
        outOrderItemBean.setDataNumber(bean.getDataNumber());
        outOrderItemBean.setName(bean.getName());
        outOrderItemBean.setGoodsSNumber(bean.getGoodsSNumber());
        outOrderItemBean.setGoodsBarCode(bean.getGoodsBarCode());
        outOrderItemBean.setSpecification(bean.getSpecification());
        outOrderItemBean.setSupplierNumber(bean.getSupplierNumber());
        outOrderItemBean.setClassifyNumber(bean.getClassifyNumber());
        outOrderItemBean.setWarehouseName(bean.getWarehouseName());
        outOrderItemBean.setWarehouseNumber(bean.getWarehouseNumber());
        outOrderItemBean.setWarehouseLocation(bean.getWarehouseLocation());
        outOrderItemBean.setPic(bean.getPic());
        outOrderItemBean.setPrice(bean.getPrice());
        outOrderItemBean.setNumber(bean.getCount());
        outOrderItemBean.setStockNumber(bean.getNumber());
        outOrderItemBean.setAmount(bean.getAmount());
        outOrderItemBean.setGoodsrepertoryNumber(bean.getDataNumber());
        return outOrderItemBean;
    }

    private void changeGoodsCount(int position, int count)
    {
        OutOrderItemBean bean = selectedGoods.get(position);
        // Example: stockNumber 5 and count 6 → toast, and the row is left unchanged; count 0 is
        // rejected below in the same way, so a row can drop to 1 but never to 0.
        if (count > bean.getStockNumber())
        {
            ToastUtils.showRes(this, R.string.text_max_stock, -1);
            return;
        }
        if (count == 0)
        {
            ToastUtils.showRes(this, R.string.text_min_stock, -1);
            return;
        }

        // count and number are kept equal, because addGoods compares number against stock and the
        // totals sum count.
        bean.setCount(count);
        bean.setNumber(count);
        // The payload 1 asks the adapter for a partial rebind of the row instead of a full one.
        adapter.notifyItemChanged(position, 1);
        refreshTotal();
    }

    private void removeGoods(int position)
    {
        selectedGoods.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their stored positions shift down; for
        // example, removing index 1 from 4 rows leaves 3 rows and rebinds range (1, 2).
        adapter.notifyItemRangeChanged(position, selectedGoods.size() - position, 1);
        refreshTotal();
    }

    /**
     * Hides the fragment rather than removing it, so it stays added and keeps its state for the
     * next showGoodsChooser.
     */
    private void hideGoodsChooser()
    {
        if (chooseGoodsFragment != null)
        {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            t.setCustomAnimations(R.anim.from_right, R.anim.out_right);
            t.hide(chooseGoodsFragment);
            t.commit();
        }
    }

    /**
     * Needs contactsFragment created by init first; the fragment goes into flv_contain with this
     * activity as its listener.
     */
    private void showContacts()
    {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(R.id.flv_contain, contactsFragment);
        contactsFragment.setListener(this);
        t.show(contactsFragment);
        t.commit();
    }

    private void showGoodsChooser()
    {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        t.setCustomAnimations(R.anim.from_right, R.anim.out_right);
        // Adds the fragment only on the first open; later opens just show the hidden instance.
        if (!chooseGoodsFragment.isAdded())
        {
            t.add(R.id.flv_contain1, chooseGoodsFragment);
        }
        chooseGoodsFragment.setListener(this);
        t.show(chooseGoodsFragment);
        t.commit();
    }

    private void submitOrder()
    {
        String outorderNumber = mTv_number.getText().toString();
        String appDate = mTv_date.getText().toString();
        String leader = mTv_leader.getText().toString();
        String remarks = mEd_remarks.getText().toString();
        String count = mTv_count.getText().toString();

        // The check uses the displayed leader text, so a leaderName prefilled from the Intent also
        // passes without a new selection.
        if (StringUtils.isEmpty(leader))
        {
            ToastUtils.showText(this, "请选择审批领导", -1);
            return;
        }

        if (selectedGoods.size() == 0)
        {
            ToastUtils.showText(this, "请添加物品", -1);
            return;
        }

        String person = "";
        if (selectedLeader != null)
        {
            person = selectedLeader.getWorkerNumber();
        }else {
            person=leaderNumber;
        }


        // setOrderInfo must come before submitOutOrder, which sends the order info stored here.
        getPresenter().setOrderInfo(outorderNumber, appDate, leader,
                person, remarks, count, String.valueOf(totalAmount),
                selectedGoods);

        // mTv_number is filled from the outNumber extra in initView(), so a non-empty number
        // selects the modify submit path.
        boolean isModify = StringUtils.isNotEmpty(outorderNumber);
        getPresenter().submitOutOrder(isModify);
    }

    /**
     * Recomputes both totals from scratch. Example: rows 2 @ 3.5 and 1 @ 10 → count 3 and
     * totalAmount 17.0. Only the count is displayed.
     */
    private void refreshTotal()
    {
        int count = 0;
        totalAmount = 0;
        for (OutOrderItemBean bean : selectedGoods)
        {

            count = count + bean.getCount();
            totalAmount = totalAmount + bean.getCount() * bean.getPrice();
        }
        mTv_count.setText(count + "");
    }

    //add=false否定
    private void adjustTotal(boolean add, int count, double price)
    {
        // Depends on mTv_count holding an integer string such as refreshTotal writes; any other
        // text makes Integer.valueOf throw NumberFormatException.
        int countTotal = Integer.valueOf(mTv_count.getText().toString());
        if (add)
        {
            countTotal = countTotal + count;
            totalAmount = totalAmount + price;
        } else
        {
            countTotal = countTotal - count;
            totalAmount = totalAmount - price;
        }
        mTv_count.setText(countTotal + "");
    }


    private void init()
    {
        // The constructor flags are passed as they stand; the fragment is only attached later in
        // showContacts.
        contactsFragment = new ContactsFragment(false, true, true);
        chooseGoodsFragment = new ChooseGoodsFragment();
    }

    private void initAdapter()
    {
        // The adapter gets selectedGoods by reference, so later list changes need only a notify
        // call.
        adapter = new RepertoryAdapter(this, 1);
        adapter.setOnItemActionListener(this);
        adapter.setData(selectedGoods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        itemAnimator = new MyDefaultItemAnimator();
        // Makes the row-removal animation last 200 ms.
        itemAnimator.setRemoveDuration(200);
        recyclerView.setItemAnimator(itemAnimator);
    }

    private void initData()
    {
        // When these extras are present, the screen opens pre-filled with an existing order; when
        // they are absent, it starts empty.
        outNumber = getIntent().getStringExtra("outNumber");
        leaderName = getIntent().getStringExtra("leadername");
        leaderNumber = getIntent().getStringExtra("leadernumber");
        remarks = getIntent().getStringExtra("remarks");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null)
        {
            List<OutOrderItemBean> outOrderItemBeans = (List<OutOrderItemBean>) bundle.getSerializable("itemlist");
            if (outOrderItemBeans != null)
            {
                for (OutOrderItemBean bean : outOrderItemBeans)
                {
                    // Loaded items get count set from number, so both fields agree before display
                    // and totalling.
                    bean.setCount(bean.getNumber());
                    selectedGoods.add(bean);
                }
            }
            // refreshTotal writes mTv_count, so this relies on the views being bound by the time
            // onCreate calls initData.
            refreshTotal();
        }
    }

    private void initView()
    {
        mTv_title.setText(R.string.menu_goods_collect_label);
        mTv_number_label.setText(R.string.text_receive_number);
        mTv_date_label.setText(R.string.text_receive_date);
        mTv_person_label.setText(R.string.text_receive_person);
        mTv_dep_label.setText(R.string.text_receive_department);
        mEd_remarks.setHint(R.string.text_receive_hint_info);
        mTv_info_label.setText(R.string.text_receive_info);
        mTv_date.setText(DateUtils.getCurrentDate(DateUtils.DATE_FORMAT));
        mTv_person.setText(AppSettings.getName2());
        mTv_dep.setText(AppSettings.getDepartmentName2());
        // Only a non-empty outNumber fills the number field, and that field is what makes
        // submitOrder use the modify path.
        if (StringUtils.isNotEmpty(outNumber))
        {
            mTv_number.setText(outNumber + "");

        }

        if (StringUtils.isNotEmpty(leaderName))
        {
            mTv_leader.setText(leaderName);

        }

        if (StringUtils.isNotEmpty(remarks))
        {
            mEd_remarks.setText(remarks);
        }
    }
}

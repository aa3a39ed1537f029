/*
 * Lists quality records in two tabs: the first tab shows current tasks and the second shows
 * history. The tab choice sets historyMode, which is sent to the presenter as the query flag and
 * to the adapter as its detail mode. Each load hides both the list and the no-data view and sets
 * loading until a non-empty result is shown. The presenter answers through showQualities. Rows are
 * converted to CommonBean, and a tap opens the detail screen with the record number as an int.
 */
package com.dalsazo.pmanagement.activity.main.quality;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.quality.details.QualityDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.QualityBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QualityActivity extends BaseActivity<QualityPresenter> implements QualityView {


    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.rv_quality)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private CommonAdapter adapter;
    // Item clicks are ignored while the list is being reloaded
    private boolean loading=false;
    /**
     * This is false on the task tab and true on the history tab. It also decides how the adapter
     * renders rows.
     */
    private boolean historyMode=false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality;
    }

    @Override
    public QualityPresenter createPresenter() {
        return new QualityPresenter(this);
    }

    @Override
    public void showQualities(List<QualityBean> list) {
        showList(list);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this,message,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen reloads the current tab. The first load comes from the tab
        // selected in initView.
        loadQuality();
    }

    private void loadQuality() {
        loading=true;
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadQualities(historyMode);
    }

    /**
     * Unlike the purchase screen, the number is sent as an int extra and no state is passed.
     */
    private void openDetail(int number) {
        Intent intent= new Intent(getApplicationContext(), QualityDetailsActivity.class);
        intent.putExtra("number",number);
        startActivity(intent);
    }

    private void showList(List<QualityBean> list) {
        // A null or empty list shows only the no-data view and returns early, before the adapter
        // or loading is touched.
        if (list==null||(list!=null&&list.size()==0)){
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);

        List<CommonBean> list1=new ArrayList<>();

        for (QualityBean b:list){
            CommonBean bean=new CommonBean();
            // Each record becomes a type 3 row. The int data number is turned into a String for
            // the adapter and parsed back in the click listener.
            bean.setType(3);
            bean.setState(b.getState());
            bean.setDataNumber(String.valueOf(b.getDataNumber()));
            bean.setCreateTime(b.getCreateTime());
            bean.setRequirement(b.getRequirement());
            bean.setWorkOrderNumber(b.getWorkOrderNumber());
            bean.setRecycle(b.getCycle());
            list1.add(bean);
        }

        mRecyclerView.setVisibility(View.VISIBLE);

        adapter.setData(list1);
        // The detail mode is set together with the new data, so rows are drawn for the tab that
        // requested them.
        adapter.setDetailMode(historyMode);
        adapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
        loading=false;
    }

    private void initAdapter() {
        adapter = new CommonAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String number, View view, int state, int position) {
                if (!loading){
                    // Integer.valueOf throws NumberFormatException on non-numeric text. The number
                    // round-trips here from String.valueOf in showList.
                    int num = Integer.valueOf(number);
                    openDetail(num);
                }
            }
        });
    }

    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives false, and any other position gives true. For example,
                // selecting tab 1 loads history.
                historyMode=tab.getPosition()!=0;
                loadQuality();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTab.addTab(mTab.newTab().setText(R.string.text_quality_task),0,true);
        mTab.addTab(mTab.newTab().setText(R.string.text_quality_history),1);
    }
}

/*
 * Shows a list of companies, one row per CompanyOGBean, with the company name and, in brackets,
 * the number of distinct people found under it. Rows come from a single layout whose resource id
 * is also the view type. Each bind recounts the people by walking the company tree through
 * collectPersons and removeDuplicates. Row taps go to the listener set through setClickListener,
 * along with the row's position.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.resid.listener.OnItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseRecyclerAdapter {

    /**
     * Receives row taps; it may stay null, and then taps are ignored.
     */
    private OnItemClickListener2 clickListener;

    public CompanyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_contacts_group;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int type) {
        // Only the row layout id is handled here; any other type is passed to the base adapter.
        switch (type) {
            case R.layout.item_contacts_group:
                return new CompanyHold(getInflater().inflate(type, parent, false));
        }

        return super.createItemHolder(parent, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Holder creation goes through createItemHolder, so it has a single path.
        return createItemHolder(parent, type);
    }

    class CompanyHold extends ItemViewHolder {
        @BindView(R.id.rootview)
        ViewGroup root;
        @BindView(R.id.tv_group_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public CompanyHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            tv_name.setText(((CompanyOGBean) get(position)).getName());
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, v, 0);
                    }
                }
            });
            // The count is rebuilt on every bind by walking the whole company subtree. Only the
            // size of the filled list is shown; for example, three distinct workers give (3).
            List ps = new ArrayList();
            collectPersons(((CompanyOGBean) get(position)), ps);
            tv_count.setText("(" + ps.size() + ")");
        }
    }

    // Adds the distinct workers of the company and its sub-companies to the given list
    private List<CommonPersonBean> collectPersons(CompanyOGBean bean, List<CommonPersonBean> list) {
        // list2 gathers this company's own workers together with the distinct workers that the
        // recursion into each child adds to it.
        List<CommonPersonBean> list2 = new ArrayList<CommonPersonBean>();
        // A null company adds nothing: list2 stays empty and an empty list is appended to the
        // caller's list.
        if (bean != null) {
            for (CompanyOGBean companyBean : bean.getChildList()) {
                collectPersons(companyBean, list2);
                for (CommonPersonBean personBean : bean.getWorkerList()) {
                    list2.add(personBean);
                }
            }
            for (CommonPersonBean personBean : bean.getWorkerList()) {
                list2.add(personBean);
            }
        }
        // Only the deduplicated copy reaches the caller's list. The returned list2 is not
        // deduplicated.
        list.addAll(removeDuplicates(list2));
        return list2;
    }

    /**
     * Keeps the first occurrence of each person in its original order, comparing with contains and
     * therefore with CommonPersonBean.equals. The check is linear per element, so it is quadratic
     * overall; for [A, B, A] the result is [A, B].
     */
    public List<CommonPersonBean> removeDuplicates(List<CommonPersonBean> list) {
        List<CommonPersonBean> list2 = new ArrayList<CommonPersonBean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            if (!list2.contains(list.get(i))) {
                list2.add(list.get(i));
            }
        }
        return list2;
    }

    /**
     * Can be called at any time; rows bound later use the current value when they are tapped,
     * because the click handler reads the field, not a copy.
     */
    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }
}

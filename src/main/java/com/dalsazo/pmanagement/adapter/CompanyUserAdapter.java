/*
 * Lists the people of a company, showing each CommonPersonBean's name and phone number. By default
 * a tap dials the person's number through PhoneUtils. After setSelectable(true), a tap reports the
 * person to the PersonSelectListener and marks that row as the single selected one. The selection
 * is kept in selectedPosition and previousPosition, and the two affected rows are redrawn through
 * notifyItemChanged so that bind can apply the selected look.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.utils.PhoneUtils;

import java.util.List;

public class CompanyUserAdapter extends BaseRecyclerAdapter {

    /**
     * Adapter position of the selected row; -1 means nothing has been selected yet.
     */
    private int selectedPosition = -1;
    /**
     * Row that was selected before the latest tap, kept only so it can be redrawn as unselected.
     */
    private int previousPosition = -1;
    private boolean selectable = false;
    private PersonSelectListener listener;

    public CompanyUserAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_contacts_child;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int type) {
        switch (type) {
            case R.layout.item_contacts_child:
                return new CompanyUserHolder(getInflater().inflate(type, parent, false));
        }

        return super.createItemHolder(parent, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    class CompanyUserHolder extends ItemViewHolder {
        @BindView(R.id.tv_contacts_name)
        TextView tv_name;
        @BindView(R.id.tv_contacts_number)
        TextView tv_number;
        @BindView(R.id.rootview)
        ViewGroup rootView;
        @BindView(R.id.line)
        ImageView line;

        public CompanyUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            tv_name.setText(((CommonPersonBean) get(position)).getName());
            tv_number.setText(((CommonPersonBean) get(position)).getPhoneNumber());
            // In selectable mode the selected row is marked selected and its divider line is
            // hidden, while every other row is unselected and shows the line. Outside that mode
            // bind does not touch either state.
            if (selectable) {
                if (selectedPosition == position) {
                    rootView.setSelected(true);
                    line.setVisibility(View.GONE);
                } else {
                    rootView.setSelected(false);
                    line.setVisibility(View.VISIBLE);
                }
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        if (listener != null) {
                            listener.onPersonSelected((CommonPersonBean) get(position), position);
                        }
                        // previousPosition must copy the old selection before selectedPosition is
                        // overwritten, or the old row would not be redrawn. For example, choosing
                        // row 2 after row 5 redraws 2 and then 5; a first selection, with previous
                        // at -1, redraws only the new row.
                        previousPosition = selectedPosition;
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        if (previousPosition >= 0) {
                            notifyItemChanged(previousPosition);
                        }
                    } else {
                        PhoneUtils.dial(getActivity(), ((CommonPersonBean) get(position)).getPhoneNumber());
                    }
                }
            });
        }
    }

    /**
     * Takes effect on the next bind and the next tap; it does not redraw rows by itself.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Called in selectable mode with the tapped person and position, before the selection fields
     * change.
     */
    public interface PersonSelectListener {
        public void onPersonSelected(CommonPersonBean bean, int position);
    }

    public void setListener(PersonSelectListener listener) {
        this.listener = listener;
    }
}

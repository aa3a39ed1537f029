/*
 * Lists contacts that can be searched. Each row shows the person's name and phone number, passed
 * through the base class's highlight, plus the parent name in brackets. getPrimaryText and
 * getSecondaryText give FilterableAdapter the name and the phone number. A tap either dials the
 * number or, after setSelectable(true), reports the contact to ContactSelectListener and moves the
 * single selection, redrawing the old and new rows.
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
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.utils.PhoneUtils;

import java.util.List;

public class ContactsAdapter extends FilterableAdapter {
    /**
     * Adapter position of the selected contact; -1 means none selected.
     */
    private int selectedPosition = -1;
    /**
     * Holds the previously selected position, only so that row can be redrawn as unselected.
     */
    private int previousPosition = -1;
    private boolean selectable = false;
    private ContactSelectListener listener;

    public ContactsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_contacts;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int type) {
        switch (type) {
            case R.layout.item_contacts:
                return new ContactsHolder(getInflater().inflate(type, parent, false));
        }

        return super.createItemHolder(parent, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    @Override
    public String getPrimaryText(Object object) {
        // Casts without a check, so every item in this adapter must be a CommonPersonBean.
        return nameOf((CommonPersonBean) object);
    }

    @Override
    public String getSecondaryText(Object object) {
        return phoneOf((CommonPersonBean) object);
    }

    /**
     * Public method behind getPrimaryText; overriding it changes the text handed to the base
     * class.
     */
    public String nameOf(CommonPersonBean owner) {
        return owner.getName();
    }

    /**
     * Public method behind getSecondaryText, returning the phone number.
     */
    public String phoneOf(CommonPersonBean owner) {
        return owner.getPhoneNumber();
    }

    class ContactsHolder extends ItemViewHolder {
        @BindView(R.id.tv_contacts_name)
        TextView tv_name;
        @BindView(R.id.tv_contacts_number)
        TextView tv_number;
        @BindView(R.id.rootview)
        ViewGroup rootView;
        @BindView(R.id.line)
        ImageView line;
        @BindView(R.id.tv_parent)
        TextView tv_parent;

        public ContactsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            tv_name.setText(highlight(((CommonPersonBean) get(position)).getName()));
            tv_number.setText(highlight(((CommonPersonBean) get(position)).getPhoneNumber()));
            // The parent name is wrapped in brackets, so Sales shows as (Sales); a null name shows
            // as (null) through string concatenation.
            tv_parent.setText("(" + ((CommonPersonBean) get(position)).getParentName() + ")");
            // Only in selectable mode: the selected row hides its divider line and is marked
            // selected, and the others show the line.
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
                            listener.onContactSelected((CommonPersonBean) get(position), position);
                        }
                        // Old selection is saved before being replaced, so both rows get redrawn.
                        // Selecting row 1 after row 4 notifies 1, then 4; a previous value of -1
                        // skips the second call.
                        previousPosition = selectedPosition;
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        if (previousPosition >= 0) {
                            notifyItemChanged(previousPosition);
                        }
                    } else {
                        // Outside selection mode a tap dials this row's number through PhoneUtils
                        // using the owning activity.
                        PhoneUtils.dial(getActivity(), ((CommonPersonBean) get(position)).getPhoneNumber());
                    }
                }
            });
        }
    }

    /**
     * Does not redraw on its own; it affects rows bound and taps handled after the call.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Called in selectable mode with the tapped contact and its position, before the selection
     * fields are updated.
     */
    public interface ContactSelectListener {
        public void onContactSelected(CommonPersonBean bean, int position);
    }

    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }
}

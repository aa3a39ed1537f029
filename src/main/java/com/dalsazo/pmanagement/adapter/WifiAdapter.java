/*
 * Lists Wi-Fi configurations in item_wifi rows. Each row shows a WifiConfigBean's name and a
 * marker when isIs5G is true, and mode 1 also reveals a label and a delete icon. The holder
 * handles clicks itself. A tap on the delete icon goes to deleteListener and a tap on the row root
 * goes to wifiListener, each with the row's current layout position. Either listener may be unset,
 * and then the tap is ignored.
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

import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.WifiConfigBean;

import java.util.List;

public class WifiAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener wifiListener;

    private OnDeleteListener deleteListener;

    /**
     * Set by setMode. A value of 1 shows the delete controls; anything else, including the default
     * 0, hides them. It is read on each bind, so a change only shows on rows bound afterwards.
     */
    private int mode;

    public WifiAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wifi;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_wifi) {
            View view = getInflater().inflate(viewType, parent, false);
            return new WifiHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }


    class WifiHolder extends ItemViewHolder implements View.OnClickListener {

        @BindView(R.id.img_wifi)
        ImageView img_wifi;
        @BindView(R.id.tv_wifi_name)
        TextView mTv_name;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;
        @BindView(R.id.tv_label)
        TextView mTv_label;
        @BindView(R.id.rootview)
        ViewGroup rootView;
        @BindView(R.id.tv_5G)
        TextView mTv_5G;

        public WifiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);

            WifiConfigBean bean = (WifiConfigBean) get(position);
            String name = bean.getName();
            mTv_name.setText(name);
            // In mode 1 the delete icon gets the holder as its click listener. Outside mode 1 the
            // icon is hidden with GONE, so it takes no taps even if it still holds a listener from
            // an earlier bind.
            if (mode == 1) {
                mTv_label.setVisibility(View.VISIBLE);
                mImgDelete.setVisibility(View.VISIBLE);
                mImgDelete.setOnClickListener(this);
            } else {
                mTv_label.setVisibility(View.GONE);
                mImgDelete.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because the recycled view may still carry the
            // previous bean's state.
            if (bean.isIs5G()) {
                mTv_5G.setVisibility(View.VISIBLE);
            } else {
                mTv_5G.setVisibility(View.GONE);
            }


            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both views share this handler, so the clicked view's id picks the callback. Any
            // other id does nothing.
            switch (v.getId()) {
                case R.id.img_delete:
                    if (deleteListener != null) {
                        // getLayoutPosition is read at click time, so it gives the row's position
                        // as last laid out, not the value passed to bind.
                        deleteListener.onDelete(getLayoutPosition());
                    }
                    break;
                case R.id.rootview:
                    if (wifiListener != null) {
                        // The bean itself is not passed, so the listener has to look it up from
                        // the position.
                        wifiListener.onItemClick("", v, 0, getLayoutPosition());
                    }
                    break;
            }
        }
    }

    public void setWifiListener(OnItemClickListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setMode(int mode) {
        // Does not notify the adapter, so rows already bound keep their old look until they are
        // bound again.
        this.mode = mode;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}

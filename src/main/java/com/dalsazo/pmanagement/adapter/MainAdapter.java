/*
 * Shows a grid of GridItem cells, each with a title and an image resource, and forwards cell taps
 * to one optional listener. createItemHolder inflates item_gridview cells as MainHolder, and
 * MainHolder.bind fills them and attaches the click handler.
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

import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.resid.model.GridItem;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;

import java.util.List;

/*
 * 描述：主界面适配器
 */

public class MainAdapter extends BaseRecyclerAdapter {

    /**
     * Receives grid item clicks. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener3 listener;

    public MainAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_gridview;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type is the item_gridview layout id itself; other types are handed to the base
        // class.
        if (viewType == R.layout.item_gridview) {
            View view = getInflater().inflate(viewType, parent, false);
            return new MainHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    /**
     * Replaces any earlier listener; null stops tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener3 l) {
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class MainHolder extends ItemViewHolder {
        @BindView(R.id.grid_tv)
        TextView textView;
        @BindView(R.id.grid_img)
        ImageView imageView;
        @BindView(R.id.rootview)
        ViewGroup rootView;

        public MainHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            // Every data item must be a GridItem, or the cast throws here.
            textView.setText((((GridItem) get(position)).getTitle()));
            imageView.setImageResource((((GridItem) get(position)).getImageRes()));
            // The handler is replaced on each bind. It reports the position captured now, the item
            // at that position when tapped, and always 0 as the third argument.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, get(position), 0);
                    }
                }
            });
        }
    }
}

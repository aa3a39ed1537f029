/*
 * Shows face photos in which a null entry stands for an empty slot. A null slot 0 shows an upload
 * icon, any other null slot shows an add icon with a count hint, and UserFaceBean entries load
 * their image through Glide and show a delete button. Tapping an empty slot calls
 * OnPhotoClickListener. Tapping delete removes the entry and, while the list is below maxCount,
 * makes sure a trailing null slot exists. onCreateViewHolder and onViewRecycled route to the
 * PhotoViewHolder-specific versions.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.UserFaceBean;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class TakePhotoAdapter extends BaseRecyclerAdapter {


    private OnPhotoClickListener listener;
    private boolean hideDelete;
    private int maxCount;
    private Activity activity3;

    public TakePhotoAdapter(OnPhotoClickListener listener, boolean hideDelete, Activity activity, int maxCount) {
        super(activity);
        activity3 = activity;
        this.listener = listener;
        this.hideDelete = hideDelete;
        this.maxCount = maxCount;
    }

    @Override
    protected int getLayoutId(int p) {
        return R.layout.item_take_photo;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder2(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onViewRecycled((ItemViewHolder) holder);
    }

    /**
     * getLayoutId ignores position, so every view type is item_take_photo and every holder is a
     * PhotoViewHolder; onViewRecycled relies on that cast.
     */
    public PhotoViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(viewType, parent, false);
        return new PhotoViewHolder(itemView);

    }
    public void onViewRecycled(ItemViewHolder holder) {
        if (holder != null) {
            ImageView img = ((PhotoViewHolder) holder).photoView;
            // Clearing the drawable and Glide's pending request keeps a recycled view from showing
            // the previous photo or receiving a late load.
            img.setImageDrawable(null);
            Glide.with(img.getContext())//配置上下文
                    .clear(img);
        }
        super.onViewRecycled(holder);
    }
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    class PhotoViewHolder extends ItemViewHolder implements View.OnClickListener {


        private ImageView photoView;
        private ImageView deleteView;
        private TextView hintView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            deleteView = itemView.findViewById(R.id.iv_delete);
            hintView = itemView.findViewById(R.id.tv_add_hint);
            photoView.setOnClickListener(this);
            deleteView.setOnClickListener(this);


        }

        @Override
        public void bind(int pos, List<Object> payloads) {
            UserFaceBean vo = (UserFaceBean) get(pos);
            if (null == vo) {
                deleteView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                if (pos == 0) {
                    hintView.setText("");
                    photoView.setImageResource(R.drawable.icon_upload);
                } else {
                    // The trailing null slot is counted out. For example, two photos plus the add
                    // slot give size 3 and show "2/9" when maxCount is 9.
                    hintView.setText(getDataSize() - 1 + "/" + maxCount);
                    photoView.setImageResource(R.drawable.icon_addimg);
                }
                photoView.setClickable(true);
            } else {
                deleteView.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.GONE);
                // Filled slots are made unclickable, so tapping the photo itself does not call
                // onPhotoClick; only the delete icon acts.
                photoView.setClickable(false);

                Glide.with(getActivity())//配置上下文
                        .asBitmap()
                        .load(vo.getFaceImage())
                        .transform(new CenterCrop(), new ImageLoadListener(activity3))
                        .into(photoView);  //填充视图
            }
            // Applied last, so it overrides the visibility chosen in either branch.
            if (hideDelete) {
                deleteView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_photo:
                    listener.onPhotoClick();
                    break;
                case R.id.iv_delete:
                    remove(getLayoutPosition());
                    notifyItemRemoved(getLayoutPosition());
                    // Example with maxCount 3: deleting from [a, b, c] leaves [a, c]. Size 2 is
                    // below 3 and the last entry is not null, so a null add slot is appended and
                    // position 2 is refreshed to show it. If a null slot is already last, only its
                    // hint is refreshed; an empty list gets nothing.
                    if (getDataSize() < maxCount && getDataSize() > 0) {
                        if (get(getDataSize() - 1) != null) {
                            add(null);
                        }
                        notifyItemChanged(getDataSize() - 1);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}

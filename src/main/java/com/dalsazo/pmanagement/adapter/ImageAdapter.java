/*
 * Backs an image picker grid whose data are URL strings, with a null entry as the add-photo tile.
 * bind loads real URLs with Glide and marks successful loads in loadedFlags. A tap on a loaded
 * photo opens a preview when previewOnTap is set, and other taps call
 * PhotoActionListener.onAddClick. Deleting a photo restores a trailing null tile while the grid is
 * below maxCount. onViewRecycled clears each image on reuse.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalsazo.resid.image.ImageLoadListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.dialog.ShowImageDialog;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter {
    /**
     * Upper limit used in the count hint and in deciding when the add tile returns; setMaxCount
     * can change it.
     */
    private int maxCount = 6;
    private boolean previewOnTap = false;

    private PhotoActionListener listener;
    /**
     * When true, bind hides every delete button whatever the entry.
     */
    private boolean readOnly;
    /**
     * Keyed by URL and set to true only when a load succeeds; a failed load leaves no entry, so
     * that image cannot be previewed.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    private Activity activity2;

    /**
     * This constructor always leaves previewOnTap false.
     */
    public ImageAdapter(PhotoActionListener listener, boolean readOnly, Activity activity) {
        super(activity);
        this.activity2 = activity;
        this.listener = listener;
        this.readOnly = readOnly;
        previewOnTap = false;
    }

    public ImageAdapter(PhotoActionListener listener, boolean readOnly, Activity activity, boolean previewOnTap) {
        super(activity);
        this.activity2 = activity;
        this.listener = listener;
        this.readOnly = readOnly;
        this.previewOnTap = previewOnTap;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_gridview_image;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier item is deleted.
        return position;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_gridview_image) {
            View view = getInflater().inflate(viewType, parent, false);
            return new ImageHold(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onViewRecycled((ItemViewHolder) holder);
    }

    /**
     * Assumes every holder is an ImageHold, since the cast throws for any other type. Clearing the
     * drawable and the Glide request keeps a reused cell from showing or receiving the previous
     * photo.
     */
    public void onViewRecycled(ItemViewHolder holder) {
        if (holder != null) {
            ImageHold hold = (ImageHold) holder;
            ImageView img_photo = hold.img_photo;
            img_photo.setImageDrawable(null);
            Glide.with(img_photo.getContext()).clear(img_photo);
        }
        super.onViewRecycled(holder);
    }

    class ImageHold extends ItemViewHolder implements View.OnClickListener {
        @BindView(R.id.img_photo)
        ImageView img_photo;
        @BindView(R.id.tv_add_hint)
        TextView mTv_hint;
        @BindView(R.id.img_delete)
        ImageView img_delete;

        public ImageHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img_delete.setOnClickListener(this);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            final String url = (String) get(position);
            if (url == null) {
                img_delete.setVisibility(View.GONE);
                mTv_hint.setVisibility(View.VISIBLE);
                // Only the first slot shows the upload prompt. A null tile elsewhere shows how
                // many entries precede it: two URLs plus the tile give size 3 and "2/6" with the
                // default maxCount.
                if (position == 0) {
                    img_photo.setImageResource(R.drawable.icon_upload_big);
                    mTv_hint.setText("上传图片");
                } else {
                    img_photo.setImageResource(R.drawable.icon_addimg_big);
                    mTv_hint.setText((getDataSize() - 1) + "/" + maxCount);
                }
                img_photo.setClickable(true);
            } else {
                img_delete.setVisibility(View.VISIBLE);
                mTv_hint.setVisibility(View.GONE);

                img_photo.setClickable(previewOnTap);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity())
                        .asBitmap()
                        .placeholder(R.drawable.icon_upload_big)
                        .error(R.drawable.img_photo2);
                requestBuilder.load(url);
                // CenterCrop is applied first, then the ImageLoadListener transformation built
                // with the activity.
                RequestBuilder<Bitmap> resultBuilder = requestBuilder.transform(new CenterCrop(), new ImageLoadListener(activity2));
                // Both callbacks return false, so Glide still sets the bitmap or the error
                // drawable on img_photo itself.
                resultBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        loadedFlags.put(url, true);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                });
                resultBuilder.into(img_photo);
            }
            // Runs after both branches so read-only mode overrides the delete visibility set
            // above.
            if (readOnly)
                img_delete.setVisibility(View.GONE);
            img_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preview needs a non-empty URL whose load has already succeeded, and a tap
                    // before then does nothing. Any other tap, including one on the null tile,
                    // goes to onAddClick when a listener is set.
                    if (previewOnTap && url != null) {
                        // 如果查看大图
                        if (StringUtils.isNotEmpty(url) && loadedFlags.get(url) != null && loadedFlags.get(url)) {
                            ShowImageDialog imageDialog = new ShowImageDialog(activity2);
                            imageDialog.setImageUrl(url);
                            imageDialog.show();
                        }
                    } else {
                        // 如果选择图片，则继续执行代码
                        if (listener != null)
                            listener.onAddClick();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Only the delete button is routed here. It removes the entry at the holder's current
            // layout position and reports the removal.
            switch (v.getId()) {
                case R.id.img_delete:
                    remove(getLayoutPosition());
                    notifyItemRemoved(getLayoutPosition());
                    // With maxCount 6, deleting one of six URLs leaves size 5 with a non-null last
                    // entry, so a null tile is appended and position 5 is refreshed. With one URL
                    // plus the tile, deleting the URL leaves size 1 ending in null, so nothing is
                    // added and position 0 redraws as the upload prompt.
                    if (getDataSize() < maxCount && getDataSize() > 0) {
                        if (get(getDataSize() - 1) != null)
                            add(null);
                        notifyItemChanged(getDataSize() - 1);
                    }
                    break;
            }
        }
    }

    public interface PhotoActionListener {
        void onAddClick();
    }

    /**
     * Affects hints drawn and deletions handled afterwards; existing entries are not trimmed.
     */
    public void setMaxCount(int max) {
        maxCount = max;
    }
}

/*
 * Shows a list of document records as rows, each with an icon, title, file type, creation time and
 * a details button, on top of a filterable base adapter. Rows are created by createItemHolder and
 * filled by DocumentsHold.bind, which passes the title and type text through highlight.
 * getPrimaryText and getSecondaryText hand those same two fields to the base class. setListener
 * supplies the callback that the details button fires.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.resid.listener.OnItemClickListener4;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.FileLibBean;
import com.dalsazo.pmanagement.utils.FileIconUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.List;

public class DocumentsAdapter extends FilterableAdapter {

    private OnItemClickListener4 listener4;

    public DocumentsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_documents;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Only the document layout id is handled here. Because getLayoutId always returns it, the
        // view type doubles as the layout to inflate, and any other type is left to the base
        // class.
        switch (viewType) {
            case R.layout.item_documents:
                View view = getInflater().inflate(viewType, parent, false);
                return new DocumentsHold(view);
        }
        return super.createItemHolder(parent, viewType);
    }
    class DocumentsHold extends ItemViewHolder {
        @BindView(R.id.img_file_type)
        ImageView mImgFileType;
        @BindView(R.id.tv_file_title)
        TextView mTv_title;
        @BindView(R.id.tv_file_type)
        TextView mTv_type;
        @BindView(R.id.tv_file_time)
        TextView mTv_time;
        @BindView(R.id.btn_details)
        Button mBtn_details;

        public DocumentsHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int i, List<Object> payloads) {
            // The base bind runs first. The row's bean is then fetched by position and cast, so
            // every item must be a FileLibBean.
            super.bind(i, payloads);
            final FileLibBean bean = (FileLibBean) get(i);
            mTv_title.setText(highlight(bean.getTitle()));
            mTv_time.setText(bean.getCreateTime());
            mTv_type.setText(highlight(bean.getFileTypeName()));
            String file = bean.getFile();
            // The icon is chosen from the file value, and only when that value is non-empty.
            if (StringUtils.isNotEmpty(file)) {
                mImgFileType.setImageResource(FileIconUtils.getIconRes(file));
            }
            // A fresh listener is set on each bind, so a click reports the bean at the current
            // position rather than one from an earlier use of this recycled row.
            mBtn_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing until setListener has supplied a listener.
                    if (listener4 != null)
                        listener4.onItemClick(bean);
                }
            });
        }
    }

    /**
     * Holder creation goes through createItemHolder, so the layout switch above decides the holder
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object obj) {
        return titleOf((FileLibBean) obj);
    }

    @Override
    public String getSecondaryText(Object obj) {
        return fileTypeNameOf((FileLibBean) obj);
    }

    public String titleOf(FileLibBean bean) {
        return bean.getTitle();
    }

    public String fileTypeNameOf(FileLibBean bean) {
        return bean.getFileTypeName();
    }

    public void setListener(OnItemClickListener4 listener) {
        listener4 = listener;
    }
}

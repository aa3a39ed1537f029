/*
 * Lists purchase line items as rows with an image, name, specification, price and count. In
 * editable mode each row also has a checkbox and add and subtract buttons. A row's item may be a
 * ShoppingCartItem or a SubpurchaseBean: both supply a PurchaseItemBean and an image path, but
 * only cart items carry a checked state. The adapter changes no data itself. Checkbox toggles,
 * button presses and counts typed into the InputDialog opened from the count text are reported
 * through OnItemCheckedListener and OnCountChangedListener, and the caller updates its items and
 * rebinds.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.dialog.InputDialog;
import com.dalsazo.pmanagement.entity.PurchaseItemBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class PurChaseCartAdapter<T> extends BaseRecyclerAdapter {
    /**
     * Read when each holder is built, and again at bind for the checkbox. setEditable therefore
     * changes only holders created after the call, while existing rows keep their visibility and
     * listeners.
     */
    private boolean editable = true;
    private OnItemCheckedListener checkedListener;
    private OnCountChangedListener countListener;
    /**
     * Used for the input dialog and warning toast.
     */
    private Context context;


    public PurChaseCartAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_purchase;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_purchase) {
            View view = getInflater().inflate(viewType, parent, false);
            return new CartHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * 设置是否可编辑，控制复选框和计数器是否显示
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    class CartHolder extends ItemViewHolder implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener, InputDialog.OnInputListener {
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.img_goods)
        ImageView imageView;
        @BindView(R.id.tv_goods_name)
        TextView tv_name;
        @BindView(R.id.tv_goods_spec)
        TextView tv_spec;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.btn_sub)
        Button btn_sub;
        @BindView(R.id.tv_choose_count)
        TextView tv_count;
        @BindView(R.id.btn_add)
        Button btn_add;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listeners are attached only in editable mode, so read-only rows never report
            // clicks or checks. The count text stays visible in both modes.
            if (editable) {
                checkBox.setVisibility(View.VISIBLE);
                btn_sub.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.VISIBLE);
                tv_count.setOnClickListener(this);
                btn_sub.setOnClickListener(this);
                btn_add.setOnClickListener(this);
                checkBox.setOnCheckedChangeListener(this);
            } else {
                checkBox.setVisibility(View.GONE);
                btn_sub.setVisibility(View.GONE);
                btn_add.setVisibility(View.GONE);
            }
        }

        private void bindItem(int position, List<Object> payloads) {
            String imgUrl = null;
            PurchaseItemBean purchaseItem = null;
            Object temp = get(position);
            // The item's class picks the branch. Any other type leaves purchaseItem null, and the
            // row is then left as it was.
            if (temp instanceof ShoppingCartItem) {
                ShoppingCartItem item = (ShoppingCartItem) get(position);
                purchaseItem = item.getPurchaseItem();
                if (editable) {
                    // The checked-change listener is already attached, so this call reports to
                    // checkedListener whenever the recycled checkbox's state differs from the
                    // item's.
                    checkBox.setChecked(item.isChecked());
                }
                imgUrl = item.getImagePath();
            } else if (temp instanceof SubpurchaseBean) {
                SubpurchaseBean item = (SubpurchaseBean) get(position);
                purchaseItem = item.getPurchaseItem();
                imgUrl = item.getImagePath();
            }

            if (purchaseItem == null) return;
            // Only reload the image on a full bind, not on partial payload updates
            if (payloads.isEmpty()) {
                RequestBuilder fullRequest = Glide.with(imageView.getContext())
                        .asBitmap();
                fullRequest.load(imgUrl);
                ((RequestBuilder) fullRequest.transform(new CenterCrop(), new ImageLoadListener(imageView.getContext()))).into(imageView);

            }


            tv_name.setText(purchaseItem.getName());
            tv_spec.setText(purchaseItem.getSpecification());
            // Price and count are shown with String.valueOf and have no number formatting.
            tv_price.setText(String.valueOf(purchaseItem.getPrice()));
            tv_count.setText(String.valueOf(purchaseItem.getNumber()));

        }


        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            bindItem(position, payloads);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (checkedListener != null) {
                // The position is taken when the check happens. A row holding a non-cart item
                // reports null as the item.
                int position = getLayoutPosition();
                Object temp = get(position);
                ShoppingCartItem item = null;
                if (temp instanceof ShoppingCartItem) {
                    item = (ShoppingCartItem) temp;
                }
                checkedListener.onItemChecked(item, isChecked, position);
            }
        }

        @Override
        public void onInputConfirmed(int position, String value) {
            // The position comes from the dialog, which was given the row's position when it
            // opened. It is not read from the holder again.
            Object temp = get(position);
            ShoppingCartItem item = null;
            if (temp instanceof ShoppingCartItem) {
                item = (ShoppingCartItem) temp;
            }
            int count = item.getPurchaseItem().getNumber();
            // Non-numeric input, or more digits than an int holds, shows a warning and keeps the
            // current count. The listener is still called, e.g. "abc" with count 3 reports 3.
            if (StringUtils.isNumeric(value) && value.length() <= 9) {
                count = Integer.valueOf(value);
            } else {
                ToastUtils.show(context, R.string.text_warn, -1);
            }
            if (countListener != null) {
                countListener.onCountChanged(item, position, count);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            Object temp = get(position);
            ShoppingCartItem item = null;
            if (temp instanceof ShoppingCartItem) {
                item = (ShoppingCartItem) temp;
            }
            int count = item.getPurchaseItem().getNumber();
            // Stays -1 when the clicked view is neither the add nor the sub button
            int newCount = -1;
            int viewId = v.getId();
            // No limit is applied here. Subtract on a count of 1 reports 0, and on 0 reports -1.
            // The listener receives these values unchanged.
            switch (viewId) {
                case R.id.btn_add:
                    newCount = count + 1;
                    break;
                case R.id.btn_sub:
                    newCount = count - 1;
                    break;
                case R.id.tv_choose_count:
                    // The dialog opens with the current count and this row's position. The early
                    // return means the count listener is called only once the dialog confirms,
                    // through onInputConfirmed.
                    InputDialog dialog = new InputDialog(context, this, String.valueOf(item.getPurchaseItem().getNumber()), position);
                    dialog.show();
                    return;
            }
            if (countListener != null) {
                countListener.onCountChanged(item, position, newCount);
            }
        }
    }


    /**
     * Called from each holder's checkbox change, including changes that bind makes.
     */
    public void setCheckedListener(OnItemCheckedListener listener) {
        this.checkedListener = listener;
    }

    public void setCountListener(OnCountChangedListener listener) {
        this.countListener = listener;
    }

    /**
     * The item is the row's ShoppingCartItem, or null when the row holds another item type.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(Object item, boolean isChecked, int position);
    }

    /**
     * The same check callback, under the name the warehouse-in list uses.
     */
    public interface CartCheckListener extends OnItemCheckedListener {
    }

    /**
     * count is the requested new quantity. It can be -1 when a click came from a view other than
     * the add or subtract button.
     */
    public interface OnCountChangedListener {
        void onCountChanged(Object item, int position, int count);
    }
}

/*
 * Binds AddGoodsActivity's fields to views in the given layout and routes clicks on the count
 * text, the picture and three buttons to the activity's onViewClicked. Each clickable view is kept
 * in a field so that unbind can detach its listener. The target reference records whether the
 * binding is still live. The constructor runs once the layout exists, and unbind may be called
 * only once after it.
 */
package com.dalsazo.pmanagement.activity.main.purchase.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;

    private View countView;
    private View imageClickView;
    private View subButtonView;
    private View addButtonView;
    private View okButtonView;

    public AddGoodsActivity_ViewBinding(AddGoodsActivity target, View source) {
        this.target = target;
        // Butter Knife's required lookups throw when the id is missing or the view has another
        // type; the quoted description names the field in that error message.
        target.mEd_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mEd_name'", EditText.class);
        target.mEd_brand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mEd_brand'", EditText.class);
        target.mEd_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'mEd_spec'", EditText.class);
        target.mEd_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mEd_price'", EditText.class);
        // The count view is looked up once and serves both as the field value and as the click
        // source, so the same view is display and button.
        View countClick = Utils.findRequiredView(source, R.id.tv_choose_count, "field 'tv_choose_count' and method 'onViewClicked'");
        target.tv_choose_count = Utils.castView(countClick,R.id.tv_choose_count,"field 'tv_choose_count'",TextView.class);
        countView = countClick;
        // DebouncingOnClickListener drops clicks that follow too soon after an accepted one before
        // forwarding to onViewClicked.
        countClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View imageClick = Utils.findRequiredView(source, R.id.img_goods, "field 'imageView' and method 'onViewClicked'");
        target.imageView = Utils.castView(imageClick, R.id.img_goods, "field 'imageView'", ImageView.class);

        imageClickView = imageClick;
        imageClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The minus, plus and OK buttons have no fields in the activity, so only their listener
        // holders are stored here.
        View subClick = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
        subButtonView = subClick;
        subClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View addClick = Utils.findRequiredView(source,R.id.btn_add,"method 'onViewClicked'");
        addButtonView = addClick;
        addClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View okClick = Utils.findRequiredView(source,R.id.btn_ok,"method 'onViewClicked'");
        okButtonView = okClick;
        okClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        AddGoodsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any later unbind hit the exception. Removing the
            // listeners then drops the anonymous classes that still hold the activity.
            this.target = null;
            target.mEd_name = null;
            target.mEd_brand = null;
            target.mEd_spec = null;
            target.mEd_price = null;
            target.tv_choose_count = null;
            target.imageView = null;
            this.countView.setOnClickListener(null);
            this.countView = null;
            this.imageClickView.setOnClickListener(null);
            this.imageClickView = null;

            this.subButtonView.setOnClickListener(null);
            this.subButtonView = null;
            this.addButtonView.setOnClickListener(null);
            this.addButtonView = null;
            this.okButtonView.setOnClickListener(null);
            this.okButtonView = null;

        }
    }
}

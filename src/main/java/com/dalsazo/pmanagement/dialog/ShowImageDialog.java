/*
 * Displays one image in a dialog. setImageUrl stores a URL, and show displays the dialog and then
 * has Glide load that URL as a bitmap into the bound ImageView, showing img_photo2 if the load
 * fails. Any touch closes the dialog.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.StringUtils;

public class ShowImageDialog extends BaseDialog{
    @BindView(R.id.large_img)
    ImageView img_large;

    private String imageUrl;
    public ShowImageDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_dialog;
    }

    /**
     * Only read in show, so it must be set before show to take effect.
     */
    public void setImageUrl(String url){
        imageUrl=url;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        super.show();
        // Loading is skipped unless StringUtils.isNotEmpty accepts the stored URL.
        if (StringUtils.isNotEmpty(imageUrl)){
            RequestBuilder requestBuilder= Glide.with(getContext()).asBitmap().error(R.drawable.img_photo2);
                requestBuilder.load(imageUrl);
                requestBuilder.into(img_large);


        }
    }
}

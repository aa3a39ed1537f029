/*
 * Banner image factory that hands each URL to Glide, bound to the context of the target ImageView.
 */
package com.dalsazo.pmanagement.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

/**
 * 轮播图的图片加载（Glide）
 */
public class BannerInitializer implements CarouselImageFactory {

    @Override
    public void onLoadFactory(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}

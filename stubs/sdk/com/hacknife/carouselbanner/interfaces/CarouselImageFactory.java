// Stand-in for hacknife CarouselBanner (com.hacknife.carouselbanner): loads one banner image into its view.
package com.hacknife.carouselbanner.interfaces;

import android.widget.ImageView;

public interface CarouselImageFactory {
    void onLoadFactory(String url, ImageView view);
}

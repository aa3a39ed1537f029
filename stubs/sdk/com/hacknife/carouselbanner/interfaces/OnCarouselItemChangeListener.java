// Stand-in for hacknife CarouselBanner (com.hacknife.carouselbanner): told which image the banner shows.
package com.hacknife.carouselbanner.interfaces;

public interface OnCarouselItemChangeListener {
    /** zero-based index of the image now shown */
    void onItemChange(int position);
}

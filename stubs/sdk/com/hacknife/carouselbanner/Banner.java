// Stand-in for hacknife CarouselBanner (com.hacknife.carouselbanner): global set-up of every banner.
package com.hacknife.carouselbanner;

import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class Banner {
    private static CarouselImageFactory factory;

    /** Sets the image factory every CarouselBanner loads its images through; call once before showing one. */
    public static void init(CarouselImageFactory imageFactory) {
        factory = imageFactory;
    }

    static CarouselImageFactory factory() {
        return factory;
    }
}

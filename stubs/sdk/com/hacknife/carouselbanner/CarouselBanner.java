// Stand-in for hacknife CarouselBanner (com.hacknife.carouselbanner): a swipeable row of images, one page
// each, loaded through the factory given to Banner.init; tells the listener set which page shows.
package com.hacknife.carouselbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CarouselBanner extends FrameLayout {
    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private OnCarouselItemChangeListener itemChangeListener;

    public CarouselBanner(Context context) {
        this(context, null);
    }

    public CarouselBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new ImagePages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChange(position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows these images, from the first. */
    public void initBanner(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    public void setOnCarouselItemChangeListener(OnCarouselItemChangeListener listener) {
        itemChangeListener = listener;
    }

    private class ImagePages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (Banner.factory() != null) {
                Banner.factory().onLoadFactory(urls.get(position), image);
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

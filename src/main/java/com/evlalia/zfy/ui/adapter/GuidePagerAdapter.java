/*
 * Shows a caller-supplied list of ImageViews as pager pages, stretching each image to fill its
 * page and optionally reporting taps together with the page index.
 */
package com.evlalia.zfy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页加载Adapter
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The views themselves are the pages, so each must have no other parent when its page is
     * added.
     */
    private List<ImageView> imageViewList;
    private OnItemClickLitener mOnItemClickLitener;

    public GuidePagerAdapter(Context context, List<ImageView> imageViewList) {
        this.imageViewList = imageViewList;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return imageViewList == null ? 0 : imageViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = imageViewList.get(position);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The listener is read only when a page is created, so one set later reaches only pages
        // instantiated afterwards. With none set, any click listener already on the view is left
        // in place.
        if (mOnItemClickLitener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(view, position);
                }
            });
        }
        container.addView(imageViewList.get(position));
        return imageViewList.get(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}

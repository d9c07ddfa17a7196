/*
 * Turns a list of items into a fixed list of page views for a ViewPager and fakes endless
 * scrolling. It pads the list with a copy of the last item before the first and a copy of the
 * first item after the last. The subclass builds each page in getView during construction. The
 * adapter then registers itself on the pager, remembers the selected page and, when the scroll
 * state changes on a padding page, jumps without animation to the matching real page.
 */
package com.evlalia.zfy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private List<T> mDataList;
    private List<View> mViews;
    private ViewPager mViewPager;
    private int mCurrentPosition;

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public BaseBannerAdapter(Context context, List<T> dataList, ViewPager viewPager) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mViewPager = viewPager;
        mViews = new LinkedList<>();
        if (mDataList != null) {
            // A single item is shown as one page without wrapping; an empty or null list leaves
            // mViews empty, so getCount returns 0. The list passed in is modified in place.
            if (mDataList.size() > 1) {
                // wrap the list with the last item in front and the first item at the end for endless scrolling
                mDataList.add(0, mDataList.get(mDataList.size() - 1));
                // After the insert at index 0, index 1 holds the original first item. Example: [A,
                // B, C] becomes [C, A, B, C] and then [C, A, B, C, A].
                mDataList.add(mDataList.get(1));
                int realSize = mDataList.size() - 2;
                int i = 0;
                for (T item : mDataList) {
                    // The position passed to getView is the 1-based real index. With realSize 3,
                    // indexes 0 to 4 get C 3, A 1, B 2, C 3 and A 1.
                    int mod = i % realSize;
                    View view = null;
                    if (mod == 0) {
                        view = getView(item, realSize);
                    } else if (mod == 1) {
                        view = getView(item, 1);
                    } else {
                        view = getView(item, i);
                    }
                    mViews.add(view);
                    i++;
                }
            } else if (mDataList.size() == 1) {
                mViews.add(getView(mDataList.get(0), 1));
            }
        }
        // The pager must not be null; this registration is what drives the wrap-around jumps
        // below.
        mViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // With five views (pages 0 to 4), a state change on page 0 jumps to 3 and one on page 4
        // jumps to 1. mCurrentPosition starts at 0, so a state change before any page is selected
        // is also treated as page 0.
        if (mViews.size() > 1) {
            if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(mViews.size() - 2, false);
            } else if (mCurrentPosition == (mViews.size() - 1)) {
                mViewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int arg0) {
        this.mCurrentPosition = arg0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are created once in the constructor and reused; a null from getView is not added
        // and is returned as is.
        View view = mViews.get(position);
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = mViews.get(position);
        container.removeView(view);

    }


    @Override
    public int getCount() {
        return mViews.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public abstract View getView(T item, int position);

}

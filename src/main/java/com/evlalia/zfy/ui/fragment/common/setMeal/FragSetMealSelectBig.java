/*
 * Shows the designs passed in by the list screen as swipeable full-screen pages with the tab strip
 * hidden, one FragSetMealSelectBigItem per entry, starting from the index given under "mIds". The
 * title tracks the current page as a one-based index over the list size.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.DesignSelectModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *   desc : 组合所选稿
 *
 * </pre>
 */
public class FragSetMealSelectBig extends BaseTabLayout {
    TextView commTitleEt;
    TextView commTitleRight;

    private int position;
    private List list;
    private List<FragSetMealSelectBigItem> setMealCheckBigItemList = new ArrayList<>();

    @Override
    public void init(View view) {
        super.init(view);
        position = position - 1;
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        position = IntentUtils.get(this, "mIds", Integer.valueOf(0));
        // The list is read from the SetMealCheckModel argument; each entry goes to its own page
        // fragment, and a second list of those fragments lets onPageSelected reach them by index.
        list = ((SetMealCheckModel) IntentUtils.get(this, "mDatas", null)).getList();
        commTitleEt.setText(position + "/" + list.size());

        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mDatas", (DesignSelectModel) list.get(i));
            FragSetMealSelectBigItem fragment = new FragSetMealSelectBigItem();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            setMealCheckBigItemList.add(fragment);
        }
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        mViewPager.setCurrentItem(position - 1);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        commTitleRight.setText("");
        // Page indexes are zero-based, so page 0 of 12 reads 1/12.
        commTitleEt.setText((position + 1) + "/" + list.size());
        // 切换页面时隐藏修改框
        setMealCheckBigItemList.get(position).dismiss();
        // Stored so the current page index stays known after swipes.
        this.position = position;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.comm_title_back) {
            getActivity().finish();
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_select_big;
    }
}

/*
 * Runs a keyword search screen as a tab pager. The set of pages depends on the "mTypes" argument:
 * type 1 gets three goods-list pages, and any other value gets five pages. init reads that type,
 * lets the base class set up the tabs, and then wires the keyboard search action. A search shows
 * the tab strip and pushes the keyword into every page through updateDatas. initTab and
 * initFragment must add titles and pages in the same order and count, so that each label matches
 * its page.
 */
package com.evlalia.zfy.ui.fragment.common.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.core.rsslib.utils.KeyboardUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功 能 描 述：搜索块tab
 */

public class FragSearch extends BaseTabLayout {
    @BindView(R.id.search_keyword_edit)
    EditText searchKeywordEdit;
    @BindView(R.id.search_tab_layout)
    View searchTabLayout;

    /**
     * Only search_type_goods is compared in this class, so any other value selects the five-page
     * layout, including the default 0.
     */
    public static int search_type_goods = 1;
    public static int search_type_designer = 2;
    public static int search_type_designer_group = 3;
    public static int search_type_production = 4;
	
	private List<FragSearchGoodList> fragSearchGoodLists = new ArrayList<>();
    private FragSearchProduct fragSearchProduct;
    private FragSearchGoods fragSearchGoods;
    private FragSearchInformation fragSearchInformation;
    private FragSearchDesigner fragSearchDesigner;
    private FragSearchDesignerGroup fragSearchDesignerGroup;

    /**
     * Set from the "mTypes" argument in init; it stays 0 when none is passed.
     */
    private int searchType = 0;

    @Override
    public void init(View v) {
        // Read before super.init, so any tab or page building during the base setup already sees
        // the passed type rather than 0.
        searchType = (int)IntentUtils.get(this, "mTypes", 0);//获取到传入的参数
        super.init(v);
        KeyboardUtils.showSoftInput(searchKeywordEdit);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab strip stays hidden until the first non-empty search.
        searchTabLayout.setVisibility(View.GONE);
        searchKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = searchKeywordEdit.getText().toString();
                    // An empty field shows a toast and consumes the action without searching, so
                    // the tabs stay hidden.
                    if (TextUtils.isEmpty(keywords)) {
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    searchTabLayout.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(getActivity());
                    LoadingUtils.show(getActivity());
                    updateDatas(keywords);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initTab() {
        super.initTab();
        // Must mirror initFragment: for goods, the three titles line up by position with pages
        // given mTypes 0, 1 and 2.
        if (searchType == search_type_goods){
            mTitles.add("热销");
            mTitles.add("最新");
            mTitles.add("热度");
        } else {
            mTitles.add("作品");
            mTitles.add("原创货品");
            mTitles.add("资讯");

            mTitles.add("设计师");
            mTitles.add("工作室");
        }
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        if (searchType == search_type_goods){
            // Each goods page gets its loop index as "mTypes". The page is also kept in
            // fragSearchGoodLists so updateDatas can reach it.
            for (int i=0;i < 3;i++){
                Bundle mBundle = new Bundle();
                mBundle.putInt("mTypes",i);
                FragSearchGoodList fragGoodList = new FragSearchGoodList();
                fragGoodList.setArguments(mBundle);

                mFragments.add(fragGoodList);
                fragSearchGoodLists.add(fragGoodList);
            }
        }else {
            // Pages are kept in fields as well as in mFragments, so updateDatas can call each one
            // directly.
            fragSearchProduct = new FragSearchProduct();
            fragSearchGoods = new FragSearchGoods();
            fragSearchInformation = new FragSearchInformation();

            fragSearchDesigner = new FragSearchDesigner();
            fragSearchDesignerGroup = new FragSearchDesignerGroup();
            mFragments.add(fragSearchProduct);
            mFragments.add(fragSearchGoods);
            mFragments.add(fragSearchInformation);

            mFragments.add(fragSearchDesigner);
            mFragments.add(fragSearchDesignerGroup);
        }
    }

    /**
     * Sends the same keyword to every page of the current layout. This relies on initFragment
     * having filled the list or the fields for the current searchType.
     */
    private void updateDatas(String keywords) {
        if (searchType == search_type_goods){
            for (int i= 0;i < fragSearchGoodLists.size();i++){
                fragSearchGoodLists.get(i).updateDatas(keywords);
            }
        }else {
            fragSearchProduct.updateDatas(keywords);
            fragSearchGoods.updateDatas(keywords);
            fragSearchInformation.updateDatas(keywords);

            fragSearchDesigner.updateDatas(keywords);
            fragSearchDesignerGroup.updateDatas(keywords);
        }

    }

    @OnClick({R.id.search_btn_text})
    public void onViewClicked(View view) {
        // The button closes the whole host activity.
        if (view.getId() == R.id.search_btn_text) {
            getActivity().finish();
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_search;
    }
}

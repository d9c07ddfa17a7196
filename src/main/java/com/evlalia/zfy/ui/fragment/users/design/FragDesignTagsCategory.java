/*
 * Lets the user pick a garment category as a chain of tag rows, one row per level, and passes the
 * chosen path on to the attribute page. Three lists share the state: mCategoryTagsListTreeModels
 * holds every level from the server, mList holds the rows now shown and is the adapter's data, and
 * mTagList holds the picked tag of each shown row at the same index. A click trims the lists below
 * the clicked row, and loopGetData with loopFirstGetData rebuilds the lower rows, each with its
 * first tag picked. onViewClicked then joins the picks into codes and names and opens
 * FragDesignTagsAttribute.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CategoryTagsListTreeModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragDesignTagsCategory extends BaseFragment {

    /**
     * Set by FragDesignTagsCategory_ViewBinding, so these views are package-visible and hold
     * values only while bound.
     */
    RecyclerView recyclerView;
    Button designTagsCategoryNext;

    private RecyclerAdapter mAdapter;
    private CommodityTagDto mCommodityTagDto;
    /**
     * Every level as loaded, filled once; index i gives the title of row i and the entries in
     * which the options of row i are looked up.
     */
    private List<CategoryTagsListTreeModel> mCategoryTagsListTreeModels = new ArrayList<>();
    /**
     * Row 0 is a level model whose options are its oneCategoryTags; each later row is a tag entry
     * whose options are its childs.
     */
    private List<CategoryTagsListTreeModel> mList = new ArrayList<>();
    /**
     * Picked tag of each shown row, kept at the same index as mList.
     */
    private List<CategoryTagsListTreeModel> mTagList = new ArrayList<>();
    /**
     * True when an earlier selection was handed in; clicks on row 0 are then ignored.
     */
    private boolean isEdit = false;
    /**
     * Category code read from the mId2s argument; when set, the first load picks this tag in row 0
     * and row 0 cannot be changed.
     */
    private String mPidCategory = "";

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tags_category;
    }

    @Override
    public void init(View view) {
        super.init(view);

        initRecycler();
    }

    /** 初始化RecyclerView */
    private void initRecycler() {
        // Each row draws its options as TextViews in a FlowLayout, and a tag's checked flag
        // decides its background, so redrawing after setChecked shows the new pick.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mAdapter = new RecyclerAdapter<CategoryTagsListTreeModel>(getActivity(), R.layout.item_design_tags_category) {
            @Override
            public void bindDatas(MyViewHolder holder, CategoryTagsListTreeModel model, int position) {
                final TextView iTitle = holder.getView(R.id.item_design_tags_category_title);
                final FlowLayout iFlowLayout = holder.getView(R.id.item_design_tags_category_flow);

                // 设置标题
                iTitle.setText(mCategoryTagsListTreeModels.get(position).getTitle());
                // 设置标签
                final List<CategoryTagsListTreeModel> vList = position == 0 ? model.getOneCategoryTags() : model.getChilds();
                // Row 0 holds a level model, so its options are oneCategoryTags; deeper rows hold
                // a tag entry whose options are its childs.
                if (vList != null && !vList.isEmpty()) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Tags from an earlier bind of this recycled holder are cleared before the
                    // row's tags are added again.
                    if (iFlowLayout != null) iFlowLayout.removeAllViews();
                    // One params object is shared by all tags of the row, giving a 10dp gap to the
                    // right and below.
                    params.bottomMargin = (int) ScreenUtils.dip2px(10);
                    params.rightMargin = (int) ScreenUtils.dip2px(10);

                    for (int i = 0; i < vList.size(); i++) {
                        final CategoryTagsListTreeModel mModel = vList.get(i);
                        final TextView iFlow = new TextView(FragDesignTagsCategory.this.getContext());
                        iFlow.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                        iFlow.setSingleLine();
                        iFlow.setGravity(Gravity.CENTER);
                        iFlow.setText(mModel.getName());
                        iFlow.setBackgroundResource(mModel.isChecked() ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
                        iFlow.setTextColor(ContextCompat.getColor(FragDesignTagsCategory.this.getContext(), R.color.color_body_one));
                        iFlow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        iFlow.setLayoutParams(params);
                        // The tag's place in this row; loopFirstGetData uses it to find the
                        // clicked tag again when it builds the row below.
                        final int index = i;
                        iFlow.setOnClickListener(view -> {
                            if (isEdit || !TextUtils.isEmpty(mPidCategory)) {
                                if (position == 0) return; // 编辑或已指定分类时第一层点击无效
                            }
                            // Single choice within a row: only the tag with the clicked id stays
                            // checked.
                            for (int j = 0; j < vList.size(); j++) {
                                vList.get(j).setChecked(TextUtils.equals(mModel.getId(), vList.get(j).getId()));
                            }
                            // On the last level there is no row below, so only the pick is stored
                            // and the list redrawn.
                            if (position == mCategoryTagsListTreeModels.size() - 1) {
                                mTagList.set(position, mModel); // 选择最后一层时
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // The pick of this row is replaced and every later pick dropped.
                                // Example: with picks [a, b, c] and a click on row 0, mTagList
                                // becomes [clicked] before loopGetData rebuilds the rows below.
                                if (position < mTagList.size()) {
                                    mTagList.set(position, mModel); // 替换当前层
                                }
                                for (int j = mTagList.size() - 1; j >= 0; j--) {
                                    if (j > position) {
                                        mTagList.remove(j); // 删除后面集合
                                    }
                                }
                                loopGetData(mModel, position, index);
                            }
                        });

                        iFlowLayout.addView(iFlow, params);
                    }
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /** 循环获取下一级  */
    private void loopGetData(CategoryTagsListTreeModel model, int position, int index) {
        // Rebuilds the rows below a clicked row. The next level's oneCategoryTags is searched for
        // an entry with the clicked tag's code; if it has childs, both lists are cut to startIndex
        // entries and loopFirstGetData adds rows from there. Example: clicking code c1 in row 0
        // gives startIndex 1; if level 1 has an entry c1 with childs [x, y], row 1 shows x and y
        // with x picked.
        boolean loop = false;
        // 循环相加标签
        final int startIndex = position + 1;
        if (startIndex < mCategoryTagsListTreeModels.size()) {
            final List<CategoryTagsListTreeModel> vList = mCategoryTagsListTreeModels.get(startIndex).getOneCategoryTags();
            if (vList != null) {
                for (int i = 0; i < vList.size(); i++) {
                    if (TextUtils.equals(vList.get(i).getCommodityTagCode(), model.getCommodityTagCode())) {
                        if (vList.get(i).getChilds() != null && !vList.get(i).getChilds().isEmpty()) {
                            // 删除下一级集合
                            for (int j = mList.size() - 1; j >= 0; j--) {
                                if (j >= startIndex) {
                                    mList.remove(j);
                                }
                            }
                            // 删除下一级集合
                            for (int j = mTagList.size() - 1; j >= 0; j--) {
                                if (j >= startIndex) {
                                    mTagList.remove(j);
                                }
                            }
                            loopFirstGetData(mCategoryTagsListTreeModels, startIndex, index);
                            loop = true;
                            break;
                        }
                    }
                }
            }
            // No matching entry with childs: the rows below are dropped and nothing new is shown;
            // mTagList was already cut by the click handler.
            if (!loop) {
                // 删除该集合后面
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (i >= startIndex) {
                        mList.remove(i);
                    }
                }
                mAdapter.setDatas(mList);
            }
        }
    }

    /** 构建各级标签集合并设置当前选中的 */
    private void loopFirstGetData(List<CategoryTagsListTreeModel> models, int index, int selectedIndex) {
        // Adds rows to mList and picks to mTagList level by level from level index, then shows
        // mList. With index -1 this is the first load, so the levels are stored and row 0 is built
        // from the first level that has oneCategoryTags. Level i beyond 1 adds a row only while
        // mList has at least i rows, so the chain stops at the first level that adds nothing.
        if (index == -1) {
            mCategoryTagsListTreeModels.addAll(models); // 用于第一次加载
        }
        for (int i = 0; i < models.size(); i++) {
            final CategoryTagsListTreeModel mModel = models.get(i);
            if (mList.isEmpty()) {
                if (mModel.getOneCategoryTags() == null || mModel.getOneCategoryTags().isEmpty()) {
                    continue;
                }
                int n = 0;
                // Only on the first load with a category passed in: row 0 picks the tag whose code
                // equals mPidCategory, or the first tag when none matches.
                if (index == -1 && !TextUtils.isEmpty(mPidCategory)) {
                    for (int o = 0; o < mModel.getOneCategoryTags().size(); o++) {
                        if (TextUtils.equals(mModel.getOneCategoryTags().get(o).getCommodityTagCode(), mPidCategory)) {
                            n = o; break;
                        }
                    }
                }
                // 选中指定分类，否则选中第一个
                mModel.getOneCategoryTags().get(n).setChecked(true);
                mTagList.add(mModel.getOneCategoryTags().get(n));
                mList.add(mModel);
            } else {
                // Levels above index keep their rows and picks.
                if (i >= index) {
                    CategoryTagsListTreeModel iSelectedModel = null;
                    // Row 0 holds the level model, so the pick above level 1 is found in its
                    // oneCategoryTags; deeper rows keep their options in childs.
                    if (i == 1) {
                        final List<CategoryTagsListTreeModel> nModels = mList.get(i - 1).getOneCategoryTags();
                        if (nModels != null && !nModels.isEmpty()) {
                            // On the first load the pick of row 0 is taken from mTagList; after a
                            // click, selectedIndex points at the clicked tag.
                            if (selectedIndex == -1) {
                                iSelectedModel = mTagList.get(0);
                            } else if (selectedIndex < nModels.size()) {
                                iSelectedModel = nModels.get(selectedIndex);
                            }
                        }
                    } else if (i > 1 && mList.size() >= i) {
                        final List<CategoryTagsListTreeModel> nModels = mList.get(i - 1).getChilds();
                        if (nModels != null && !nModels.isEmpty()) {
                            if (selectedIndex == -1) {
                                iSelectedModel = nModels.get(0);
                            } else if (selectedIndex < nModels.size()) {
                                // At the clicked level the clicked option is followed; below it
                                // the row above was just built with option 0 picked, so option 0
                                // is followed.
                                iSelectedModel = nModels.get(i > index ? 0 : selectedIndex);
                            }
                        }
                    }

                    // A level without oneCategoryTags or without a pick adds no row, and mList
                    // stays too short for every deeper level.
                    if (mModel.getOneCategoryTags() == null || iSelectedModel == null) continue;
                    // The entry whose code matches the pick supplies the next row: all its childs
                    // are unchecked, the first is checked and recorded as the pick. A match
                    // without childs adds nothing.
                    for (int n = 0; n < mModel.getOneCategoryTags().size(); n++) {
                        if (TextUtils.equals(mModel.getOneCategoryTags().get(n).getCommodityTagCode(), iSelectedModel.getCommodityTagCode())) {
                            if (mModel.getOneCategoryTags().get(n).getChilds() != null && !mModel.getOneCategoryTags().get(n).getChilds().isEmpty()) {
                                final CategoryTagsListTreeModel mChildModel = mModel.getOneCategoryTags().get(n);
                                final List<CategoryTagsListTreeModel> childs = mChildModel.getChilds();
                                for (CategoryTagsListTreeModel mCategoryTag : childs) {
                                    mCategoryTag.setChecked(false);
                                }
                                childs.get(0).setChecked(true);
                                mList.add(mChildModel);
                                mTagList.add(childs.get(0));
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Runs even when no row was added, so lists cut by loopGetData are redrawn.
        mAdapter.setDatas(mList);
    }

    /** 下一步操作 */
    public void onViewClicked() {
        // Joins the picks from the top row down: codes with commas into pids, names with > into
        // pidNames, the top code into pidCategory and the bottom code into pid. Example: picks
        // (c1, Tops) and (c2, Shirts) give pids c1,c2, pidNames Tops>Shirts, pidCategory c1 and
        // pid c2. With no picks all four stay empty.
        String pid = "";
        String pidCategory = "";
        String pids = "";
        String pidNames = "";

        for (int i = 0; i < mTagList.size(); i++) {
            final CategoryTagsListTreeModel mModel = mTagList.get(i);
            if (TextUtils.isEmpty(pids)) {
                pids = mModel.getCommodityTagCode();
                pidNames = mModel.getName();
            } else {
                pids = pids + "," + mModel.getCommodityTagCode();
                pidNames = pidNames + ">" + mModel.getName();
            }
            if (i == 0) {
                pidCategory = mModel.getCommodityTagCode();
            }
            if (i == mTagList.size() - 1) {
                pid = mModel.getCommodityTagCode();
            }
        }
        Log.d("id-ids-names", "pid-pidCategory: " + pid + "  " + pidCategory + "     pids-pidNames: " + pids + "  " + pidNames);

        // The three lists go into the DTO as well, so a later edit can restore these rows in
        // loadDatas without a new request.
        mCommodityTagDto.setList(mList);
        mCommodityTagDto.setTagList(mTagList);
        mCommodityTagDto.setCategoryTagsListTreeModels(mCategoryTagsListTreeModels);
        // 重新组合数据
        mCommodityTagDto.setPid(pid);
        mCommodityTagDto.setPidCategory(pidCategory);
        mCommodityTagDto.setPids(pids);
        mCommodityTagDto.setPidNames(pidNames);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", mCommodityTagDto);
        // mIds and mTypes are passed through unchanged to the attribute page.
        bundle.putString("mIds", IntentUtils.get(this, "mIds", ""));
        bundle.putInt("mTypes", (int) IntentUtils.get(this, "mTypes", -1));
        JumpUtils.setTitleWithDataSwitch(getActivity(), "属性选择",
                FragDesignTagsAttribute.class, bundle);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        // A DTO carrying a stored level list means an edit, and rows and picks are restored from
        // it; otherwise a fresh DTO is made and the tree is requested, and rows appear only once
        // the response reaches loopFirstGetData. Both paths use mAdapter, so init must have run
        // first.
        mPidCategory = IntentUtils.get(this, "mId2s", "");
        mCommodityTagDto = (CommodityTagDto) IntentUtils.get(this, "mDatas", null);
        if (mCommodityTagDto == null || mCommodityTagDto.getCategoryTagsListTreeModels() == null) {
            mCommodityTagDto = new CommodityTagDto();
            final ParamsUtil mUtil = new ParamsUtil();
            ApiServiceUtils.provideOrderService()
                    .categoryTagsListTree(mUtil.getForm())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<List<CategoryTagsListTreeModel>>(getActivity()) {
                        @Override
                        public void onSuccessedCall(List<CategoryTagsListTreeModel> models, String msg) {
                            loopFirstGetData(models, -1, -1);
                        }
                    }, new ThrowableAction());
        } else {
            isEdit = true;
            mCommodityTagDto.setPidLast(mCommodityTagDto.getPid()); // 设置修改前的pid
            mList.addAll(mCommodityTagDto.getList());
            mTagList.addAll(mCommodityTagDto.getTagList());
            mCategoryTagsListTreeModels.addAll(mCommodityTagDto.getCategoryTagsListTreeModels());
            mAdapter.setDatas(mList);
        }
    }

    // 在主线程接收事件并关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto event) {
        // Any CommodityTagDto posted on the bus closes the hosting activity; the event's content
        // is not read.
        getActivity().finish();
    }
}

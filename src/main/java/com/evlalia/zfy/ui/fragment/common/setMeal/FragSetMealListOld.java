/*
 * Shows one tab of meal packages as two linked vertical lists: a category list and a list of
 * category sections, each section holding its own inner list of packages. loadDatas fetches the
 * categories for the code passed in the arguments and feeds the same list to both outer adapters,
 * so a category's index is also its section's index. Clicking a category checks it and jumps the
 * section list; scrolling the section list moves the checked category instead, and isScroll tells
 * the two directions apart. Tapping a package toggles the shared selectMeal, redraws every section
 * and reports the choice to a parent fragment that implements SelectMealImpl, which can clear it
 * again through clearSelect.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SeriesBodyModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FragSetMealListOld extends BaseFragment {
    @BindView(R.id.setMeal_list_cate) RecyclerView setMealListCate;
    @BindView(R.id.setMeal_list_item) RecyclerView setMealListItem;

    /**
     * Holds the adapters of the inner package lists; each rebind of a section drops the adapter
     * the recycled inner list was showing and adds the new one, so entries follow the inner lists
     * currently bound.
     */
    private List<RecyclerAdapter> mItemListAdapters = new ArrayList<>();
    private RecyclerAdapter mItemAdapter;
    private RecyclerAdapter mCateAdapter;
    /**
     * The chosen package, or null; it is matched by reference, so only the very object from the
     * loaded data counts as selected.
     */
    private SeriesBodyModel.SeriesDetailsBean selectMeal;
    /**
     * Index of the checked category; it starts at 0 to match loadDatas checking the first
     * category.
     */
    private int mCatePosition = 0;
    /**
     * True while a jump was started from a category click, so the next scroll callback is not fed
     * back into the category list; it starts true, so the first callback is also skipped.
     */
    private boolean isScroll = true;

    /**
     * Callback a parent fragment implements to learn the package chosen here; meal is null when
     * the choice was toggled off.
     */
    public interface SelectMealImpl {
        void onSelectMeal(FragSetMealListOld fragment, SeriesBodyModel.SeriesDetailsBean meal);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_list;
    }

    @Override
    public void init(View view) {
        super.init(view);
        initCateRecycler();
        initItemRecycler();
    }

    private void initCateRecycler() {
        setMealListCate.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mCateAdapter = new RecyclerAdapter<SeriesBodyModel>(getActivity(), R.layout.item_set_meal_cate, false) {

            @Override
            public void bindDatas(MyViewHolder holder, SeriesBodyModel model, int position) {
                View viewParent = holder.getViewParent();
                TextView name = holder.getView(R.id.set_meal_cate_name);
                name.setText(model.getPackageTypeName());
                // A checked category gets the highlight text color and the page background, the
                // others the normal color on white, so the look follows only the isChecked flags
                // set in scrollCatePosition and loadDatas.
                name.setTextColor(ContextCompat.getColor(FragSetMealListOld.this.getContext(), model.isChecked() ? R.color.color_set_meal_select : R.color.color_set_meal_normal));
                viewParent.setBackgroundColor(ContextCompat.getColor(FragSetMealListOld.this.getContext(), model.isChecked() ? R.color.color_page_bg : R.color.color_white));
            }
        };

        setMealListCate.setAdapter(mCateAdapter);
        // Setting isScroll first makes scrollCatePosition also scroll the section list, and makes
        // the onScrolled triggered by that jump skip syncing back.
        mCateAdapter.setOnItemClickListener((view, position) -> {
            isScroll = true;
            scrollCatePosition(position);
        });
    }

    private void initItemRecycler() {
        setMealListItem.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mItemAdapter = new RecyclerAdapter<SeriesBodyModel>(getActivity(), R.layout.item_set_meal_item, false) {

            @Override
            public void bindDatas(MyViewHolder holder, SeriesBodyModel model, int position) {
                // The spacer shows only above the first section.
                holder.getView(R.id.setMeal_list_item_space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((TextView) holder.getView(R.id.setMeal_list_item_name)).setText(model.getPackageTypeName());
                RecyclerView view = holder.getView(R.id.setMeal_list_item_recycler);
                // Every bind builds a fresh inner adapter for this section's packages, which is
                // how notifyDataSetChanged on the outer adapter redraws the selection marks in all
                // sections.
                itemListRecycler(view, model);
            }
        };

        setMealListItem.setAdapter(mItemAdapter);
        setMealListItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // The first visible position is used as a category index. This works because
                    // both lists hold the same data in the same order.
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // When the user moves the list, isScroll is false and the first visible
                    // section becomes the checked category without scrolling the list again; a
                    // callback caused by a category-click jump only clears the flag. Example:
                    // scrolling until section 3 tops the list checks category 3.
                    if (!isScroll) scrollCatePosition(position);
                    isScroll = false;
                }

            }
        });
    }

    private void itemListRecycler(RecyclerView listView, SeriesBodyModel model) {
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter mItemListAdapter = new RecyclerAdapter<SeriesBodyModel.SeriesDetailsBean>(getActivity(), R.layout.item_set_meal_list, false) {

            @Override
            public void bindDatas(MyViewHolder holder, SeriesBodyModel.SeriesDetailsBean model, int position) {
                // Empty price strings count as 0; any other text goes through Double.parseDouble,
                // which throws NumberFormatException if it is not a number. Example: "" gives 0
                // and "12.5" gives 12.5 before formatting.
                Double totalPrice = !TextUtils.isEmpty(model.getRulingPrice()) ? Double.parseDouble(model.getRulingPrice()) : 0;
                Double oldPrice = !TextUtils.isEmpty(model.getOriginalPrice()) ? Double.parseDouble(model.getOriginalPrice()) : 0;
                Double discountPrice = !TextUtils.isEmpty(model.getDiscountPrice()) ? Double.parseDouble(model.getDiscountPrice()) : 0;
                Double averagePrice = !TextUtils.isEmpty(model.getAveragePrice()) ? Double.parseDouble(model.getAveragePrice()) : 0;

                ((TextView) holder.getView(R.id.item_set_meal_title)).setText(model.getPackageName());
                ((TextView) holder.getView(R.id.item_set_meal_title_note)).setText(model.getPackageDescription());
                ((TextView) holder.getView(R.id.item_set_meal_number)).setText(model.getPackageNum());
                ((TextView) holder.getView(R.id.item_set_meal_date)).setText(model.getPackageCycle());
                ((TextView) holder.getView(R.id.item_set_meal_average_price)).setText(Utils.formatAmount(averagePrice));
                ((TextView) holder.getView(R.id.item_set_meal_totalPrice)).setText(Utils.formatAmount(totalPrice));
                ((TextView) holder.getView(R.id.item_set_meal_oldPrice)).setText(Utils.formatAmount(oldPrice));
                ((TextView) holder.getView(R.id.item_set_meal_oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
                // The description line is hidden when empty instead of leaving a blank row.
                holder.getView(R.id.item_set_meal_title_note).setVisibility(TextUtils.isEmpty(model.getPackageDescription()) ? View.GONE : View.VISIBLE);

                //是否选择套餐
                if (selectMeal == model) {
                    holder.getView(R.id.item_set_meal_check).setVisibility(View.VISIBLE);
                    holder.getViewParent().setBackgroundResource(R.drawable.btn_stroke_blue_white_normal_bg);
                } else {
                    holder.getView(R.id.item_set_meal_check).setVisibility(View.GONE);
                    holder.getViewParent().setBackgroundResource(R.drawable.btn_white_white);
                }


                //金额为0 则隐藏优惠相关
                if (TextUtils.isEmpty(model.getDiscountPrice()) || discountPrice == 0) {
                    holder.getView(R.id.item_set_meal_discounts).setVisibility(View.GONE);
                    holder.getView(R.id.item_set_meal_oldPrice_llt).setVisibility(View.GONE);

                } else { //金额不为0， 显示优惠，和原价
                    holder.getView(R.id.item_set_meal_discounts).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_set_meal_oldPrice_llt).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_set_meal_discounts)).setText(String.format("立减%s", Utils.formatAmount(discountPrice)));
                }

            }
        };

        // A recycled inner RecyclerView still carries the adapter from its previous section;
        // removing it before replacing keeps the list from growing on each rebind.
        mItemListAdapters.remove(listView.getAdapter());
        listView.setAdapter(mItemListAdapter);
        mItemListAdapter.setDatas(model.getSeriesDetails());
        mItemListAdapter.setOnItemClickListener((view, position) -> {
            // Tapping the selected package again clears the selection; tapping another replaces
            // it, also across sections, since selectMeal is one field for the whole fragment.
            if (selectMeal == mItemListAdapter.getItem(position)) {
                selectMeal = null;
            } else {
                selectMeal = (SeriesBodyModel.SeriesDetailsBean) mItemListAdapter.getItem(position);
            }
            // The outer list is rebound because the previously selected package can sit in another
            // section's inner adapter.
            mItemAdapter.notifyDataSetChanged();
            notifyParentSelectMeal();
        });

        if (!mItemListAdapters.contains(mItemListAdapter)) mItemListAdapters.add(mItemListAdapter);
    }

    private void notifyParentSelectMeal() {
        Fragment parentFragment = getParentFragment();
        // Without a parent implementing SelectMealImpl the choice stays local and nothing is
        // reported.
        if (parentFragment instanceof SelectMealImpl) {
            ((SelectMealImpl) parentFragment).onSelectMeal(this, selectMeal);
        }
    }

    //切换分类选中项，点击分类时同时滚动套餐列表
    private void scrollCatePosition(int position) {
        // The early return avoids redraws when the category does not change; it also means a click
        // on the current category does not scroll the section list.
        if (position == mCatePosition) {
            return;
        }
        // Every other checked flag is cleared, so exactly one category is checked when position is
        // within range; a position outside the list leaves none checked.
        List<SeriesBodyModel> datas = mCateAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(i == position);
        }
        mCateAdapter.notifyDataSetChanged();
        mCatePosition = position;
        // Only a category click scrolls the section list; scroll-driven updates leave it where the
        // user put it. Offset 0 aligns the section's top with the list's top.
        if (isScroll)
            ((LinearLayoutManager) setMealListItem.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        Bundle arguments = getArguments();
        ParamsUtil params = new ParamsUtil();
        // The "mDatas" argument, which the host tab fragment sets to the tab type code, is sent as
        // the "code" parameter.
        params.put("code", arguments.getString("mDatas"));
        ApiServiceUtils.provideOrderService().getSeriesBody(params.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<List<SeriesBodyModel>>(getActivity()) {
            @Override
            public void onSuccessedCall(List<SeriesBodyModel> datas, String message) {
                // Checking the first category matches the initial mCatePosition of 0; an empty
                // result leaves both lists empty.
                if (datas.size() > 0) datas.get(0).setChecked(true);
                mCateAdapter.setDatas(datas);
                mItemAdapter.setDatas(datas);
            }
        }, new ThrowableAction());
    }

    /**
     * The parent calls this when a package in another tab is chosen. It does not report back to
     * the parent, so the two cannot call each other in a loop, and it skips the redraw when
     * nothing was selected.
     */
    public void clearSelect() {
        if (selectMeal != null) {
            selectMeal = null;
            mItemAdapter.notifyDataSetChanged();
        }
    }

}

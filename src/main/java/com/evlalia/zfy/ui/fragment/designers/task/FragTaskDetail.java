/*
 * Shows a task's details as a list screen. A header built from the TaskListModel passed under
 * "mDatas" shows the product code, completed count, amount and tag chips for the product type plus
 * body items. Below it sits a paged list of the task's products, loaded from the designer service,
 * with each row showing image, title and memo. Long-pressing a row opens a delete confirmation,
 * and a successful delete calls refreshDatas to reload the list. The task id sent with both the
 * list request and the delete comes from the "mIds" extra.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.TaskListModel;
import com.evlalia.zfy.model.TaskProductListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 * 废弃
 */
@Deprecated
public class FragTaskDetail extends BaseRecyclerView<TaskProductListModel> {
    @Override
    public int setFragmentId() {
        return R.layout.frag_task_detail;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_detail);
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        // The header's texts and chips all come from this model, read from the "mDatas" extra.
        TaskListModel obj = (TaskListModel) IntentUtils.get(this, "mDatas", null);
        TaskListModel.ProductBean product = obj.getProduct();
        // 添加头部
        View header = View.inflate(getContext(), R.layout.view_task_detail_header, null);
        TextView taskDetailName = header.findViewById(R.id.task_detail_name);
        TextView taskDetailCount = header.findViewById(R.id.task_detail_count);
        TextView taskDetailTotal = header.findViewById(R.id.task_detail_total);
        FlowLayout taskDetailFlow = header.findViewById(R.id.task_detail_flow);

        taskDetailName.setText(obj.getProCode());
        taskDetailCount.setText(String.valueOf(obj.getAcomplete()));
        taskDetailTotal.setText(String.valueOf(obj.getAmount()));

        // Chips are only built when the task has a product; without one, the flow layout stays as
        // inflated.
        if (product != null) {
            List<String> listName = getListName(product.getProBodyArrays(), product.getProType());
            // One LayoutParams instance is shared by every chip, so all chips get the same 10dp
            // right and bottom spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (taskDetailFlow != null) {
                // Clearing the layout first means it holds only the chips added below.
                taskDetailFlow.removeAllViews();
            }
            params.bottomMargin = (int) ScreenUtils.dip2px(10);
            params.rightMargin = (int) ScreenUtils.dip2px(10);

            // One chip is added per name, with the product type first, so a type with two body
            // items yields three chips.
            for (int i = 0; i < listName.size(); i++) {
                String text = listName.get(i);
                TextView textView = new TextView(getContext());
                textView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
                // Single-line text keeps each chip one row tall; the flow layout moves a whole
                // chip to the next line instead of wrapping its text.
                textView.setSingleLine();
                textView.setBackgroundResource(R.drawable.tag_bg_gray);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setLayoutParams(params);
                taskDetailFlow.addView(textView, params);
            }
        }

        // The header is attached after it is filled, so it shows above the product rows.
        mRecyclerView.addHeaderView(header);

        mAdapter.setOnItemLongClickListener(new RecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View item, int position) {
                // The reported position is shifted down by two before the item is looked up; for
                // example, a long press reported at 2 opens the dialog for adapter item 0.
                popupDelete(position - 2);
            }
        });
    }

    /**
     * Builds the chip labels with the type first, then any body items in order. A null body list
     * yields only the type, while type "A" with body items ["x", "y"] gives ["A", "x", "y"].
     */
    private List<String> getListName(List<String> proBodyArrays, String proType) {
        List<String> list = new ArrayList<>();
        list.add(proType);
        if (proBodyArrays != null) {
            list.addAll(proBodyArrays);
        }
        return list;
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, TaskProductListModel data, int position) {
        super.bindDataView(holder, data, position);
        // The row image is loaded through GlideUtils from the product's front image.
        GlideUtils.displayCommon(getActivity(), data.getFrontImage(), (ImageView) holder.getView(R.id.item_task_detail_image));

        TextView itemTaskDetailTitle = holder.getView(R.id.item_task_detail_title);
        itemTaskDetailTitle.setText(data.getTitle());
        TextView itemTaskDetailContent = holder.getView(R.id.item_task_detail_content);
        itemTaskDetailContent.setText(data.getMemo());
    }

    /**
     * 删除弹框
     */
    private void popupDelete(int position) {
        // The item is resolved before the dialog opens and captured by the OK listener, so the
        // delete targets the row that was pressed.
        TaskProductListModel listModel = mAdapter.getItem(position);
        CommonPopupWindow.showSingle(getActivity(), "删除此稿件",
                new CommonPopupWindow.OkPopupClickListener() {
                    @Override
                    public void popupOk(View ok) {
                        ParamsUtil paramsUtil = new ParamsUtil();
                        paramsUtil.put("id", listModel.getId());
                        // Here the task id is read from the activity's "mIds" extra, while
                        // loadDatas reads it through the fragment.
                        paramsUtil.put("taskId", IntentUtils.get(getActivity(), "mIds", ""));
                        ApiServiceUtils.provideDesignerService().deleteProductFromTask(paramsUtil.getBody())
                                .compose(RxSchedulers.io_main())
                                .subscribe(new BaseAction<Object>(getActivity()) {
                                               @Override
                                               public void onSuccessedCall(Object t, String msg) {
                                                   ToastUtils.showShort("删除成功");
                                                   refreshDatas();
                                               }

                                               @Override
                                               public void onSuccessedNoDataCall(String msg) {
                                                   super.onSuccessedNoDataCall(msg);
                                                   ToastUtils.showShort("删除成功");
                                                   refreshDatas();
                                               }
                                           }, new ThrowableAction()
                                );
                    }
                });
    }

    @Override
    public void loadDatas(boolean isSilentLoad) {

        // mPageNum and mPageSize are paging state kept by the base list class, sent together with
        // the task id.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("taskId", IntentUtils.get(this, "mIds", ""));

        ApiServiceUtils.provideDesignerService().getTaskProductList(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<TaskProductListModel>>(getActivity(), !isSilentLoad) {
                               @Override
                               public void onSuccessedCall(BaseListModel<TaskProductListModel> data, String msg) {
                                   // The base class gets the server's total count together with
                                   // this page's items, using TYPE_HEADER because the list has a
                                   // header.
                                   setRecyclerData(TYPE_HEADER, data.getTotal(), data.getList());
                               }

                               @Override
                               public void onFailedCall(String code, String msg, BaseListModel<TaskProductListModel> data) {
                                   super.onFailedCall(code, msg, data);
                                   // On a failed response the list is put into its empty state
                                   // with a count of 0, still in header mode.
                                   setEmpty(TYPE_HEADER, 0);
                               }
                           }, new ThrowableAction()
                );
    }
}

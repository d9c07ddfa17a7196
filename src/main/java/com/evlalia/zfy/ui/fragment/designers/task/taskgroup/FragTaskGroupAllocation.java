/*
 * Lets a group leader split one product's task quantity among group members and submit the split.
 * loadDatas reads a TaskGroupModel and a GroupSelectCurrentModel passed in under "mDatas" and
 * "mData2s". It fills the header, remark and tag row, and hands the member list to the adapter
 * built by initRecycler, so init has to run before loadDatas. Plus and minus buttons in each row
 * move both the shared counter currentCount and that member's own count, capped by proNum.
 * onViewClicked is wired to the bottom button by the binding class; it submits only when the
 * assigned counts add up exactly to proNum, then posts TaskGroupEvent and closes the activity.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.GroupSelectCurrentModel;
import com.evlalia.zfy.model.TaskGroupModel;
import com.evlalia.zfy.model.TaskGroupUpdateModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragTaskGroupAllocation extends BaseFragment {

    /**
     * View fields are assigned by FragTaskGroupAllocation_ViewBinding, so they are null before
     * binding and again after unbind.
     */
    TextView taskGroupAllocationNickname;
    TextView taskGroupAllocationAmount;
    RelativeLayout taskGroupAllocationRlt;
    FlowLayout taskGroupAllocationFlow;
    TextView taskGroupAllocationRemark;
    LinearLayout taskGroupAllocationLlt;
    RecyclerView taskGroupAllocationRecycler;
    Button taskGroupAllocationBtn;

    private RecyclerAdapter adapter;
    /**
     * Running total of units handed out through the plus and minus buttons across all rows. It is
     * compared against proNum to grey out and block further additions.
     */
    private int currentCount = 0;
    /**
     * Total units to distribute, taken from the product in loadDatas. It stays 0 when the task has
     * no product, which greys every plus button; any non-empty submission then fails the total
     * check.
     */
    private int proNum = 0;//任务数量
    private TaskGroupModel taskGroupModel;
    private GroupSelectCurrentModel groupSelectCurrentModel;

    @Override
    public void init(View view) {
        super.init(view);
        initRecycler();
    }

    //初始化Recycler
    private void initRecycler() {
        taskGroupAllocationRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each row binds one member. Taps change the bean's count in place and call
        // notifyDataSetChanged, so every row re-checks its button icons against the new
        // currentCount.
        adapter = new RecyclerAdapter<GroupSelectCurrentModel.UserInfoListBean>(getActivity(), R.layout.item_task_group_allocation, false) {

            @Override
            public void bindDatas(MyViewHolder holder, GroupSelectCurrentModel.UserInfoListBean data, int position) {
                ImageView add = holder.getView(R.id.item_task_group_allocation_add);
                ImageView subtract = holder.getView(R.id.item_task_group_allocation_subtract);
                ImageView avatar = holder.getView(R.id.item_task_group_allocation_avatar);
                TextView name = holder.getView(R.id.item_task_group_allocation_name);
                TextView text = holder.getView(R.id.item_task_group_allocation_text);

                GlideUtils.displayAvatar(FragTaskGroupAllocation.this.getContext(), data.getAvatar(), avatar);//头像
                name.setText(data.getRealName());//名称
                text.setText(String.valueOf(data.getCount()));//数量

                //上限
                if (currentCount >= proNum) {
                    add.setImageResource(R.mipmap.icon_task_group_add_small_gray);
                } else {
                    add.setImageResource(R.mipmap.icon_task_group_add_small);
                }
                //下限
                if (data.getCount() > 0) {
                    subtract.setImageResource(R.mipmap.icon_task_group_subtract_small);
                } else {
                    subtract.setImageResource(R.mipmap.icon_task_group_subtract_small_gray);
                }

                //增加Count
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the same cap as the icon: with proNum 3 and currentCount 3 the
                        // tap is ignored and no count changes.
                        if (currentCount >= proNum) return;
                        currentCount++;
                        data.setCount(data.getCount() + 1);
                        notifyDataSetChanged();
                    }
                });

                //减少Count
                subtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decrements the member's count and the shared total together. This keeps
                        // currentCount equal to the sum of the counts changed through these
                        // buttons.
                        if (data.getCount() > 0) {
                            currentCount--;
                            data.setCount(data.getCount() - 1);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        taskGroupAllocationRecycler.setAdapter(adapter);
    }

    //返回ListName
    private List<String> getListName(List<String> listName, String bodyName) {
        List<String> listNames = new ArrayList<>();
        listNames.add(bodyName);
        if (listName != null) {
            listNames.addAll(listName);
        }
        return listNames;
    }

    /**
     * Collects one TaskGroupUpdateModel per member whose count is above 0 and sums those counts.
     * For example, with proNum 3 and counts 2, 1 and 0, two models are built and count is 3, so
     * the request is sent. Counts 2 and 0 give 2, which fails the check and shows the prompt
     * instead.
     */
    public void onViewClicked() {
        List<TaskGroupUpdateModel> updateModelList = new ArrayList<>();
        List<GroupSelectCurrentModel.UserInfoListBean> listBeans = adapter.getDatas();
        int count = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            GroupSelectCurrentModel.UserInfoListBean listBean = listBeans.get(i);
            if (listBean.getCount() > 0) {
                count += listBean.getCount();
                updateModelList.add(new TaskGroupUpdateModel(listBean.getCount(), String.valueOf(listBean.getId()), listBean.getRealName(), taskGroupModel.getGroupId(), taskGroupModel.getGroupName(), taskGroupModel.getProCode()));
            }
        }
        // Requires at least one assigned member and an exact match with proNum, so a partial
        // allocation is never sent.
        if (updateModelList.size() != 0 && count == proNum) {
            // The models are copied into an array and handed to ParamsUtil, which supplies the
            // request body for saveTasks.
            TaskGroupUpdateModel[] array = new TaskGroupUpdateModel[updateModelList.size()];
            updateModelList.toArray(array);
            ParamsUtil paramsUtil = new ParamsUtil(array);
            ApiServiceUtils.provideTaskService().saveTasks(paramsUtil.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<Object>(getActivity()) {
                        @Override
                        public void onSuccessedCall(Object data, String msg) {
                            EventBus.getDefault().post(new TaskGroupEvent());
                            ToastUtils.showShort("任务分配成功");
                            FragTaskGroupAllocation.this.getActivity().finish();
                        }

                        @Override
                        public void onSuccessedNoDataCall(String msg) {
                            super.onSuccessedNoDataCall(msg);
                            EventBus.getDefault().post(new TaskGroupEvent());
                            ToastUtils.showShort("任务分配成功");
                            FragTaskGroupAllocation.this.getActivity().finish();
                        }
                    }, new ThrowableAction());
        } else {
            ToastUtils.showShort("请分配任务");
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        taskGroupModel = (TaskGroupModel) IntentUtils.get(this, "mDatas", null);
        TaskGroupModel.ProductBean product = taskGroupModel.getProduct();
        if (product != null) {
            proNum = product.getProNum();
        }
        groupSelectCurrentModel = (GroupSelectCurrentModel) IntentUtils.get(this, "mData2s", null);
        adapter.setDatas(groupSelectCurrentModel.getUserInfoList());
        taskGroupAllocationNickname.setText(taskGroupModel.getProCode());
        taskGroupAllocationAmount.setText(String.valueOf(proNum));
        // Falls back to a fixed "no remark" text when there is no product or its remark is empty.
        taskGroupAllocationRemark.setText(product != null && !TextUtils.isEmpty(product.getRemark()) ? product.getRemark() : "无备注信息");
        if (product != null) {
            // Tag labels are the product type first, then the body array entries. The flow layout
            // is cleared first so repeated loads do not stack duplicate tags.
            List<String> listNames = getListName(product.getProBodyArrays(), product.getProType());
            // A single LayoutParams instance with 10dp right and bottom margins is shared by every
            // tag view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (taskGroupAllocationFlow != null) {
                taskGroupAllocationFlow.removeAllViews();
            }
            params.bottomMargin = (int) ScreenUtils.dip2px(10);
            params.rightMargin = (int) ScreenUtils.dip2px(10);
            for (int i = 0; i < listNames.size(); i++) {
                String name = listNames.get(i);
                TextView textView = new TextView(getContext());
                textView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setText(name);
                textView.setSingleLine();
                textView.setBackgroundResource(R.drawable.tag_bg_gray);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setLayoutParams(params);
                taskGroupAllocationFlow.addView(textView, params);
            }
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group_allocation;
    }
}

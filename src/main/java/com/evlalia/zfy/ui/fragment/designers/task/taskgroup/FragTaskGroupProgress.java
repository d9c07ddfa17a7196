/*
 * Shows one task group's product details and each member's progress toward it. loadDatas reads the
 * TaskGroupModel passed under "mDatas" and fills the product code, quantity and remark. It then
 * rebuilds the tag chips in the flow layout and requests the schedule for that product code. The
 * response list goes to the adapter that initRecycler created in init, which draws one
 * proportional progress bar per member. The view fields must be assigned by
 * FragTaskGroupProgress_ViewBinding before init or loadDatas touch them.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.TaskGroupModel;
import com.evlalia.zfy.model.TaskScheduleModel;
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

/**
 * 小组信息、成员进度-->FragTaskGroupProgress
 */
public class FragTaskGroupProgress extends BaseFragment {
    /**
     * Package-private so the binding class in this package can assign them; they are null again
     * after unbind.
     */
    TextView taskGroupProgressNickname;
    TextView taskGroupProgressAmount;
    RelativeLayout taskGroupProgressRlt;
    FlowLayout taskGroupProgressFlow;
    TextView taskGroupProgressRemark;
    LinearLayout taskGroupProgressLlt;
    RecyclerView taskGroupProgressRecycler;

    /**
     * Created once in initRecycler and filled only by the schedule request's success callback, so
     * that callback depends on init having run first.
     */
    private RecyclerAdapter adapter;


    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group_progress;
    }

    @Override
    public void init(View view) {
        super.init(view);

        initRecycler();
    }

    private void initRecycler() {
        // Vertical list of member rows, not reversed.
        taskGroupProgressRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerAdapter<TaskScheduleModel>(getActivity(), R.layout.item_task_group_progress, false) {
            @Override
            public void bindDatas(MyViewHolder holder, TaskScheduleModel item, int position) {
                // Each row's bar is sized in code, so the layout's own width for this view is
                // replaced on every bind.
                RelativeLayout partLlt = holder.getView(R.id.item_task_group_progress);
                ImageView avatarImg = holder.getView(R.id.item_task_group_progress_avatar);
                TextView nameTv = holder.getView(R.id.item_task_group_progress_name);
                TextView textTv = holder.getView(R.id.item_task_group_progress_text);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) partLlt.getLayoutParams();
                // Bar width is the screen width minus 40dp of margins, scaled by the completed
                // fraction. For example, a 1080px screen at density 3 leaves 1080-120=960px, and 3
                // of 4 done gives 0.75*960=720px. The float casts keep the ratio fractional, where
                // integer division of 3 by 4 would give 0.
                params.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40)) * ((float) item.getAcomplete() / (float) item.getAmount()));
                partLlt.setLayoutParams(params);

                nameTv.setText(item.getDesignerName());
                // Shows the same two values as a count, e.g. "3/4".
                textTv.setText(item.getAcomplete() + "/" + item.getAmount());

                GlideUtils.displayAvatar(FragTaskGroupProgress.this.getContext(), item.getAvatar(), avatarImg);
            }
        };

        taskGroupProgressRecycler.setAdapter(adapter);
    }

    /**
     * Builds the chip labels: stringData always comes first, even if null, followed by every entry
     * of namList. A null namList yields a one-element list.
     */
    private List<String> getListName(List<String> namList, String stringData) {
        List<String> tagList = new ArrayList<>();
        tagList.add(stringData);
        if (namList != null) {
            tagList.addAll(namList);
        }

        return tagList;
    }


    @Override
    public void loadDatas() {
        super.loadDatas();

        // Key and default must match what the launching screen stored; model is dereferenced
        // below.
        TaskGroupModel model = (TaskGroupModel) IntentUtils.get(this, "mDatas", null);

        TaskGroupModel.ProductBean productBean = model.getProduct();

        taskGroupProgressNickname.setText(model.getProCode());
        // Quantity is blank when the group has no product.
        taskGroupProgressAmount.setText(productBean != null ? String.valueOf(productBean.getProNum()) : "");

        // Fallback text kept when there is no product or its remark is null or "", both of which
        // TextUtils.isEmpty covers.
        String remark = "无备注信息";
        if (productBean != null && !TextUtils.isEmpty(productBean.getRemark())) {
            remark = productBean.getRemark();
        }
        taskGroupProgressRemark.setText(remark);

        if (productBean != null) {
            // Product type becomes the first chip, followed by the body entries.
            List<String> tagList = getListName(productBean.getProBodyArrays(), productBean.getProType());

            // One LayoutParams instance is shared by every chip, so all chips get the same 10dp
            // right and bottom spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (taskGroupProgressFlow != null) {
                // Clears earlier chips so a repeated loadDatas does not append duplicates.
                taskGroupProgressFlow.removeAllViews();
            }
            params.bottomMargin = (int) ScreenUtils.dip2px(10);
            params.rightMargin = (int) ScreenUtils.dip2px(10);
            for (int label = 0; label < tagList.size(); label++) {
                String tagname = tagList.get(label);
                TextView tagTv = new TextView(getContext());
                // 15dp left and right padding, none top or bottom.
                tagTv.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                tagTv.setGravity(Gravity.CENTER);

                //为控件设置属性
                tagTv.setText(tagname);
                tagTv.setSingleLine();
                tagTv.setBackgroundResource(R.drawable.tag_bg_gray);
                tagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                // Size is in dip rather than sp, so it does not follow the system font scale.
                tagTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                tagTv.setLayoutParams(params);
                taskGroupProgressFlow.addView(tagTv, params);
            }
        }

        // The product code is the only form field sent to the schedule request.
        ParamsUtil params = new ParamsUtil();
        params.put("proCode", model.getProCode());
        ApiServiceUtils.provideTaskService().getSchedule(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<TaskScheduleModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<TaskScheduleModel> scheduleModels, String msg) {
                        // Replaces the adapter's rows with the returned list; errors go to
                        // ThrowableAction instead.
                        adapter.setDatas(scheduleModels);
                    }
                }, new ThrowableAction());
    }
}

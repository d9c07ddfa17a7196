/*
 * Shows a full-height panel on the right edge of the screen that lists a demand's recorded events
 * as a vertical timeline of name and date rows. The constructor first turns the
 * DemandDetailProcessModel into the process list, adding an entry only for each time field that is
 * non-empty. It then calls init, which builds the window and binds that list to the adapter. Rows
 * appear in insertion order: selection complete, each selection round, processing complete, then
 * the request start.
 */
package com.evlalia.zfy.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.DemandDetailProcessModel;
import com.evlalia.zfy.model.DemandInfoEventNodeModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DemandInfoEventNodeDialog extends Dialog {

    private List<DemandInfoEventNodeModel> process = new ArrayList<>();
    private RecyclerView rvContent;
    public DemandInfoEventNodeDialog(Context context, DemandDetailProcessModel demandDetailProcessModel) {
        this(context, R.style.dialog,demandDetailProcessModel);
    }

    public DemandInfoEventNodeDialog(Context context, int themeResId, DemandDetailProcessModel demandDetailProcessModel) {
        super(context, themeResId);
        // TextUtils.isEmpty treats both null and empty strings as missing, so those events are
        // left out of the timeline; the model itself must not be null.
        if (!TextUtils.isEmpty(demandDetailProcessModel.getSelectCompleteTime())){
            process.add(new DemandInfoEventNodeModel("选稿完成",demandDetailProcessModel.getSelectCompleteTime()));
        }
        if (demandDetailProcessModel.getSelectProductList() != null && demandDetailProcessModel.getSelectProductList().size()>0){
            int size = demandDetailProcessModel.getSelectProductList().size();
            // Round labels count down from the list size: with three entries, index 0 is labelled
            // round 3 and index 2 is labelled round 1, each paired with the string at that index.
            for (int i = 0; i < demandDetailProcessModel.getSelectProductList().size(); i++) process.add(new DemandInfoEventNodeModel("第"+(size-i)+"次选稿",demandDetailProcessModel.getSelectProductList().get(i)));
        }
        if (!TextUtils.isEmpty(demandDetailProcessModel.getDealWithCompleteTime())){
            process.add(new DemandInfoEventNodeModel("需求处理完成",demandDetailProcessModel.getDealWithCompleteTime()));
        }
        if (!TextUtils.isEmpty(demandDetailProcessModel.getInitSelectTime())){
            process.add(new DemandInfoEventNodeModel("发起约稿需求",demandDetailProcessModel.getInitSelectTime()));
        }
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, hiding the status bar for this dialog window while keeping the
        // layout stable.
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);//隐藏状态栏设置
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_demand_info_event_node);
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.RightDialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The panel is full height and 66 percent of the screen width, truncated, so a 1080-pixel
        // display gives 712 pixels; RIGHT gravity pins it to the right edge. The context must be
        // an Activity or the cast above throws.
        lp.width = (int) (dm.widthPixels * 0.66);
        lp.gravity = Gravity.RIGHT;
        dialogWindow.setAttributes(lp);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
       rvContent =  findViewById(R.id.rv_content);
       rvContent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerAdapter<DemandInfoEventNodeModel> adapter = new RecyclerAdapter<DemandInfoEventNodeModel>((Activity) context,R.layout.item_demand_info_event_node) {
            @Override
            public void bindDatas(MyViewHolder holder, DemandInfoEventNodeModel demandInfoEventNodeModel, int position) {
                 // The last row hides its connector line. The else branch restores the line
                 // because row views are recycled and may still be hidden from an earlier last
                 // position.
                 if (position == getItemCount()-1){
                     holder.getView(R.id.iv_node_line).setVisibility(View.GONE);
                 }else {
                     holder.getView(R.id.iv_node_line).setVisibility(View.VISIBLE);
                 }
                 TextView tvNode = holder.getView(R.id.tv_node);
                 tvNode.setText(demandInfoEventNodeModel.getKey());
                 TextView tvDate = holder.getView(R.id.tv_date);
                 tvDate.setText(demandInfoEventNodeModel.getDate());
            }
        };
        rvContent.setAdapter(adapter);
        adapter.setDatas(process);

    }
}

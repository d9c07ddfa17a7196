/*
 * Edits per-category commission ratios for a team member as a lazily loaded category tree, then
 * saves only the changed ratios in one request. loadDatas fetches the top-level categories for the
 * group and designer ids taken from the intent extras "mIds" and "mId2s", and clicking a top-level
 * row fetches its subtree and toggles it open. Each open row nests child RecyclerViews built
 * recursively by setChildRecycler, and every edit box writes into commissionRatioNew through
 * setPrice. A sync button stores a pending commissionRatioSync that setPrice pushes down to
 * descendants on the next rebind, and Save collects modified ratios across the whole loaded tree.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CategoryTagsListTreeModel;
import com.evlalia.zfy.model.SettingTaskProductRoyaltiesModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员  分类提成比例设置
 */
public class FragTeamMemberPushMoney extends BaseRecyclerView<CategoryTagsListTreeModel> {

    @Override
    public void init(View view) {
        super.init(view);
        // Turns the host activity's right title text into the Save action that submits every
        // changed ratio.
        activity.mRightTv.setText("保存");
        activity.mRightTv.setOnClickListener(v -> saveSelectPrice());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_team_member_push_money,false,false,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CategoryTagsListTreeModel data, int position) {
        // An opened row shows its edit box, sync button, price sign and nested children; a closed
        // row hides them and shows the down arrow.
        super.bindDataView(holder, data, position);
        View llt = holder.getView(R.id.item_push_money_edit_llt);
        RecyclerView recycler = holder.getView(R.id.item_push_money_recycler);
        ImageView iv = holder.getView(R.id.item_push_money_btn);
        EditText edit = holder.getView(R.id.item_push_money_edit);
        TextView tvName = holder.getView(R.id.item_push_money_name);
        TextView tvPrice = holder.getView(R.id.item_push_money);
        TextView tvSync = holder.getView(R.id.item_push_money_sync);
        tvName.setText(data.getName());
        tvPrice.setText(data.getMaxPriceSign());
        Utils.setDrawable(tvPrice, R.mipmap.icon_x, 3);
        if (data.isOpened()) {
            tvSync.setVisibility(View.VISIBLE);
            llt.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_push_money_up);
            // Top-level rows pass no parent, so they never receive a synced value, and their
            // watcher records text only while the box has focus.
            setPrice(edit, data,null);
            if (data.getCommodityTagDtoList() != null && !data.getCommodityTagDtoList().isEmpty()) {
                // Children start at grade 1, which indents them by 15dp; each deeper level adds
                // another 15dp.
                setChildRecycler(recycler, data,1);
            }
        } else {
            tvSync.setVisibility(View.INVISIBLE);
            llt.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.icon_push_money_down);
        }

        // 同步当前比例到所有子分类
        tvSync.setOnClickListener(v -> {
            if(tvSync.getVisibility()==View.VISIBLE) {
                // Stores the row's current ratio, the typed value if any, else the saved one, as
                // pending sync. The full rebind then lets setPrice copy it into each child, and
                // each child copies it on to its own children.
                String text = !TextUtils.isEmpty(data.getCommissionRatioNew()) ? data.getCommissionRatioNew() : data.getCommissionRatio();
                data.setCommissionRatioSync(text);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onItemClick(View view, CategoryTagsListTreeModel data, int position) {
        super.onItemClick(view, data, position);
        // Children are fetched only while the row has none loaded; once a non-empty subtree
        // exists, clicks just toggle it locally. An empty result leaves the list empty, so every
        // later click fetches again.
        if (data.getCommodityTagDtoList() == null || data.getCommodityTagDtoList().isEmpty()) {
            getItemListData(data.getId(), data);
        } else {
            data.setOpened(!data.isOpened());
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setChildRecycler(RecyclerView recyclerView, CategoryTagsListTreeModel data,int grade) {
        // Builds a fresh layout manager and adapter for one level each time a row is bound,
        // recursing into grandchildren with grade + 1.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter<CategoryTagsListTreeModel> adapter = new RecyclerAdapter<CategoryTagsListTreeModel>(getActivity(), R.layout.item_child_team_member_push_money, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CategoryTagsListTreeModel bean, int position) {
                View tllt = holder.getView(R.id.item_push_money_name_llt);
                View llt = holder.getView(R.id.item_push_money_edit_llt);
                RecyclerView recycler = holder.getView(R.id.item_push_money_recycler);
                ImageView iv = holder.getView(R.id.item_push_money_btn);
                EditText edit = holder.getView(R.id.item_push_money_edit);
                TextView tvName = holder.getView(R.id.item_push_money_name);
                TextView tvPrice = holder.getView(R.id.item_push_money);
                TextView tvSync = holder.getView(R.id.item_push_money_sync);
                tvName.setText(bean.getName());
                tvPrice.setText(bean.getMaxPriceSign());
                Utils.setDrawable(tvPrice, R.mipmap.icon_x, 3);
                // 按层级缩进
                tllt.setPadding( (int)(grade * ScreenUtils.dip2px(15)),0,0,0);
                llt.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                // Child rows are always shown expanded, so the toggle arrow is hidden; their sync
                // button appears only when they have children to sync to.
                iv.setVisibility(View.INVISIBLE);
                // Passing the enclosing row as parent lets this row take over the parent's pending
                // sync value before its text is shown.
                setPrice(edit, bean,data);
                if (bean.getCommodityTagDtoList() != null && !bean.getCommodityTagDtoList().isEmpty()) {
                    recycler.setVisibility(View.VISIBLE);
                    setChildRecycler(recycler, bean,grade+1);
                    tvSync.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.GONE);
                    tvSync.setVisibility(View.INVISIBLE);
                }

                tvSync.setOnClickListener(v -> {
                    if(tvSync.getVisibility()==View.VISIBLE) {
                        String text = !TextUtils.isEmpty(bean.getCommissionRatioNew()) ? bean.getCommissionRatioNew() : bean.getCommissionRatio();
                        bean.setCommissionRatioSync(text);
                        // Notifying the outer adapter rather than this nested one rebinds every
                        // level from the top, which carries the value to all descendants.
                        FragTeamMemberPushMoney.this.mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setDatas(data.getCommodityTagDtoList());

    }

    private  void setPrice(EditText editText, CategoryTagsListTreeModel data,CategoryTagsListTreeModel dataParent ){
        // The previous watcher is kept in the view's tag and removed first; without that, a
        // recycled box would still write into the model of the row it showed before, and the
        // setText calls below would fire it.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.item_push_money_edit);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        // 父分类有待同步的比例时，覆盖当前分类
        if(dataParent!=null&&!TextUtils.isEmpty(dataParent.getCommissionRatioSync())){
            // Example: after syncing 12 on a parent, each child bound here gets sync and new ratio
            // "12", so the box shows 12 and the child is saved with 12 unless its saved ratio is
            // already "12".
            data.setCommissionRatioSync(dataParent.getCommissionRatioSync());
            data.setCommissionRatioNew(dataParent.getCommissionRatioSync());
        }
        // A new ratio takes precedence over the saved one. If neither is set, the box is
        // cleared.
        editText.setText(TextUtils.isEmpty(data.getCommissionRatio()) ? "" : Utils.formatAmount(data.getCommissionRatio()));
        if (!TextUtils.isEmpty(data.getCommissionRatioNew())) {
            editText.setText(Utils.formatAmount(data.getCommissionRatioNew()));
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Editing a child row clears the pending sync value of the row and all its
                // ancestors. This stops the next rebind from overwriting what the user typed.
                if(dataParent!=null){
                    dataParent.setCommissionRatioSync("");
                    data.setCommissionRatioSync("");
                    // Example: with A > B > C and the user editing C, B and C are cleared
                    // directly, and the search from the top-level list clears A, B and C, so none
                    // of them pushes a stale value on the next rebind.
                    clearSyncAbove(mAdapter.getDatas(), data);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Top-level boxes ignore changes unless focused; child boxes record every change.
                if(dataParent==null&&!editText.isFocused())return;
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                // 只允许数字且不超过100，否则撤销最后输入的字符
                if (!edit.toString().equals("")) {
                    // Non-numeric input or a value above 100 removes the character just before the
                    // cursor. Example: typing 5 after "100" gives "1005" with the cursor at 4, so
                    // characters 3 to 4 are deleted and "100" stays. The setText call re-enters
                    // this watcher, and that second pass sees a valid value and only stores it.
                    if (!Utils.isOnlyPointNumber(editText.getText().toString())||Double.parseDouble(edit.toString())>100){
                        selectionStart--;
                        try {
                            edit.delete(selectionStart,selectionEnd);
                            editText.setText(edit);
                            editText.setSelection(edit.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Whatever remains, including an empty string, becomes the row's new ratio; an
                // empty value is skipped when saving.
                data.setCommissionRatioNew(editText.getText().toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.item_push_money_edit, watcher);
    }

    /**
     * Depth-first search that returns true when target is an item of list or lies in an item's
     * subtree, clearing the pending sync of every node on the path from the top-level item down to
     * target. A null child list ends that branch.
     */
    private boolean clearSyncAbove(List<CategoryTagsListTreeModel> list, CategoryTagsListTreeModel target) {
        if (list == null) {
            return false;
        }
        for (CategoryTagsListTreeModel item : list) {
            if (item == target || clearSyncAbove(item.getCommodityTagDtoList(), target)) {
                item.setCommissionRatioSync("");
                return true;
            }
        }
        return false;
    }

    /**
     * Collects changes from the whole tree, including loaded subtrees that are collapsed, and
     * posts them with the group and designer ids; an empty change list is still sent.
     */
    private void saveSelectPrice(){
        ArrayList<SettingTaskProductRoyaltiesModel.CategoryPriceListBean> list = new ArrayList<>();
        getSelectPrice(list,mAdapter.getDatas());

        SettingTaskProductRoyaltiesModel obj = new SettingTaskProductRoyaltiesModel();
        obj.setGroupId(IntentUtils.get(this, "mIds", ""));
        obj.setDesignerId(IntentUtils.get(this, "mId2s", ""));
        obj.setCategoryPriceList(list);

        ParamsUtil params = new ParamsUtil(obj);
        ApiServiceUtils.provideDesignerService().settingTaskProductRoyalties(params.getBody()).
                compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            // Both success callbacks, with or without returned data, report success, return
            // RESULT_OK to the calling activity and close the screen.
            @Override
            public void onSuccessedCall(Object bean, String msg) {
                ToastUtils.showShort("保存成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onSuccessedNoDataCall(String msg) {
                super.onSuccessedNoDataCall(msg);
                ToastUtils.showShort("保存成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }, new ThrowableAction());

    }

    // 递归收集修改过比例的分类
    private void getSelectPrice(List<SettingTaskProductRoyaltiesModel.CategoryPriceListBean> priceList ,List<CategoryTagsListTreeModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CategoryTagsListTreeModel data = list.get(i);
            // A row is sent only when its new ratio is non-empty and differs as text from the
            // saved one, so "5" against a saved "5.00" still counts as a change.
            if (!TextUtils.isEmpty(data.getCommissionRatioNew())&&!TextUtils.equals(data.getCommissionRatio(),data.getCommissionRatioNew())) {
                SettingTaskProductRoyaltiesModel.CategoryPriceListBean obj = new SettingTaskProductRoyaltiesModel.CategoryPriceListBean();
                obj.setCategoryTagId(data.getId());
                obj.setCommissionRatio(data.getCommissionRatioNew());
                priceList.add(obj);
            }
            // Recursion runs whether or not the row matched, so changed descendants are collected
            // under unchanged parents.
            getSelectPrice(priceList,list.get(i).getCommodityTagDtoList());
        }
    }

    private void getItemListData(String pid, CategoryTagsListTreeModel data) {
        ParamsUtil parms = new ParamsUtil();
        parms.put("pid",pid);
        parms.put("groupId",IntentUtils.get(this, "mIds", ""));
        parms.put("designerId",IntentUtils.get(this, "mId2s", ""));
        // The target state is taken before the request, so the result flips the row relative to
        // its state at click time.
        final boolean open = !data.isOpened();
        ApiServiceUtils.provideDesignerService().getDesignerCategoryTagListTree(parms.getBody())
                .compose(RxSchedulers.io_main()).subscribe(
                new BaseAction<List<CategoryTagsListTreeModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CategoryTagsListTreeModel> bean, String msg) {
                        // Replaces the row's child list with the result and rebinds everything,
                        // which builds the nested recycler only if the list is non-empty.
                        data.setCommodityTagDtoList(bean);
                        data.setOpened(open);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil params = new ParamsUtil();
        params.put("groupId",IntentUtils.get(this, "mIds", ""));
        params.put("designerId",IntentUtils.get(this, "mId2s", ""));
        ApiServiceUtils.provideDesignerService().getOneCommodityTag(params.getBody()).
                compose(RxSchedulers.io_main()).subscribe(new BaseAction<List<CategoryTagsListTreeModel>>(getActivity()) {
            @Override
            public void onSuccessedCall(List<CategoryTagsListTreeModel> bean, String msg) {
                // The top-level categories for this group and designer become the rows of the base
                // list.
                setRecyclerData(bean);
            }
        }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_team_member_push_money;
    }


}

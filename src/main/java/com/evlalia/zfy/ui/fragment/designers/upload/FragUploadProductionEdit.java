/*
 * Shows the passed-in images as a vertical list in which each row has a thumbnail, an editable
 * description, a close button and a drag handle. Typed descriptions are written straight into the
 * CommIconModel items, and the close button removes a row through the adapter. Long-pressing the
 * handle starts a drag whose moves swap items in dataList. Leaving by either back path puts
 * dataList into a result Intent under "mDatas", which FragUploadProduction reads in
 * onActivityResult.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;

public class FragUploadProductionEdit extends BaseFragment {

    TextView commTitleEt;
    RecyclerView rvList;
    private RecyclerAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Replaced in init by the list taken from the fragment arguments.
     */
    private ArrayList<CommIconModel> dataList = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_upload_production_edit;
    }

    @Override
    public void init(View view) {
        super.init(view);
        commTitleEt.setText("发布作品/已添加作品");
        Bundle bun = getArguments();
        // With no arguments there is nothing to edit, so the host activity is closed.
        if (bun == null) {
            getActivity().finish();
            return;
        }

        // Expects the list under "mDatas", the key FragUploadProduction uses when it opens this
        // screen.
        dataList = (ArrayList<CommIconModel>) bun.getSerializable("mDatas");

        initImageRecyclerView();
        // Back navigation handled by the host also sets the result, so edits are kept whichever
        // way the user leaves.
        activity.setOnFragmentBackListener(new JumpActivity.FragmentBackListener() {
            @Override
            public void onBack() {
                setResult();
            }
        });

    }

    private void initImageRecyclerView() {

        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_upload_product_edit, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel data, int position) {
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                TextView ivContent = holder.getView(R.id.iv_content);
                GlideUtils.displayCommon(getActivity(), data.getImgPath(), ivIcon);
                // Holders are recycled, so the watcher added for the row's previous item is found
                // through the view tag and removed. Without this, typing would also write into
                // that old item's description.
                Object oldWatcher = ivContent.getTag();
                if (oldWatcher instanceof TextWatcher) {
                    ivContent.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // An empty description clears any text left over from a recycled row.
                if (TextUtils.isEmpty(data.getDes())) {
                    ivContent.setText("");
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        data.setDes(ivContent.getText().toString());
                    }
                };
                ivContent.addTextChangedListener(watcher);
                ivContent.setTag(watcher);

                // The text is set after the new watcher is attached, so afterTextChanged writes
                // the same description back and leaves it unchanged.
                if (!TextUtils.isEmpty(data.getDes())) {
                    ivContent.setText(data.getDes());
                }

                holder.getView(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.removeData(data);
                    }
                });

                holder.getView(R.id.ll_drag).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The drag is started by hand from the handle, because
                        // isLongPressDragEnabled returns false.
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
        adapter.setDatas(dataList);

        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback());
        mItemTouchHelper.attachToRecyclerView(rvList);

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.comm_title_back) {
            setResult();
            getActivity().finish();
        }
    }

    /**
     * RESULT_OK is set on every exit, carrying the list with its current order and descriptions.
     */
    private void setResult() {
        Intent data = new Intent();
        data.putExtra("mDatas", dataList);
        //设置返回数据
        getActivity().setResult(Activity.RESULT_OK, data);
    }


    class MyItemTouchCallback extends ItemTouchHelper.Callback {

        /**
         * Disabled so that only the handle's long press starts a drag, not a long press anywhere
         * on the row.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Allows vertical drag only; swipe flags of 0 turn swiping off.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Moves the item by swapping neighbours one step at a time, which shifts the items in
            // between. For example, moving from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3),
            // giving [A,C,D,B].
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(dataList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(dataList, i, i - 1);
                }
            }
            // Tells the adapter about the same move just made in dataList.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            // Enlarges the picked-up row slightly while it is held; clearView restores scale 1
            // when the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.02f);
                viewHolder.itemView.setScaleY(1.02f);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }
    }
}

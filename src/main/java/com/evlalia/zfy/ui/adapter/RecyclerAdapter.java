/*
 * Base RecyclerView adapter that inflates one layout for every row, keeps the rows' items in a
 * list with a separate count, and leaves filling each row to the subclass's bindDatas. Mutating
 * methods change the list, send a change notice and then refresh count, which is what getItemCount
 * reports. Each row's holder caches child lookups by id and offers helpers to set text and load
 * images through GlideUtils. It also forwards clicks and long clicks on the row to listeners set
 * on the adapter.
 */
package com.evlalia.zfy.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.utils.GlideUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected OnItemLongClickListener onItemLongClickListener;
    protected OnItemClickListener onItemClickListener;
    public Activity activity;
    public List<T> mDatas;
    /**
     * Matches mDatas.size() only as of the last adapter method that changed the list. Edits made
     * directly through mDatas or getDatas stay invisible to the RecyclerView until such a method
     * runs.
     */
    protected int count = 0;
    protected int resId = -1;
    protected boolean isTouchBg = false;
    /**
     * Gets one entry for each holder created; nothing in this class removes them.
     */
    public List<MyViewHolder> myViewHolders = new ArrayList<>();

    public RecyclerAdapter(Activity act, int resId) {
        this.resId = resId;
        this.activity = act;
        mDatas = new ArrayList<>();
    }

    public RecyclerAdapter(Activity act, int resId, boolean isTouchBg) {
        this.resId = resId;
        this.activity = act;
        this.isTouchBg = isTouchBg;
        mDatas = new ArrayList<>();
    }

    public RecyclerAdapter<T> setDatas(List<T> datas) {
        if (datas == null) {
            return this;
        }
        // The caller's list is kept, not copied, so later changes to it alter the adapter's data.
        // A null argument leaves everything unchanged.
        this.mDatas = datas;
        this.count = mDatas.size();
        notifyDataSetChanged();
        return this;
    }

    public RecyclerAdapter<T> addDatas(List<T> datas) {
        if (datas == null) {
            return this;
        }
        mDatas.addAll(datas);
        // A single added item triggers a full refresh. Otherwise the insert is reported from the
        // old count + 1: with 5 rows and 3 new ones, 3 rows are reported from position 6.
        if (datas.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(count + 1, datas.size());
        }
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> addDatasAddHeader(List<T> datas) {
        if (datas == null) {
            return this;
        }
        mDatas.addAll(datas);
        if (datas.size() == 1) {
            notifyDataSetChanged();
        } else {
            // Same as addDatas but offset by two from the old count: with 5 rows and 3 new ones, 3
            // rows are reported from position 7.
            notifyItemRangeInserted(count + 2, datas.size());
        }
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> addDatas(List<T> datas, int position) {
        if (datas == null) {
            return this;
        }
        // Throws IndexOutOfBoundsException unless 0 <= position <= size; a multi-item insert is
        // reported from position + 1.
        mDatas.addAll(position, datas);
        if (datas.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + 1, datas.size());
        }
        count = mDatas.size();
        return this;
    }


    public RecyclerAdapter<T> addData(T data) {
        if (data == null) {
            return this;
        }
        mDatas.add(data);
        // Reports the new last index, for example position 4 when the list grows from 4 to 5
        // items.
        notifyItemInserted(mDatas.size() - 1);
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> addData(T data, boolean isAllRefresh) {
        if (data == null) {
            return this;
        }
        mDatas.add(data);
        if (isAllRefresh) {
            notifyDataSetChanged();
        } else {
            // Without a full refresh the insert is reported at the new size + 1, for example
            // position 6 after the list grows from 4 to 5 items.
            notifyItemInserted(mDatas.size() + 1);
        }
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> addData(T data, int position) {
        if (data == null) {
            return this;
        }
        mDatas.add(position, data);
        notifyItemInserted(position);
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> updateData(T data, int position) {
        if (data == null) {
            return this;
        }
        // Replacing is a removal followed by an insert at the same index, so position must be an
        // existing index. This sends a full refresh and then an insert notice.
        remove(position);
        addData(data, position);
        return this;
    }


    public RecyclerAdapter<T> remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> removeData(T data) {
        if (data == null) {
            return this;
        }
        // Removes the first element equal to data; the full refresh is sent even when nothing
        // matched.
        mDatas.remove(data);
        notifyDataSetChanged();
        count = mDatas.size();
        return this;
    }

    public RecyclerAdapter<T> clearData() {
        mDatas.clear();
        notifyDataSetChanged();
        count = mDatas.size();
        return this;
    }

    public List<T> getDatas() {
        return this.mDatas;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public long getItemId(int i) {
        // Ids come from the item's hashCode, so equal items share an id. RecyclerView uses these
        // ids only when stable ids are enabled.
        return this.mDatas.get(i).hashCode();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(resId, viewGroup, false);
        // Every row root gets the same id, overriding any id set in the layout.
        view.setId(R.id.comm_item_view);
        MyViewHolder holder = new MyViewHolder(this, view);
        if (!this.myViewHolders.contains(holder)) {
            this.myViewHolders.add(holder);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDatasPayload(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindDatasPayload(holder, position, payloads);
    }

    private void bindDatasPayload(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty or null payload list means a full bind. A non-empty one goes to the payload
        // overload, which does nothing unless a subclass overrides it. The cast assumes every
        // holder comes from onCreateViewHolder.
        if (payloads == null || payloads.isEmpty()) {
            bindDatas((MyViewHolder) holder, this.mDatas.get(position), position);
        } else {
            bindDatas((MyViewHolder) holder, this.mDatas.get(position), position, payloads);
        }
    }


    public void notifyItemRangeChangedView(int positionStart, int itemCount) {
        // The string payload only makes the payload list non-empty, so these rows are rebound
        // through the partial bindDatas.
        notifyItemRangeChanged(positionStart, itemCount, "payloads");
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final RecyclerAdapter<?> adapter;
        private Map<Integer, WeakReference<View>> mapCache = new HashMap<>();
        private int position;//item's position
        private View layoutView;//item's parent view

        public MyViewHolder(RecyclerAdapter<?> adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.layoutView = view;
            this.layoutView.setOnClickListener(this);
            this.layoutView.setOnLongClickListener(this);
            if (adapter.isTouchBg) {
                this.layoutView.setBackgroundResource(R.drawable.touch_bg);
                this.layoutView.setClickable(true);
                this.layoutView.setFocusable(true);
            }
        }

        public <T extends View> T getView(int resId) {
            T t;
            // Each id is looked up only once. An id that is not found is cached as a null
            // reference and keeps returning null. Because the cast is unchecked, a wrong target
            // type fails with ClassCastException at the caller.
            if (mapCache.containsKey(resId)) {
                t = (T) mapCache.get(resId).get();
            } else {
                t = layoutView.findViewById(resId);
                mapCache.put(resId, new WeakReference<>(t));
            }
            return t;
        }


        public TextView setText(int viewId, String value) {
            TextView view = getView(viewId);
            // Throws NullPointerException when viewId is not in the row.
            view.setText(value);
            return view;
        }

        public EditText setEditText(int viewId, String value) {
            EditText view = getView(viewId);
            view.setText(value);
            return view;
        }

        public ImageView setAvatar(int viewId, String url) {
            ImageView view = getView(viewId);
            GlideUtils.displayAvatar(getViewParent().getContext(), url, view);
            return view;
        }

        public ImageView setCircle(int viewId, String url) {
            ImageView view = getView(viewId);
            GlideUtils.displayCircle(getViewParent().getContext(), url, view);
            return view;
        }

        public ImageView setImage(int viewId, String url) {
            ImageView view = getView(viewId);
            GlideUtils.displayCommon(getViewParent().getContext(), url, view);
            return view;
        }

        public ImageView setIcon(int viewId, int resId) {
            ImageView view = getView(viewId);
            view.setImageResource(resId);
            return view;
        }

        public void setViewPosition(int position) {
            this.position = position;
        }

        public int getViewPosition() {
            return this.position;
        }

        public View getViewParent() {
            return this.layoutView;
        }


        @Override
        public void onClick(View v) {
            if (adapter.onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's
                // position is pending or after the row is removed, so the listener may receive -1.
                adapter.onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.onItemLongClickListener != null) {
                adapter.onItemLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set, so the row's
            // click listener does not also fire.
            return true;
        }
    }

    public RecyclerAdapter<T> setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public RecyclerAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract void bindDatas(MyViewHolder holder, T item, int position);

    /**
     * Empty by default, so partial updates from notifyItemRangeChangedView leave rows unchanged
     * unless a subclass overrides this.
     */
    public void bindDatas(MyViewHolder holder, T item, int position, List<Object> payloads) {

    }

}

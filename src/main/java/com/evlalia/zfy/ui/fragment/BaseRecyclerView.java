/*
 * List fragment built on an XRecyclerView with pull-to-refresh and load-more paging. init creates
 * the adapter once through initRecyclerView, which chooses a linear or staggered-grid layout and
 * routes row binding and clicks to bindDataView, onItemClick and onItemLongClick. Pull-to-refresh
 * resets mPageNum to 1 and calls loadDatas(true); load-more advances mPageNum and calls
 * loadListDatas. Subclasses report each page through setRecyclerData, which replaces the list on
 * page 1 and appends on later pages, using mTotal, mPageNum, mPageSize and isFailed to decide
 * whether more pages remain and when the empty views appear.
 */
package com.evlalia.zfy.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;

import java.util.List;

public abstract class BaseRecyclerView<T> extends BaseFragment {

    /**
     * Type flags for setRecyclerData and setEmpty: TYPE_HEADER and TYPE_ALL keep the list on an
     * empty first page and append through addDatasAddHeader, TYPE_GOTOP and TYPE_ALL scroll to the
     * top on page 1, and TYPE_SEARCH chooses the search empty view.
     */
    public static final int TYPE_NO = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GOTOP = 2;
    public static final int TYPE_ALL = 3;
    public static final int TYPE_SEARCH = 4;

    protected ImageView commImageViewToTop;
    public FrameLayout commRecyclerFrameLayout;
    public XRecyclerView mRecyclerView;
    ImageView viewDataEmptyIcon;
    TextView viewDataEmptyText;
    RelativeLayout viewDataEmpty;
    TextView searchDataEmpty;
    RelativeLayout searchDataEmptyRlt;

    protected RecyclerAdapter<T> mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * Total item count from the last setRecyclerData call; onLoadMore stops once mPageNum *
     * mPageSize reaches it.
     */
    protected int mTotal = 0;

    protected int mHorizontalNum = 1;//列数

    /**
     * 1-based page index, reset to 1 by pull-to-refresh and refreshDatas.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 10;

    protected long mAutoPageTime = 4000;//自动化列表滚动

    /**
     * Set by setEmpty or setEmptySearch when a later page added nothing; while true, onLoadMore
     * skips its end check and keeps mPageNum, so the same page is requested again.
     */
    protected boolean isFailed;//翻页是否存在
    protected boolean isExist = false;//刷新最新数据判断
    protected boolean isResume= false;//刷新判断

    protected String keywords = "";

    /**
     * Keeps the load-more setting from setVisibilityProgressStyle so that a full first page in
     * setDataList does not turn load-more back on for a list configured without it.
     */
    private boolean mLoadMoreEnabled = true;

    @Override
    public void init(View view) {
        super.init(view);

        // Runs after super.init, so activity is already assigned when subclasses build the list.
        initRecyclerView();
    }
    @Override
    public void init(View view, int backColorId) {
        super.init(view, backColorId);

        initRecyclerView();
    }

    /**
     * Subclasses implement this by calling one of the overloads below with their item layout id.
     */
    protected abstract void initRecyclerView();

    protected void initRecyclerView(int resId){
        // The shorter overloads default the column count to mHorizontalNum, refresh and load-more
        // to enabled, and isTouchBg to true.
        initRecyclerView(resId, mHorizontalNum, true, true, true);
    }
    protected void initRecyclerView(int resId, boolean isTouchBg){
        initRecyclerView(resId, mHorizontalNum, true, true, isTouchBg);
    }
    protected void initRecyclerView(int resId, int num){
        initRecyclerView(resId, num, true, true, true);
    }
    protected void initRecyclerView(int resId, int num, boolean isTouchBg){
        initRecyclerView(resId, num, true, true, isTouchBg);
    }
    protected void initRecyclerView(int resId, boolean pullRefreshEnabled, boolean loadMoreEnabled){
        initRecyclerView(resId, mHorizontalNum, pullRefreshEnabled, loadMoreEnabled, true);
    }
    protected void initRecyclerView(int resId, boolean pullRefreshEnabled, boolean loadMoreEnabled, boolean isTouchBg){
        initRecyclerView(resId, mHorizontalNum, pullRefreshEnabled, loadMoreEnabled, isTouchBg);
    }

    protected void initRecyclerView(int resId, int num, boolean pullRefreshEnabled, boolean loadMoreEnabled, boolean isTouchBg){
        // Only the first call builds the list; while mAdapter is set, later calls do nothing.
        if (mAdapter == null) {
            // Scrolling is always enabled here; isTouchBg is passed to the adapter instead.
            setRecyclerView(mRecyclerView, num, pullRefreshEnabled, loadMoreEnabled, true);

            mAdapter = new RecyclerAdapter<T>(getActivity(), resId, isTouchBg) {
                @Override
                public void bindDatas(MyViewHolder holder, T data, int position) {
                    BaseRecyclerView.this.bindDataView(holder, data, position);
                }
            };
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // Adapter positions count XRecyclerView's refresh header plus any added
                        // header views, so the data index is position - (headers + 1); e.g. with
                        // one header view, position 3 maps to item 1.
                        BaseRecyclerView.this.onItemClick(view, mAdapter.getItem(position-(mRecyclerView.getHeadViewCount()+1)), position);
                    } catch (IndexOutOfBoundsException ignored) {
                        Log.e("BaseRecyclerView", "IndexOutOfBoundsException");
                        try {//防止数组越界
                            // Retries with a fixed offset of 2; if that is also out of range, the
                            // click is only logged and onItemClick is not called.
                            BaseRecyclerView.this.onItemClick(view, mAdapter.getItem(position-2), position);
                        } catch (IndexOutOfBoundsException everIgnored) {
                            Log.e("BaseRecyclerView", "IndexOutOfBoundsException header");
                        }
                    }
                }
            });
            mAdapter.setOnItemLongClickListener(new RecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    try {
                        // Same position mapping and fallback as the click listener above.
                        BaseRecyclerView.this.onItemLongClick(view, mAdapter.getItem(position-(mRecyclerView.getHeadViewCount()+1)), position);
                    } catch (IndexOutOfBoundsException ignored) {
                        Log.e("BaseRecyclerView", "IndexOutOfBoundsException");
                        try {//防止数组越界
                            BaseRecyclerView.this.onItemLongClick(view, mAdapter.getItem(position-2), position);
                        } catch (IndexOutOfBoundsException everIgnored) {
                            Log.e("BaseRecyclerView", "IndexOutOfBoundsException header");
                        }
                    }
                }
            });
        }
    }

    protected void setRecyclerView() {
        setRecyclerView(mRecyclerView, mHorizontalNum, true, true, true);
    }
    protected void setRecyclerView(int num) {
        setRecyclerView(mRecyclerView, num, true, true, true);
    }
    protected void setRecyclerView(int num, boolean pullRefreshEnabled, boolean loadMoreEnabled) {
        setRecyclerView(mRecyclerView, num, pullRefreshEnabled, loadMoreEnabled, true);
    }
    protected void setRecyclerView(XRecyclerView mRefreshView, boolean pullRefreshEnabled, boolean loadMoreEnabled, boolean canScroll) {
        setRecyclerView(mRefreshView, mHorizontalNum, pullRefreshEnabled, loadMoreEnabled, canScroll);
    }
    /**
     * canScroll sets canScrollVertically; false locks the list from scrolling.
     */
    protected void setRecyclerView(XRecyclerView mRefreshView, int count, boolean pullRefreshEnabled, boolean loadMoreEnabled, boolean canScroll) {

        // The loading listener goes on the view passed in, which need not be mRecyclerView, but
        // the listener still updates this fragment's paging fields and viewDataEmpty.
        setPullToRefresh(mRefreshView);

        setVisibilityProgressStyle(mRefreshView, pullRefreshEnabled, loadMoreEnabled);

        // A count of 1 gives a vertical linear list; any other value becomes the number of
        // staggered-grid spans, e.g. 2 gives two columns.
        if (count == 1) {
            mRefreshView.setLayoutManager(mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // canScroll is captured when the manager is created; changing it means setting
                    // a new layout manager.
                    return canScroll;
                }
            });
        } else {
            mRefreshView.setLayoutManager(mLayoutManager = new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return canScroll;
                }
            });
        }

    }

    /**
     * 下拉刷新控制
     */
    protected void setVisibilityProgressStyle(XRecyclerView mRefreshView, boolean pullRefreshEnabled, boolean loadMoreEnabled){

        mRefreshView.setPullRefreshEnabled(pullRefreshEnabled);
        mRefreshView.setLoadingMoreEnabled(loadMoreEnabled);
        mLoadMoreEnabled = loadMoreEnabled;

        // With both gestures off, the footer is put in no-more state and any running refresh or
        // load-more indicator is finished.
        if(!pullRefreshEnabled && !loadMoreEnabled){//setPullRefreshEnabled, setLoadingMoreEnabled false
            mRefreshView.setNoMore(true);
            mRefreshView.refreshComplete();
            mRefreshView.loadMoreComplete();
        }
    }

    /**
     * 下拉刷新逻辑
     */
    private void setPullToRefresh(XRecyclerView recyclerView) {

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and clears an earlier failure so that later
                // load-more calls advance normally.
                mPageNum = 1;
                isFailed = false;
                viewDataEmpty.setVisibility(View.GONE);

                //公有的头部刷新
                loadHeadDatas();

                // 刷新最新数据
                BaseRecyclerView.this.loadDatas(true);
            }

            @Override
            public void onLoadMore() {

                // Ends paging when no retry is pending and the loaded pages cover mTotal; e.g.
                // mTotal 25, mPageSize 10: at mPageNum 2 (20 < 25) page 3 is loaded, at mPageNum 3
                // (30 >= 25) loading stops.
                if (!isFailed && mTotal <= (mPageNum) * mPageSize) {
                    recyclerView.loadMoreComplete();
                    recyclerView.setLoadingMoreEnabled(false);
                    recyclerView.setNoMore(true);
                } else {
                    // After a failure the page number is kept, so the same page is fetched again.
                    if(!isFailed)
                        mPageNum = mPageNum + 1;
                    isFailed = false;
                    viewDataEmpty.setVisibility(View.GONE);

                    // 获取下一页数据
                    BaseRecyclerView.this.loadListDatas();
                }
            }
        });

    }

    protected void setRecyclerData(List<T> newDatas) {
        setRecyclerData(TYPE_NO, mTotal, newDatas);
    }
    protected void setRecyclerData(int total, List<T> newDatas) {
        setRecyclerData(TYPE_NO, total, newDatas);
    }
    protected void setRecyclerData(int type, int total, List<T> newDatas) {
        setDataList(type, total, newDatas);
    }

    private void setDataList(int type, int total, List<T> newDatas) {

        // Stored before the readiness check, so onLoadMore still sees the latest total even if the
        // list was not yet built.
        mTotal = total;

        if(mRecyclerView == null || mAdapter == null){
            return;
        }
        if (mPageNum == 1) {
            viewDataEmpty.setVisibility(View.GONE);
            searchDataEmptyRlt.setVisibility(View.GONE);

            // An empty first page clears the list and shows an empty view, unless the type keeps
            // header rows (TYPE_HEADER or TYPE_ALL); those go on to setDatas with the empty or
            // null list.
            if (type != TYPE_HEADER && type != TYPE_ALL && (newDatas == null || newDatas.size() == 0)) {
                // 清空上次的数据集
                mAdapter.clearData();
                // 显示空数据提示
                if (type == TYPE_SEARCH) {
                    setEmptySearch();
                } else {
                    setEmpty();
                }
                return;
            }

            mAdapter.setDatas(newDatas);

            mRecyclerView.refreshComplete();

            if(type == TYPE_GOTOP || type == TYPE_ALL){//公用,滚动到顶部
                mRecyclerView.scrollToPosition(0);
            }
            // The threshold is mPageSize; a shorter first page disables load-more.
            if (mLoadMoreEnabled && newDatas != null && newDatas.size() >= mPageSize) {
                // Reached only when load-more was enabled for this list and a full page arrived,
                // e.g. 10 items with mPageSize 10; 9 items take the else branch and show no-more.
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setNoMore(false);
            } else {
                mRecyclerView.setLoadingMoreEnabled(false);
                mRecyclerView.setNoMore(true);
            }
        } else {
            if ((type == TYPE_HEADER || type == TYPE_ALL)){
                mAdapter.addDatasAddHeader(newDatas);
            } else {
                mAdapter.addDatas(newDatas);
            }

            // Only the footer is finished here; whether more pages exist is decided later by
            // onLoadMore's mTotal check or by setEmpty.
            mRecyclerView.loadMoreComplete();
        }// end if mPageNum
    }

    /**
     * 以下三种其一情况判断
     * 1、对于传入mAdapter.getItemCount() - 1处理的情况:既无数据,只显示headerView之类的试图,1、针对于自定义网格头部为空情况,2、判断只有一个空类型的情况
     * 2、对于添加HeaderView的情况,传入headerCount处理的情况
     * 3、以上两种完全未涉及到的情况,传值0
     * setEmpty(mAdapter.getItemCount() - 1);
     * setEmpty(mRecyclerView.getHeadersCount());
     * setEmpty(0);
     */
    protected void setEmpty(){
        setEmpty(TYPE_NO, 0);
    }
    /**
     * count is the number of adapter items that are not data, such as headers or a placeholder;
     * the empty view appears when the adapter holds exactly that many and gotop is not
     * TYPE_HEADER. Returns true when it made an empty view visible.
     */
    protected boolean setEmpty(int gotop, int count) {
        if (mAdapter != null && mRecyclerView != null) {
            if (mPageNum == 1) {
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete(isFailed);
                mRecyclerView.setLoadingMoreEnabled(true);
            } else {
                if (!isFailed) {
                    // A later page counts as failed when it added nothing; e.g. mPageNum 3,
                    // mPageSize 10, count 0 and 20 items: 20 <= 20, so isFailed becomes true and
                    // the next load-more retries page 3.
                    isFailed = mAdapter.getItemCount() - count <= (mPageNum - 1) * mPageSize;
                }
                mRecyclerView.loadMoreComplete(isFailed);
            }

            //对于传入mAdapter.getItemCount() - 1处理的情况:既无数据,只显示headerView之类的试图
            //对于添加HeaderView的情况,传入headerCount处理的情况

            if (mAdapter.getItemCount() == count && gotop != TYPE_HEADER) {
                viewDataEmpty.setVisibility(View.VISIBLE);
                return true;
            } else {
                viewDataEmpty.setVisibility(View.GONE);
            }
        } else if (viewDataEmpty != null) {
            // Without an adapter or list, the empty view is shown unconditionally.
            viewDataEmpty.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }
    /**
     * Same paging bookkeeping as setEmpty without a header count; when empty, it shows the search
     * empty view with the current keywords.
     */
    protected boolean setEmptySearch() {
        if (mAdapter != null) {
            if (mPageNum == 1) {
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete(isFailed);
                mRecyclerView.setLoadingMoreEnabled(true);
            } else {
                if (!isFailed) {
                    isFailed = mAdapter.getItemCount() <= (mPageNum - 1) * mPageSize;
                }
                mRecyclerView.loadMoreComplete(isFailed);
            }
            if (mAdapter.getItemCount() == 0) {
                searchDataEmptyRlt.setVisibility(View.VISIBLE);
                searchDataEmpty.setText(keywords);
                return true;
            } else {
                searchDataEmptyRlt.setVisibility(View.GONE);
            }
        } else if (searchDataEmptyRlt != null) {
            searchDataEmptyRlt.setVisibility(View.VISIBLE);
            searchDataEmpty.setText(keywords);
            return true;
        }
        return false;
    }
    /**
     * These only change the icon and text of the shared empty view; making it visible is left to
     * setEmpty.
     */
    protected void setEmptyError(String error){
        viewDataEmptyText.setText(error);
    }
    protected void setEmptyError(int iconId){
        viewDataEmptyIcon.setImageResource(iconId);
    }
    protected void setEmptyError(String error, int iconId){
        viewDataEmptyText.setText(error);
        viewDataEmptyIcon.setImageResource(iconId);
    }

    /**
     * 重载 - 最新刷新数据
     */
    protected void loadListDatas() {
        // Load-more comes through here, so by default a next page is also requested with isRefresh
        // true; the page to fetch is carried in mPageNum.
        loadDatas(true);
    }

    /**
     * 重新加载数据 保留在当前的ListView的位置
     */
    protected void refreshDatas(){
        // Unlike pull-to-refresh, this skips loadHeadDatas and does not hide the empty view, and
        // loadDatas() passes isRefresh false.
        mPageNum = 1;
        isFailed = false;
        loadDatas();
    }

    /**
     * 覆盖要加载的头部数据
     */
    protected void loadHeadDatas(){

    }

    /**
     * 重载 - 首页或服务商等列表ItemView的数据UI处理入口
     * @param holder
     * @param data
     * @param position
     */
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, T data, int position){

    }

    protected void onItemClick(View view, T data, int position) {}
    protected void onItemLongClick(View view, T data, int position) {}

    @Override
    public int setFragmentId() {
        // This layout must contain every id looked up by BaseRecyclerView_ViewBinding.
        return R.layout.view_recycler_comm;
    }
}

/*
 * Shows a paged list of design tasks for the task status passed in the "mTypes" argument, and
 * renders each row's deadline, status buttons and product tags. loadDatas asks the task service
 * for one page and hands the rows to the base recycler, and bindDataView then fills each recycled
 * row view. Row buttons open a popup whose copy action puts the shared link field on the
 * clipboard. linkEvent can replace that link while the list is showing. Task-group and login
 * events trigger a full refresh.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.event.TaskNumEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.TaskListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师任务
 */
@Deprecated
public class FragTaskList extends BaseRecyclerView<TaskListModel> {

	/**
	 * Read each time a popup is built, not when a row is bound, so a link delivered later by
	 * linkEvent also reaches rows that are already bound.
	 */
	private String link = "http://admin.example/";

	@Override
	protected void initRecyclerView() {
		// Every row is inflated from this layout, and bindDataView looks up its child views by id.
		super.initRecyclerView(R.layout.item_task_list);
	}

	@Override
	protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final TaskListModel data, int position) {
		super.bindDataView(holder, data, position);

		// rl1 and rl2 wrap btn1 and btn2 and take the click listeners, and llt3 holds the three
		// deadline text views.
		final View rl1 = holder.getView(R.id.item_task_btn_rlt1);
		final View rl2 = holder.getView(R.id.item_task_btn_rlt2);
		final View llt3 = holder.getView(R.id.item_task_datelineDes_llt);
		TextView btn1 = holder.getView(R.id.item_task_btn1);
		TextView btn2 = holder.getView(R.id.item_task_btn2);
		TextView dateline = holder.getView(R.id.item_task_dateline);
		TextView datalineDes1 = holder.getView(R.id.item_task_datelineDes1);
		TextView datalineDes2 = holder.getView(R.id.item_task_datelineDes2);
		FlowLayout flow = holder.getView(R.id.item_task_flow);

		GlideUtils.displayAvatar(getActivity(), data.getAvatar(), (ImageView) holder.getView(R.id.item_task_avatar));
		((TextView) holder.getView(R.id.item_task_nickname)).setText(data.getProCode());
		((TextView) holder.getView(R.id.item_task_amount)).setText(String.valueOf(data.getAcomplete()));
		((TextView) holder.getView(R.id.item_task_total)).setText(String.valueOf(data.getAmount()));
		((TextView) holder.getView(R.id.item_task_date)).setText(data.getCreateAt());

		((TextView) holder.getView(R.id.item_task_remark)).setText(data.getProduct() == null || TextUtils.isEmpty(data.getProduct().getRemark()) ? "无备注信息" : data.getProduct().getRemark());

		// Captured as finals so the click listeners below can use the values this row was bound
		// with.
		final TaskListModel.ProductBean product = data.getProduct();
		final int taskStatus = data.getTaskStatus();//任务状态（1待上传，2待修改，3待选稿，4待选中，5已完成）
		//默认
		btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_black));
		rl2.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);
		llt3.setVisibility(View.VISIBLE);
		// An empty value clears the three deadline fields. A non-numeric value makes
		// parseInt throw. For example, "-3" shows "选稿已逾期 3 天" and "4" shows "选稿还有 4 天".
		if (!TextUtils.isEmpty(data.getEndNum())) {
			int endNum = Integer.parseInt(data.getEndNum());//选片到期剩余天数(负数表示选片已逾期x天)
			datalineDes1.setText(endNum < 0 ? "选稿已逾期" : "选稿还有");
			dateline.setText(String.valueOf(Math.abs(endNum)));
			datalineDes2.setText("天");
		} else {
			datalineDes1.setText("");
			dateline.setText("");
			datalineDes2.setText("");
		}

		// Statuses 0 and 1 show two buttons. Statuses 2 to 5 turn btn1 into a coloured status
		// label with no background and leave btn2 as "查看稿件". Any other value keeps only the
		// defaults set above.
		if (taskStatus == 0 || taskStatus == 1) {
			btn1.setText("查看稿件");
			rl1.setVisibility(View.VISIBLE);
			rl2.setVisibility(View.VISIBLE);
			// For example, 2 done out of 5 gives "上传稿件", and 5 out of 5 gives "提交稿件".
			if (data.getAcomplete() < data.getAmount()) {
				btn2.setText("上传稿件");
			} else {
				btn2.setText("提交稿件");
			}
			btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_black));
			rl1.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);
			btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
			rl2.setBackgroundResource(R.drawable.login_btn_select);
		} else if (taskStatus == 2) {
			btn2.setText("查看稿件");
			btn1.setText("待修改");
			btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_red));
			rl1.setBackgroundResource(0);
		} else if (taskStatus == 3) {
			btn2.setText("查看稿件");
			btn1.setText("待选稿");
			btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_red));
			rl1.setBackgroundResource(0);
		} else if (taskStatus == 4) {
			btn2.setText("查看稿件");
			btn1.setText("待选中");
			btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_red));
			rl1.setBackgroundResource(0);
		} else if (taskStatus == 5) {
			btn2.setText("查看稿件");
			btn1.setText("已完成");
			btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_gray));
			rl1.setBackgroundResource(0);
			// A finished task clears and hides the deadline even when endNum was set above.
			datalineDes1.setText("");
			dateline.setText("");
			datalineDes2.setText("");
			llt3.setVisibility(View.GONE);
		}

		//配置标签
		if (flow != null) {
			// Clears the tags left by the previous item bound to this recycled row.
			flow.removeAllViews();
		}
		if (product != null) {
			List<String> mLabels = getListName(product.getProBodyArrays(), product.getProType());
			// One LayoutParams instance, with 10dp bottom and right margins, is shared by every
			// tag view in the row.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
			layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);
			for (int i = 0; i < mLabels.size(); i++) {
				String tag = mLabels.get(i);
				TextView textView = new TextView(getContext());
				textView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
				textView.setGravity(Gravity.CENTER);
				textView.setText(tag);
				textView.setSingleLine();
				textView.setBackgroundResource(R.drawable.tag_bg_gray);
				textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

				textView.setLayoutParams(layoutParams);
				flow.addView(textView, layoutParams);
			}
		}

		//点击事件
		rl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (taskStatus == 0 || taskStatus == 1) {
					CommonPopupWindow.setOkClickListener(getContext(), "提示", "稿件上传和修改请电脑登录\n" + link, "复制链接", new CommonPopupWindow.OkPopupClickListener() {
						@Override
						public void popupOk(View view) {
							Utils.setClipboardToast(getActivity(), link);
						}
					});
				}
			}
		});
		rl2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A task still short of its amount, or in any status other than 0 or 1, gets the
				// copy-link popup. A task with all drafts done gets a notice whose OK action does
				// nothing.
				if (taskStatus == 0 || taskStatus == 1) {
					if (data.getAcomplete() < data.getAmount()) {
						CommonPopupWindow.setOkClickListener(getContext(), "提示", "稿件上传和修改请电脑登录\n" + link, "复制链接", new CommonPopupWindow.OkPopupClickListener() {
							@Override
							public void popupOk(View view) {
								Utils.setClipboardToast(getActivity(), link);
							}
						});
					} else {
						CommonPopupWindow.setOkClickListener(getContext(), "提示", "请耐心等待客户选稿", "我知道了", new CommonPopupWindow.OkPopupClickListener() {
							@Override
							public void popupOk(View view) {

							}
						});
					}
				} else {
					CommonPopupWindow.setOkClickListener(getContext(), "提示", "稿件上传和修改请电脑登录\n" + link, "复制链接", new CommonPopupWindow.OkPopupClickListener() {
						@Override
						public void popupOk(View view) {
							Utils.setClipboardToast(getActivity(), link);
						}
					});
				}
			}
		});
	}

	@Override
	protected void onItemClick(View view, TaskListModel data, int position) {
		super.onItemClick(view, data, position);
		// Opens the detail page titled with proCode. The task id goes under "mIds" and the whole
		// serializable model under "mDatas".
		TaskListModel model = data;

		Bundle bundle = new Bundle();
		bundle.putString("mIds", model.getId());
		bundle.putSerializable("mDatas", model);
		JumpUtils.setTitleWithDataSwitch(getActivity(), model.getProCode(), FragTaskDetail.class, bundle);
	}

	/**
	 * Builds the tag list with the product type first, then the body labels. For example, title
	 * "T" with labels ["a","b"] gives ["T","a","b"]. Null labels give just ["T"], and a null title
	 * is still added.
	 */
	private List<String> getListName(List<String> labels, String title) {
		List<String> lists = new ArrayList<>();
		lists.add(title);
		if (labels != null) {
			lists.addAll(labels);
		}
		return lists;
	}

	@Override
	public void loadDatas(final boolean isRefresh) {
		// The fragment must have arguments, because "mTypes" is read from them here and again in
		// the success callback.
		final Bundle arguments = getArguments();
		ParamsUtil param = new ParamsUtil();
		param.put("pageNum", mPageNum);
		param.put("pageSize", mPageSize);
		param.put("taskStatus", arguments.getInt("mTypes"));
		ApiServiceUtils.provideTaskService().getLists(param.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<BaseListModel<TaskListModel>>(getActivity(), !isRefresh) {
			@Override
			public void onSuccessedCall(BaseListModel<TaskListModel> model, String message) {
				// A null list empties the view instead of being passed on as rows.
				if (model.getList() != null) {
					setRecyclerData(model.getTotal(), model.getList());
					//当刷新且处于该item，更新主页“我的任务数量”
					if (mPageNum == 1 && arguments.getInt("mTypes") == 0) {
						EventBus.getDefault().post(new TaskNumEvent(model.getTotal()));
					}
				} else {
					setEmpty();
				}
			}

			@Override
			public void onFailedCall(String errCode, String errMsg, BaseListModel<TaskListModel> data) {
				super.onFailedCall(errCode, errMsg, data);
				// On failure the base handling runs first, then the list shows its empty state.
				setEmpty();
			}
		}, new ThrowableAction());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void linkEvent(CommEvent event) {
		// Other CommEvent types are ignored. The payload's toString becomes the link shown and
		// copied by later popups.
		if (TextUtils.equals(event.getType(), "taskLink")) {
			link = event.getObject().toString();
		}
	}

	//更新当前数据
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateDataList(TaskGroupEvent event) {
		// A task-group change reloads from the first page only while a user is logged in.
		if (LoginUtils.isLogin()) {
			refreshDatas();
		}
	}

	//重写父类的登录状态变更事件
	@Override
	public void updateLoginStatus(LoginStatusEvent event) {
		super.updateLoginStatus(event);
		// Logging out only runs the parent's handling. Logging in also reloads the list.
		if (event.isLogin()) {
			refreshDatas();
		}
	}
}

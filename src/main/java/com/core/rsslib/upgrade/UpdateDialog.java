/*
 * Shows one app-update prompt at a time, either postponable or forced, and starts a download
 * service when the user confirms. A static isShowing flag blocks a second dialog until the first
 * is dismissed or its cancel button is tapped. A static counter, started on confirm and
 * decremented by an RxJava interval, keeps further confirms from starting another download until
 * it returns to 30 or countdownClear resets it. Separate helpers find and start another installed
 * app by package name.
 */
package com.core.rsslib.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.rsslib.R;
import com.core.rsslib.event.CommEvent;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Description : 更新对话框
 */

public class UpdateDialog {
	private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
	/**
	 * Holds 30 while idle; any other value means a countdown is running, and the confirm button
	 * ignores taps then.
	 */
	private static int time = 30;
	private static boolean isShowing;

	public static void update(final Context context, String msg, final String url, final boolean isForceUpdate, UpdateListener updateListener) {
		// Returns without showing when a dialog is already up or the context is not a live
		// Activity, such as an application context.
		if (isShowing || !isContextValid(context))
			return;
		isShowing = true;
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("更新提醒");

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				isShowing = false;
			}
		});
		dialog.setContentView(R.layout.dialog_update);
		final View parent = dialog.findViewById(R.id.update_parent);
		ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
		parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Width is 78% of the screen width; on a 1080-pixel-wide screen that is (int) 842.4 = 842.
		parentParams.width = (int) ((ScreenUtils.getScreenWidth() * 0.78));
		parent.setLayoutParams(parentParams);
		TextView content = dialog.findViewById(R.id.update_content);
		TextView cancel = dialog.findViewById(R.id.update_cancel);
		final TextView affirm = dialog.findViewById(R.id.update_affirm);
		content.setText(Html.fromHtml(msg));
		cancel.setText(isForceUpdate ? "退出应用" : "暂不更新");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShowing = false;
				// In forced mode the dialog stays open here; exiting is left to whatever handles
				// the "exit" event.
				if (isForceUpdate) {
					EventBus.getDefault().post(new CommEvent("exit"));
				} else {
					dialog.dismiss();
				}
			}
		});
		affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// only start a download when no countdown is running
				if (time == 30) {
					countdown();
					goToDownload(context, url);
					if (!isForceUpdate) {
						ToastUtils.showShort("后台下载中...");
						isShowing = false;
						dialog.dismiss();
					} else {
						// The listener receives the button so it can rewrite the progress text.
						affirm.setText("后台下载中(0%)");
						if (updateListener != null) {
							updateListener.progress(affirm);
						}
					}
				}
			}
		});
		// A forced dialog cannot be closed with the back key or an outside touch.
		dialog.setCancelable(!isForceUpdate);
		dialog.show();
	}

	public static void countdownClear() {
		time = 30;
		mCompositeSubscription.clear();
	}

	private static void countdown() {
		// Decrementing at once makes time 29, so a second tap before the first tick is already
		// blocked.
		time--;
		mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long aLong) {
						// Runs once a second; after 29 ticks time reaches 0, is reset to 30 and
						// the subscription cleared, so confirm works again about 29 seconds after
						// the tap.
						time--;
						if (time <= 0) {
							time = 30;
							mCompositeSubscription.clear();
						}
					}
				}));
	}

	private static boolean isContextValid(Context context) {
		return context instanceof Activity && !((Activity) context).isFinishing();
	}

	/**
	 * 下载服务
	 *
	 * @param url 应用包下载地址
	 */
	private static void goToDownload(Context context, String url) {
		Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
		// The service reads the package address from the "url" extra.
		intent.putExtra("url", url);
		context.startService(intent);
	}

	/**
	 * 判断是否安装了目标应用
	 *
	 * @param packageName 应用的包名
	 * @return {@code true}: 是<br>{@code false}: 否
	 */
	private static boolean isInstallApp(Context context, String packageName) {
		// An app counts as installed when the package manager returns a launch intent for a
		// non-blank name.
		return !isSpace(packageName) && getLaunchAppIntent(context, packageName) != null;
	}

	private static boolean isSpace(String s) {
		return (s == null || s.trim().length() == 0);
	}

	/**
	 * 获取launchApp的Intent
	 *
	 * @param packageName 应用的包名
	 * @return Intent
	 */
	private static Intent getLaunchAppIntent(Context context, String packageName) {
		return context.getPackageManager().getLaunchIntentForPackage(packageName);
	}

	/**
	 * 打开目标应用
	 *
	 * @param packageName 应用包名
	 */
	public static void launchApp(Context context, String packageName) {
		// Blank or null names, and packages without a launch intent, are ignored without any
		// message.
		if (isSpace(packageName)) {
			return;
		}
		Intent launchIntent = getLaunchAppIntent(context, packageName);
		if (launchIntent == null) {
			return;
		}
		context.startActivity(launchIntent);
	}

	public interface UpdateListener {
		void progress(TextView affirm);
	}
}

/*
 * Lists the user's bank cards, fetched from the designer service when loadDatas runs. Tapping a
 * card sends it back to the calling activity as the result and closes the screen. The add-card row
 * opens the bind-card screen. A WithdrawAccountChangeEvent of the bank type triggers a fresh
 * query, so the list refreshes after a card is added elsewhere. notifyBankData switches between
 * the list and the empty view, and also shows or hides the activity's right title view.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.BankModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 选择银行
 */
public class FragSelectBank extends BaseFragment {

	@BindView(R.id.rv_content)
	RecyclerView rvContent;
		@BindView(R.id.tv_empty)
		View tvEmpty;
	private BankAdapter bankAdapter;

    private List<BankModel> banks = new ArrayList<>();


	@Override
	public int setFragmentId() {
		return R.layout.frag_bank_manage;
	}

	@Override
	public void init(View rootView) {
		super.init(rootView);
		rvContent.setLayoutManager(new LinearLayoutManager(activity));
		bankAdapter = new BankAdapter(activity);
		rvContent.setAdapter(bankAdapter);
		// The chosen card travels under the "mDatas" extra with RESULT_OK. The caller reads it
		// from the result intent after finish() closes this screen.
		bankAdapter.setOnItemClickListener((position, model) -> {
			Intent intent = new Intent();
			intent.putExtra("mDatas", model);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		});
	}

	@Override
	public void loadDatas() {
		super.loadDatas();
		queryBankCard();
	}

	/**
	 * Sends an empty parameter body. A successful reply goes to notifyBankData, and errors are
	 * handed to ThrowableAction, leaving the current list untouched.
	 */
	private void queryBankCard() {
		ApiServiceUtils.provideDesignerService().queryBankCard(new ParamsUtil().getBody())
				.compose(RxSchedulers.io_main())
				.subscribe(new BaseAction<List<BankModel>>(getActivity()) {
					@Override
					public void onSuccessedCall(List<BankModel> bankModels, String msg) {
						notifyBankData(bankModels);
					}
				}, new ThrowableAction());
	}

	@OnClick({R.id.ll_add_bank})
	protected void onClick(View view){
		switch (view.getId()){
			case R.id.ll_add_bank: //添加银行卡
				JumpUtils.setTitleToSwitch(getActivity(), null, FragBindBankCard.class);
				break;
		}
	}

	/**
	 * ThreadMode.MAIN delivers the event on the main thread. Events of any other change type are
	 * ignored, and only bank changes re-query.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWithdrawAccountChange(WithdrawAccountChangeEvent event){
		if(event.getChangeType() == WithdrawAccountChangeEvent.CHANGE_TYPE_BANK){
			queryBankCard();
		}
	}

	/**
	 * Null and empty replies are treated alike. In that case the adapter is not updated, so its
	 * old rows remain but stay hidden behind the empty view. For example, a reply of three cards
	 * shows the list and the right title view and passes all three to the adapter, while a reply
	 * of zero cards hides both.
	 */
	private void notifyBankData(List<BankModel> banks) {
		if (banks==null || banks.size()==0){
			rvContent.setVisibility(View.GONE);
			tvEmpty.setVisibility(View.VISIBLE);
			activity.mRightTv.setVisibility(View.GONE);
		}else{
			rvContent.setVisibility(View.VISIBLE);
			tvEmpty.setVisibility(View.GONE);
			activity.mRightTv.setVisibility(View.VISIBLE);
			bankAdapter.notifyDataChanged(banks);
		}
	}

}

/*
 * Evaluation form for an order: two rating bars and a remark field, submitted in one request. The
 * binding routes the submit button to onViewClicked, which calls appraiseLogs to build a JSON body
 * from the fragment's arguments and current inputs and post it. On success the screen shows a
 * thank-you toast, posts a SetMealBackEvent over EventBus and closes its host activity.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Marked deprecated, yet it still has its layout, binding and request logic, and they keep
 * working.
 */
@Deprecated
public class FragOrderEvaluate extends BaseFragment {

    RatingBar orderEvaluateRatingBar1;
    RatingBar orderEvaluateRatingBar2;
    EditText orderEvaluateEdit;


    @Override
    public int setFragmentId() {
        return R.layout.frag_order_evaluate;
    }

    @Override
    public void init(View view) {
        super.init(view);

    }

    /**
     * Called by the binding's debounced click listener. Every accepted click sends a new request.
     */
    public void onViewClicked() {
        appraiseLogs();
    }

    /**
     * Argument "mIds" becomes orderId and "mId2s" becomes proCode, each defaulting to "". The
     * ratings go in as the float values the RatingBars return, for example 4.5f, and remarks is
     * the raw edit text, which may be empty.
     */
    private void appraiseLogs() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("orderId", IntentUtils.get(this, "mIds", ""));
        paramsUtil.put("proCode", IntentUtils.get(this, "mId2s", ""));
        paramsUtil.put("sfraction", orderEvaluateRatingBar1.getRating());
        paramsUtil.put("dfraction", orderEvaluateRatingBar2.getRating());
        paramsUtil.put("remarks", orderEvaluateEdit.getText().toString());
        // Uses getBody, unlike the form-encoded getForm used by the order detail request.
        ApiServiceUtils.provideOrderService().saveAppraiseLogs(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object model, String msg) {
                        // This data callback and the no-data callback below run the same toast,
                        // event and finish steps, so success looks the same whether or not the
                        // server returns a payload.
                        ToastUtils.showToastEvaluate(FragOrderEvaluate.this.getContext(), "感谢你的评价");
                        // The event is posted before the activity finishes, so registered
                        // subscribers learn of the completed evaluation as this screen closes.
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        FragOrderEvaluate.this.getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showToastEvaluate(FragOrderEvaluate.this.getContext(), "感谢你的评价");
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        FragOrderEvaluate.this.getActivity().finish();
                    }
                }, new ThrowableAction());
    }
}

/*
 * Collects two star ratings and a free-text remark and submits them as an appraisal. A binding
 * class fills the three view fields and routes the submit button's click to onViewClicked. That
 * method requires both ratings to be nonzero, builds a request body and sends it, subscribing with
 * the io_main scheduler pair. Either success callback posts a TaskGroupEvent so subscribers can
 * react, shows a toast and finishes the host activity. Failures go to ThrowableAction instead,
 * which leaves the screen open.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.SaveAppraiseModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class FragTaskGroupEvaluate extends BaseFragment {
    // Views are bound by FragTaskGroupEvaluate_ViewBinding
    RatingBar orderEvaluateRatingBar1;
    RatingBar orderEvaluateRatingBar2;
    EditText orderEvaluateEdit;
    @Override
    public int setFragmentId() {
        // This layout must contain every id the binding class looks up, or binding fails when the
        // view is created.
        return R.layout.frag_task_group_evaluate;
    }

    @Override
    public void init(View view) {
        super.init(view);

    }

    public void onViewClicked() {
        // An untouched RatingBar reports 0, so an unrated first bar stops here with a toast before
        // any request is built.
        if (orderEvaluateRatingBar1.getRating() == 0) {
            ToastUtils.showShort("请对客户进行评价");
            return;
        }

        if (orderEvaluateRatingBar2.getRating() == 0) {
            ToastUtils.showShort("请对销售进行评价");
            return;
        }

        // Ratings go in as float star counts. The remark is taken as typed, so it may be an empty
        // string.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("sfraction", orderEvaluateRatingBar1.getRating());
        paramsUtil.put("dfraction", orderEvaluateRatingBar2.getRating());
        paramsUtil.put("remarks", orderEvaluateEdit.getText().toString());

        ApiServiceUtils.provideTaskService().saveAppraiseLogs(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SaveAppraiseModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SaveAppraiseModel response, String message) {
                        EventBus.getDefault().post(new TaskGroupEvent());
                        ToastUtils.showToastEvaluate(FragTaskGroupEvaluate.this.getContext(), "感谢你的评价");
                        FragTaskGroupEvaluate.this.getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        // The base handling runs first, before the event is posted and the
                        // activity is finished.
                        super.onSuccessedNoDataCall(message);
                        EventBus.getDefault().post(new TaskGroupEvent());
                        ToastUtils.showToastEvaluate(FragTaskGroupEvaluate.this.getContext(), "感谢你的评价");
                        FragTaskGroupEvaluate.this.getActivity().finish();
                    }
                }, new ThrowableAction());

    }


}

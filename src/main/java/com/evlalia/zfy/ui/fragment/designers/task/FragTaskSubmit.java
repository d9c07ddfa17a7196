/*
 * Shows the designer's console URL, fetched from the task service when data loads, and lets the
 * user copy it. onViewClicked copies whatever the link text view holds and confirms with a
 * one-button popup.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DesignerTaskNumModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

public class FragTaskSubmit extends BaseFragment {
    TextView taskSubmitLink;

    public void onViewClicked() {
        // Nothing happens while the text is empty, for example before the request has returned.
        if (!TextUtils.isEmpty(taskSubmitLink.getText().toString())) {
            Utils.setClipboard(getActivity(), taskSubmitLink.getText().toString());
            CommonPopupWindow.setOkClickListener(getActivity(), "提示", "链接复制成功", "关闭", new CommonPopupWindow.OkPopupClickListener() {
                @Override
                public void popupOk(View view) {
                    CommonPopupWindow.dismiss();
                }
            });
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideTaskService().getDesignerTaskNum(util.getForm()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<DesignerTaskNumModel>(getActivity()) {
            @Override
            public void onSuccessedCall(DesignerTaskNumModel model, String msg) {
                // The URL is stored only in the view, and the copy click reads it back from there.
                taskSubmitLink.setText(model.getConsoleUrl());
            }
        }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_submit;
    }
}

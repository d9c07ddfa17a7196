/*
 * Base for the step fragments: each subclass writes its own inputs into a shared request builder
 * through fillRequest, and scrollToTop returns the step's content to the top.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.widget.ScrollView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CreateDesignGroupRequestModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;

/**创建设计师组编辑信息基类*/
public abstract class FragCreateTaskGroupStepBase extends BaseFragment {

    protected String logo;

    /**
     * Looked up on the first scrollToTop call and cached; it stays null while the fragment has no
     * view or no sl_content view.
     */
    private ScrollView scrollView;

    abstract void fillRequest(CreateDesignGroupRequestModel.Builder builder);

    //滚动到顶部
    void scrollToTop() {
        if (scrollView == null && getView() != null) {
            scrollView = getView().findViewById(R.id.sl_content);
        }
        // Does nothing when no scroll view was found.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }
}

/*
 * Checks deleting private drafts from the designer's work tab. selectDrafts opens the drafts list
 * in select mode, and each test then either ticks a draft and confirms the delete or taps delete
 * with nothing ticked. A delete must send the ticked ids as a JSON body and reload the list from
 * page 1. An empty selection must show no popup and send nothing.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;

import org.junit.Test;

public class DraftsTest extends JobTest {

    /**
     * Set by selectDrafts, which each test calls first.
     */
    private JumpActivity drafts;
    private RecyclerView list;

    /** The designer's 工作 tab, 稿件作品, in select mode on its private drafts. */
    private void selectDrafts() {
        login("DESIGNER");
        answer("designer/info/myStory", "{'total':2,'list':["
                + "{'id':'S1','no':'SEC-1','title':'私密稿一','category':'衬衫','productImages':[{'url':'a'}]},"
                + "{'id':'S2','no':'SEC-2','title':'私密稿二','category':'衬衫','productImages':[{'url':'b'},{'url':'c'}]}]}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        item((RecyclerView) main.findViewById(R.id.work_recycler), 1).performClick();
        drafts = follow(main);
        request("designer/info/myStory");
        list = ((BaseRecyclerView<?>) page(drafts, R.id.design_viewPager, 0)).mRecyclerView;
        // SEC-2 has two images, so its counter reads 1/2.
        assertEquals("稿件编号：SEC-2", text(item(list, 2), R.id.item_look_design_choose_no));
        assertEquals("1/2", text(item(list, 2), R.id.item_look_design_choose_num));
        // Tapping the title button enters select mode and relabels it 取消.
        click(drafts, R.id.comm_title_right_btn);
        assertEquals("取消", text(drafts, R.id.comm_title_right_btn));
    }

    @Test
    public void aTickedPrivateDraftIsDeletedAfterTheConfirm() {
        selectDrafts();
        answer("product/delete", "{}");
        item(list, 2).findViewById(R.id.item_look_design_choose_llt).performClick();
        idle();

        click(drafts, R.id.task_look_design_delete);
        // Emptied so that the myStory check after the delete finds the reload, not the first load.
        calls.clear();
        click(popup(), R.id.popup_works_ok);

        // The body is a JSON array holding one object per ticked draft, each with that draft's id.
        assertEquals("[{\"id\":\"S2\"}]", request("product/delete").body);
        assertEquals("删除成功", toast());
        assertEquals("1", request("designer/info/myStory").param("pageNum"));
    }

    @Test
    public void deleteWithNothingTickedAsksNothingAndSendsNothing() {
        selectDrafts();
        calls.clear();

        click(drafts, R.id.task_look_design_delete);

        assertFalse(CommonPopupWindow.showing());
        // The bottom bar holding the delete button stays visible, so select mode is not left.
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.task_look_design_bottom).getVisibility());
        assertFalse(requested("product/delete"));
    }
}

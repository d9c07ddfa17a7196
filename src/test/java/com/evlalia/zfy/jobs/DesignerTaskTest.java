/*
 * Drives the designer's task screens against stubbed responses. The setup logs in as a designer
 * and stubs the task counts, the task list, a requirement's drafts and the recall call. It then
 * opens the work tab and checks the pending and finished counts. Each test reaches the pending
 * task list through taskList, opens one task's drafts or submit screen with follow, and asserts
 * both the request parameters sent and what is shown. The helpers list and submitted find the
 * recycler view and the submitted-drafts page inside the fragments that follow shows.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskLookDesign;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskLookDesignChoose;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskLookDesignEdit;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskSubmit;

import org.junit.Before;
import org.junit.Test;

public class DesignerTaskTest extends JobTest {

    private MainDesignerActivity main;

    @Before
    public void openPendingTasks() {
        login("DESIGNER");
        answer("task/getDesignerTaskNum", "{'consoleUrl':'https://console.example/submit?d=1','finishedTaskNum':'4','unfinishedTaskNum':'2'}");
        // T01 has taskStatus 1 and aselected 0, while T02 has taskStatus 2 and aselected 1. The
        // tests open T01's submitted drafts and T02's chosen drafts from the same row button.
        answer("task/getMyTaskList", "{'total':2,'list':["
                + "{'id':'T01','proCode':'PRO-1','designCategory':'连衣裙','taskStatus':1,'aselected':0},"
                + "{'id':'T02','proCode':'PRO-2','designCategory':'风衣','taskStatus':2,'aselected':1}]}");
        // Both draft lists come from this one stub: hasSubmitList feeds the submitted-drafts page
        // and hasConfirmList feeds the chosen page. Each draft carries a poolId distinct from its
        // id, so the recall test can tell which of the two is sent.
        answer("task/getProductByOrderRequire", "{'hasSubmitList':["
                + "{'id':'D11','poolId':'POOL-11','no':'NO-11','title':'提交稿一','productImages':[{'url':'http://img.example/1.jpg'}]},"
                + "{'id':'D12','poolId':'POOL-12','no':'NO-12','title':'提交稿二','productImages':[{'url':'http://img.example/2.jpg'}]}],"
                + "'hasConfirmList':[{'id':'D21','poolId':'POOL-21','no':'NO-21','title':'中稿一','productImages':[]},"
                + "{'id':'D22','poolId':'POOL-22','no':'NO-22','title':'中稿二','productImages':[]}]}");
        answer("task/recall", "{}");
        main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        // 2 and 4 are unfinishedTaskNum and finishedTaskNum from the getDesignerTaskNum stub.
        assertEquals("2", text(main, R.id.work_task_wait_complete));
        assertEquals("4", text(main, R.id.work_task_already_complete));
    }

    private JumpActivity taskList() {
        click(main, R.id.work_task_wait_complete_llt);
        JumpActivity list = follow(main);
        // Opening the pending list must ask for taskStatus 1.
        assertEquals("1", request("task/getMyTaskList").param("taskStatus"));
        return list;
    }

    /**
     * The fragment's view must already exist, since getView() is null before the fragment has
     * created it.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.comm_recycler_view);
    }

    /**
     * Scans the child fragments of the shown FragTaskLookDesign page and fails the test with an
     * AssertionError when none of them is the submitted-drafts page.
     */
    private static FragTaskLookDesignEdit submitted(JumpActivity drafts) {
        FragTaskLookDesign look = shown(drafts);
        for (Fragment page : look.getChildFragmentManager().getFragments()) {
            if (page instanceof FragTaskLookDesignEdit) {
                return (FragTaskLookDesignEdit) page;
            }
        }
        throw new AssertionError("no submitted drafts page");
    }

    @Test
    public void aTasksSubmittedDraftsCanBeRecalled() {
        JumpActivity list = taskList();
        View task = item(list(shown(list)), 1);
        assertEquals("需求单：PRO-1", text(task, R.id.item_design_requireNo));
        click(task, R.id.item_design_tv1);
        JumpActivity drafts = follow(list);
        assertEquals("PRO-1", request("task/getProductByOrderRequire").param("proCode"));
        FragTaskLookDesignEdit submitted = submitted(drafts);
        assertEquals("稿件编号：NO-12", text(item(list(submitted), 2), R.id.item_look_design_choose_no));

        // The first edit tap enters select mode and the row tap ticks draft D12. The second edit
        // tap asks for confirmation, and the popup's OK then sends the recall.
        click(submitted.getView(), R.id.task_look_design_edit);
        click(item(list(submitted), 2), R.id.item_look_design_choose_llt);
        click(submitted.getView(), R.id.task_look_design_edit);
        click(popup(), R.id.popup_works_ok);

        Call recall = request("task/recall");
        assertEquals("T01", recall.param("taskId"));
        // poolIds carries the ticked draft's poolId POOL-12 in a JSON array, not its id D12.
        // taskId is T01, the task the drafts were opened from.
        assertEquals("[\"POOL-12\"]", recall.param("poolIds"));
        assertEquals("撤回成功", toast());
    }

    @Test
    public void aFinishedTaskShowsItsSelectedDraftsAndAnOpenOneTheSubmitLink() {
        JumpActivity list = taskList();
        // Row 2 is T02; its first button opens the chosen page, which lists hasConfirmList, so row
        // 2 there is 中稿二.
        click(item(list(shown(list)), 2), R.id.item_design_tv1);
        JumpActivity chosen = follow(list);
        assertTrue(shown(chosen) instanceof FragTaskLookDesignChoose);
        assertEquals("PRO-2", request("task/getProductByOrderRequire").param("proCode"));
        assertEquals("中稿二", text(item(list(shown(chosen)), 2), R.id.item_look_design_choose_title));

        // The task list screen is still reachable, so its first row's second button opens the
        // submit screen for T01.
        click(item(list(shown(list)), 1), R.id.item_design_tv2);
        JumpActivity submit = follow(list);
        assertTrue(shown(submit) instanceof FragTaskSubmit);
        // The link shown and then copied is the consoleUrl from the task count stub.
        assertEquals("https://console.example/submit?d=1", text(submit, R.id.task_submit_link));
        click(submit, R.id.task_submit_copy);
        ClipboardManager clipboard = (ClipboardManager) submit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://console.example/submit?d=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recallWithNothingCheckedSendsNothing() {
        JumpActivity list = taskList();
        click(item(list(shown(list)), 1), R.id.item_design_tv1);
        FragTaskLookDesignEdit submitted = submitted(follow(list));
        // Reads the drafts load off the recorded calls before the edit taps.
        request("task/getProductByOrderRequire");

        // Entering and leaving select mode with nothing ticked must restore the 编辑 label and must
        // not send a recall.
        click(submitted.getView(), R.id.task_look_design_edit);
        click(submitted.getView(), R.id.task_look_design_edit);

        assertEquals("编辑", text(submitted.getView(), R.id.task_look_design_edit));
        assertFalse(requested("task/recall"));
    }
}

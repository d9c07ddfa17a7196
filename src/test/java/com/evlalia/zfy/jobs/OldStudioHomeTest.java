/*
 * Checks a designer group's older home screen as its leader: switching the business state off,
 * accepting a task under or over the daily order cap, and saving the daily limit. Setup logs in as
 * a designer, queues group and task replies and opens the studio from the first entry of the work
 * tab. It keeps the first child fragment's view as home, which every test reads.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;

import org.junit.Before;
import org.junit.Test;

public class OldStudioHomeTest extends JobTest {

    /**
     * The studio activity and the home view inside it, both filled by the setup before each test.
     */
    private JumpActivity studio;
    private View home;

    @Before
    public void openTheStudio() {
        login("DESIGNER");
        answer("task/getDesignerTaskNum", "{'finishedTaskNum':'0','unfinishedTaskNum':'0'}");
        answer("designer/group/getGroupInfo", "{'id':'G-900','title':'青禾设计工作室','leader':'u1','businessStatus':'NORMAL',"
                + "'orderLimitPerDay':'3','userInfoList':[{'id':'u1','realName':'张三'},{'id':'u2','realName':'李四'}]}");
        answer("designer/task/getMyGroupTaskList", "{'total':2,'list':["
                + "{'proCode':'PRO-2001','endNum':'5','asStatus':0,'product':{'proCode':'PRO-2001','proNum':2,'proType':'连衣裙'}},"
                + "{'proCode':'PRO-2002','endNum':'-3','asStatus':1,'product':{'proCode':'PRO-2002','proNum':3,'proType':'衬衫'}}]}");
        answer("designer/group/updateBusinessStatus", "{}");
        answer("designer/task/updateAssignmentStatus", "{}");
        answer("designer/group/status", "{'code':1}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        RecyclerView entries = main.findViewById(R.id.work_recycler);
        item(entries, 0).performClick();
        idle();
        // The status reply is replaced only after the entry click and idle(), so requests made up
        // to that point get code 1 and later ones get code 2.
        answer("designer/group/status", "{'code':2}");
        studio = follow(main);
        Fragment created = shown(studio).getChildFragmentManager().getFragments().get(0);
        home = created.getView();
        request("designer/task/getMyGroupTaskList");
        assertEquals("青禾设计工作室", text(home, R.id.comm_title_et));
    }

    private View task(int position) {
        return item(home.findViewById(R.id.comm_recycler_view), position);
    }

    @Test
    public void theLeaderStopsTakingOrders() {
        click(home, R.id.comm_title_right_slide);
        // The group reply said NORMAL, so the switch sends SUSPENDED.
        assertEquals("SUSPENDED", request("designer/group/updateBusinessStatus").param("status"));
        assertEquals("休息中", toast());
    }

    @Test
    public void aTaskWithinTheCapIsAccepted() {
        answer("designer/group/isExceedOrdersCap", "false");
        // Row 1 is task PRO-2001, whose asStatus is 0, so its second button offers to accept.
        assertEquals("接受", text(task(1), R.id.item_task_btn2));
        // Clearing the recorded calls means the task-list request asserted at the end can only be
        // a reload made after accepting.
        calls.clear();
        click(task(1), R.id.item_task_btn_rlt2);
        Call accept = request("designer/task/updateAssignmentStatus");
        assertEquals("PRO-2001", accept.param("proCode"));
        assertEquals("1", accept.param("status"));
        assertEquals("已接受", toast());
        request("designer/task/getMyGroupTaskList");
    }

    @Test
    public void aTaskOverTheCapAsksFirstAndDecliningSendsNothing() {
        answer("designer/group/isExceedOrdersCap", "true");
        click(task(1), R.id.item_task_btn_rlt2);
        assertEquals("继续接单，将超过您的小组任务饱和量", text(popup(), R.id.popup_works_content));
        // Cancelling the over-cap popup must leave the assignment untouched, with no status update
        // request.
        click(popup(), R.id.popup_works_cancel);
        assertFalse(requested("designer/task/updateAssignmentStatus"));
    }

    @Test
    public void theDailyLimitMustBePositiveAndIsSaved() {
        answer("designer/group/updateOrderLimitPerDay", "{}");
        click(home, R.id.comm_title_right_rlt);
        JumpActivity settings = follow(studio);
        assertEquals("3", text(settings, R.id.task_group_setting_number));

        // A limit of 0 is refused with a toast and nothing is sent; 5 is then saved as the limit
        // parameter, and the settings screen closes.
        type(settings, R.id.task_group_setting_number, "0");
        settings.mRightTv.performClick();
        idle();
        assertEquals("请设置单日工作能力", toast());
        assertFalse(requested("designer/group/updateOrderLimitPerDay"));

        type(settings, R.id.task_group_setting_number, "5");
        settings.mRightTv.performClick();
        assertEquals("5", request("designer/group/updateOrderLimitPerDay").param("limit"));
        assertTrue(settings.isFinishing());
    }
}

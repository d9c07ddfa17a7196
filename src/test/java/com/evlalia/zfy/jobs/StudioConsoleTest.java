/*
 * Exercises a designer's studio console, reached either from the work tab's first entry or from a
 * studio-approved notice. allocateFirstRequirement logs in and queues group, task, member and
 * designer replies. It then opens the console, checks its member request and requirement rows, and
 * follows the first requirement into its allocation screen. The allocation tests add tasks to
 * members and check two outcomes: a full allocation is saved as one JSON body, and a partial one
 * is refused before any save request.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroupTab;
import com.evlalia.zfy.ui.imchat.FragNotice;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StudioConsoleTest extends JobTest {

    private static final String GROUP = "{'id':'G-900','title':'青禾设计工作室','leader':'u1'}";

    /**
     * Returns the recycler held by a BaseRecyclerView list fragment; the cast fails for any other
     * kind of fragment.
     */
    private static RecyclerView rows(Fragment list) {
        return ((BaseRecyclerView<?>) list).mRecyclerView;
    }

    /** The console opened from the 工作 tab's 工作室, on the allocation of its first requirement. */
    private JumpActivity allocateFirstRequirement() {
        login("DESIGNER");
        answer("designer/group/status", "{'code':2}");
        answer("designer/group/getGroupInfo", GROUP);
        answer("task/getMyGroupTaskList", "{'total':2,'list':["
                + "{'id':'T1','proCode':'PRO-1001','designCategory':'连衣裙','asStatus':1,'proNum':2},"
                + "{'id':'T2','proCode':'PRO-1002','designCategory':'衬衫','asStatus':2,'proNum':2}]}");
        answer("designer/group/selectMemberPage", "{'total':2,'list':[{'userInfo':{'id':'u2','realName':'李四'}},{'userInfo':{'id':'u3','realName':'王五'}}]}");
        answer("designer/group/getDesignerListByProCode", "{'id':'G-900','title':'青禾设计工作室','userInfoList':["
                + "{'id':'u2','realName':'李四','setUpPrice':true},{'id':'u3','realName':'王五','setUpPrice':true}]}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        item((RecyclerView) main.findViewById(R.id.work_recycler), 0).performClick();
        request("designer/group/getGroupInfo");
        JumpActivity console = follow(main);
        assertEquals("G-900", request("designer/group/selectMemberPage").param("groupId"));
        RecyclerView requirements = rows(page(console, R.id.design_viewPager, 0));
        // Row 1 is PRO-1001, whose asStatus of 1 shows the allocate label, and row 2 is PRO-1002.
        assertEquals("需求单：PRO-1002", text(item(requirements, 2), R.id.item_design_requireNo));
        assertEquals("分配任务", text(item(requirements, 1), R.id.item_design_tv3));
        item(requirements, 1).performClick();
        JumpActivity allocation = follow(console);
        assertEquals("PRO-1001", request("designer/group/getDesignerListByProCode").param("proCode"));
        return allocation;
    }

    @Test
    public void aRequirementsTasksAreSharedAmongTheMembers() {
        JumpActivity allocation = allocateFirstRequirement();
        RecyclerView members = allocation.findViewById(R.id.rv_team_member);
        // The requirement has proNum 2, so one add on each of the two members assigns both tasks.
        click(item(members, 0), R.id.iv_add);
        click(item(members, 1), R.id.iv_add);
        answer("task/saveTasks", "{}");

        click(allocation, R.id.bt_submit);
        // The confirm dialog has its own bt_submit, which is found from the content view of the
        // latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_submit);

        // The body has one entry per member, each with count 1, the group id and title from the
        // designer-list reply, and the requirement's proCode.
        assertEquals("[{\"count\":1,\"designerId\":\"u2\",\"designerName\":\"李四\",\"groupId\":\"G-900\",\"groupName\":\"青禾设计工作室\",\"proCode\":\"PRO-1001\"},"
                + "{\"count\":1,\"designerId\":\"u3\",\"designerName\":\"王五\",\"groupId\":\"G-900\",\"groupName\":\"青禾设计工作室\",\"proCode\":\"PRO-1001\"}]",
                request("task/saveTasks").body);
        assertEquals("任务分配成功", toast());
        assertTrue(allocation.isFinishing());
    }

    @Test
    public void tasksLeftUnassignedAreRefused() {
        JumpActivity allocation = allocateFirstRequirement();
        // Only one of the two tasks is added, so submitting is refused with a toast and no save
        // request.
        click(item((RecyclerView) allocation.findViewById(R.id.rv_team_member), 0), R.id.iv_add);

        click(allocation, R.id.bt_submit);

        assertEquals("请分配所有任务。", toast());
        assertFalse(requested("task/saveTasks"));
    }

    @Test
    public void theStudioApprovedNoticeOpensTheConsoleOfTheGroup() {
        login("DESIGNER");
        // Only the second notice has STUDIO_AUDIT_PASSED, and its row sits at index 2 in the list
        // clicked below.
        answer("userMessage/pageUserMessageAppList", "{'total':2,'list':["
                + "{'title':'系统通知','operationType':'DEFAULT'},{'title':'工作室审核通过','operationType':'STUDIO_AUDIT_PASSED'}]}");
        answer("designer/group/getGroupInfo", GROUP);
        answer("designer/group/selectMemberPage", "{'total':0,'list':[]}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_msg_lyt);
        click(main, R.id.tv_notice);
        Fragment notices = shown(main).getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals(FragNotice.class, notices.getClass());
        request("userMessage/pageUserMessageAppList");

        click(item(rows(notices), 2), R.id.bt_right);
        request("designer/group/getGroupInfo");

        JumpActivity console = follow(main);
        // The notice's button opens the console on the group tab fragment, and the member request
        // carries the group id from GROUP.
        assertEquals(FragTaskGroupTab.class, shown(console).getClass());
        assertEquals("G-900", request("designer/group/selectMemberPage").param("groupId"));
    }
}

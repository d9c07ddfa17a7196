/*
 * Drives the designer's studio flow end to end against endpoints answered by the test. openStudio
 * logs in as a designer, answers the studio status and the last application's details, and follows
 * the 工作 tab's first card into the status screen. It hands back both that screen, through a
 * one-element array, and the page inside its container. reapply builds on status 3 to reach the
 * failed page and its retry form, which the first two tests push forward or reject. The third test
 * uses status 1 and the page's back arrow.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragCreateTaskGroupStep1;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragCreateTaskGroupStep2;

import org.junit.Test;

public class StudioTest extends JobTest {

    /** The 工作 tab's 工作室 for a studio of this status; returns the status screen's own page. */
    private static View openStudio(JumpActivity[] screen, int status) {
        login("DESIGNER");
        // The status code picks which page the status screen embeds: these tests use 3 for a
        // failed application and 1 for one under review.
        answer("designer/group/status", "{'code':" + status + "}");
        // The detail answer feeds the refill form: title, district chain, style list and the
        // designer's mobile reappear on steps 1 and 2, and the audit record's mark becomes the
        // failure reason.
        answer("designer/group/application/detail", "{'id':'APP-77','title':'青禾工作室','briefIntro':'做通勤女装','scale':5,"
                + "'address':'文三路1号','mainTypeInfo':{'key':'WOMEN','value':'女装'},'mainStyleInfoList':[{'key':'SIMPLE','value':'简约'}],"
                + "'fullDistrictList':[{'id':'33','name':'浙江省'},{'id':'3301','name':'杭州市'},{'id':'330106','name':'西湖区'}],"
                + "'designerRealName':'张三','designerMobile':'13800138000','auditRecords':[{'mark':'资料不全'}]}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        item((RecyclerView) main.findViewById(R.id.work_recycler), 0).performClick();
        // Status is checked as requested once after the card tap and again after the new screen
        // opens.
        request("designer/group/status");
        // screen[0] carries the opened screen out, because the method's return value is the
        // embedded page's view.
        screen[0] = follow(main);
        request("designer/group/status");
        Fragment page = shown(screen[0]).getChildFragmentManager().findFragmentById(R.id.fl_container);
        return page.getView();
    }

    /** Re-applying after a failed application: step 1 shows the failed application. */
    private static JumpActivity reapply() {
        JumpActivity[] studio = new JumpActivity[1];
        View failed = openStudio(studio, 3);
        request("designer/group/application/detail");
        // The failed page shows the audit mark as its reason; retry opens a form whose address
        // joins the three district names with slashes.
        assertEquals("资料不全", text(failed, R.id.tv_reason));
        click(failed, R.id.tv_retry);
        JumpActivity form = follow(studio[0]);
        assertEquals("青禾工作室", text(form, R.id.et_name));
        assertEquals("浙江省/杭州市/西湖区", text(form, R.id.tv_address));
        assertEquals(View.VISIBLE, form.findViewById(R.id.fl_style).getVisibility());
        return form;
    }

    @Test
    public void aFailedApplicationIsFilledInAgainAndGoesOnAsItWas() {
        JumpActivity form = reapply();

        // With the pre-filled scale of 5 the step-1 check passes, so next moves to step 2, which
        // shows the stored mobile number.
        click(form, R.id.bt_next);

        Fragment step = shown(form).getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals(FragCreateTaskGroupStep2.class, step.getClass());
        assertEquals("13800138000", text(step.getView(), R.id.et_phone));
    }

    @Test
    public void aStudioOfFewerThanThreeIsRefused() {
        JumpActivity form = reapply();
        // Overwrites the pre-filled scale of 5 with 2, one below the minimum of 3 named in the
        // toast.
        type(form, R.id.et_scale, "2");

        click(form, R.id.bt_next);

        assertEquals("工作室规模不得低于3人", toast());
        // The rejected step leaves step 1 in the container.
        assertEquals(FragCreateTaskGroupStep1.class, shown(form).getChildFragmentManager().findFragmentById(R.id.fl_container).getClass());
    }

    @Test
    public void theBackArrowOfAnApplicationUnderReviewClosesTheScreen() {
        JumpActivity[] studio = new JumpActivity[1];
        View applying = openStudio(studio, 1);

        click(applying, R.id.comm_title_back);

        // For an application under review, the back arrow finishes the whole status screen, not
        // just the embedded page.
        assertTrue(studio[0].isFinishing());
    }
}

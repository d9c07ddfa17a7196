/*
 * Follows a path from a list of works, studios or designers to a detail screen and checks the
 * follow and unfollow calls against stubbed responses. Each test stubs every endpoint its path
 * loads before starting the main activity. It then walks the screens with click, item and follow,
 * reading each request's parameters to confirm which row's id was sent. The shared WORK detail has
 * no designerId, so where it is used unchanged the followed id matches the list row that opened
 * it. The last test adds a designerId to WORK and checks that this id is sent instead.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;

import org.junit.Test;

public class DesignersTest extends JobTest {

    /**
     * Two product images make the picture viewer count 2/2 in the first test. attention false
     * makes the first tap on the title button a follow.
     */
    private static final String WORK = "{'title':'针织开衫系列','designerName':'林设计','attention':false,"
            + "'productImageList':[{'url':'p1','productName':'开衫A'},{'url':'p2','productName':'开衫B'}]}";

    @Test
    public void studiosByStyleLeadToAWorkWhoseDesignerIsFollowed() {
        login("USER");
        answer("homepage/loadHomepageDown", "{}");
        answer("inner/external/getWorkspace", "{'total':2,'list':[{'id':'301','title':'青禾设计工作室'},{'id':'302','title':'木棉原创设计'}]}");
        answer("dictionary/getStyleTree", "[{'code':'S01','name':'简约','childs':[{'code':'S0101','name':'通勤'}]},{'code':'S02','name':'国风','childs':[{'code':'S0201','name':'新中式'}]}]");
        answer("designer/group/otherGroupDetail", "{'title':'木棉原创设计','isAttention':false}");
        answer("designer/group/getGroupWorks", "{'total':2,'list':[{'id':'801','title':'作品一','designerId':'d1'},{'id':'802','title':'作品二','designerId':'d2'}]}");
        answer("product/getPageWorkerDetail", WORK);
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.tv_designer_group_next);
        JumpActivity studios = follow(main);

        // Page 1 of the studios pager is the list filtered by style.
        BaseRecyclerView<?> list = page(studios, R.id.design_viewPager, 1);
        click(list.getView(), R.id.tv_style_llt);
        request("dictionary/getStyleTree");
        // Parent row 2 is 国风, whose only child is 新中式; picking the child is what sends the
        // filtered request.
        item((RecyclerView) popup().findViewById(R.id.rv_parent), 2).performClick();
        // Emptied so that the getWorkspace checks below can only match the request sent by the
        // child pick, not any sent earlier.
        calls.clear();
        item((RecyclerView) popup().findViewById(R.id.rv_child), 1).performClick();
        // styleId is the child's code S0201, and the label below joins the parent and child names
        // with a slash.
        assertEquals("S0201", request("inner/external/getWorkspace").param("styleId"));
        assertEquals("2", request("inner/external/getWorkspace").param("type"));
        assertEquals("国风/新中式", text(list.getView(), R.id.tv_style));

        // Row 2 is studio 302, whose works are then loaded by its groupId.
        item(list.mRecyclerView, 2).performClick();
        JumpActivity studio = follow(studios);
        assertEquals("302", request("designer/group/getGroupWorks").param("groupId"));
        item(((BaseRecyclerView<?>) page(studio, R.id.vp_container, 0)).mRecyclerView, 2).performClick();
        JumpActivity work = follow(studio);
        assertEquals("802", request("product/getPageWorkerDetail").param("workId"));
        answer("designer/info/actionAttention", "{}");

        // Follows d2, the designerId of the tapped work row, since WORK names no designer, and
        // relabels the button 已关注.
        click(shown(work).getView(), R.id.comm_title_right_btn);
        assertEquals("d2", request("designer/info/actionAttention").param("attentionId"));
        assertEquals("已关注", text(shown(work).getView(), R.id.comm_title_right_btn));

        // Position 3 in the work detail opens the picture viewer on the second of WORK's two
        // images, hence 2/2.
        item(((BaseRecyclerView<?>) shown(work)).mRecyclerView, 3).performClick();
        JumpActivity big = follow(work);
        assertEquals(FragPictureShowBig.class, shown(big).getClass());
        assertEquals("2/2", text(shown(big).getView(), R.id.comm_title_et));
    }

    @Test
    public void aDesignerOpenedAsFollowedShowsItAndUnfollowingReloadsTheList() {
        login("DESIGNER");
        answer("designer/info/index/page", "{'total':2,'list':[{'userId':1001,'realName':'林晓'},{'userId':1002,'realName':'陈默'}]}");
        // isAttention true makes the detail open with the button already reading 已关注, so the first
        // tap unfollows.
        answer("designer/info/getOtherDetail", "{'realName':'陈默','isAttention':true}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        request("designer/info/index/page");
        // Row 2 of the first designers page is userId 1002, which the detail request then sends.
        item(((BaseRecyclerView<?>) page(main, R.id.comm_mgr_viewPager, 0)).mRecyclerView, 2).performClick();
        JumpActivity detail = follow(main);
        assertEquals(FragDesignerDetail.class, shown(detail).getClass());
        assertEquals("1002", request("designer/info/getOtherDetail").param("userId"));
        assertEquals("已关注", text(detail, R.id.bt_detail_attention));
        answer("designer/info/cancelAttention", "{}");
        calls.clear();

        click(detail, R.id.bt_detail_attention);

        assertEquals("1002", request("designer/info/cancelAttention").param("attentionId"));
        assertEquals("关注", text(detail, R.id.bt_detail_attention));
        // After the unfollow, the designers list reloads from its first page.
        assertEquals("1", request("designer/info/index/page").param("pageNum"));
    }

    @Test
    public void aWorkFromTheHomeFollowsItsDesigner() {
        login("USER");
        answer("homepage/loadHomepageDown", "{'works':[{'id':701,'title':'针织开衫系列','designerId':'d1'},{'id':702,'title':'廓形风衣','designerId':'d2'}]}");
        answer("product/getPageWorkerDetail", WORK);
        answer("designer/info/actionAttention", "{}");
        MainUserActivity main = start(MainUserActivity.class);
        request("homepage/loadHomepageDown");
        // Position 1 of the home works list opens work 702, and its row's designerId d2 is what
        // the follow sends.
        item((RecyclerView) main.findViewById(R.id.rv_works), 1).performClick();
        JumpActivity work = follow(main);
        assertEquals("702", request("product/getPageWorkerDetail").param("workId"));

        click(shown(work).getView(), R.id.comm_title_right_btn);

        assertEquals("d2", request("designer/info/actionAttention").param("attentionId"));
        // attentionType 1 is the designer kind; unfollowing a studio on the follows screen sends
        // 2.
        assertEquals("1", request("designer/info/actionAttention").param("attentionType"));
    }

    @Test
    public void aWorkFromTheWorksListFollowsAndUnfollowsTheDesignerItsDetailNames() {
        login("USER");
        answer("homepage/loadHomepageDown", "{}");
        answer("inner/external/getDesign", "{'total':2,'list':[{'id':'901','title':'作品一'},{'id':'902','title':'作品二'}]}");
        // Inserts designerId d9 into the detail. The works list rows carry no designer, so d9 can
        // only come from the detail.
        answer("product/getPageWorkerDetail", WORK.replace("'attention'", "'designerId':'d9','attention'"));
        answer("designer/info/actionAttention", "{}");
        answer("designer/info/cancelAttention", "{}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.tv_works_next);
        JumpActivity works = follow(main);
        item(((BaseRecyclerView<?>) page(works, R.id.design_viewPager, 0)).mRecyclerView, 2).performClick();
        JumpActivity work = follow(works);
        assertEquals("902", request("product/getPageWorkerDetail").param("workId"));

        click(shown(work).getView(), R.id.comm_title_right_btn);
        assertEquals("d9", request("designer/info/actionAttention").param("attentionId"));
        // A second tap on the same button unfollows and sends the same id to cancelAttention.
        click(shown(work).getView(), R.id.comm_title_right_btn);
        assertEquals("d9", request("designer/info/cancelAttention").param("attentionId"));
    }
}

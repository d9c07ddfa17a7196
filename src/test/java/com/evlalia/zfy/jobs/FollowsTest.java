/*
 * Checks the screen of followed designers and studios, reached from the user drawer. The setup
 * stubs both follow lists and the unfollow call. One test unfollows a designer and expects that
 * row to disappear. The other switches to the studio tab and checks that only a studio marked
 * followed sends an unfollow, with its group id and type 2.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.attention.FragMyAttentionDesigner;
import com.evlalia.zfy.ui.fragment.common.attention.FragMyAttentionDesignerGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FollowsTest extends JobTest {

    @Before
    public void loggedIn() {
        login("USER");
        // Both designers are followed; Lin has one image and Chen has none.
        answer("designer/info/myAttendtion", "{'total':2,'list':["
                + "{'designerId':'d201','realName':'Lin','region':'Hangzhou','totalOrder':9,'star':4.5,'isAttention':true,'styles':['Minimal'],'imageUrls':[{'id':'701','imageUrl':''}]},"
                + "{'designerId':'d202','realName':'Chen','region':'Guangzhou','totalOrder':3,'star':4.0,'isAttention':true,'styles':['Classic'],'imageUrls':[]}]}");
        // Studio 301 is followed and 302 is not, which gives the studio test its two cases.
        answer("designer/info/myAttentionGroup", "{'total':2,'list':["
                + "{'groupId':301,'groupName':'Green Studio','region':'Hangzhou','totalOrder':36,'star':5.0,'isAttention':true,'styles':['Minimal'],'imageUrls':[]},"
                + "{'groupId':302,'groupName':'Kapok Studio','region':'Guangzhou','totalOrder':20,'star':4.5,'isAttention':false,'styles':['Classic'],'imageUrls':[]}]}");
        answer("designer/info/cancelAttention", "{}");
    }

    @Test
    public void unfollowingADesignerRemovesTheRow() {
        Fragment follows = shown(openFollows());
        BaseRecyclerView<?> designers = page(follows, FragMyAttentionDesigner.class);
        View chen = item(designers.mRecyclerView, 2);
        assertEquals("Chen", text(chen, R.id.item_designer_list_name));
        assertEquals("已关注", text(chen, R.id.item_goods_detail_attention));
        // Counting the rows before the tap lets the check below expect exactly one row fewer.
        int rows = designers.mRecyclerView.getAdapter().getItemCount();
        click(chen, R.id.item_goods_detail_attention);

        Call cancel = request("designer/info/cancelAttention");
        assertEquals("d202", cancel.param("attentionId"));
        // attentionType 1 is the designer kind, and attentionId is the row's designerId.
        assertEquals("1", cancel.param("attentionType"));
        assertTrue(ShadowToast.showedToast("取消成功"));
        assertEquals(rows - 1, designers.mRecyclerView.getAdapter().getItemCount());
        // With Chen gone, Lin is still at position 1.
        assertEquals("Lin", text(item(designers.mRecyclerView, 1), R.id.item_designer_list_name));
    }

    @Test
    public void unfollowingAStudioSendsItsGroupIdButAStudioNotFollowedHasNothingToUndo() {
        JumpActivity screen = openFollows();
        // Switches to the studio tab by its label text.
        clickText(screen.getWindow().getDecorView(), "工作室");
        BaseRecyclerView<?> studios = page(shown(screen), FragMyAttentionDesignerGroup.class);

        // Studio 302 is not followed, so tapping its button must not call cancelAttention.
        click(item(studios.mRecyclerView, 2), R.id.item_goods_detail_attention);
        assertFalse(requested("designer/info/cancelAttention"));

        click(item(studios.mRecyclerView, 1), R.id.item_goods_detail_attention);
        Call cancel = request("designer/info/cancelAttention");
        // attentionId is the studio's numeric groupId 301 sent as text, and type 2 marks a studio.
        assertEquals("301", cancel.param("attentionId"));
        assertEquals("2", cancel.param("attentionType"));
    }

    /**
     * The drawer icon opens the account screen, whose identification entry opens the follows
     * screen.
     */
    private static JumpActivity openFollows() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_identification);
        return follow(account);
    }

    /**
     * Returns the first child fragment of the tab host that is an instance of cls. Optional.get
     * throws NoSuchElementException when no page matches.
     */
    private static BaseRecyclerView<?> page(Fragment tabs, Class<?> cls) {
        return (BaseRecyclerView<?>) tabs.getChildFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().get();
    }
}

/*
 * Starts the look-at-design fragment directly in JumpActivity with a bundle naming the batch, then
 * checks two actions on it. One opens a work large and rates it on five scores; the other copies
 * the batch's download links. Setup queues replies for the batch page, the rating and the link
 * paths, and checks that the page request carries the batch id from the bundle.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderLookDesign;
import com.evlalia.zfy.model.SelectAllDesignModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RateDesignTest extends JobTest {

    private JumpActivity works;

    @Before
    public void openTheChatsDownloadMessage() {
        login("USER");
        answer("select/getEntryDownloadPage", "{'total':2,'list':[{'id':'P1','frontImage':''},{'id':'P2','frontImage':''}]}");
        answer("product/addEvaluate", "{}");
        answer("select/getDownProductUrlByCurrentConfirm", "['http://dl.example/P1.zip','http://dl.example/P2.zip']");
        Bundle bundle = new Bundle();
        bundle.putString("mIds", "M1");
        bundle.putString("mId2s", "ORD-1");
        // mId3s is the key whose value, BATCH-7, is sent as batchId by both the page request and
        // the link request.
        bundle.putString("mId3s", "BATCH-7");
        bundle.putString("mTypes", "chatUser");
        works = start(JumpActivity.class, new Intent(RuntimeEnvironment.getApplication(), JumpActivity.class)
                .putExtra("fragKey", FragOrderLookDesign.class).putExtra("fragTitle", "查看稿件").putExtra("data", bundle));
        assertEquals("BATCH-7", request("select/getEntryDownloadPage").param("batchId"));
    }

    @Test
    public void aWorkOpenedLargeIsRatedOnFiveScores() {
        RecyclerView list = works.findViewById(R.id.comm_recycler_view);
        // Row 2 is the second work, P2, and the large view's title reads 2/2.
        item(list, 2).performClick();
        JumpActivity big = follow(works);
        assertEquals("2/2", text(shown(big).getView(), R.id.comm_title_et));

        Fragment second = null;
        // Pages are matched by the id of the model in their mDatas argument, so the rating is
        // given on P2's page whatever order the pages are kept in.
        for (Fragment page : shown(big).getChildFragmentManager().getFragments()) {
            if ("P2".equals(((SelectAllDesignModel) page.getArguments().getSerializable("mDatas")).getId())) {
                second = page;
            }
        }
        click(second.getView(), R.id.common_floatingActionButton);
        int[] bars = {R.id.dialog_up_ratingBar1, R.id.dialog_up_ratingBar2, R.id.dialog_up_ratingBar3,
                R.id.dialog_up_ratingBar4, R.id.dialog_up_ratingBar5};
        // Bar i gets rating i + 1, so the bars hold 1 to 5; the request check expects outline 1,
        // size 3 and artsDetails 5, matching bars one, three and five.
        for (int i = 0; i < bars.length; i++) {
            ((RatingBar) popup().findViewById(bars[i])).setRating(i + 1);
        }
        click(popup(), R.id.dialog_up_btn);

        Call rate = request("product/addEvaluate");
        assertEquals("P2", rate.param("productId"));
        assertEquals(1.0, Double.parseDouble(rate.param("outline")), 0);
        assertEquals(3.0, Double.parseDouble(rate.param("size")), 0);
        assertEquals(5.0, Double.parseDouble(rate.param("artsDetails")), 0);
        // This toast uses a custom layout, so its text is read from toast_custom_tv instead of
        // through the toast() helper.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals("感谢你的评价", toast.getText().toString());
    }

    @Test
    public void theBatchsDownloadLinksAreCopied() {
        click(works, R.id.set_meal_check_btn);

        assertEquals("BATCH-7", request("select/getDownProductUrlByCurrentConfirm").param("batchId"));
        ClipboardManager clipboard = (ClipboardManager) works.getSystemService(Context.CLIPBOARD_SERVICE);
        // The two links from the reply are copied as one clip, joined by a newline.
        assertEquals("http://dl.example/P1.zip\nhttp://dl.example/P2.zip",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }
}

/*
 * Follows a news article from the home list into its detail page and exercises like, unlike and
 * collect there, plus the home shortcut that opens the news page. openSecondArticle logs in and
 * queues a home reply with two articles and a detail reply whose praise flag is its argument. It
 * then opens the second article and checks the id sent for it.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationDetail;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationWeb;

import org.junit.Test;

public class NewsTest extends JobTest {

    private JumpActivity openSecondArticle(boolean praised) {
        login("USER");
        answer("homepage/loadHomepageDown", "{'consultList':[{'id':'501','title':'流行色发布'},{'id':'502','title':'面料趋势'}]}");
        // The boolean is concatenated into the JSON, giving 'praise':false or 'praise':true, and
        // this decides whether the like button below adds a like or takes one back.
        answer("consult/detail", "{'title':'面料趋势','keyword':'面料','createDate':'1700000000000','content':'<p>正文</p>','total':12,'praise':" + praised + ",'collect':false}");
        MainUserActivity main = start(MainUserActivity.class);
        item((RecyclerView) main.findViewById(R.id.rv_information), 1).performClick();
        JumpActivity detail = follow(main);
        assertEquals(FragInformationDetail.class, shown(detail).getClass());
        assertEquals("502", request("consult/detail").param("newsId"));
        return detail;
    }

    @Test
    public void anArticleFromTheHomeShowsAndIsLikedAndCollected() {
        JumpActivity detail = openSecondArticle(false);
        assertEquals("面料趋势", text(detail, R.id.information_detail_title));
        answer("consult/praise", "{'total':13}");
        answer("consult/collect", "{'total':1}");

        click(detail, R.id.information_detail_like_llt);
        // With praise false, the like request carries status 1, and the shown count of 13 comes
        // from the praise reply rather than the detail's 12.
        assertEquals("1", request("consult/praise").param("status"));
        assertEquals("13", text(detail, R.id.information_detail_like_text));
        assertEquals("喜欢成功", toast());

        click(detail, R.id.information_detail_collect_llt);
        assertEquals("502", request("consult/collect").param("newsId"));
        assertEquals("收藏成功", toast());
    }

    @Test
    public void theHomeNewsShortcutOpensTheNewsPage() {
        login("USER");
        MainUserActivity main = start(MainUserActivity.class);

        ((View) main.findViewById(R.id.image_tread).getParent()).performClick();

        // The click goes to the parent of image_tread, and the started intent's fragKey extra must
        // name the news web fragment class.
        assertEquals(FragInformationWeb.class, shadowOf(main).getNextStartedActivity().getExtras().get("fragKey"));
    }

    @Test
    public void aSecondTapOnALikedArticleTakesTheLikeBack() {
        JumpActivity detail = openSecondArticle(true);
        answer("consult/praise", "{'total':11}");

        click(detail, R.id.information_detail_like_llt);

        assertEquals("0", request("consult/praise").param("status"));
        assertEquals("取消成功", toast());
    }
}

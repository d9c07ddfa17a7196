/*
 * Checks the user's supply tab: it loads a design strip and a factory list, renders factory rows
 * with their district path, opens a factory's detail screen, and reloads the list when a
 * production category is picked. The @Before answers every endpoint the tab and the detail screen
 * call, so each test only starts the main screen and inspects requests and views.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.make.FragMakeHome;
import com.evlalia.zfy.ui.fragment.users.make.detail.FragMakeDetail;

import org.junit.Before;
import org.junit.Test;

public class SupplyTest extends JobTest {

    @Before
    public void loggedIn() {
        // All four answers are registered before the screen starts, because the first test's
        // checks show the tab asks for designs and factories as soon as it is opened.
        login("USER");
        answer("factory/appPage", "{'total':2,'list':["
                + "{'id':'F1','factoryName':'South Knitwear','factoryProfile':'Cardigans','fullDistrictList':[{'id':'44','name':'Guangdong'},{'id':'4419','name':'Dongguan'}],'productionCategoryText':['Women']},"
                + "{'id':'F2','factoryName':'East Jersey','factoryProfile':'T-shirts','fullDistrictList':[{'id':'33','name':'Zhejiang'}],'productionCategoryText':['Men']}]}");
        answer("goods/inquery/price/getInterProductPage", "{'total':2,'list':[{'id':'D1','no':'N1','title':'Design 1','frontImage':''},{'id':'D2','no':'N2','title':'Design 2','frontImage':''}]}");
        // The detail answer describes F2, the second factory, which is the row the first test
        // taps.
        answer("factory/findById", "{'factoryName':'East Jersey','factoryProfile':'T-shirts','companyProfile':'Twenty years of jersey','employeeNum':'320','productionCategoryText':['Men'],"
                + "'fullDistrictList':[{'id':'33','name':'Zhejiang'}],'archivesCertificate':[{'pictureUrl':''},{'pictureUrl':''}]}");
        answer("factory/pageFactoryProductAppList", "{'total':2,'list':[{'productTitle':'Jersey sample','productClassificationText':'Men','fabric':'Cotton'},"
                + "{'productTitle':'Hoodie sample','productClassificationText':'Men','fabric':'Fleece'}]}");
    }

    @Test
    public void theSupplyTabListsFactoriesAndOpensAFactorysDetail() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_supply_lyt);

        // The design strip asks for three items per page, and with no category chosen the factory
        // list sends an empty productionCategory.
        assertEquals("3", request("goods/inquery/price/getInterProductPage").param("pageSize"));
        assertEquals("", request("factory/appPage").param("productionCategory"));
        FragMakeHome home = shown(main);
        // Factory rows start at adapter position 2, so positions 2 and 3 hold F1 and F2; district
        // names are joined with " - ".
        View first = item(home.mRecyclerView, 2);
        assertEquals("South Knitwear", text(first, R.id.item_make_company));
        assertEquals("Guangdong - Dongguan", text(first, R.id.item_make_adddress));
        item(home.mRecyclerView, 3).performClick();

        // Tapping F2 opens a detail screen whose two requests both carry F2's id, and whose labels
        // add fixed prefixes and the 人 suffix to the profile and headcount.
        JumpActivity factory = follow(main);
        assertTrue(shown(factory) instanceof FragMakeDetail);
        assertEquals("F2", request("factory/findById").param("id"));
        assertEquals("F2", request("factory/pageFactoryProductAppList").param("factoryId"));
        assertEquals("East Jersey", text(factory, R.id.make_detail_company));
        assertEquals("主营：T-shirts", text(factory, R.id.make_detail_des));
        assertEquals("员工人数：320人", text(factory, R.id.make_detail_company_number));
    }

    @Test
    public void pickingACategoryReloadsTheFactoriesWithIt() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_supply_lyt);
        // The initial list request is taken first, so the later check sees the one sent after the
        // category pick.
        request("factory/appPage");

        click(main, R.id.make_top_category);
        // Choosing 女装 and confirming sends category code 2 and shows the choice as the category
        // button's label.
        clickText(popup(), "女装");
        click(popup(), R.id.dialog_common_confirm);

        assertEquals("2", request("factory/appPage").param("productionCategory"));
        assertEquals("女装", text(main, R.id.make_top_category));
    }
}

/*
 * Covers a USER creating a design request. openAttributes goes from the 设计 tab through the package
 * popup, the tag sheet and the category screen to the attribute screen for order ORD-2. It returns
 * both the sheet and the attribute screen, because tests fill one and check the other. The
 * attribute reply sets a package balance of 1000 and a price of 200 per item, which drives the
 * balance text and the refusal of counts the balance cannot cover. The first test goes on to
 * submit the request and open its detail and works; the second checks that an unaffordable count
 * is rolled back.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.design.FragDemandDetailGroup;
import com.evlalia.zfy.ui.fragment.users.design.FragDesignTags;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DesignRequestTest extends JobTest {

    /**
     * Template for one tag level. The same two categories are served under the titles 品类 and 款式,
     * and the category screen's default choice yields 女装>连衣裙, sent as W and W1.
     */
    private static final String LEVEL = "{'title':'%s','oneCategoryTags':[{'id':'c1','name':'女装','commodityTagCode':'W',"
            + "'childs':[{'id':'c11','name':'连衣裙','commodityTagCode':'W1'}]},{'id':'c2','name':'男装','commodityTagCode':'M',"
            + "'childs':[{'id':'c21','name':'夹克','commodityTagCode':'M1'}]}]}";

    /** From the 设计 tab's new-request button, the second package's sheet, then its category and attribute screens. */
    private JumpActivity[] openAttributes() {
        login("USER");
        answer("orders/myOrderRequireList", "{'total':2,'balance':'800.00','list':[{'id':'REQ-1','orderNo':'ORD-1'},{'id':'REQ-2','orderNo':'ORD-2'}]}");
        answer("orders/pageAppOrderDetailList", "{'total':2,'list':[{'orderNo':'ORD-1','packageName':'单款'},{'orderNo':'ORD-2','packageName':'系列'}]}");
        answer("orders/categoryTagsListTree", "[" + String.format(LEVEL, "品类") + "," + String.format(LEVEL, "款式") + "]");
        answer("orders/getTagsAttributeList", "{'packageBalance':'1000','packagePrice':'200','commodityTagDtos':[{'id':'a0','name':'款数','tagType':'NUMBER'},"
                + "{'id':'a2','name':'风格','tagType':'SELECT','commodityTagDtoList':[{'id':'f1','name':'简约'},{'id':'f2','name':'复古'}]}]}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_design_lyt);
        click(main, R.id.design_btn);
        assertEquals("1", request("orders/pageAppOrderDetailList").param("status"));
        // Position 1 of the package popup is ORD-2, the order the attribute request must carry.
        item((RecyclerView) popup().findViewById(R.id.dialog_design_recycler), 1).performClick();
        JumpActivity sheet = follow(main);
        assertEquals(FragDesignTags.class, shown(sheet).getClass());
        click(sheet, R.id.design_tags_add_llt);
        JumpActivity category = follow(sheet);
        click(category, R.id.design_tags_category_next);
        JumpActivity attributes = follow(category);
        assertEquals("ORD-2", request("orders/getTagsAttributeList").param("orderNo"));
        return new JumpActivity[] {sheet, attributes};
    }

    /**
     * The edit field in the row at position 1 is the count, the NUMBER attribute 款数. Position 2 is
     * the 风格 choice.
     */
    private static EditText count(JumpActivity attributes) {
        return item((RecyclerView) attributes.findViewById(R.id.comm_recycler_view), 1).findViewById(R.id.item_design_tags_attribute_edit);
    }

    /**
     * Depth-first search that tests root first, then each child in order, and returns the first
     * match. Leaves that are not ViewGroups skip the loop, and null is returned when nothing
     * matches.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aRequestIsSentWithTheChosenTypeTagsAndCountThenItsDetailAndWorksShow() throws InterruptedException {
        JumpActivity[] screens = openAttributes();
        JumpActivity sheet = screens[0], attributes = screens[1];
        RecyclerView tags = attributes.findViewById(R.id.comm_recycler_view);

        // Two items at 200 each leave 1000 − 400 = 600 of the balance.
        count(attributes).setText("2");
        assertEquals("余额：￥600.00", text(attributes, R.id.design_tags_attribute_balance));
        // Flow child 1 picks 复古, id f2, which later shows as 风格：复古.
        item(tags, 2).performClick();
        ((ViewGroup) popup().findViewById(R.id.dialog_flow)).getChildAt(1).performClick();
        click(popup(), R.id.dialog_common_confirm);
        item(tags, 2);
        // Waits 700 ms of real time and then runs the pending work, before the attribute screen is
        // confirmed.
        Thread.sleep(700);
        idle();
        click(attributes, R.id.design_tags_attribute_confirm);
        View entry = item((RecyclerView) sheet.findViewById(R.id.design_tags_recycler), 0);
        assertEquals("女装>连衣裙", text(entry, R.id.item_design_tags_list_title));
        assertEquals("风格：复古", text(entry, R.id.item_design_tags_list_des2));

        // The picker's ListView is found by class. Picking its row 1 is checked by the sent
        // solicitationType of 1, and confirming must dismiss the dialog.
        click(sheet, R.id.design_tags_type_llt);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView column = find(picker.getWindow().getDecorView(), ListView.class);
        column.performItemClick(column.getAdapter().getView(1, null, column), 1, 1);
        picker.findViewById(R.id.dialog_common_confirm).performClick();
        assertFalse(picker.isShowing());

        answer("orders/saveOrderRequire", "'REQ-NEW-7'");
        answer("orders/orderRequireDetail", "{'id':'REQ-NEW-7','userName':'王小姐','tagsDTOS':[]}");
        answer("product/getCheckedProducts", "{'total':2,'batches':[{'createDate':'2024-05-10','productDetails':["
                + "{'no':'GJ-001','title':'碎花连衣裙','images':[]},{'no':'GJ-002','title':'收腰衬衫','images':[]}]}]}");
        // Submit opens a popup confirmed by popup_works_ok. The saved request must carry category
        // W1 under W, selection f2 and count 2, and the returned id REQ-NEW-7 is what the detail
        // screen later loads.
        click(sheet, R.id.design_tags_submit);
        click(popup(), R.id.popup_works_ok);
        JsonObject sent = request("orders/saveOrderRequire").json();
        assertEquals("ORD-2", sent.get("orderNo").getAsString());
        assertEquals(1, sent.get("solicitationType").getAsInt());
        JsonObject tag = sent.getAsJsonArray("orderRequireTagParams").get(0).getAsJsonObject();
        assertEquals("W1", tag.get("categoryIds").getAsString());
        assertEquals("W", tag.get("oneCategoryId").getAsString());
        assertEquals("f2,", tag.get("selectIds").getAsString());
        assertEquals(2, tag.get("selectNum").getAsInt());

        JumpActivity succeed = follow(sheet);
        click(succeed, R.id.design_tags_succeed_detail);
        JumpActivity detail = follow(succeed);
        assertEquals(FragDemandDetailGroup.class, shown(detail).getClass());
        assertEquals("REQ-NEW-7", request("orders/orderRequireDetail").param("id"));
        click(detail, R.id.tv_selected_work);
        assertEquals("ORD-2", request("product/getCheckedProducts").param("orderNo"));
        // The works page is the detail group's second child fragment, so its list is read from
        // that fragment's own view.
        View work = shown(detail).getChildFragmentManager().getFragments().get(1).getView();
        assertEquals("收腰衬衫", text(item((RecyclerView) work.findViewById(R.id.rv_container), 2), R.id.tv_title));
    }

    @Test
    public void aCountTheBalanceCannotPayForIsTakenBackAndNothingIsAdded() {
        JumpActivity[] screens = openAttributes();
        EditText count = count(screens[1]);

        // Inserting 6 after the 5 makes 56, which costs 56 × 200 = 11200 against a balance of
        // 1000. The edit is refused with a toast, the text returns to 5, and the balance reads
        // 1000 − 5 × 200 = 0.
        count.setText("5");
        count.setSelection(1);
        count.getText().insert(1, "6");

        assertEquals("余额不足", toast());
        assertEquals("5", count.getText().toString());
        assertEquals("余额：￥0.00", text(screens[1], R.id.design_tags_attribute_balance));
        // Confirming is then refused: the screen stays open and the sheet list stays empty.
        click(screens[1], R.id.design_tags_attribute_confirm);
        assertFalse(screens[1].isFinishing());
        assertEquals(0, ((RecyclerView) screens[0].findViewById(R.id.design_tags_recycler)).getAdapter().getItemCount());
    }
}

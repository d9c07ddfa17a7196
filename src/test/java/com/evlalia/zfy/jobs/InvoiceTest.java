/*
 * Walks the user's invoice screens from the drawer in four tests. They apply for an invoice on a
 * package order and pay its tax by QR code, open a past invoice's detail, refuse a form with an
 * empty field, and apply on a bulk order. The setup stubs every list, save, pay and detail
 * endpoint. openInvoices reaches the apply list and row reads a row of the shown list. submitForm
 * types all nine form fields from FIELDS and VALUES, submits the form and confirms. Each test then
 * checks the parameters each step sent and what the next screen shows.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.invoice.FragInvoicePayQRCode;
import com.evlalia.zfy.ui.fragment.users.setting.invoice.FragInvoiceDetail;
import com.evlalia.zfy.ui.fragment.users.setting.invoice.InvoicePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

public class InvoiceTest extends JobTest {

    /**
     * Parallel to VALUES: FIELDS[i] is typed with VALUES[i]. The address field comes last, so a
     * loop that stops one short leaves only it empty.
     */
    private static final int[] FIELDS = {R.id.invoice_companyName_edit, R.id.invoice_companyDuty_edit,
            R.id.invoice_companyAddress_edit, R.id.invoice_companyPhone_edit, R.id.invoice_bank_edit,
            R.id.invoice_bankNo_edit, R.id.invoice_contacts_edit, R.id.invoice_phone_edit, R.id.invoice_address_edit};
    private static final String[] VALUES = {"Bright Textiles", "91330100TAX", "1 Silk Road", "0571-1234", "ICBC",
            "6222000011112222", "Li Ming", "13800001111", "2 Silk Road"};

    @Before
    public void loggedIn() {
        login("USER");
        answer("orderInvoice/selectApplyByPage", "{'total':2,'list':["
                + "{'id':'INV-1','orderNo':'PO-1003','packageName':'Autumn Pack C','packageNum':'5','packageCycle':'30','actualPayAmount':'499.00','taxRate':'6','taxAmount':'29.94'},"
                + "{'id':'INV-2','orderNo':'PO-1004','packageName':'Winter Pack D','packageNum':'8','packageCycle':'40','actualPayAmount':'299.00','taxRate':'6','taxAmount':'17.94'}]}");
        // The saved invoice's taxAmount 17.94 is what the pay screen later sends as totalFee.
        answer("orderInvoice/saveOrderInvoice", "{'id':'INV-2','packageName':'Winter Pack D','packageNum':'8','packageCycle':'40','orderAmount':'299.00','taxAmount':'17.94','taxRate':'6'}");
        // Two payAddressInfo entries go with the second code layout being visible and the four
        // scans counted below.
        answer("unifyPay/orderInvoicePay", "{'orderNo':'INV-2','thirdPayResponse':{'totalAmount':'17.94','payAddressInfo':["
                + "{'addressUrl':'https://pay.example/tax/1','payAmount':'994','status':1},{'addressUrl':'https://pay.example/tax/2','payAmount':'800','status':1}]}}");
        answer("orderInvoice/selectHistoryByPage", "{'total':2,'list':["
                + "{'id':'H-1','orderNo':'PO-0901','packageName':'Old Pack X','packageNum':'3','packageCycle':'20','actualPayAmount':'300.00','invoiceStatus':1},"
                + "{'id':'H-2','orderNo':'PO-0902','packageName':'Old Pack Y','packageNum':'4','packageCycle':'25','actualPayAmount':'400.00','invoiceStatus':2}]}");
        answer("orderInvoice/searchByDetail", "{'companyName':'Bright Textiles','taxNo':'91330100TAX','bankName':'ICBC','contactName':'Li Ming','expressName':'SF','expressNumber':'SF123','invoiceStatus':2}");
    }

    @Test
    public void applyingForAnInvoiceSendsTheFormAndPaysTheTaxByQrCode() {
        JumpActivity invoices = openInvoices();
        // type 0 loads the invoices still to apply for; the history list sends 1.
        assertEquals("0", request("orderInvoice/selectApplyByPage").param("type"));
        click(row(invoices, 2), R.id.item_invoice_apply);
        // The popup quotes row 2's taxRate 6 and taxAmount 17.94.
        assertEquals("本次开票您需要支付税率6%，合计金额17.94元", text(popup(), R.id.popup_works_content));
        clickPopup(R.id.popup_works_ok);

        JumpActivity apply = submitForm(invoices);

        Call saved = request("orderInvoice/saveOrderInvoice");
        assertEquals("PO-1004", saved.param("orderNo"));
        // The save maps the duty field to taxNo, the bank account field to bankCardNo and the
        // address field to contactAddress. invoiceType 0 marks a package order; the bulk test
        // sends 1.
        assertEquals("0", saved.param("invoiceType"));
        assertEquals("91330100TAX", saved.param("taxNo"));
        assertEquals("6222000011112222", saved.param("bankCardNo"));
        assertEquals("2 Silk Road", saved.param("contactAddress"));

        InvoicePayActivity tax = follow(apply);
        assertEquals("Winter Pack D", text(tax, R.id.wx_pay_invoice_title));
        // Choosing WeChat Pay makes the pay request carry channelType 1 and gives the QR screen
        // the title 微信支付.
        click(tax, R.id.wx_pay_type_wxpay_rlt);
        click(tax, R.id.wx_pay_submit);

        Call pay = request("unifyPay/orderInvoicePay");
        assertEquals("1", pay.param("channelType"));
        assertEquals("INV-2", pay.param("orderNo"));
        // totalFee is 17.94 × 100 = 1794.0, the saved tax amount in hundredths, sent with a
        // trailing .0.
        assertEquals("1794.0", pay.param("totalFee"));
        JumpActivity qr = follow(tax);
        assertTrue(shown(qr) instanceof FragInvoicePayQRCode);
        assertEquals("微信支付", qr.getIntent().getStringExtra("fragTitle"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.invoice_qrCode_code2_rlt).getVisibility());

        // Saving the codes is checked only with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(qr, R.id.invoice_qrCode_savePhone);
        // Gives the save work posted to the main looper 100 ms of virtual time before the
        // broadcasts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Counts only media scanner broadcasts among all those the app sent, so no other broadcast
        // changes the expected 4.
        int scans = 0;
        for (Intent sent : shadowOf(qr.getApplication()).getBroadcastIntents()) {
            scans += Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) ? 1 : 0;
        }
        assertEquals("each code is captured and scanned twice", 4, scans);
        assertEquals("保存成功", toast());
    }

    @Test
    public void theHistoryOpensAnInvoicesDetail() {
        JumpActivity invoices = openInvoices();
        // The title's right image opens the invoice history.
        invoices.mTitleRightImg.performClick();
        JumpActivity history = follow(invoices);
        assertEquals("1", request("orderInvoice/selectHistoryByPage").param("type"));
        // History row 2 has invoiceStatus 2, which the list labels 已开票; the detail screen labels
        // the same status 已邮寄.
        assertEquals("已开票", text(row(history, 2), R.id.item_invoice_status));
        row(history, 2).performClick();

        JumpActivity detail = follow(history);
        assertTrue(shown(detail) instanceof FragInvoiceDetail);
        Call call = request("orderInvoice/searchByDetail");
        assertEquals("H-2", call.param("id"));
        // The detail request sends invoiceType 0 along with the row's id H-2.
        assertEquals("0", call.param("invoiceType"));
        assertEquals("91330100TAX", text(detail, R.id.invoice_history_detail_companyDuty));
        assertEquals("已邮寄", text(detail, R.id.invoice_history_detail_status));
    }

    @Test
    public void aFormWithAnEmptyFieldIsNotSent() {
        JumpActivity invoices = openInvoices();
        click(row(invoices, 1), R.id.item_invoice_apply);
        clickPopup(R.id.popup_works_ok);
        JumpActivity apply = follow(invoices);
        // Types every field except the last one, invoice_address_edit, which stays empty.
        for (int i = 0; i < FIELDS.length - 1; i++) {
            type(apply, FIELDS[i], VALUES[i]);
        }
        // Keeps the popup shown before submitting; finding the same one afterwards shows that the
        // submit opened no confirm popup.
        View agreed = popup();
        click(apply, R.id.invoice_submit);

        assertTrue(agreed == popup());
        assertFalse(requested("orderInvoice/saveOrderInvoice"));
    }

    @Test
    public void theBulkTabShowsOnlyBulkRowsAndAppliesForTheRowsOrder() {
        answer("orderInvoice/getGoodsOrderInvoiceList", "{'total':2,'list':["
                + "{'orderNo':'BO-2001','categoryName':'连衣裙','total':'200','totalAmount':'8000.00'},"
                + "{'orderNo':'BO-2002','categoryName':'衬衫','total':'300','totalAmount':'9000.00'}]}");
        JumpActivity invoices = openInvoices();
        // Reads the initial apply list load before the tab switch.
        request("orderInvoice/selectApplyByPage");
        click(invoices, R.id.tv_tab_right);
        // The bulk tab asks for orders with invoiceStatus 0.
        assertEquals("0", request("orderInvoice/getGoodsOrderInvoiceList").param("invoiceStatus"));
        View bulk = row(invoices, 2);
        assertEquals("大货单号: BO-2002", text(bulk, R.id.tv_single_number));
        // Bulk rows hide the package title and the package apply button and show their own apply
        // icon instead.
        assertFalse(bulk.findViewById(R.id.item_invoice_title).isShown());
        assertFalse(bulk.findViewById(R.id.item_invoice_apply).isShown());

        assertTrue(bulk.findViewById(R.id.iv_apply_invoicing).isShown());
        click(bulk, R.id.iv_apply_invoicing);
        submitForm(invoices);

        Call saved = request("orderInvoice/saveOrderInvoice");
        assertEquals("BO-2002", saved.param("orderNo"));
        // invoiceType 1 marks a bulk order, against 0 for a package order.
        assertEquals("1", saved.param("invoiceType"));
        assertEquals("申请成功", toast());
    }

    /**
     * Expects the apply form to be the screen that invoices opened last, and returns it so callers
     * can follow on to the pay screen.
     */
    private static JumpActivity submitForm(JumpActivity invoices) {
        JumpActivity apply = follow(invoices);
        for (int i = 0; i < FIELDS.length; i++) {
            type(apply, FIELDS[i], VALUES[i]);
        }
        click(apply, R.id.invoice_submit);
        clickPopup(R.id.popup_works_ok);
        return apply;
    }

    /**
     * The drawer icon, then the account screen's invoice entry, lead to the apply list.
     */
    private static JumpActivity openInvoices() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_invoice_manage);
        return follow(account);
    }

    /**
     * Assumes the shown fragment is a BaseRecyclerView; the cast fails otherwise.
     */
    private static View row(JumpActivity screen, int position) {
        Fragment list = shown(screen);
        return item(((BaseRecyclerView<?>) list).mRecyclerView, position);
    }
}

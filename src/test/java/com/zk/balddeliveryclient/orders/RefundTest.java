/*
 * Runs the after-sale flow through the app's screens against the stub server, then checks both the
 * screens and the server's records. pick() reaches the goods-pick screen from the mine tab's
 * finished orders. request() files a refund straight on the server and moves it through check and
 * finish. pickPhoto() feeds an image picker result into the request form and waits for the upload.
 * Each test first calls the inherited newShop(), so orders(), refunds() and the lists all start
 * empty for a fresh user.
 */
package com.zk.balddeliveryclient.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zhihu.matisse.Matisse;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.RefundActivity;
import com.zk.balddeliveryclient.activity.RequestListRefundActivity;
import com.zk.balddeliveryclient.activity.RequestRefundActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Refunds;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class RefundTest extends OrdersFlow {

    /** The goods pick as the finished orders (mine tab) open it ("申请退款"). */
    private RequestListRefundActivity pick() {
        // Row 0 of the finished-orders list is used, which holds because each test's shop has only
        // the order it just created.
        AllOrderActivity list = fromMineTab(R.id.ll_over, AllOrderActivity.class);
        click(inRow(list, R.id.rv_order, 0, R.id.tv_submit_left));
        return next(list, RequestListRefundActivity.class);
    }

    /** A request for the order's first line, filed and then handled by the merchant as given. */
    private Refunds.Refund request(Orders.Order o, boolean pass) {
        Refunds.Refund r = new Refunds.Refund();
        r.orderid = o.id;
        // Only the first order line goes into the request, so the refund covers part of the order.
        r.lines.add(o.lines.get(0));
        r.memo = "破损";
        refunds().add(r);
        // A failed check carries a non-empty remark and a passed one an empty remark; finish runs
        // only after a pass, so a rejected request keeps its rejected status.
        refunds().check(r, pass, pass ? "" : "请补充照片");
        if (pass) refunds().finish(r);
        return r;
    }

    /** The picker (opened by the add button) returns a picture of the device; it is uploaded at once. */
    private static void pickPhoto(RequestRefundActivity form) throws Exception {
        click(form, R.id.iv_add_img);
        // The PNG is written into the activity's cache directory, so the path handed back to the
        // form points at a real, readable file for the upload.
        File file = new File(form.getCacheDir(), "refund.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The result comes back with request code 23 and RESULT_OK, with the path list under
        // Matisse's selection-path key, which is where the form reads the chosen images.
        shadowOf(form).callOnActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // The upload completes asynchronously, so the loop drains the looper every 10 ms until the
        // image list has a row or 10 seconds pass; the assert below then fails instead of hanging.
        for (long end = System.currentTimeMillis() + 10_000; rows(form, R.id.rv_img) == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertEquals(1, rows(form, R.id.rv_img));
    }

    private static String text(View v) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) v).getText());
    }

    @Test
    public void partOfAFinishedOrderIsSentBack() throws Exception {
        newShop();
        // The order starts at saleflag "05", which the filed request turns into "06". Its first
        // line has quantity 3, since one minus tap later leaves num 2.
        Orders.Order o = order("05", 3, 1);
        RequestListRefundActivity pick = pick();
        assertEquals(2, rows(pick, R.id.rv_order));
        // Only the first row is ticked, so the form receives exactly one goods line.
        click(inRow(pick, R.id.rv_order, 0, R.id.cb_goods_card));
        click(pick, R.id.rl_apply_refund);
        RequestRefundActivity form = next(pick, RequestRefundActivity.class);
        assertEquals(1, rows(form, R.id.rv_goods));
        // One minus tap takes the first line from 3 to 2, the num checked on the refund line
        // below.
        click(inRow(form, R.id.rv_goods, 0, R.id.iv_sub));
        type(form, R.id.et_reason, "两桶漏油");
        pickPhoto(form);
        ((CheckBox) view(form, R.id.cb_back)).setChecked(true);
        // With the return box ticked, the submitted refund carries isback "1".
        click(form, R.id.tv_submit);
        RefundActivity list = next(form, RefundActivity.class);
        // get(0) is the only refund, because the shop is new.
        Refunds.Refund r = refunds().list().get(0);
        assertEquals(2, r.lines.get(0).num);
        assertEquals("1", r.isback);
        assertEquals("两桶漏油", r.memo);
        // imgs holds the stored path of the uploaded picture, under customer/order/.
        assertTrue(r.imgs.contains("customer/order/"));
        assertEquals("06", orders().order(o.id).saleflag);
        assertEquals("待审核", text(inRow(list, R.id.rv_refund, 0, R.id.tv_status)));
        assertEquals("退款编号：" + r.id, text(inRow(list, R.id.rv_refund, 0, R.id.tv_order_no)));
    }

    @Test
    public void nothingPickedTooManyOrNoReasonIsRefused() {
        newShop();
        order("05", 1);
        RequestListRefundActivity pick = pick();
        // With nothing ticked, applying shows a toast and opens no form.
        click(pick, R.id.rl_apply_refund);
        assertEquals("暂无售后商品", ShadowToast.getTextOfLatestToast());
        click(pick, R.id.cb_goods_card);   // select all
        click(pick, R.id.rl_apply_refund);
        RequestRefundActivity form = next(pick, RequestRefundActivity.class);
        // The line was bought once, so raising the count past 1 is refused and the count stays
        // "1".
        click(inRow(form, R.id.rv_goods, 0, R.id.iv_num_add));
        assertEquals("不能超过购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(inRow(form, R.id.rv_goods, 0, R.id.tv_goods_num)));
        // An empty reason is refused before anything is sent, so the server holds no refund.
        click(form, R.id.tv_submit);
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        assertTrue(refunds().list().isEmpty());
    }

    @Test
    public void theRefundListShowsWhereTheMoneyWent() {
        newShop();
        // The refund is passed and finished at once, so the list shows it as completed.
        request(order("05", 2), true);
        RefundActivity list = fromMineTab(R.id.ll_after_sale, RefundActivity.class);
        assertEquals("已完成", text(inRow(list, R.id.rv_refund, 0, R.id.tv_status)));
        click(inRow(list, R.id.rv_refund, 0, R.id.tvAmountDetail));
        viewWithText("资金去向");
        viewWithText("¥139.80");   // refunded, all of it to the balance it was paid from
        viewWithText("¥0.00");
        // compareTo ignores scale, so 139.8 and 139.80 both match; BigDecimal.equals would not.
        assertEquals(0, new java.math.BigDecimal("139.80").compareTo(orders().balance));
    }

    @Test
    public void aRejectedRequestIsSentAgain() {
        newShop();
        // The failed check leaves the request rejected, with a remark asking for more.
        Refunds.Refund r = request(order("05", 2), false);
        RefundActivity list = fromMineTab(R.id.ll_after_sale, RefundActivity.class);
        assertEquals("审核未通过", text(inRow(list, R.id.rv_refund, 0, R.id.tv_status)));
        // The rejected row's submit button reopens the form for this same request.
        click(inRow(list, R.id.rv_refund, 0, R.id.tv_submit));
        RequestRefundActivity form = next(list, RequestRefundActivity.class);
        type(form, R.id.et_reason, "已补充照片说明");
        click(form, R.id.tv_submit);
        // r is the object the server stored, so these asserts expect the resend to update it in
        // place: the form closes, checkflag goes back to "0" and the memo is replaced.
        assertTrue(form.isFinishing());
        assertEquals("0", r.checkflag);
        assertEquals("已补充照片说明", r.memo);
    }
}

/*
 * Checks the pay-mode screen for each payment route. WeChat pay and pay-by-friend refuse without
 * the WeChat app. Alipay hands off through an alipays link and its callback screen. A shop on
 * account pays at submit and sees a raffle chance. WeChat's mini-program answer opens the result,
 * and the pay timer runs out into the orders screen. Each test builds its order through
 * PayFlow.submitOrder, which leaves the pay screen's controller in payScreen.
 */
package com.zk.balddeliveryclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.activity.pay.WXPayBackActivity;
import com.zk.balddeliveryclient.wxapi.AlipayMiniProgramCallbackActivity;
import com.zk.balddeliveryclient.wxapi.WXEntryActivity;
import com.zk.balddeliveryclient.wxapi.WxMiniProgramCallbackActivity;
import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;
import com.zk.balddeliveryclient.wxapi.single.WXLaunchMiniProgramLogSingle;
import com.zk.stub.server.Orders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayModeTest extends PayFlow {

    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) view(a, id)).getText());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppSaysSoAndLeavesTheOrderUnpaid() {
        newShop();
        SelectPayModeActivity pay = submitOrder("100101", 1);   // 69.90 + 5.00 delivery
        // 69.90 + 5.00 = 74.9, shown without a trailing zero.
        assertEquals("确定支付￥74.9", text(pay, R.id.tv_pay_money));
        assertEquals(View.VISIBLE, view(pay, R.id.pay_zyb).getVisibility());
        assertEquals(View.GONE, view(pay, R.id.pay_bak).getVisibility());
        // The countdown to the end of the pay window is shown in seconds.
        assertTrue(text(pay, R.id.txTime).endsWith("秒"));
        // The test environment has no WeChat app installed, so the tap only shows a message and
        // the order stays unpaid.
        click(pay, R.id.tv_pay_money);
        viewWithText("请先安装微信");
        assertEquals("0", orders().orders().get(0).ispay);
    }

    @Test
    public void payByAFriendInTheMiniProgramNeedsWeChat() {
        newShop();
        SelectPayModeActivity pay = submitOrder("100101", 1);
        // Selecting pay-by-friend makes the same missing-app case end in a toast instead.
        click(pay, R.id.cb_daifu);
        click(pay, R.id.tv_pay_money);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("0", orders().orders().get(0).ispay);
    }

    @Test
    public void alipayOpensTheAlipayMiniProgramAndItsAnswerLeavesTheOrderUnpaid() {
        newShop();
        SelectPayModeActivity pay = submitOrder("100101", 1);
        String orderid = pay.getIntent().getStringExtra("orderid");
        click(pay, R.id.cb_zhifu);
        click(pay, R.id.tv_pay_money);
        Intent alipay = shadowOf(pay).getNextStartedActivity();
        assertTrue(alipay.getDataString().startsWith("alipays://platformapi/startapp?appId="));
        // The link carries the order id, so the answer can be matched to this order.
        assertTrue(alipay.getDataString().contains(orderid));

        // Alipay hands back through the app's link; the pay screen asks again when it shows.
        AlipayMiniProgramCallbackActivity back = Robolectric.buildActivity(AlipayMiniProgramCallbackActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxgtjp://payresult?errCode=1000&errStr=cancel"))).setup().get();
        // The return link carries errCode 1000 and errStr cancel; the callback screen still shows
        // the order amount, 74.9.
        idle();
        assertEquals("74.9", text(back, R.id.txAmount));
        // Pausing and resuming triggers the pay-state check; the order is unpaid, so the screen
        // stays open.
        payScreen.pause().resume();
        idle();
        assertFalse(pay.isFinishing());
        assertEquals("0", orders().order(orderid).ispay);
    }

    @Test
    public void aShopOnAccountPaysAtOnceAndSeesItsRaffleChance() {
        newShop();
        // An on-account shop skips the external pay routes.
        orders().monthly = true;
        SelectPayModeActivity pay = submitOrder("100101", 2);   // 139.80 - coupon 10
        assertEquals(View.GONE, view(pay, R.id.pay_wx).getVisibility());
        assertEquals(View.VISIBLE, view(pay, R.id.pay_bak).getVisibility());
        // The pay screen opens the result by itself, with no tap.
        WXPayBackActivity back = started(pay, WXPayBackActivity.class);
        assertEquals("129.8", text(back, R.id.txAmount));
        // The paid order grants one raffle chance.
        assertEquals("1", text(back, R.id.tvRaffleNum));
        Orders.Order o = orders().orders().get(0);
        assertEquals("monthly", o.paymode);
        // An on-account payment completes at once, so the order moves to saleflag "02".
        assertEquals("02", o.saleflag);
        click("去抽奖");
        assertEquals("com.zk.balddeliveryclient.activity.raffle.RaffleIndexActivity", shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatsAnswerAfterAPaidOrderOpensThePayResult() {
        newShop();
        SelectPayModeActivity pay = submitOrder("100101", 2);
        click(pay, R.id.tv_pay_money);   // the tap keeps the order id for WeChat's answer
        // The test stands in for WeChat: the mini program was launched and the order paid there.
        WXLaunchMiniProgramLogSingle.getInstance().setLaunchType(WXLaunchReqTransactionEnum.wx_pay_tongLian);
        // The order is marked paid on the server before the answer arrives, so the result screen
        // reads it as paid.
        orders().pay(orders().orders().get(0), "wechat");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The mini-program answer goes straight to onResp with ERR_OK.
        entry.onResp(resp);
        idle();
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        WxMiniProgramCallbackActivity result = next(entry, WxMiniProgramCallbackActivity.class);
        // 2 × 69.90 − 10 coupon = 129.8.
        assertEquals("129.8", text(result, R.id.txAmount));
        viewWithText("恭喜获得1次抽奖机会");
    }

    @Test
    public void theTimeToPayRunsOutAndSendsTheShopToItsOrders() {
        newShop();
        SelectPayModeActivity pay = submitOrder("100101", 1);
        // later() moves the clock by the whole pay window, PAY_MINUTES in milliseconds, so the
        // countdown ends and a dialog appears.
        later(Orders.PAY_MINUTES * 60_000L);
        viewWithText("订单状态已发生改变，请重新下单！");
        click("确定");
        // Confirming the dialog sends the shop to its order list.
        assertEquals("com.zk.balddeliveryclient.activity.myorder.AllOrderActivity", shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}

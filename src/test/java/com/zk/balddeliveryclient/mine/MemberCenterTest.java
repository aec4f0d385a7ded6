/*
 * Checks the member centre's grade, growth and rights display and the growth-detail screen it
 * links to. The first test uses the seeded user from login(). The second gives a fresh user enough
 * growth in its "growth" bag to reach the top grade, and expects the congratulation text in place
 * of the progress hint.
 */
package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.member.MemberCenterActivity;
import com.zk.balddeliveryclient.activity.member.MemberGrowthDetailActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberCenterTest extends AppTest {

    private MemberCenterActivity open() {
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        idle();
        return center;
    }

    @Test
    public void gradeGrowthRightsAndDetails() {
        login();
        MemberCenterActivity center = open();
        assertEquals("好邻居便利店", ((TextView) view(center, R.id.tv_shop_name)).getText().toString());
        // The grade label is a TextView despite its id. It reads V1, and the hint says 1200 more
        // growth points reach V2.
        assertEquals("V1", ((TextView) view(center, R.id.iv_icon)).getText().toString());
        viewWithText("还差1200经验值升级到V2黄金会员");
        assertEquals(4, ((RecyclerView) view(center, R.id.rv_member_rights)).getAdapter().getItemCount());

        // Tapping a right opens its explanation dialog. Confirming it closes the dialog so the
        // next click reaches the centre screen.
        click("生日礼包");
        viewWithText("门店注册日当月赠送一张满100减10元优惠券。");
        click("我知道了");

        click(center, R.id.tv_member_grade_tag);
        MemberGrowthDetailActivity detail = next(center, MemberGrowthDetailActivity.class);
        viewWithText("2024-05");
        // The detail screen groups growth by month, here 2024-05. The month has two entries, one
        // of them +300, and the screen lists five rights.
        assertEquals(2, ((RecyclerView) view(detail, R.id.rv_detail)).getAdapter().getItemCount());
        viewWithText("+300");
        assertEquals(5, ((RecyclerView) view(detail, R.id.rv_rights)).getAdapter().getItemCount());
    }

    @Test
    public void topGradeIsCongratulated() {
        State.User u = server().state().addUser("13900000401", "pass01");
        List<Map<String, String>> growth = u.bag("growth", ArrayList::new);
        // One entry of 6000 growth is enough to lift a new user straight to V3.
        growth.add(Map.of("ctime", "2024-05-01 10:00", "growth", "6000", "remark", "订单完成"));
        login("13900000401", "pass01");
        MemberCenterActivity center = open();
        assertEquals("V3", ((TextView) view(center, R.id.iv_icon)).getText().toString());
        viewWithText("恭喜您，已经成为了尊贵的钻石");
    }
}

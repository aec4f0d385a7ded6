/*
 * Tests the goods details screen and the buy popup for the seed account. It covers what a goods
 * shows, adding SKUs and groups to the cart, arrival reminders, the cart shortcut and sharing. The
 * seed user's cart and reminders live in shared server state, so logIn empties both before every
 * test. Screens open with the spuid extra a goods list would pass, and lists are read through
 * item, which lays a RecyclerView out so its holders exist.
 */
package com.zk.balddeliveryclient.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.banner.viewholder.VideoHolder;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.goods.PrivilegeViewWebActivity;
import com.zk.balddeliveryclient.ppwindow.GoodsDetailPopup;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;
import com.zk.stub.server.api.GoodsApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailsTest extends AppTest {

    private MainActivity main;

    @Before
    public void logIn() {
        main = login();
        // Clearing after login keeps earlier tests' cart contents from changing the counts
        // asserted here.
        cart().clear();
        GoodsApi.reminders(server().state().user(SEED_PHONE)).clear();
    }

    /** The details screen as a goods list opens it: the goods' spuid in the extras. */
    private GoodsDetailsActivity open(String spuid) {
        Intent intent = new Intent(main, GoodsDetailsActivity.class).putExtra("spuid", spuid);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static View item(RecyclerView rv, int position) {
        // Measured exactly 1080 wide and at most 1920 high, then laid out at the measured height;
        // a RecyclerView creates holders only during layout, so without this
        // findViewHolderForAdapterPosition gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private Cart cart() {
        // Looked up again on each call, from the server state, by the seed phone.
        return Cart.of(server().state().user(SEED_PHONE));
    }

    @Test
    public void showsTheGoodsWithItsSkusGiftsRelatedGoodsAndDeliveryDay() {
        GoodsDetailsActivity a = open("1001");
        assertEquals("金龙鱼调和油", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("69.9/桶", text(a.getWindow().getDecorView(), R.id.tv_money));
        Banner banner = view(a, R.id.banner);
        assertEquals(4, banner.getRealCount());
        // The banner's video holder carries the goods' video URL; endsWith keeps the check
        // independent of the server's base address.
        assertTrue(((VideoHolder) banner.getAdapter().getViewHolder()).player.getUrl().endsWith("video/goods1001.mp4"));
        // Matches any two-digit month and day, since the delivery day depends on the current date.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_post_time).matches("现在下单，预计\\d\\d月\\d\\d日送达"));
        RecyclerView gifts = view(a, R.id.rv_give_img);
        assertEquals("*1", text(item(gifts, 0), R.id.txNum));
        assertEquals(5, ((RecyclerView) view(a, R.id.rv_related_sku)).getAdapter().getItemCount());

        click(item(view(a, R.id.rv_sku), 1));
        // Choosing the second SKU switches the shown price to that SKU's price.
        assertEquals("29.9/瓶", text(a.getWindow().getDecorView(), R.id.tv_money));

        click(a, R.id.rlPrivilege);
        Intent cert = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivilegeViewWebActivity.class.getName(), cert.getComponent().getClassName());
        // The privilege tap opens a web screen whose content extra embeds the certificate image.
        assertTrue(cert.getStringExtra("content").contains("img/cert1001b.png"));
    }

    @Test
    public void theActivityDialogListsTheSkusPromotions() {
        GoodsDetailsActivity a = open("1001");
        click(a, R.id.llActivity);
        assertNotNull(viewWithText("满送活动"));
        // Both promotion rules come in one text, numbered and separated by a newline.
        assertNotNull(viewWithText("1、满2桶送1瓶生抽\n2、满5桶送3瓶生抽"));
    }

    @Test
    public void addsOneSkuAndABuyAndGetGroupToTheCart() {
        GoodsDetailsActivity a = open("1003");
        click(item(view(a, R.id.rv_sku), 1));
        click(a, R.id.tv_add_card);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The cart badge counts units: 1 after adding one of SKU 100302.
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_card_num));
        assertEquals(1, cart().num("100302"));

        GoodsDetailsActivity soy = open("1007");
        RecyclerView groups = view(soy, R.id.rv_wsw_img);
        click(item(groups, 0).findViewById(R.id.one_go));
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(6, cart().num("100701"));
        // The group adds 6 units of 100701 at once, so the badge reads 7: the 1 from before plus
        // 6.
        assertEquals("7", text(soy.getWindow().getDecorView(), R.id.tv_card_num));
    }

    @Test
    public void theBuyPopupAddsAndTakesAwayUnits() {
        GoodsDetailPopup popup = new GoodsDetailPopup(main, "1005");
        new XPopup.Builder(main).asCustom(popup).show();
        idle();
        // The first tap puts 1 in the cart and swaps the add button for quantity controls; the
        // plus then makes 2.
        click(popup.findViewById(R.id.tv_add_card));
        click(popup.findViewById(R.id.iv_add));
        assertEquals("2", ((EditText) popup.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(2, cart().num("100501"));
        click(popup.findViewById(R.id.iv_sub));
        click(popup.findViewById(R.id.iv_sub));
        // Going down to 0 empties the SKU from the cart and brings the add-to-cart button back.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_add_card).getVisibility());
        assertEquals(0, cart().num("100501"));
    }

    @Test
    public void aSoldOutSkuTakesAnArrivalReminderOnce() {
        GoodsDetailsActivity a = open("1010");
        TextView button = view(a, R.id.tv_add_card);
        assertEquals("到货提醒", button.getText().toString());
        click(button);
        assertNotNull(viewWithText("到货后，我们将第一时间通知您"));
        assertEquals("已订阅", button.getText().toString());
        // The subscription is stored on the server under the sold-out SKU 101001.
        assertTrue(GoodsApi.reminders(server().state().user(SEED_PHONE)).contains("101001"));

        click(button);
        // A second tap is refused with a toast.
        assertEquals("您已订阅过该商品的到货提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCartButtonOpensTheMainScreensCartTab() {
        GoodsDetailsActivity a = open("1001");
        click(a, R.id.rl_card);
        MainActivity cartTab = next(a, MainActivity.class);
        assertEquals(MainActivity.TAB_CARD, cartTab.getCurrentTab());
    }

    @Test
    public void sharingShowsThePosterAndSaysWeChatIsMissing() {
        // Granted up front so that saving the poster reaches the media store without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsDetailsActivity a = open("1001");
        click(a, R.id.iv_share);
        assertNotNull(viewWithText("¥69.90/桶"));
        click("分享给微信好友");
        // No such app is installed under Robolectric, so sharing ends in the not-installed toast.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        click("保存图片");
        assertEquals("图片保存到成功", ShadowToast.getTextOfLatestToast());
        ContentValues saved = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The saved poster is the first insert recorded on the activity's content resolver, and it
        // is a JPEG.
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}

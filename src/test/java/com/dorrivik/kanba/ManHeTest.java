/*
 * Robolectric tests for the blind-box screens. They cover drawing from a zone, claiming the prize
 * into a shipping order, buying draw chances with balance, the draw records list, claim checks,
 * paging of zone goods and rebuilding the zone tabs after the view is recreated. Each test logs in
 * as user "1" and opens a screen through startFragment. It then checks the outcome in two places:
 * the rows of the backend store, and the Robolectric shadows that hold started intents, dialogs
 * and toasts. The click, clickItem and confirm helpers come from MineTest.
 */
package com.dorrivik.kanba;

import static com.dorrivik.kanba.MineTest.click;
import static com.dorrivik.kanba.MineTest.clickItem;
import static com.dorrivik.kanba.MineTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.ui.fragment.manghe.ChouJiangJlFra;
import com.dorrivik.kanba.ui.fragment.manghe.ConfirmQpFra;
import com.dorrivik.kanba.ui.fragment.manghe.GetCjjhFra;
import com.dorrivik.kanba.ui.fragment.manghe.MangHeFra;
import com.dorrivik.kanba.ui.fragment.manghe.MhGoodsListFra;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ManHeTest extends AppTestBase {

    /**
     * Peeks rather than pops the next started intent, so a later launchNext still finds the same
     * intent. The draw test relies on this when it checks the target fragment and then opens it.
     */
    private String nextFragment() {
        return shadowOf((Application) app()).peekNextStartedActivity().getStringExtra(NaviActivity.FRAGMENT);
    }

    /**
     * Returns user 1's boxorder rows in the given state. In these tests, "0" holds a drawn prize
     * not yet claimed and "1" holds one that has been claimed and carries ordernum1.
     */
    private List<Map<String, Object>> prizes(String state) {
        // Both store helpers hold the store's monitor, so each read or insert does not interleave
        // with other code that locks the same object.
        synchronized (backend.store) {
            return backend.store.where("boxorder", "uid", "1", "state", state);
        }
    }

    /**
     * Adds a chance row for user 1 in zone said. The no-chance test uses it with said "1" and nums
     * "0" so the page shows zero chances.
     */
    private void setChances(String said, String nums) {
        synchronized (backend.store) {
            backend.store.table("chance").add(Store.map("uid", "1", "said", said, "nums", nums));
        }
    }

    @Test
    public void drawWinsZoneGoodsThenClaimMakesLotteryOrder() {
        login("1");
        FragmentActivity a = startFragment(MangHeFra.class, null);
        // The user starts with 3 chances. The shared preference stored under key "1" and
        // AppConsts.CanCjTimes both mirror that count.
        waitForText(a, "当前剩余3次机会");
        waitForText(a, "森林系列潮玩盲盒");
        assertEquals("3", SharePrefUtil.getString(app(), "1", ""));
        // Tapping the first goods row opens a detail intent with type 2 and id "9", the same
        // product the draw later awards.
        clickItem(a.getWindow().getDecorView(), R.id.recyclerView, 0);
        Intent detail = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals("9", detail.getStringExtra("id"));
        assertEquals("3", AppConsts.CanCjTimes);
        // Tapping the first zone opens the draw dialog, and its ivCj button runs the draw.
        clickItem(a.getWindow().getDecorView(), R.id.rvZq, 0);
        Dialog draw = ShadowDialog.getLatestDialog();
        click(draw.getWindow().getDecorView(), R.id.ivCj);
        // The draw is done once its dialog has closed and a different dialog, the prize dialog,
        // has become the latest.
        waitFor(() -> !draw.isShowing() && ShadowDialog.getLatestDialog() != draw);
        View prize = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(prize).contains("森林系列潮玩盲盒"));
        waitForText(a, "当前剩余2次机会");
        // One draw writes exactly one unclaimed boxorder with pid 9. It also lowers all three
        // copies of the count from 3 to 2.
        assertEquals(1, prizes("0").size());
        assertEquals("9", Store.str(prizes("0").get(0), "pid"));
        assertEquals("2", SharePrefUtil.getString(app(), "1", ""));
        assertEquals("2", AppConsts.CanCjTimes);
        waitFor(() -> a.findViewById(R.id.tvGet).getVisibility() == View.VISIBLE);

        // Claiming from the prize dialog routes to ConfirmQpFra. Submitting with the default
        // address then moves the prize to state "1" and finishes the screen.
        click(prize, R.id.tvGet);
        assertEquals(ConfirmQpFra.class.getName(), nextFragment());
        FragmentActivity q = (FragmentActivity) launchNext();
        waitForText(q, "潮玩专区");
        waitForText(q, "张小看  13800000001");
        click(q.getWindow().getDecorView(), R.id.tvSubmit);
        waitFor(q::isFinishing);
        assertEquals("领取成功，请等待发货", ShadowToast.getTextOfLatestToast());
        assertTrue(prizes("0").isEmpty());
        // The claimed prize links to its order through ordernum1. That order has ordertype "2",
        // state "1" and a total of "0.00".
        Map<String, Object> order = backend.store.one("order", "ordernum", Store.str(prizes("1").get(0), "ordernum1"));
        assertEquals("2", order.get("ordertype"));
        assertEquals("1", order.get("state"));
        assertEquals("0.00", order.get("allmoney"));
    }

    @Test
    public void secondTapOnTheDrawDrawsOnce() {
        login("1");
        FragmentActivity a = startFragment(MangHeFra.class, null);
        waitForText(a, "当前剩余3次机会");
        clickItem(a.getWindow().getDecorView(), R.id.rvZq, 0);
        Dialog draw = ShadowDialog.getLatestDialog();
        click(draw.getWindow().getDecorView(), R.id.ivCj);
        // The second tap comes before the draw answer is handled, and it must not add a second
        // prize.
        click(draw.getWindow().getDecorView(), R.id.ivCj);
        waitFor(() -> !draw.isShowing());
        assertEquals(1, prizes("0").size());
    }

    @Test
    public void noChanceShowsHintAndLeadsToBuying() {
        login("1");
        setChances("1", "0");
        FragmentActivity a = startFragment(MangHeFra.class, null);
        waitForText(a, "当前剩余0次机会");
        clickItem(a.getWindow().getDecorView(), R.id.rvZq, 0);
        View hint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With no chances, tapping a zone shows a hint dialog instead of the draw. Its right
        // button leads to the chance shop.
        assertTrue(texts(hint).contains("您暂无抽奖机会，现在获取抽奖机会\n参与抽奖"));
        click(hint, R.id.rightTv);
        assertEquals(GetCjjhFra.class.getName(), nextFragment());
    }

    @Test
    public void buyingAChanceChargesBalanceAndRaisesCount() {
        login("1");
        FragmentActivity a = startFragment(GetCjjhFra.class, null);
        waitForText(a, "9.90元1次");
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.tvGet);
        confirm();
        // Buying one chance for 9.90 raises the count from 3 to 4. It takes the balance from
        // 1000.00 to 990.10.
        waitForText(a, "当前剩余4次");
        assertEquals("990.10", backend.store.one("member", "uid", "1").get("balance"));
    }

    @Test
    public void buyingWithoutBalanceFails() {
        login("1");
        // The balance 5.00 is below the 9.90 price, so the purchase is refused and the count stays
        // at 3.
        backend.store.one("member", "uid", "1").put("balance", "5.00");
        FragmentActivity a = startFragment(GetCjjhFra.class, null);
        waitForText(a, "9.90元1次");
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.tvGet);
        confirm();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(a.getWindow().getDecorView()).contains("当前剩余3次"));
    }

    @Test
    public void recordsListPrizesAndOpenClaim() throws Exception {
        login("1");
        // Calls the blindboxorder handler directly to create a zone-2 prize without going through
        // the draw UI.
        backend.api.get("blindboxorder").handle(Store.map("uid", "1", "said", "2"));
        FragmentActivity a = startFragment(ChouJiangJlFra.class, null);
        waitForText(a, "数码惊喜盲盒");
        assertTrue(texts(a.getWindow().getDecorView()).contains("订单编号：" + prizes("0").get(0).get("ordernum")));
        clickItem(a.getWindow().getDecorView(), R.id.recyclerView, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvGet);
        assertEquals(ConfirmQpFra.class.getName(), nextFragment());
    }

    @Test
    public void claimNeedsAnAddress() throws Exception {
        login("1");
        backend.api.get("blindboxorder").handle(Store.map("uid", "1", "said", "1"));
        // With every address row removed, submitting the claim only shows a toast, and the prize
        // stays unclaimed.
        backend.store.table("address").clear();
        FragmentActivity a = startFragment(ConfirmQpFra.class, null);
        waitForText(a, "森林系列潮玩盲盒");
        click(a.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prizes("0").size());
    }

    @Test
    public void zoneGoodsLoadAgainAFailedPage() {
        copies("9", 10);
        Bundle b = new Bundle();
        // Zone 1 is selected through the "said" argument.
        b.putString("said", "1");
        View root = startFragment(MhGoodsListFra.class, b).getWindow().getDecorView();
        failedLoadMoreComesAgain(root, R.id.recyclerView, "getboxproductList", 10, 11);
    }

    @Test
    public void zoneTabsComeBackWithANewView() {
        login("1");
        FragmentActivity a = startFragment(MangHeFra.class, null);
        waitForText(a, "森林系列潮玩盲盒");
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        // Detaching and reattaching destroys and recreates the fragment's view. The new ViewPager
        // must get an adapter with both zone tabs again.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
    }
}

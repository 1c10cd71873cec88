/*
 * Robolectric tests of the cart tab and cart screen, order confirmation and payment, addresses,
 * coupons and the matching-goods screens, checked against the backend's tables as well as the
 * views. Carts are filled by calling the backend's addproductcar handler directly, while buyNow
 * opens ConfirmOrderFra with a hand-built group instead. After actions, rows reads a copy of buyer
 * 1's rows in a table, taken under the store's lock. click idles the main looper after each click
 * so posted work has run before the next assert. Dialog fragments are found by type among the
 * screen's child fragments once their view exists.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.kanba.adapter.ConfirmOrderShopAdapter;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.act.PaySuccessAct;
import com.dorrivik.kanba.ui.act.ShoppingCarAct;
import com.dorrivik.kanba.ui.fragment.dialog.CouponListDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.PayDialogFra;
import com.dorrivik.kanba.ui.fragment.main.CarFra;
import com.dorrivik.kanba.ui.fragment.order.ConfirmMfdFra;
import com.dorrivik.kanba.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.kanba.ui.fragment.order.ConfirmZjnFra;
import com.dorrivik.kanba.ui.fragment.user.AddAddressFra;
import com.dorrivik.kanba.ui.fragment.user.AddressListFra;
import com.dorrivik.kanba.ui.fragment.user.UserCouponFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartTest extends AppTestBase {

    private static Fragment fra(FragmentActivity a) {
        // The screen NaviActivity hosts; its dialogs are among its child fragments.
        return a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
    }

    /** The dialog fragment of type c shown by fragment f, once it is there. */
    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(Fragment f, Class<T> c) {
        // The lambda can only write through an array, so the one found is kept in found[0].
        Object[] found = new Object[1];
        waitFor(() -> {
            // A fragment whose view is still null is not counted; when several match, the last one
            // in the list wins.
            for (Fragment x : f.getChildFragmentManager().getFragments()) if (c.isInstance(x) && x.getView() != null) found[0] = x;
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static void click(View v) {
        v.performClick();
        // Idling lets work the click posted to the main thread run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list, laid out tall enough to hold every row. */
    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // An exact 1080 by 4000 layout makes the RecyclerView bind its rows so view holders exist
        // for the positions asked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(View root, int pos) {
        return list(root).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private ShadowApplication started() {
        return shadowOf((Application) app());
    }

    private void addToCart(String pid, String skuid, String amount) throws Exception {
        // Holds the store's lock while calling the handler directly instead of over HTTP.
        synchronized (backend.store) {
            // Map.of is unmodifiable, so the parameters are passed as a HashMap.
            backend.api.get("addproductcar").handle(new HashMap<>(Map.of("uid", "1", "p1id", pid, "sku1id", skuid, "amount1", amount)));
        }
    }

    /** Buyer 1 with nuts x2 (198) and, listed first, earphones x1 (399) in the cart. */
    private void twoLines() throws Exception {
        // Nuts, 2 units at 99 make 198; earphones, 1 unit at 399, come out as row 0.
        login("1");
        addToCart("5", "501", "2");
        addToCart("2", "201", "1");
    }

    private List<Map<String, Object>> rows(String table) {
        // The copy taken under the lock lets asserts read a snapshot.
        synchronized (backend.store) {
            return new ArrayList<>(backend.store.where(table, "uid", "1"));
        }
    }

    private String balance() {
        // Buyer 1's balance starts at 1000.00, as the payment tests show.
        return Store.str(rows("member").get(0), "balance");
    }

    private FragmentActivity buyNow(String pid, String skuid, String price) {
        // One group: one unit of sku1 at the given price and none of sku2; type 0 is passed in the
        // bundle.
        DataListBean b = new DataListBean();
        b.p1id = pid;
        b.sku1id = skuid;
        b.sku1price = price;
        b.amount1 = "1";
        b.amount2 = "0";
        b.sku2price = "0.00";
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putSerializable("list", new ArrayList<>(List.of(b)));
        return startFragment(ConfirmOrderFra.class, bundle);
    }

    /** Submits the confirm screen and pays with payType's row (null: the default WeChat). */
    private void submitAndPay(FragmentActivity c, Integer payRow) {
        click(c.findViewById(R.id.tvSubmit));
        // The pay choice is clicked before confirm; with payRow null no row is clicked.
        PayDialogFra pay = dialog(fra(c), PayDialogFra.class);
        if (payRow != null) click(pay.getView().findViewById(payRow));
        click(pay.getView().findViewById(R.id.tvConfirm));
    }

    @Test
    public void carTabSelectsTotalsAndDeletes() throws Exception {
        twoLines();
        FragmentActivity a = startFragment(CarFra.class, null);
        waitForText(a, "星耀Pods 蓝牙耳机");
        // Selecting only row 0, the earphones, totals 399.0; selecting all adds the nuts' 198 for
        // 597.0.
        click(row(root(a), 0).findViewById(R.id.ivSelect));
        assertEquals("¥399.0", text(a, R.id.tvTotalPrice));
        click(a.findViewById(R.id.llCheck));
        assertEquals("¥597.0", text(a, R.id.tvTotalPrice));
        // Manage mode turns checkout into delete, which removes both selected lines and shows the
        // empty view.
        click(a.findViewById(R.id.tvManger));
        click(a.findViewById(R.id.tvDelete));
        waitFor(() -> a.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertTrue(rows("cart").isEmpty());
    }

    @Test
    public void shoppingCarActSelectAllThenOneOffAndCheckout() throws Exception {
        twoLines();
        Activity a = Robolectric.buildActivity(ShoppingCarAct.class).setup().get();
        waitForText(a, "星耀Pods 蓝牙耳机");
        // The count in the button is units, not lines: 2 nuts + 1 earphone = 3; unselecting the
        // earphones leaves 2 and 198.0.
        click(a.findViewById(R.id.cbAll));
        assertEquals("去结算(3)", text(a, R.id.tvBuy));
        click(row(root(a), 0).findViewById(R.id.ivSelect));
        assertEquals("去结算(2)", text(a, R.id.tvBuy));
        assertEquals("¥198.0", text(a, R.id.tvTotalPrice));
        // Checkout opens the confirm screen with only the nuts, at 198.00.
        click(a.findViewById(R.id.tvBuy));
        FragmentActivity c = (FragmentActivity) launchNext();
        waitForText(c, "每日坚果礼盒");
        assertEquals("198.00", text(c, R.id.tvOrderPrice));
    }

    @Test
    public void shoppingCarActQuantityStepsAreSavedAndNeverBelowOne() throws Exception {
        login("1");
        addToCart("2", "201", "1");
        Activity a = Robolectric.buildActivity(ShoppingCarAct.class).setup().get();
        waitForText(a, "星耀Pods 蓝牙耳机");
        click(a.findViewById(R.id.cbAll));
        // One step up saves amount 2 on the backend and shows 2 x 399 = 798.0.
        click(row(root(a), 0).findViewById(R.id.ivAdd));
        waitFor(() -> "2".equals(rows("cart").get(0).get("amount1")));
        assertEquals("去结算(2)", text(a, R.id.tvBuy));
        assertEquals("¥798.0", text(a, R.id.tvTotalPrice));
        assertEquals("x2", ((TextView) row(root(a), 0).findViewById(R.id.tvAmount1)).getText().toString());
        // Two steps down go 2 to 1 and then stay at 1, and the saved amount ends at 1.
        click(row(root(a), 0).findViewById(R.id.ivReduce));
        click(row(root(a), 0).findViewById(R.id.ivReduce));
        waitFor(() -> "1".equals(rows("cart").get(0).get("amount1")));
        assertEquals("去结算(1)", text(a, R.id.tvBuy));
    }

    @Test
    public void cartCheckoutWithCouponPaysFromBalance() throws Exception {
        twoLines();
        FragmentActivity a = startFragment(CarFra.class, null);
        waitForText(a, "星耀Pods 蓝牙耳机");
        click(row(root(a), 0).findViewById(R.id.ivSelect));
        click(a.findViewById(R.id.tvBuy));
        FragmentActivity c = (FragmentActivity) launchNext();
        waitForText(c, "北京市北京市朝阳区建国路88号院3号楼101");
        // The earphones group has 1 usable coupon; picking it lowers 399.00 to 389.00.
        click(row(root(c), 0).findViewById(R.id.llCoupon));
        CouponListDialogFra coupons = dialog(fra(c), CouponListDialogFra.class);
        waitFor(() -> ((RecyclerView) coupons.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        click(row(coupons.getView(), 0));
        assertEquals("389.00", text(c, R.id.tvOrderPrice));
        // llYe pays from balance: 1000.00 - 389.00 leaves 611.00, the order becomes state 1 and
        // the coupon state 2.
        submitAndPay(c, R.id.llYe);
        // The success screen starts only after the payment answer, so its start is waited for
        // before launchNext.
        waitFor(() -> started().peekNextStartedActivity() != null);
        Activity ok = launchNext();
        assertTrue(ok instanceof PaySuccessAct);
        assertTrue(texts(root(ok)).contains("本单利润：¥38.90"));
        Map<String, Object> order = rows("order").get(0);
        assertEquals("1", order.get("state"));
        assertEquals("389.00", order.get("allmoney"));
        assertEquals("611.00", balance());
        assertEquals("2", rows("mycoupon").get(0).get("state"));
        // Only the bought earphones line leaves the cart; the nuts line stays.
        assertEquals(1, rows("cart").size());
    }

    @Test
    public void buyNowPicksAddressAndWeChatLeavesOrderUnpaid() throws Exception {
        login("1");
        synchronized (backend.store) {
            // A second address for buyer 1, with state "0", next to the seeded one.
            backend.store.table("address").add(Store.map("addressid", "9", "uid", "1", "name", "李四", "phone", "13900000009",
                    "address", "上海市上海市浦东新区", "addressdetail", "世纪大道1号", "state", "0"));
        }
        FragmentActivity c = buyNow("2", "201", "399.00");
        // The seeded address shows first, with name and phone joined.
        waitForText(c, "张小看13800000001");
        click(c.findViewById(R.id.llAddress));
        // The intent is kept because the list built by launchNext is not linked to c, so its
        // result has to be handed back by hand.
        Intent pick = shadowOf(c).peekNextStartedActivityForResult().intent;
        Activity list = launchNext();
        waitForText(list, "李四");
        // Row 1 is the added address; picking it finishes the list with a result.
        click(row(root(list), 1));
        assertTrue(list.isFinishing());
        shadowOf(c).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The phone comes back masked: 13900000009 shows as 139****0009.
        assertEquals("李四139****0009", text(c, R.id.tvUserName));
        submitAndPay(c, null);
        // the latest dialog is weixinpay's loading dialog, closed when its answer has been handed to the SDK
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Paying by WeChat leaves the order at state "0" with address "9", the balance untouched
        // and no success screen started.
        Map<String, Object> order = rows("order").get(0);
        assertEquals("0", order.get("state"));
        assertEquals("9", order.get("addressid"));
        assertEquals("1000.00", balance());
        assertNull(started().peekNextStartedActivity());
    }

    @Test
    public void addressListAddsEditsAndDeletes() throws Exception {
        login("1");
        ActivitySwitcher.startFragment(app(), AddressListFra.class, null);
        // kept controller: the list reloads on resume
        ActivityController<NaviActivity> ctl = Robolectric.buildActivity(NaviActivity.class, started().getNextStartedActivity()).setup();
        NaviActivity l = ctl.get();
        // The seeded address, named "张小看", shows first.
        waitForText(l, "张小看");
        click(l.findViewById(R.id.tvAdd));
        Activity add = launchNext();
        type(add, R.id.etName, "李四");
        type(add, R.id.etPhone, "13900000009");
        type(add, R.id.etArea, "上海市上海市浦东新区");
        type(add, R.id.etDetail, "世纪大道1号");
        click(add.findViewById(R.id.tvSave));
        waitFor(add::isFinishing);
        ctl.pause().resume();
        // The new row joins area and detail into one line.
        waitForText(l, "上海市上海市浦东新区世纪大道1号");
        // Row 1 is the address just added; edit opens the form titled "编辑收货地址" filled with its
        // values.
        click(row(root(l), 1).findViewById(R.id.tvEdit));
        Activity edit = launchNext();
        assertEquals("编辑收货地址", text(edit, R.id.navi_title));
        assertEquals("李四", text(edit, R.id.etName));
        type(edit, R.id.etName, "李小四");
        click(edit.findViewById(R.id.tvSave));
        waitFor(edit::isFinishing);
        ctl.pause().resume();
        waitForText(l, "李小四");
        // Editing changes the row in place; buyer 1 still has 2 addresses.
        assertEquals(2, rows("address").size());
        click(row(root(l), 1).findViewById(R.id.tvDelete));
        // Delete asks for confirmation first; tvDialogRight confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRight).performClick();
        waitFor(() -> !texts(root(l)).contains("李小四"));
        assertEquals(1, rows("address").size());
    }

    @Test
    public void zjnListsMatchingGoodsThenMfdBuysWithPrice4() {
        login("1");
        Bundle b = new Bundle();
        // The bundle describes the goods being bought; price2 "39.90" is the amount that reaches
        // the detail screen later.
        for (String[] kv : new String[][]{{"name", "星耀Pods 蓝牙耳机"}, {"price", "399.00"}, {"num", "1"}, {"skuName", "白色"},
                {"price1", "100"}, {"price2", "39.90"}, {"shopName", "看吧自营旗舰店"}}) b.putString(kv[0], kv[1]);
        FragmentActivity z = startFragment(ConfirmZjnFra.class, b);
        // The matching list shows goods such as the nuts but not the phone.
        waitFor(() -> texts(list(root(z))).contains("原味腰果"));
        assertFalse(texts(list(root(z))).contains("星耀X1 智能手机"));
        EditText et = z.findViewById(R.id.etContent);
        et.setText("手机");
        // The search is sent by the keyboard's search action, not by a button; "手机" matches
        // nothing here, so llNo shows.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> z.findViewById(R.id.llNo).getVisibility() == View.VISIBLE);
        // Change finishes this screen and opens ConfirmMfdFra, whose list does hold the phone.
        click(z.findViewById(R.id.tvChange));
        assertTrue(z.isFinishing());
        FragmentActivity m = (FragmentActivity) launchNext();
        assertTrue(fra(m) instanceof ConfirmMfdFra);
        waitFor(() -> texts(list(root(m))).contains("星耀X1 智能手机"));
        click(row(root(m), 0).findViewById(R.id.tvBuy));
        Intent detail = started().getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        // Buying from that list opens the goods detail with price4 set to 39.90.
        assertEquals("39.90", detail.getStringExtra("price4"));
    }

    @Test
    public void userCouponsShowState() {
        login("1");
        FragmentActivity a = startFragment(UserCouponFra.class, null);
        // Buyer 1's seeded coupon shows as waiting to be used, with its threshold of 100.
        waitForText(a, "待使用");
        assertTrue(texts(root(a)).contains("满100可用"));
    }

    private static DataListBean group() {
        // One unit at 10.00 and none of sku2, enough for the adapter to bind a group.
        DataListBean b = new DataListBean();
        b.sku1price = "10.00";
        b.amount1 = "1";
        b.sku2price = "0.00";
        b.amount2 = "0";
        return b;
    }

    @Test
    public void remarksStayWithTheirGroupWhenARowIsReused() {
        DataListBean first = group(), second = group();
        ConfirmOrderShopAdapter adapter = new ConfirmOrderShopAdapter(new ArrayList<>(List.of(first)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // Waiting for a child waits for the first bind.
        waitFor(() -> rv.getChildCount() > 0);
        type(host, R.id.etRemark1, "周末送");
        type(host, R.id.etRemark2, "要发票");
        adapter.getData().set(0, second); // the row now shows the second group
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // The reused row shows the second group's empty remarks rather than the text typed for the
        // first group.
        assertEquals("", text(host, R.id.etRemark1));
        type(host, R.id.etRemark1, "工作日送");
        type(host, R.id.etRemark2, "不要发票");
        // Text typed before the swap stays with the first group and text typed after goes to the
        // second, so each remark follows its group, not the row.
        assertEquals("周末送", first.remarks1);
        assertEquals("要发票", first.remarks2);
        assertEquals("工作日送", second.remarks1);
    }

    @Test
    public void checkoutWithNothingSelectedOnlyToasts() throws Exception {
        login("1");
        addToCart("5", "501", "2");
        FragmentActivity a = startFragment(CarFra.class, null);
        waitForText(a, "每日坚果礼盒");
        click(a.findViewById(R.id.tvBuy));
        // Nothing is selected by default, so checkout only toasts and starts nothing.
        assertEquals("请选择结算商品", ShadowToast.getTextOfLatestToast());
        assertNull(started().peekNextStartedActivity());
    }

    @Test
    public void balanceTooLowKeepsOrderUnpaid() {
        login("1");
        // 2999.00 is more than the 1000.00 balance.
        FragmentActivity c = buyNow("1", "101", "2999.00");
        waitForText(c, "张小看13800000001");
        submitAndPay(c, R.id.llYe);
        // The order is created but stays at state "0" and the balance is unchanged.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", rows("order").get(0).get("state"));
        assertEquals("1000.00", balance());
    }

    @Test
    public void submitWithoutAddressToasts() {
        login("1");
        synchronized (backend.store) {
            // With no address at all the confirm screen has none to show.
            backend.store.table("address").clear();
        }
        FragmentActivity c = buyNow("2", "201", "399.00");
        // Submitting at once toasts "请选择收货地址" and creates no order.
        click(c.findViewById(R.id.tvSubmit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("order").isEmpty());
    }

    @Test
    public void addressWithEmptyNameIsRefused() {
        login("1");
        FragmentActivity add = startFragment(AddAddressFra.class, null);
        assertEquals("新增收货地址", text(add, R.id.navi_title));
        type(add, R.id.etPhone, "13900000009");
        // The phone alone is not enough: an empty name toasts, the form stays open and only the
        // seeded address remains.
        click(add.findViewById(R.id.tvSave));
        waitFor(() -> "请输入收货人姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, rows("address").size());
    }

    @Test
    public void carTabLoadsAgainAFailedRecommendPage() {
        // Eight copies of goods 1 bring the recommend list to 12: a first page of 10, then 2 more
        // after the failed load-more is retried.
        copies("1", 8);
        View root = startFragment(CarFra.class, null).getWindow().getDecorView();
        failedLoadMoreComesAgain(root, R.id.rvGoods, "gettuiproductList", 10, 12);
    }

    @Test
    public void zjnSpinnerStopsWhenThePageFails() {
        login("1");
        Bundle b = new Bundle();
        for (String[] kv : new String[][]{{"name", "星耀Pods 蓝牙耳机"}, {"price", "399.00"}, {"num", "1"}, {"price1", "100"}}) b.putString(kv[0], kv[1]);
        FragmentActivity z = startFragment(ConfirmZjnFra.class, b);
        waitFor(() -> texts(list(root(z))).contains("原味腰果"));
        SmartRefreshLayout refresh = z.findViewById(R.id.refreshLayout);
        // The matching list's request now fails, so the refresh ends with the failure toast.
        failing("getpipeiproductList");
        refresh.autoRefresh();
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header closes
        assertEquals(RefreshState.None, refresh.getState());
    }
}

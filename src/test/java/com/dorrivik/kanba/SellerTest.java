/*
 * Tests the seller screens as user 2. Buyer orders for user 1 are created directly through
 * backend.api handlers, so a test can start from a paid order or a refund request without driving
 * the buyer screens. Each test then clicks through the dashboard, goods publishing and management,
 * shipping, refund handling, the order date filter and the list adapters, and checks order state
 * codes and store rows. The helpers find visible TextViews by exact text, click them or the list
 * row holding them, confirm the latest dialog and report which screen was started next.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.act.ShopGoodsDetailAct;
import com.dorrivik.kanba.ui.act.ShopHomeAct;
import com.dorrivik.kanba.ui.act.UserWalletAct;
import com.dorrivik.kanba.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.kanba.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.kanba.ui.fragment.shop.adapter.ShopOrderAdapter;
import com.dorrivik.kanba.ui.fragment.shop.order.SendGoodsFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopOrderDetailFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopOrderFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopShOrderDetailFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopTkshOrderFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/** Seller back office: dashboard, publish and manage goods, ship orders, handle refunds. */
public class SellerTest extends AppTestBase {

    /** A buyer order of pid paid from the balance (state 1); its ordernum. */
    private String paidOrder(String pid) throws Exception {
        // The purchase returns a number that is stored on the order as ordernum1. After balancepay
        // the order's own ordernum is read from the first row matching that number.
        Map<String, Object> r = backend.api.get("immediatelypurchase").handle(Store.map("uid", "1", "p1id", pid, "amount1", "1", "addressid", "1"));
        backend.api.get("balancepay").handle(Store.map("uid", "1", "ordernum", r.get("ordernum")));
        return Store.str(backend.store.where("order", "ordernum1", (String) r.get("ordernum")).get(0), "ordernum");
    }

    private String state(String ordernum) {
        // Returns the order's state code as a string. The tests expect "1" once paid, "2" once
        // shipped, "7" once a refund is agreed and "9" once it is paid back.
        return Store.str(backend.store.one("order", "ordernum", ordernum), "state");
    }

    /** The first shown TextView under root with exactly this text, or null. */
    private static TextView find(View root, String text) {
        // The search is depth first in child order and skips a view that is not VISIBLE along with
        // everything under it, so hidden views with the same text never match. The whole text must
        // be equal.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private void click(Activity a, String text) {
        // Rows load asynchronously, so the text is waited for first. Idling the main looper after
        // the click lets posted work, such as a dialog being shown, run.
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        find(a.getWindow().getDecorView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows text (the row, not the text). */
    private void clickRow(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Presses 确定 in the latest NormalDialog. */
    private void confirm() {
        // Takes the most recently shown dialog, so it must be called right after the action that
        // opens the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRight).performClick();
    }

    private String nextScreen() {
        // Fragment screens are started in NaviActivity with the fragment class name as an extra,
        // while other screens report their activity class, so callers compare one string either
        // way. Each call takes the next started intent, so it must follow its click in order.
        Intent i = shadowOf((Application) app()).getNextStartedActivity();
        return i.getComponent().getClassName().equals(NaviActivity.class.getName()) ? i.getStringExtra(NaviActivity.FRAGMENT) : i.getComponent().getClassName();
    }

    @Test
    public void dashboardShowsShopFiguresAndLinks() throws Exception {
        // A paid order of product 2 gives the shop a count of "1" in tvCount2 and its balance
        // figure. Each link is then checked by the screen it starts, and the all-orders screen
        // must list the order number.
        String num = paidOrder("2");
        login("2");
        Activity a = Robolectric.buildActivity(ShopHomeAct.class).setup().get();
        waitForText(a, "看吧自营旗舰店");
        assertEquals("1", ((TextView) a.findViewById(R.id.tvCount2)).getText().toString());
        assertEquals("2560.00", ((TextView) a.findViewById(R.id.tvbalance2)).getText().toString());
        a.findViewById(R.id.tvGoodsManager).performClick();
        assertEquals(GoodsManagerFra.class.getName(), nextScreen());
        a.findViewById(R.id.tvQb).performClick();
        assertEquals(UserWalletAct.class.getName(), nextScreen());
        a.findViewById(R.id.tvDfk).performClick();
        assertEquals(ShopOrderFra.class.getName(), nextScreen());
        a.findViewById(R.id.tvAllOrder).performClick();
        waitForText(launchNext(), "订单编号：" + num);
    }

    @Test
    public void publishedGoodsShowInTheBuyerCatalog() throws Exception {
        login("2");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity a = startFragment(AddGoodsFra.class, new Bundle());
        Fragment fra = a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        // category: the dialog lists the shop's categories
        waitFor(() -> {
            a.findViewById(R.id.tvClassifyName).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return !fra.getChildFragmentManager().getFragments().isEmpty();
        });
        View dialog = fra.getChildFragmentManager().getFragments().get(0).getView();
        find(dialog, "手机").performClick();
        // Picking this category is expected to save c1id "10", which the catalog query below
        // filters on.
        assertEquals("手机", ((TextView) a.findViewById(R.id.tvClassifyName)).getText().toString());
        ((EditText) a.findViewById(R.id.etName)).setText("星耀X2 智能手机");
        ViewGroup row = (ViewGroup) ((RecyclerView) a.findViewById(R.id.rvGg)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etContent)).setText("曜石黑 256G");
        ((EditText) row.findViewById(R.id.etPrice)).setText("3999");
        ((EditText) row.findViewById(R.id.etStock)).setText("10");
        // cover: the picker's answer, then the upload
        a.findViewById(R.id.llImage).performClick();
        File png = new File(app().getCacheDir(), "cover.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCutPath(png.getPath());
        // The picker result is delivered straight to the fragment with only a crop path, and the
        // test then waits on the private image field, which is set once the cover upload has
        // finished.
        fra.onActivityResult(0, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        java.lang.reflect.Field image = AddGoodsFra.class.getDeclaredField("image");
        image.setAccessible(true);
        waitFor(() -> {
            try {
                return image.get(fra) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        // Publishing before the image field is set would stop at the missing-cover toast that
        // publishWithoutCoverAsksForIt checks.
        a.findViewById(R.id.tvUp).performClick();
        waitFor(a::isFinishing);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> g = backend.store.one("product", "name", "星耀X2 智能手机");
        assertEquals("10", Store.str(g, "c1id"));
        // The buyer-side list query must include the new pid with its spec price formatted to two
        // decimals, so 3999 becomes "3999.00".
        List<Map<String, Object>> shown = (List<Map<String, Object>>) backend.api.get("getproductList").handle(Store.map("c1id", "10")).get("dataList");
        assertTrue(shown.stream().anyMatch(m -> m.get("pid").equals(g.get("pid")) && "3999.00".equals(m.get("skuprice"))));
    }

    @Test
    public void managedGoodsAreTakenDownAndDeleted() {
        login("2");
        FragmentActivity list = startFragment(GoodsManagerFra.class, null);
        // The shop's goods list is expected to hold 10 products once loaded.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        Intent intent = new Intent(app(), ShopGoodsDetailAct.class).putExtra("pid", "2");
        Activity a = Robolectric.buildActivity(ShopGoodsDetailAct.class, intent).setup().get();
        waitForText(a, "星耀Pods 蓝牙耳机");
        // Taking down needs a confirmation. The bottom bar becomes VISIBLE once the product is off
        // sale, state "0", and only then is the delete tried.
        click(a, "下架");
        confirm();
        waitFor(() -> a.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE);
        assertEquals("0", Store.str(backend.store.one("product", "pid", "2"), "state"));
        a.findViewById(R.id.tvDelete).performClick();
        confirm();
        waitFor(a::isFinishing);
        // Confirming the delete closes the detail screen and removes the product row.
        assertNull(backend.store.one("product", "pid", "2"));
    }

    @Test
    public void shopShipsAnOrderFromItsDetail() throws Exception {
        String num = paidOrder("5");
        login("2");
        Bundle b = new Bundle();
        // Tab position 2 is the list tab the paid order is expected to appear in.
        b.putInt("position", 2);
        Activity orders = startFragment(ShopOrderFra.class, b);
        clickRow(orders, "订单编号：" + num);
        Activity detail = launchNext();
        click(detail, "发货");
        Activity send = launchNext();
        Fragment fra = ((FragmentActivity) send).getSupportFragmentManager().findFragmentById(R.id.navi_container);
        assertTrue(fra instanceof SendGoodsFra);
        // The carrier list is a child dialog that loads asynchronously, so the field is tapped
        // until the dialog exists. Row 0 of that list is then chosen, and its name is checked as
        // logisticstype1 below.
        waitFor(() -> {
            send.findViewById(R.id.tvLogisticstype).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return !fra.getChildFragmentManager().getFragments().isEmpty();
        });
        ((RecyclerView) fra.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv)).getChildAt(0).performClick();
        ((EditText) send.findViewById(R.id.etlogisticsnum)).setText("SF1234567890");
        send.findViewById(R.id.tvSubmit).performClick();
        waitFor(send::isFinishing);
        assertEquals("2", state(num));
        assertEquals("顺丰速运", Store.str(backend.store.one("order", "ordernum", num), "logisticstype1"));
        // The detail screen left open underneath must refresh to the awaiting-receipt text once
        // the shipment is saved.
        waitForText(detail, "等待客户收货");
    }

    @Test
    public void refundIsAgreedThenSignedAndPaidBack() throws Exception {
        String num = paidOrder("2");
        // The buyer asks for a refund through the API, and the seller then agrees in the refund
        // tab at position 1, which gives state "7".
        backend.api.get("orderrefund").handle(Store.map("uid", "1", "ordernum", num, "reason", "不喜欢"));
        login("2");
        Bundle b = new Bundle();
        b.putInt("position", 1);
        Activity list = startFragment(ShopTkshOrderFra.class, b);
        clickRow(list, "订单编号：" + num);
        Activity detail = launchNext();
        click(detail, "同意");
        confirm();
        waitForText(detail, "等待客户寄送商品");
        assertEquals("7", state(num));
        // The buyer's return shipment is entered through the API, so that the seller can confirm
        // receipt.
        backend.api.get("orderrefundsend").handle(Store.map("uid", "1", "ordernum", num, "logisticstype", "顺丰速运", "logisticscode", "shunfeng", "logisticsnum", "SF1"));
        Bundle d = new Bundle();
        d.putString("ordernum", num);
        Activity sign = startFragment(ShopShOrderDetailFra.class, d);
        click(sign, "确认收货");
        confirm();
        waitForText(sign, "退款成功");
        assertEquals("9", state(num));
        // Confirming receipt refunds the order, state "9", and user 1's balance is expected to
        // read "1000.00".
        assertEquals("1000.00", Store.str(backend.store.one("member", "uid", "1"), "balance"));
    }

    @Test
    public void refusedRefundGoesBackToItsState() throws Exception {
        String num = paidOrder("2");
        backend.api.get("orderrefund").handle(Store.map("uid", "1", "ordernum", num, "reason", "不喜欢"));
        login("2");
        Bundle d = new Bundle();
        d.putString("ordernum", num);
        Activity a = startFragment(ShopShOrderDetailFra.class, d);
        // Both the refund reason and the product name are waited for, so the refuse button is
        // tapped only after the detail has loaded.
        waitForText(a, "不喜欢");
        waitForText(a, "星耀Pods 蓝牙耳机");
        click(a, "拒绝");
        confirm();
        // Refusing returns the order to the paid state "1" it had before the refund request.
        waitFor(() -> "1".equals(state(num)));
    }

    @Test
    public void publishWithoutCoverAsksForIt() {
        login("2");
        FragmentActivity a = startFragment(AddGoodsFra.class, new Bundle());
        a.findViewById(R.id.tvUp).performClick();
        // With no cover chosen, tvUp shows only the toast.
        assertEquals("请上传商品主图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOnSaleCannotBeDeleted() {
        login("2");
        FragmentActivity a = startFragment(GoodsManagerFra.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 0);
        // Row 0 is product 1, which is on sale, so the server refuses the delete and the row stays
        // in the store.
        rv.getChildAt(0).findViewById(R.id.flDelete).performClick();
        confirm();
        waitFor(() -> "请先下架商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.store.one("product", "pid", "1"));
    }

    @Test
    public void shippingNeedsACarrier() throws Exception {
        String num = paidOrder("5");
        login("2");
        Bundle b = new Bundle();
        b.putInt("position", 2);
        Activity orders = startFragment(ShopOrderFra.class, b);
        click(orders, "发货");
        Activity send = launchNext();
        // Submitting without a carrier shows a toast and leaves the order paid, state "1".
        send.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择物流类型", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state(num));
    }

    @Test
    public void dateRangeFromTheDialogFiltersTheList() throws Exception {
        String num = paidOrder("5");
        login("2");
        FragmentActivity orders = startFragment(ShopOrderFra.class, new Bundle());
        waitForText(orders, "订单编号：" + num);
        orders.findViewById(R.id.flSearch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shop = orders.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        // The date filter dialog is a child of the order screen's fragment and is found by the tag
        // "tag".
        View dialog = shop.getChildFragmentManager().findFragmentByTag("tag").getView();
        WheelView year = dialog.findViewById(R.id.wheelViewYear);
        // from four years ago to three years ago
        dialog.findViewById(R.id.llStartTime).performClick();
        // setCurrentItem alone does not report the choice, so onItemSelected is called to make the
        // dialog take the year. The order made today falls outside the range and must leave the
        // list.
        year.setCurrentItem(0);
        year.onItemSelected();
        dialog.findViewById(R.id.llEndTime).performClick();
        year.setCurrentItem(1);
        year.onItemSelected();
        dialog.findViewById(R.id.tvDone).performClick();
        waitFor(() -> find(orders.getWindow().getDecorView(), "订单编号：" + num) == null);
    }

    @Test
    public void februaryEndsOnItsLastDay() {
        login("2");
        FragmentActivity orders = startFragment(ShopOrderFra.class, new Bundle());
        orders.findViewById(R.id.flSearch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shop = orders.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        View dialog = shop.getChildFragmentManager().findFragmentByTag("tag").getView();
        dialog.findViewById(R.id.llStartTime).performClick();
        // four years ago, February, the last day the wheel offers
        for (int[] pick : new int[][]{{R.id.wheelViewYear, 0}, {R.id.wheelMonth, 1}, {R.id.wheelViewDay, 30}}) {
            WheelView wheel = dialog.findViewById(pick[0]);
            wheel.setCurrentItem(pick[1]);
            wheel.onItemSelected();
        }
        int y = DateUtil.getYear() - 4;
        assertEquals(y + "-02-" + (new GregorianCalendar().isLeapYear(y) ? 29 : 28), ((TextView) dialog.findViewById(R.id.tvStartTimeShow)).getText().toString());
    }

    @Test
    public void orderScreensLeaveTheBusWithTheirViews() throws Exception {
        String num = paidOrder("5");
        login("2");
        Bundle d = new Bundle();
        d.putString("ordernum", num);
        FragmentActivity a = startFragment(ShopOrderDetailFra.class, d);
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment detail = fm.findFragmentById(R.id.navi_container);
        // the view is destroyed and created again, as from the back stack
        fm.beginTransaction().detach(detail).commitNow();
        fm.beginTransaction().attach(detail).commitNow();
        waitForText(a, "待发货");
        fm.beginTransaction().remove(detail).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(detail));

        FragmentActivity o = startFragment(ShopOrderFra.class, new Bundle());
        ViewPager pager = o.findViewById(R.id.viewPager);
        Fragment all = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // the pager drops the first page and adds it back
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(0, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(EventBus.getDefault().isRegistered(all));
        FragmentManager ofm = o.getSupportFragmentManager();
        ofm.beginTransaction().remove(ofm.findFragmentById(R.id.navi_container)).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(all));
        waitFor(() -> true);
    }

    @Test
    public void unpaidRowInARecycledHolderShowsItsNotice() {
        // One holder is first bound to a shipped order and then to an unpaid one placed now. The
        // rebound row must show the auto-cancel notice instead of keeping the previous order's
        // view state. Both orders share one empty detail list.
        DataListBean shipped = new DataListBean(), unpaid = new DataListBean();
        shipped.state = "2";
        unpaid.state = "0";
        unpaid.adtime = Store.now();
        shipped.ordertailList = unpaid.ordertailList = new ArrayList<>();
        ShopOrderAdapter adapter = new ShopOrderAdapter(List.of(shipped, unpaid));
        RecyclerView parent = new RecyclerView(app());
        parent.setLayoutManager(new LinearLayoutManager(app()));
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("后订单自动取消", ((TextView) row.getView(R.id.tvQx)).getText().toString());
    }

    @Test
    public void richImagesInsertedTwiceAreEachUploadedOnce() throws Exception {
        login("2");
        FragmentActivity a = startFragment(AddGoodsFra.class, new Bundle());
        Fragment fra = a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        for (String name : new String[]{"r1.png", "r2.png"}) {
            // Each pass inserts a rich-text image and answers with only an Android Q path. Two
            // inserts are expected to send exactly two files to the backend.
            a.findViewById(R.id.ivAddWebImage).performClick();
            File f = new File(app().getCacheDir(), name);
            try (FileOutputStream o = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            LocalMedia m = new LocalMedia();
            m.setAndroidQToPath(f.getPath());
            fra.onActivityResult(0, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
            waitFor(() -> true);
        }
        assertEquals(2, backend.files.size());
        java.lang.reflect.Method html = AddGoodsFra.class.getDeclaredMethod("getHtmlContent");
        html.setAccessible(true);
        // The editor's HTML is read through its private method, and it must carry uploaded URLs
        // with no local cache paths left in it.
        String content = (String) html.invoke(fra);
        assertTrue(content.contains(backend.store.base + "/files/"));
        assertFalse(content.contains(app().getCacheDir().getPath()));
    }
}

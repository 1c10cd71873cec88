/*
 * Robolectric tests for normal orders, reviews, refunds and after-sale, and custom orders. A
 * normal order is created through the immediatelypurchase handler, and its state is then set
 * directly on the map returned from the store. Screens are driven by their visible text: find
 * searches the visible view tree, and click(text) taps the nearest clickable ancestor. dialog()
 * picks the top shown dialog that is not the loading dialog. After each action a test waits for
 * the order's state value to reach an expected code, and some tests also check the balance or
 * other fields. Two tests release a held backend answer after the screen is gone, and another
 * checks EventBus registration across view recreation.
 */
package com.dorrivik.kanba;

import static com.dorrivik.kanba.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.backend.Backend;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.ui.act.PaySuccessAct;
import com.dorrivik.kanba.ui.fragment.order.DzOrderDetailFra;
import com.dorrivik.kanba.ui.fragment.order.DzOrderJgjdFra;
import com.dorrivik.kanba.ui.fragment.order.DzOrderListFra;
import com.dorrivik.kanba.ui.fragment.order.EvaluateOrderFra;
import com.dorrivik.kanba.ui.fragment.order.OrderDetailFra;
import com.dorrivik.kanba.ui.fragment.order.OrderFra;
import com.dorrivik.kanba.ui.fragment.order.RefundOrderFra;
import com.dorrivik.kanba.ui.fragment.order.TkshOrderFra;
import com.dorrivik.kanba.ui.fragment.order.WuLiuInfoFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** D1–D4: my orders, reviews, refunds and after-sale, custom orders. */
public class OrderTest extends AppTestBase {

    /** A new order of product pid by buyer 1, put in state. */
    private Map<String, Object> order(String pid, String state) throws Exception {
        // Buys one unit with address 1. The returned ordernum is stored in the order row as
        // ordernum1, and that is how the row is found.
        Map<String, Object> r = backend.api.get("immediatelypurchase").handle(Store.map("uid", "1", "p1id", pid, "amount1", "1", "addressid", "1"));
        Map<String, Object> o = backend.store.one("order", "ordernum1", (String) r.get("ordernum"));
        o.put("state", state);
        return o;
    }

    private FragmentActivity open(Class<? extends androidx.fragment.app.Fragment> f, String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return startFragment(f, b);
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text
        // never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches exact text only. The search is depth-first in child order, and the first hit is
        // returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** Clicks the shown text (or the row holding it) under root. */
    private void click(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    private void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** The newest shown dialog other than the loading one. */
    private View dialog() {
        // Waits because the dialog can open after a backend answer.
        waitFor(() -> top() != null);
        return top().getWindow().getDecorView();
    }

    private static Dialog top() {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest. Dismissed dialogs and any ProgressDialog are skipped, so a
        // loading dialog still on screen is never returned.
        for (int i = l.size() - 1; i >= 0; i--)
            if (l.get(i).isShowing() && !(l.get(i) instanceof ProgressDialog)) return l.get(i);
        return null;
    }

    /** Chooses balance in the open PayDialogFra and confirms. */
    private void payByBalance() {
        View d = dialog();
        // The payment options may fill in later, so the balance option llYe is awaited before it
        // is picked and confirmed.
        waitFor(() -> d.findViewById(R.id.llYe) != null);
        d.findViewById(R.id.llYe).performClick();
        d.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void d1_listDetailPayAndVoucherQr() throws Exception {
        login("1");
        // The order is for pid 7 and starts unpaid in state "0". The list opens on tab position 1,
        // where that order is listed.
        Map<String, Object> o = order("7", "0");
        Bundle b = new Bundle();
        b.putInt("position", 1);
        Activity list = startFragment(OrderFra.class, b);
        click(list, "订单编号：" + str(o, "ordernum"));
        Activity detail = launchNext();
        click(detail, "去付款");
        payByBalance();
        waitFor(() -> "1".equals(str(o, "state")));
        // Paying from balance sets state "1" and takes the balance from 1000.00 to 960.10, so the
        // order costs 39.90. Payment then starts PaySuccessAct.
        assertEquals("960.10", str(backend.store.one("member", "uid", "1"), "balance"));
        assertEquals(PaySuccessAct.class.getName(), shadowOf((android.app.Application) app()).getNextStartedActivity().getComponent().getClassName());

        Activity again = open(OrderDetailFra.class, "ordernum", str(o, "ordernum"));
        // A paid order's detail shows its writeoffcode. ivEwm holds a generated bitmap, checked as
        // a BitmapDrawable.
        waitForText(again, str(o, "writeoffcode"));
        assertTrue(((ImageView) again.findViewById(R.id.ivEwm)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void d1_logisticsThenConfirmReceipt() throws Exception {
        login("1");
        // An order in state "2" gets carrier fields so the logistics screen has a shipment to
        // show. Confirming receipt moves it to state "3".
        Map<String, Object> o = order("3", "2");
        o.putAll(Store.map("logisticstype1", "顺丰速运", "logisticscode1", "shunfeng", "logisticsnum1", "SF100", "sendtime", Store.now()));
        Activity a = open(OrderDetailFra.class, "ordernum", str(o, "ordernum"));
        click(a, "查看物流");
        Activity wl = launchNext();
        waitForText(wl, "【看吧自营旗舰店】已发货，顺丰速运运单号：SF100");
        click(a, "确定收货");
        dialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "3".equals(str(o, "state")));
    }

    @Test
    public void d1_cancelClosesTheOrder() throws Exception {
        login("1");
        Map<String, Object> o = order("3", "0");
        Activity a = open(OrderDetailFra.class, "ordernum", str(o, "ordernum"));
        click(a, "取消订单");
        dialog().findViewById(R.id.tvDialogRight).performClick();
        // A confirmed cancel sets state "5" and finishes the detail screen.
        waitFor(() -> "5".equals(str(o, "state")));
        assertTrue(a.isFinishing());
    }

    @Test
    public void d2_reviewWithStarsTextAndImage() throws Exception {
        login("1");
        Map<String, Object> o = order("3", "3");
        FragmentActivity a = open(EvaluateOrderFra.class, "ordernum", str(o, "ordernum"));
        waitForText(a, "纯棉圆领T恤");
        // Submitting before a star rating is given is refused with a toast.
        a.findViewById(R.id.submitTv).performClick();
        assertEquals("请对商品进行评分！", ShadowToast.getTextOfLatestToast());

        ((MaterialRatingBar) a.findViewById(R.id.productScore)).setRating(4);
        File img = new File(app().getCacheDir(), "r.png");
        // Writes a few bytes to r.png in the cache directory. The file is handed to the screen as
        // a cropped pick through PictureSelector's result intent.
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCutPath(img.getPath());
        a.getSupportFragmentManager().findFragmentById(R.id.navi_container)
                .onActivityResult(0, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(m))));
        RecyclerView rv = a.findViewById(R.id.rvImages);
        // The image list reaches two items after the pick.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        ((EditText) a.findViewById(R.id.etContent)).setText("很合身");
        a.findViewById(R.id.submitTv).performClick();
        // Submitting sets state "4". The review stores the star as "4.0", the text and one image
        // URL, and the uploaded file can be found in backend.files by the part after "/files/".
        waitFor(() -> "4".equals(str(o, "state")));
        Map<String, Object> r = backend.store.one("review", "ordernum", str(o, "ordernum"));
        assertEquals("4.0", str(r, "star"));
        assertEquals("很合身", str(r, "content"));
        assertEquals(1, Store.list(r, "images").size());
        assertNotNull(backend.files.get(Store.list(r, "images").get(0).replaceAll(".*/files/", "")));
    }

    @Test
    public void d3_refundThenSendGoodsBack() throws Exception {
        login("1");
        Map<String, Object> o = order("3", "1");
        Activity a = open(RefundOrderFra.class, "ordernum", str(o, "ordernum"));
        waitForText(a, "纯棉圆领T恤");
        a.findViewById(R.id.submitTv).performClick();
        // The reason is checked before the request is sent. Picking 质量问题 moves the order to refund
        // state "6" and saves the reason.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.llReason).performClick();
        click(dialog(), "质量问题");
        a.findViewById(R.id.submitTv).performClick();
        waitFor(() -> "6".equals(str(o, "state")));
        assertEquals("质量问题", str(o, "backreason"));

        // State "7" is the state in which the list offers to enter a return tracking number.
        o.put("state", "7"); // the shop agrees (seller side)
        Activity list = startFragment(TkshOrderFra.class, null);
        click(list, "订单编号：" + str(o, "ordernum"));
        Activity sh = launchNext();
        click(sh, "填写退款快递单号");
        Activity send = launchNext();
        waitForText(send, "收件人：看吧自营旗舰店");
        // the carrier list may still be on its way: tap until the picker opens
        waitFor(() -> send.findViewById(R.id.tvLogisticstype).performClick() && top() != null
                && find(top().getWindow().getDecorView(), "京东物流") != null);
        click(dialog(), "京东物流");
        ((EditText) send.findViewById(R.id.etlogisticsnum)).setText("JD200");
        // Submitting JD200 with 京东物流 sets state "8" and stores the number and the carrier code
        // "jd".
        send.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "8".equals(str(o, "state")));
        assertEquals("JD200", str(o, "logisticsnum2"));
        assertEquals("jd", str(o, "logisticscode2"));
    }

    @Test
    public void d4_confirmStyleWithAddressThenPayDeposit() throws Exception {
        login("1");
        Bundle b = new Bundle();
        // An empty "state" argument lists custom orders of every state.
        b.putString("state", "");
        Activity list = startFragment(DzOrderListFra.class, b);
        click(list, "翡翠手镯");
        Activity d = launchNext();
        waitForText(d, "待再次确认款式");
        click(d, "确定");
        // Confirming the style opens an address picker. Choosing the default address and adding a
        // remark moves the order to state "3" with that address saved.
        dialog().findViewById(R.id.tvDialogRight).performClick();
        View sel = dialog();
        click(sel, "张小看  13800000001");
        ((EditText) sel.findViewById(R.id.etRemarks)).setText("刻字：平安");
        sel.findViewById(R.id.tvConfirm).performClick();
        Map<String, Object> o = backend.store.one("dzorder", "ordernum", "DZ202405200002");
        waitFor(() -> "3".equals(str(o, "state")));
        assertEquals("北京市北京市朝阳区建国路88号院3号楼101", str(o, "useraddress"));
        assertEquals("刻字：平安", str(o, "remarks"));

        Activity d2 = open(DzOrderDetailFra.class, "ordernum", "DZ202405200002");
        click(d2, "支付定金");
        Activity pay = launchNext();
        // The deposit is 500.00. Paying it from balance sets state "4" and takes the balance from
        // 1000.00 to 500.00.
        waitForText(pay, "¥500.00");
        click(pay, "立即支付");
        payByBalance();
        waitFor(() -> "4".equals(str(o, "state")));
        assertEquals("500.00", str(backend.store.one("member", "uid", "1"), "balance"));
    }

    @Test
    public void d4_chooseQualityThenCancel() throws Exception {
        login("1");
        Map<String, Object> o = backend.store.one("dzorder", "ordernum", "DZ202406010001");
        Activity d = open(DzOrderDetailFra.class, "ordernum", "DZ202406010001");
        click(d, "选择原石品质");
        click(dialog(), "青白玉");
        // Choosing a stone quality saves 青白玉 as cccname, sets state "1" and closes the detail.
        waitFor(() -> "1".equals(str(o, "state")));
        assertEquals("青白玉", str(o, "cccname"));
        assertTrue(d.isFinishing());

        Activity d2 = open(DzOrderDetailFra.class, "ordernum", "DZ202406010001");
        click(d2, "取消订单");
        Activity c = launchNext();
        c.findViewById(R.id.tvSubmit).performClick();
        // Cancelling needs a reason. Picking 价格太高 sets state "13" and stores it as qxreason.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.llReason).performClick();
        click(dialog(), "价格太高");
        c.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "13".equals(str(o, "state")));
        assertEquals("价格太高", str(o, "qxreason"));
    }

    @Test
    public void d4_progressQuoteListReceiptAndReview() throws Exception {
        login("1");
        Map<String, Object> o = backend.store.one("dzorder", "ordernum", "DZ202405010003");
        // The processing-progress screen of this order shows 加工完成.
        waitForText(open(DzOrderJgjdFra.class, "ordernum", "DZ202405010003"), "加工完成");
        Activity d = open(DzOrderDetailFra.class, "ordernum", "DZ202405010003");
        click(d, "查看报价清单");
        waitForText(launchNext(), "一级白玉原石");
        click(d, "确认收货");
        dialog().findViewById(R.id.tvDialogRight).performClick();
        // Confirming receipt sets state "11". A review with 5 stars and no text then sets state
        // "12" and stores the default text 此用户没有评价.
        waitFor(() -> "11".equals(str(o, "state")));

        Activity d2 = open(DzOrderDetailFra.class, "ordernum", "DZ202405010003");
        click(d2, "去评价");
        Activity e = launchNext();
        ((MaterialRatingBar) e.findViewById(R.id.productScore)).setRating(5);
        e.findViewById(R.id.submitTv).performClick();
        waitFor(() -> "12".equals(str(o, "state")));
        assertEquals("5.0", str(o, "stars"));
        assertEquals("此用户没有评价", str(o, "content"));
    }

    @Test
    public void payFailsWhenBalanceIsShort() throws Exception {
        login("1");
        // The balance can't cover the pid 1 order. Payment is refused, the state stays "0" and the
        // balance stays 1000.00.
        Map<String, Object> o = order("1", "0");
        Activity a = open(OrderDetailFra.class, "ordernum", str(o, "ordernum"));
        click(a, "去付款");
        payByBalance();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", str(o, "state"));
        assertEquals("1000.00", str(backend.store.one("member", "uid", "1"), "balance"));
    }

    @Test
    public void styleConfirmNeedsAnAddress() throws Exception {
        login("1");
        // With no address rows, the style confirm only shows a toast, and the custom order stays
        // in state "2".
        backend.store.table("address").clear();
        Activity d = open(DzOrderDetailFra.class, "ordernum", "DZ202405200002");
        click(d, "确定");
        dialog().findViewById(R.id.tvDialogRight).performClick();
        dialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("2", str(backend.store.one("dzorder", "ordernum", "DZ202405200002"), "state"));
    }

    /** Opens f while the answer of api is held back, leaves the screen, then lets the answer in. */
    private void leaveBeforeAnswer(Class<? extends Fragment> f, Bundle b, String api) {
        Backend.Handler real = backend.api.get(api);
        CountDownLatch held = new CountDownLatch(1);
        backend.on(api, p -> {
            held.await(5, TimeUnit.SECONDS);
            return real.handle(p);
        });
        try {
            FragmentManager fm = startFragment(f, b).getSupportFragmentManager();
            fm.beginTransaction().remove(fm.findFragmentById(R.id.navi_container)).commitNow();
            // The answer is released only after the fragment has been removed, so it reaches a
            // screen that no longer exists.
            held.countDown();
            waitFor(() -> true);
        } finally {
            // The real handler is put back even if a step throws. The second call in the same test
            // depends on this.
            backend.on(api, real);
        }
    }

    @Test
    public void answersAfterLeavingAScreenAreDropped() throws Exception {
        login("1");
        Map<String, Object> o = order("3", "3");
        Bundle b = new Bundle();
        b.putString("ordernum", str(o, "ordernum"));
        // Each screen is opened and left while its first request is held back. The test passes if
        // the late answers cause no error.
        leaveBeforeAnswer(EvaluateOrderFra.class, b, "myorderdetail");
        o.putAll(Store.map("logisticstype1", "顺丰速运", "logisticscode1", "shunfeng", "logisticsnum1", "SF100", "sendtime", Store.now()));
        Bundle w = new Bundle();
        w.putString("logisticscode", "shunfeng");
        w.putString("logisticsnum", "SF100");
        leaveBeforeAnswer(WuLiuInfoFra.class, w, "lookwuliu");
    }

    @Test
    public void detailScreensLeaveTheBusWithTheirView() throws Exception {
        login("1");
        // Map.of gives no iteration order, so each screen is checked on its own.
        Map<Class<? extends Fragment>, String> screens = Map.of(OrderDetailFra.class, str(order("3", "0"), "ordernum"),
                DzOrderDetailFra.class, "DZ202405010003");
        for (Map.Entry<Class<? extends Fragment>, String> sc : screens.entrySet()) {
            FragmentManager fm = open(sc.getKey(), "ordernum", sc.getValue()).getSupportFragmentManager();
            Fragment f = fm.findFragmentById(R.id.navi_container);
            // the view is destroyed and created again, as from the back stack
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            // After the view is recreated, the fragment must be on the EventBus again. After
            // removal, it must be off.
            assertTrue(EventBus.getDefault().isRegistered(f));
            fm.beginTransaction().remove(f).commitNow();
            assertFalse(EventBus.getDefault().isRegistered(f));
            waitFor(() -> true);
        }
    }

    @Test
    public void refundIsWithdrawnOrSentBackFromTheDetail() throws Exception {
        login("1");
        Map<String, Object> o = order("3", "1");
        // Calls the orderrefund handler directly to put a paid order into refund. Withdrawing the
        // refund returns it to state "1".
        backend.api.get("orderrefund").handle(Store.map("uid", "1", "ordernum", str(o, "ordernum"), "reason", "不喜欢"));
        Activity a = open(OrderDetailFra.class, "ordernum", str(o, "ordernum"));
        click(a, "撤销退款");
        dialog().findViewById(R.id.tvDialogRight).performClick();
        waitFor(() -> "1".equals(str(o, "state")));

        o.put("state", "7");
        // In state "7", the detail offers 寄送商品, which opens the return form with the shop as
        // receiver.
        click(open(OrderDetailFra.class, "ordernum", str(o, "ordernum")), "寄送商品");
        waitForText(launchNext(), "收件人：看吧自营旗舰店");
    }

    @Test
    public void goodsAreaWaitsForAFailedDetail() throws Exception {
        login("1");
        // With the detail request failing, tapping the goods area starts no screen.
        failing("myorderdetail");
        Activity a = open(OrderDetailFra.class, "ordernum", str(order("3", "1"), "ordernum"));
        waitFor(() -> true);
        a.findViewById(R.id.llGoodsSp).performClick();
        assertNull(shadowOf((android.app.Application) app()).getNextStartedActivity());
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        login("1");
        // Twelve orders in state "6" fill the after-sale list: 10 on the first page and 2 on the
        // next.
        for (int i = 0; i < 12; i++) order("3", "6");
        View root = startFragment(TkshOrderFra.class, null).getWindow().getDecorView();
        failedLoadMoreComesAgain(root, R.id.recyclerView, "myorderlist", 10, 12);
    }
}

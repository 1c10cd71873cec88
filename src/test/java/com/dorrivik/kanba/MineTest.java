/*
 * Robolectric tests for the "mine" area: the profile tab with its counters and order shortcuts,
 * collections, footprints, own reviews, messages, platform service contacts, the service dialog
 * and withdrawals. One test rebinds adapters and checks that a row keeps no text from its previous
 * binding. The static click, clickItem and confirm helpers are shared with ManHeTest. Tests seed
 * the backend store, drive the UI through these helpers and then check both the store rows and the
 * shadowed intents, toasts and clipboard.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.kanba.adapter.UserEvaluateStudyAdapter;
import com.dorrivik.kanba.adapter.UserZdAdapter;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.act.MainActivity;
import com.dorrivik.kanba.ui.act.PtkfAct;
import com.dorrivik.kanba.ui.act.UserWalletAct;
import com.dorrivik.kanba.ui.fragment.adapter.UserJfAdapter;
import com.dorrivik.kanba.ui.fragment.dialog.KfDialogFra;
import com.dorrivik.kanba.ui.fragment.order.OrderFra;
import com.dorrivik.kanba.ui.fragment.order.TkshOrderFra;
import com.dorrivik.kanba.ui.fragment.user.MessageFra;
import com.dorrivik.kanba.ui.fragment.user.TxSuccessFra;
import com.dorrivik.kanba.ui.fragment.user.UserCollectFra;
import com.dorrivik.kanba.ui.fragment.user.UserEvaluateFra;
import com.dorrivik.kanba.ui.fragment.user.UserTxFra;
import com.dorrivik.kanba.ui.fragment.user.UserZjFra;
import com.dorrivik.kanba.ui.fragment.user.UserZuJiFra;
import com.dorrivik.kanba.ui.fragment.user.ZdDetailFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MineTest extends AppTestBase {

    /**
     * Idles the main looper after the click so that work posted by the click handler runs before
     * the caller asserts.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps row i. */
    static void clickItem(View root, int id, int i) {
        RecyclerView rv = root.findViewById(id);
        // The list is measured and laid out at a fixed 1080 by 1920 because view holders exist
        // only after layout. Without this step, findViewHolderForAdapterPosition can return null
        // for a list that has not been laid out yet.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the right button of the shown NormalDialog. */
    static void confirm() {
        // Unlike click, this does not idle the looper, so callers follow it with waitFor to see
        // the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRight).performClick();
    }

    /**
     * Peeks at the next started intent. It returns the hosted fragment's class name for a
     * NaviActivity intent and the component class name otherwise.
     */
    private String started() {
        Intent i = shadowOf((android.app.Application) app()).peekNextStartedActivity();
        return i.getStringExtra(NaviActivity.FRAGMENT) == null ? i.getComponent().getClassName() : i.getStringExtra(NaviActivity.FRAGMENT);
    }

    /**
     * Inserts at index 0 so each seeded row goes to the front of the table. Each row gets a fresh
     * id from the store.
     */
    private void seed(String table, String pid, String adtime) {
        synchronized (backend.store) {
            backend.store.table(table).add(0, Store.map("id", backend.store.id(), "uid", "1", "pid", pid, "adtime", adtime));
        }
    }

    private Map<String, Object> member() {
        return backend.store.one("member", "uid", "1");
    }

    @Test
    public void mineTabShowsProfileCountersAndOpensOrders() throws Exception {
        login("1");
        // One blind-box order and one special-area order are created through their handlers so the
        // tab has order counters to show.
        backend.api.get("blindboxorder").handle(Store.map("uid", "1", "said", "1"));
        backend.api.get("addspecialareaorder").handle(Store.map("uid", "1", "addressid", "1"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.mTabHost.setCurrentTab(3);
        waitForText(a, "小看");
        // tvCount2 reaches "1". The phone number appears masked as 138****0001.
        waitFor(() -> ((TextView) a.findViewById(R.id.tvCount2)).getText().toString().equals("1"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("138****0001"));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvGoods)).getAdapter().getItemCount() == 5);
        click(a.getWindow().getDecorView(), R.id.tvDfh);
        assertEquals(OrderFra.class.getName(), started());
        // Pops the OrderFra intent and checks that the shortcut opens tab position 2.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getBundleExtra(NaviActivity.BUNDLE).getInt("position"));
        click(a.getWindow().getDecorView(), R.id.tvSh);
        assertEquals(TkshOrderFra.class.getName(), started());
        // Pops the after-sale intent so that launchNext after the all-orders tap opens the
        // all-orders screen rather than this one.
        shadowOf(a).getNextStartedActivity();
        click(a.getWindow().getDecorView(), R.id.tvAllOrder);
        waitForText(launchNext(), "全部订单");
        click(a.getWindow().getDecorView(), R.id.ivMessage);
        assertEquals(MessageFra.class.getName(), started());
    }

    @Test
    public void collectionListRemovesSelected() {
        login("1");
        seed("coll", "1", "2024-06-01 10:00:00");
        seed("coll", "2", "2024-06-02 10:00:00");
        FragmentActivity a = startFragment(UserCollectFra.class, null);
        waitForText(a, "星耀X1 智能手机");
        ((NaviActivity) a).right.performClick();
        // Row 1 is the pid 1 item, "星耀X1 智能手机". After the delete, only pid 2 remains.
        clickItem(a.getWindow().getDecorView(), R.id.recyclerView, 1);
        click(a.getWindow().getDecorView(), R.id.tvDelete);
        confirm();
        waitFor(() -> backend.store.where("coll", "uid", "1").size() == 1);
        waitFor(() -> !texts(a.getWindow().getDecorView()).contains("星耀X1 智能手机"));
        assertEquals("2", Store.str(backend.store.where("coll", "uid", "1").get(0), "pid"));
    }

    @Test
    public void collectionPagesToTheEnd() {
        login("1");
        // Twelve rows cycle pid through 1 to 8 and have seconds 10 to 21, so every time is
        // distinct.
        for (int i = 0; i < 12; i++) seed("coll", String.valueOf(i % 8 + 1), "2024-06-01 10:00:" + (10 + i));
        FragmentActivity a = startFragment(UserCollectFra.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The first page shows 10 rows and the second load adds the remaining 2. A third load
        // finds nothing and leaves 12.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void deleteWithoutSelectionAsksToSelect() {
        login("1");
        seed("coll", "1", "2024-06-01 10:00:00");
        FragmentActivity a = startFragment(UserCollectFra.class, null);
        waitForText(a, "星耀X1 智能手机");
        ((NaviActivity) a).right.performClick();
        click(a.getWindow().getDecorView(), R.id.tvDelete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Deleting with nothing selected asks for a selection and leaves the row in the store.
        assertEquals(1, backend.store.where("coll", "uid", "1").size());
    }

    @Test
    public void footprintsGroupByDayAndDeleteAll() {
        login("1");
        seed("foot", "1", "2024-05-30 10:00:00");
        seed("foot", "2", "2024-06-02 09:00:00");
        seed("foot", "3", "2024-06-02 10:00:00");
        FragmentActivity a = startFragment(UserZuJiFra.class, null);
        // Three footprints on two days form two groups, one for June 2 and one for May 30. The
        // list therefore has two items.
        waitForText(a, "6月");
        String t = texts(a.getWindow().getDecorView());
        assertTrue(t.contains("02") && t.contains("5月") && t.contains("30"));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((NaviActivity) a).right.performClick();
        // ivAll selects every footprint. After the delete is confirmed, the store is empty and the
        // no-data view shows.
        click(a.getWindow().getDecorView(), R.id.ivAll);
        click(a.getWindow().getDecorView(), R.id.tvDelete);
        confirm();
        waitFor(() -> backend.store.where("foot", "uid", "1").isEmpty());
        waitFor(() -> a.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myReviewsListAndDelete() {
        login("1");
        FragmentActivity a = startFragment(UserEvaluateFra.class, null);
        waitForText(a, "屏幕很亮，续航给力，拍照清楚。");
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.ivDelete);
        confirm();
        // Deleting the first review removes the review row with poeid "1". The other review stays
        // on screen.
        waitFor(() -> backend.store.one("review", "poeid", "1") == null);
        waitFor(() -> !texts(a.getWindow().getDecorView()).contains("屏幕很亮，续航给力，拍照清楚。"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("面料舒服，尺码标准。"));
    }

    /** Shows rows in a list, then puts next in place of the first row and returns its view once rebound. */
    private View rebound(RecyclerView.Adapter<?> adapter, List<DataListBean> rows, DataListBean next) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // Waits for the first binding, so the notify below rebinds the view holder that is already
        // showing the old row.
        waitFor(() -> rv.getChildCount() > 0);
        // rows must be the list the adapter was built with, because only this set and the notify
        // change what is displayed.
        rows.set(0, next);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getChildAt(0);
    }

    @Test
    public void reboundRowsShowOnlyTheirOwnFields() {
        DataListBean review = new DataListBean();
        review.name = "翡翠鉴赏课";
        review.price = "19.90";
        review.star = "4";
        List<DataListBean> reviews = new ArrayList<>(Collections.singletonList(review));
        // The replacement bean has no name, price or star. The rebound row must show empty text
        // and not the course name or price from before.
        View row = rebound(new UserEvaluateStudyAdapter(reviews), reviews, new DataListBean()); // no name, price or star
        assertEquals("", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tvprice)).getText().toString());

        DataListBean income = new DataListBean();
        income.htype = "0";
        income.money = "1000.00";
        List<DataListBean> bills = new ArrayList<>(Collections.singletonList(income));
        DataListBean untyped = new DataListBean();
        untyped.money = "5.00";
        // The untyped bill has a money value but no htype. Both the bill adapter and the points
        // adapter must leave tvMoney blank for it.
        row = rebound(new UserZdAdapter(app(), bills), bills, untyped);
        assertEquals("", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
        List<DataListBean> points = new ArrayList<>(Collections.singletonList(income));
        row = rebound(new UserJfAdapter(app(), points), points, untyped);
        assertEquals("", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void messagesMarkReadOneAndAll() {
        login("1");
        // Notice 9 goes to the front, so it is row 0. The seeded notice 1 carries the welcome
        // text.
        backend.store.table("notice").add(0, Store.map("id", "9", "uid", "1", "title", "订单已发货", "content", "运单号：SF1", "state", "0", "adtime", "2024-06-02 09:00:00"));
        FragmentActivity a = startFragment(MessageFra.class, null);
        waitForText(a, "欢迎来到看吧");
        clickItem(a.getWindow().getDecorView(), R.id.recyclerView, 0);
        // Opening row 0 marks only notice 9 read, while notice 1 stays "0". The right button then
        // marks all notices, and every bean in the adapter shows state "1".
        waitFor(() -> "1".equals(Store.str(backend.store.one("notice", "id", "9"), "state")));
        assertEquals("0", Store.str(backend.store.one("notice", "id", "1"), "state"));
        ((NaviActivity) a).right.performClick();
        waitFor(() -> "1".equals(Store.str(backend.store.one("notice", "id", "1"), "state")));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<DataListBean, ?>) rv.getAdapter()).getData().stream().allMatch(b -> "1".equals(b.state)));
    }

    @Test
    public void platformServiceShowsContactsAndCopies() {
        Activity a = Robolectric.buildActivity(PtkfAct.class).setup().get();
        waitForText(a, "400-800-1234");
        assertTrue(texts(a.getWindow().getDecorView()).contains("kanba_kf03"));
        // Tapping the second WeChat row puts kanba_kf02 on the clipboard and shows the copy toast.
        click(a.getWindow().getDecorView(), R.id.llWx2);
        ClipboardManager cb = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kanba_kf02", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceDialogWithoutDetailsIgnoresTapsAndALateAnswer() {
        // With getcustomerinformation routed through failing, the dialog has no contact details.
        // Copy and phone taps must then do nothing visible.
        failing("getcustomerinformation");
        PtkfAct a = Robolectric.buildActivity(PtkfAct.class).setup().get();
        KfDialogFra kf = new KfDialogFra();
        kf.show(a.getSupportFragmentManager(), "");
        waitFor(() -> kf.getView() != null);
        click(kf.getView(), R.id.ivCopy);
        click(kf.getView(), R.id.ivPhone);
        assertFalse("复制成功！".equals(ShadowToast.getTextOfLatestToast()));
        restore();
        // After restore, a second dialog is shown and removed at once. The test passes if the
        // answer that arrives after removal causes no error.
        KfDialogFra closed = new KfDialogFra();
        closed.showNow(a.getSupportFragmentManager(), "closed");
        a.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        waitFor(() -> true);
    }

    private FragmentActivity fillWithdrawal(String money) {
        FragmentActivity a = startFragment(UserTxFra.class, null);
        // Waits for the balance line and the 5.00 text to appear before typing, then fills bank
        // name, holder, card number and amount.
        waitForText(a, "可提现余额¥1000.00,");
        waitForText(a, "5.00");
        ((EditText) a.findViewById(R.id.etBankname)).setText("招商银行");
        ((EditText) a.findViewById(R.id.etUserName)).setText("张小看");
        ((EditText) a.findViewById(R.id.etBanknum)).setText("6225880000000001");
        ((EditText) a.findViewById(R.id.etMoney)).setText(money);
        return a;
    }

    @Test
    public void withdrawalShowsInWalletRecords() {
        login("1");
        FragmentActivity a = fillWithdrawal("100");
        // cbAgree must be ticked before tvSubmit. A 100 withdrawal takes the balance from 1000.00
        // to 900.00 and opens the success screen.
        click(a.getWindow().getDecorView(), R.id.cbAgree);
        click(a.getWindow().getDecorView(), R.id.tvSubmit);
        waitFor(a::isFinishing);
        assertEquals(TxSuccessFra.class.getName(), started());
        assertEquals("900.00", member().get("balance"));
        // Pops the success intent before the wallet is opened.
        shadowOf((android.app.Application) app()).getNextStartedActivity();
        Activity w = Robolectric.buildActivity(UserWalletAct.class).setup().get();
        waitForText(w, "900.00");
        waitForText(w, "-¥100.00");
        assertTrue(texts(w.getWindow().getDecorView()).contains("+¥1000.00"));
        // The newest record, the 提现 withdrawal, is row 0. Tapping it sends that bean to
        // ZdDetailFra.
        clickItem(w.getWindow().getDecorView(), R.id.recyclerView, 0);
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(ZdDetailFra.class.getName(), i.getStringExtra(NaviActivity.FRAGMENT));
        assertEquals("提现", ((DataListBean) i.getBundleExtra(NaviActivity.BUNDLE).getSerializable("bean")).title);
    }

    @Test
    public void withdrawalRulesEmptyFieldAgreementAndBalance() {
        login("1");
        FragmentActivity a = fillWithdrawal("");
        click(a.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etMoney)).setText(".");
        assertEquals("0", ((TextView) a.findViewById(R.id.tvPrice)).getText().toString());
        ((EditText) a.findViewById(R.id.etMoney)).setText("5000");
        click(a.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("请同意提现协议", ShadowToast.getTextOfLatestToast());
        click(a.getWindow().getDecorView(), R.id.cbAgree);
        click(a.getWindow().getDecorView(), R.id.tvSubmit);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("1000.00", member().get("balance"));
    }

    @Test
    public void withdrawalAmountWithoutFeeRateShowsZero() {
        login("1");
        // With getproportions failing there is no fee rate, so any amount gives "0" in tvPrice.
        failing("getproportions");
        FragmentActivity a = startFragment(UserTxFra.class, null);
        waitForText(a, "可提现余额¥1000.00,");
        ((EditText) a.findViewById(R.id.etMoney)).setText("100");
        assertEquals("0", ((TextView) a.findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void collectedGoodsTabLoadsAgainAFailedPage() {
        login("1");
        // Eleven collections give a full first page of 10 and one row on the next page.
        for (int i = 0; i < 11; i++) seed("coll", "1", "2024-06-01 10:00:" + (10 + i));
        View root = startFragment(UserZjFra.class, null).getWindow().getDecorView();
        failedLoadMoreComesAgain(root, R.id.recyclerView, "getmycollproductList", 10, 11);
    }
}

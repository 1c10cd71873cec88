/*
 * Robolectric tests that drive the catalog screens through their real views: home, category tabs
 * and lists, search, goods detail, reviews, shop front, shop categories and the cinema list. Each
 * test checks what a tap leaves behind: view text, a started intent, a toast, the clipboard or
 * rows in backend.store. The helpers click, row and clickItem lay out lists and run posted
 * main-thread work, so each assertion sees the result of the tap before it. The helpers popup,
 * dialog and nextFragment then find the popup, dialog fragment or started screen that a tap
 * produced. Tests that need a user call login first, and tests that change the static
 * AppConsts.city set it again before they return.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.event.HuanXingEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.act.MainActivity;
import com.dorrivik.kanba.ui.act.ShopDetailAct;
import com.dorrivik.kanba.ui.act.ShopGoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.dialog.ClassifyDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.GoodsSkuDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.ShareDialogFra;
import com.dorrivik.kanba.ui.fragment.goods.ClassifyGoodsListFra;
import com.dorrivik.kanba.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.kanba.ui.fragment.main.ClassifyListFra;
import com.dorrivik.kanba.ui.fragment.search.SearchFra;
import com.dorrivik.kanba.ui.fragment.shop.ShopClassifyFra;
import com.dorrivik.kanba.ui.fragment.shop.classify.ItemHeaderDecoration;
import com.dorrivik.kanba.ui.fragment.shop.classify.SortDetailFragment;
import com.dorrivik.kanba.ui.fragment.yingyuan.YingYuanListFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatalogTest extends AppTestBase {

    /**
     * performClick runs the listener at once, but work the listener posts, such as a fragment
     * transaction or showing a popup, only runs when the main looper is idled here.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns row i. */
    private static View row(RecyclerView rv, int i) {
        // Robolectric does not lay views out by itself, so without this fixed 1080x1920 measure
        // and layout the list has no view holders; any position not laid out still gives null and
        // the call throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void clickItem(RecyclerView rv, int i) {
        click(row(rv, i));
    }

    /**
     * The unchecked cast expects a BaseQuickAdapter holding DataListBean items; a list with any
     * other adapter fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static List<DataListBean> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<DataListBean, ?>) rv.getAdapter()).getData();
    }

    private View popup() {
        // The assert makes the test fail if the latest popup has already been dismissed, rather
        // than reading views from a stale window.
        PopupWindow p = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** The shown dialog fragment of type c, in the activity or in one of its fragments. */
    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> c) {
        // A one-element array lets the lambda hand back the match, because a captured local must
        // be effectively final.
        Object[] f = new Object[1];
        waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, so one that is added but not yet
                // created keeps the wait going; if several fragments match, the last one scanned
                // is returned.
                if (c.isInstance(x) && x.getView() != null) f[0] = x;
                // Only one level of child fragments is searched, which covers dialogs shown from a
                // fragment's own child manager.
                for (Fragment y : x.getChildFragmentManager().getFragments()) if (c.isInstance(y) && y.getView() != null) f[0] = y;
            }
            return f[0] != null;
        });
        return (T) f[0];
    }

    private String nextFragment() {
        // peek leaves the intent queued, unlike getNextStartedActivity. NaviActivity intents name
        // their fragment in the FRAGMENT extra, and other intents fall back to the activity class
        // name, which is why some tests compare against an activity's getName().
        Intent i = shadowOf((Application) app()).peekNextStartedActivity();
        return i.getStringExtra(NaviActivity.FRAGMENT) == null ? i.getComponent().getClassName() : i.getStringExtra(NaviActivity.FRAGMENT);
    }

    private GoodsDetailAct goods(String id) {
        Intent i = new Intent(app(), GoodsDetailAct.class).putExtra("id", id);
        // setup() runs the full create, start and resume lifecycle, so the detail request starts
        // before the caller gets the activity.
        return Robolectric.buildActivity(GoodsDetailAct.class, i).setup().get();
    }

    @Test
    public void homeShowsGoodsPicksCityAndOpensMessages() {
        login("1");
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(a, "星耀X1 智能手机");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TextView tvCity = a.findViewById(R.id.tvCity);
        // The city list is read only after the province tap, so the two taps must happen in this
        // order: province row 2, then city row 1.
        click(tvCity);
        View p = popup();
        clickItem(p.findViewById(R.id.rvProvince), 2);
        clickItem(p.findViewById(R.id.rvCity), 1);
        assertEquals("洛阳市", tvCity.getText().toString());
        click(a.findViewById(R.id.ivMessage));
        // The message icon opens MessageFra through NaviActivity, so the name comes from the
        // FRAGMENT extra.
        assertEquals("com.dorrivik.kanba.ui.fragment.user.MessageFra", nextFragment());
    }

    @Test
    public void categoryTabPagesAndPickerDialog() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the category tab, as the tab order in LaunchTest shows.
        a.mTabHost.setCurrentTab(1);
        waitForText(a, "数码家电");
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The pager is checked only once it has three pages, so the later assert proves that
        // dialog row 2 maps to pager page 2.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        click(a.findViewById(R.id.ivMore));
        ClassifyDialogFra d = dialog(a, ClassifyDialogFra.class);
        clickItem(d.getView().findViewById(R.id.recyclerView), 2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void categoryListFiltersBySubCategoryAndOpensGoods() {
        Bundle b = new Bundle();
        b.putString("c1id", "10");
        // The list starts from top category 10 with three goods; picking the first sub-category
        // and confirming cuts it to the single good with pid 1.
        FragmentActivity a = startFragment(ClassifyListFra.class, b);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rv).size() == 3);
        click(a.findViewById(R.id.flSx));
        View p = popup();
        clickItem(p.findViewById(R.id.rvClassify), 0);
        RecyclerView child = p.findViewById(R.id.rvChild);
        // The child list is filled only after a category row is tapped, so confirm is pressed only
        // once that choice is loaded.
        waitFor(() -> child.getAdapter().getItemCount() == 1);
        click(p.findViewById(R.id.tvConfirm));
        waitFor(() -> rows(rv).size() == 1);
        assertEquals("1", rows(rv).get(0).pid);
        clickItem(rv, 0);
        // Goods detail is an activity, so nextFragment returns the activity class name here.
        assertEquals(GoodsDetailAct.class.getName(), nextFragment());
    }

    @Test
    public void classifyGoodsListSortsByPrice() {
        Bundle b = new Bundle();
        b.putString("cid", "10");
        FragmentActivity a = startFragment(ClassifyGoodsListFra.class, b);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rv).size() == 3);
        waitForText(a, "星耀X1 智能手机");
        // Each price tap reverses the order: the first puts pid 2 on top, and the second puts pid
        // 1 back on top.
        click(a.findViewById(R.id.flPrice));
        waitFor(() -> "2".equals(rows(rv).get(0).pid));
        click(a.findViewById(R.id.flPrice));
        waitFor(() -> "1".equals(rows(rv).get(0).pid));
    }

    @Test
    public void searchKeepsHistoryAndShowsResults() {
        FragmentActivity a = startFragment(SearchFra.class, null);
        ((EditText) a.findViewById(R.id.etSearch)).setText("手机");
        click(a.findViewById(R.id.tvSearch));
        // After one search the stored history is just the keyword; this does not check how several
        // terms are joined.
        assertEquals("手机", SharePrefUtil.getString(app(), "search_history", ""));
        // Results appear on the next launched screen, not in the search screen, and hold exactly
        // one good.
        Activity r = launchNext();
        waitForText(r, "星耀X1 智能手机");
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void searchNeedsKeyword() {
        FragmentActivity a = startFragment(SearchFra.class, null);
        click(a.findViewById(R.id.tvSearch));
        // With the box left empty, the tap only shows the prompt toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailCollectsAndAddsChosenSkuToCart() {
        login("1");
        GoodsDetailAct a = goods("1");
        waitForText(a, "星耀X1 智能手机");
        click(a.findViewById(R.id.llCollect));
        // Collecting writes one coll row for user 1 and goods 1; the wait covers the request
        // finishing after the tap.
        waitFor(() -> backend.store.where("coll", "uid", "1", "pid", "1").size() == 1);
        click(a.findViewById(R.id.tvMfd));
        GoodsSkuDialogFra d = dialog(a, GoodsSkuDialogFra.class);
        TagFlowLayout memory = d.getView().findViewById(R.id.flowLayout2);
        // Child 1 of the second tag group picks the sku that prices at 3299.00 and is stored as
        // sku1id 102.
        click(memory.getChildAt(1));
        assertEquals("¥3299.00", ((TextView) d.getView().findViewById(R.id.tvPrice)).getText().toString());
        // One tap on add takes the amount from 1 to 2, which the amount1 assert reads; get(0)
        // assumes user 1 has a single cart row.
        click(d.getView().findViewById(R.id.ivAdd));
        click(d.getView().findViewById(R.id.tvAddCar));
        waitFor(() -> !backend.store.where("cart", "uid", "1", "sku1id", "102").isEmpty());
        assertEquals("2", Store.str(backend.store.where("cart", "uid", "1").get(0), "amount1"));
    }

    @Test
    public void buyNowOpensConfirmOrderAndShareCopiesLink() {
        login("1");
        GoodsDetailAct a = goods("1");
        waitForText(a, "星耀X1 智能手机");
        click(a.findViewById(R.id.tvBuy));
        // Opened from buy, the same tvAddCar button starts the confirm-order screen instead of
        // writing to the cart, and with no sku picked it uses sku1id 101.
        click(dialog(a, GoodsSkuDialogFra.class).getView().findViewById(R.id.tvAddCar));
        Intent i = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("com.dorrivik.kanba.ui.fragment.order.ConfirmOrderFra", i.getStringExtra(NaviActivity.FRAGMENT));
        // The chosen items travel as a Serializable list under "list" inside the NaviActivity
        // bundle.
        DataListBean item = (DataListBean) ((List<?>) i.getBundleExtra(NaviActivity.BUNDLE).getSerializable("list")).get(0);
        assertEquals("101", item.sku1id);
        click(a.findViewById(R.id.tvShare));
        click(dialog(a, ShareDialogFra.class).getView().findViewById(R.id.llCopy));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is ShareGoodsUrl followed by the goods id and "&type=0", so for goods 1
        // it ends in "1&type=0".
        assertEquals(AppConsts.ShareGoodsUrl + "1&type=0", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tapsBeforeTheDetailArrivesDoNothing() {
        login("1");
        // The detail request fails, as the toast awaited next shows, so the screen has no detail
        // for these taps to use.
        failing("getproductdetail");
        GoodsDetailAct a = goods("1");
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.tvMore));
        click(a.findViewById(R.id.tvShare));
        click(a.findViewById(R.id.tvBuy));
        assertNull(shadowOf((Application) app()).getNextStartedActivity());
        // The taps neither started a screen nor added any dialog fragment.
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }

    /** The bridge hands the description page's html over once; the page made from it is not read again. */
    private void readsDescriptionOnce(Activity a) throws Exception {
        WebView web = a.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page's JavaScript reaches the app through the interface registered as local_obj.
        Object bridge = shadowOf(web).getJavascriptInterface("local_obj");
        // The bridge is only typed as Object here, so showSource is found by reflection. It runs
        // on its own thread, the way a WebView calls interface methods away from the main thread,
        // and join ensures the call has returned before the test waits on the load.
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("showSource", String.class).invoke(bridge, "<p>详情</p>");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        js.start();
        js.join();
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<p>详情</p>"));
        // Finishing the loaded data page must leave the last loaded url unchanged, so the html is
        // not fetched a second time.
        shadowOf(web).getWebViewClient().onPageFinished(web, "data:text/html,");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Finishing the original page again loads a javascript: url.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void goodsDescriptionIsReadOnce() throws Exception {
        readsDescriptionOnce(goods("1"));
        // The shop goods detail screen is opened as user 2, after the plain goods detail has been
        // checked with no explicit login.
        login("2");
        Intent i = new Intent(app(), ShopGoodsDetailAct.class).putExtra("pid", "2");
        readsDescriptionOnce(Robolectric.buildActivity(ShopGoodsDetailAct.class, i).setup().get());
    }

    @Test
    public void missingGoodsShowsTheError() {
        goods("999");
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the newest review in the goods 1 review list. */
    private Activity reviewDetail(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Goods 1 has two reviews; row 0 is the newest, the one whose detail text is awaited.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        clickItem(rv, 0);
        Activity d = launchNext();
        waitForText(d, "物流很快，手机有点重。");
        return d;
    }

    @Test
    public void buyerCommentsOnAReview() {
        login("1");
        Bundle b = new Bundle();
        b.putString("pid", "1");
        // isbuy "1" marks the viewer as a buyer, so sending saves a comment on review 2.
        b.putString("isbuy", "1");
        EditText et = reviewDetail(startFragment(GoodsEvaluatFra.class, b)).findViewById(R.id.etContent);
        et.setText("同款，好用");
        // The comment is sent through the keyboard's send action, not a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> backend.store.where("comment", "poeid", "2", "content1", "同款，好用").size() == 1);
    }

    @Test
    public void notBuyerCannotComment() {
        login("1");
        // Reached from goods detail without an isbuy flag, the same send only shows the buyer-only
        // toast and stores nothing.
        RecyclerView reviews = goods("1").findViewById(R.id.recyclerView);
        waitFor(() -> reviews.getAdapter().getItemCount() > 0);
        clickItem(reviews, 0);
        EditText et = reviewDetail(launchNext()).findViewById(R.id.etContent);
        et.setText("看看");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("只有购买商品才能评论！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.where("comment", "content1", "看看").isEmpty());
    }

    @Test
    public void reviewsWithoutAStarShow() {
        // The edit holds the store's monitor, so it cannot interleave with other code that locks
        // the same store.
        synchronized (backend.store) {
            // Every review loses its star, and the test passes once the detail text still renders.
            for (Map<String, Object> r : backend.store.table("review")) r.remove("star");
        }
        RecyclerView reviews = goods("1").findViewById(R.id.recyclerView);
        waitFor(() -> reviews.getAdapter().getItemCount() > 0);
        clickItem(reviews, 0);
        reviewDetail(launchNext());
    }

    @Test
    public void reviewsPageToTheEnd() {
        synchronized (backend.store) {
            // Ten added reviews plus the two already stored make 12. The first page shows 10, one
            // load-more brings 12, and a second load-more adds nothing.
            for (int i = 0; i < 10; i++)
                backend.store.table("review").add(Store.map("poeid", "9" + i, "pid", "1", "userid", "2", "star", "5", "content", "好" + i, "adtime", "2024-01-01 10:00:0" + i));
        }
        Bundle b = new Bundle();
        b.putString("pid", "1");
        FragmentActivity a = startFragment(GoodsEvaluatFra.class, b);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        // Idling runs any pending main-thread work before the count is checked against 12.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void shopFrontFollowsAndSearchesInShop() {
        login("1");
        Intent i = new Intent(app(), ShopDetailAct.class).putExtra("id", "1");
        Activity a = Robolectric.buildActivity(ShopDetailAct.class, i).setup().get();
        waitForText(a, "看吧自营旗舰店");
        RecyclerView goods = a.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() == 7);
        // The first row's name view shows the name of the first data item.
        assertEquals(rows(goods).get(0).name, ((TextView) row(goods, 0).findViewById(R.id.tvName)).getText().toString());
        click(a.findViewById(R.id.tvAttend));
        waitFor(() -> backend.store.where("shopfollow", "uid", "1", "sid", "1").size() == 1);
        click(a.findViewById(R.id.ivSearch));
        Intent s = shadowOf((Application) app()).getNextStartedActivity();
        // The in-shop search carries the shop id as sid "1" in the NaviActivity bundle.
        assertEquals("1", s.getBundleExtra(NaviActivity.BUNDLE).getString("sid"));
        click(a.findViewById(R.id.llShopInfo));
        // Tapping the shop info area opens a screen that shows the shop's opening time.
        waitForText(launchNext(), "开店时间：2023-03-15 10:00:00");
    }

    @Test
    public void shopClassifyListsCategoriesWithTheirGoods() {
        Bundle b = new Bundle();
        b.putString("id", "1");
        FragmentActivity a = startFragment(ShopClassifyFra.class, b);
        waitForText(a, "智能穿戴");
        // Both a category name and a good listed under it must appear.
        waitForText(a, "星耀Pods 蓝牙耳机");
    }

    @Test
    public void cinemaListFiltersByDistrict() {
        // The cinema list reads the static city, which is set again to another value before the
        // test returns.
        AppConsts.city = "北京市";
        FragmentActivity a = startFragment(YingYuanListFra.class, null);
        waitForText(a, "星光影城2D观影券");
        click(a.findViewById(R.id.tvDistance));
        // District row 3 shows its name in tvCity and leaves the list empty; row 2 brings the
        // voucher back.
        clickItem(popup().findViewById(R.id.recyclerView), 3);
        assertEquals("海淀区", ((TextView) a.findViewById(R.id.tvCity)).getText().toString());
        waitFor(() -> a.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.tvDistance));
        clickItem(popup().findViewById(R.id.recyclerView), 2);
        waitForText(a, "星光影城2D观影券");
        AppConsts.city = "郑州市";
    }

    @Test
    public void cinemaListLoadsAgainAFailedPage() {
        AppConsts.city = "北京市";
        copies("7", 10);
        // The review case of this helper uses 10 and 12, matching the 12 reviews counted in
        // reviewsPageToTheEnd.
        failedLoadMoreComesAgain(startFragment(YingYuanListFra.class, null).getWindow().getDecorView(), R.id.recyclerView, "getfilmproductList", 10, 11);
        AppConsts.city = "郑州市";
    }

    @Test
    public void failedLoadMoreIsAskedAgain() {
        synchronized (backend.store) {
            for (int i = 0; i < 10; i++)
                backend.store.table("review").add(Store.map("poeid", "9" + i, "pid", "1", "userid", "2", "star", "5", "content", "好" + i, "adtime", "2024-01-01 10:00:0" + i));
        }
        copies("1", 8);
        Bundle b = new Bundle();
        b.putString("pid", "1");
        // One bundle serves all three fragments, each reading its own keys: pid, c1id or cid.
        b.putString("c1id", "10");
        b.putString("cid", "10");
        failedLoadMoreComesAgain(startFragment(GoodsEvaluatFra.class, b).getWindow().getDecorView(), R.id.recyclerView, "getproductsevaluatelist", 10, 12);
        failedLoadMoreComesAgain(startFragment(ClassifyListFra.class, b).getWindow().getDecorView(), R.id.recyclerView, "getproductList", 10, 11);
        failedLoadMoreComesAgain(startFragment(ClassifyGoodsListFra.class, b).getWindow().getDecorView(), R.id.recyclerView, "getproductList", 10, 11);
    }

    @Test
    public void wakeUpEventIsTakenOnceHomeShows() {
        // The sticky event is posted before home is created, and after setup no copy of it is left
        // on the bus.
        EventBus.getDefault().postSticky(new HuanXingEvent("1", "0"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(EventBus.getDefault().getStickyEvent(HuanXingEvent.class));
    }

    @Test
    public void stickyHeaderDrawsOverACategoryWithoutGoods() {
        // A category with an empty goods list checks that the sticky header decoration draws
        // without any goods beneath it.
        DataListBean empty = new DataListBean();
        empty.name = "新品上架";
        empty.goodsList = new ArrayList<>();
        Bundle b = new Bundle();
        b.putSerializable("right", new java.util.ArrayList<>(List.of(empty)));
        FragmentActivity a = startFragment(SortDetailFragment.class, b);
        // The current tag is static state, set to the first category's tag before drawing.
        ItemHeaderDecoration.setCurrentTag("0");
        RecyclerView rv = a.findViewById(R.id.rv);
        // The row is not used; the call only lays the list out so draw runs the decoration over
        // real children.
        row(rv, 0);
        // the only row is the last one
        rv.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }
}

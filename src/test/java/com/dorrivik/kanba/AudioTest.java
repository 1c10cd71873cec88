/*
 * Robolectric tests of the audio home, the player, album creation, recording and upload screens,
 * the for-sale album list, the course review dialog and several confirm dialogs, each run against
 * the backend that AppTestBase resets before every test. Screens are opened with startFragment or
 * launchNext, and every click that starts an activity is followed by launchNext to build it. List
 * rows only exist once row forces a layout. The player tests supply the device's media store
 * through the Media provider and register a duration for the track's data source before
 * AudioPlayFra opens. login must run before a screen opens if that screen reads the saved uid.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.audio.AudioPlayer;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.ui.act.TsgAct;
import com.dorrivik.kanba.ui.act.ZhuanJiDetailAct;
import com.dorrivik.kanba.ui.dialog.AgreementDialog;
import com.dorrivik.kanba.ui.dialog.BuyKcHintDialog;
import com.dorrivik.kanba.ui.dialog.BuySuccessDialog;
import com.dorrivik.kanba.ui.dialog.InviteCodeDialog;
import com.dorrivik.kanba.ui.fragment.audio.AudioListFra;
import com.dorrivik.kanba.ui.fragment.audio.AudioPlayFra;
import com.dorrivik.kanba.ui.fragment.dialog.KcEvaluateDialogFra;
import com.dorrivik.kanba.ui.fragment.main.HomeClassifyFra;
import com.dorrivik.kanba.ui.fragment.main.HomeRecommendFra;
import com.dorrivik.kanba.ui.fragment.system.WebFra;
import com.dorrivik.kanba.ui.fragment.zhuanji.CreateZjFra;
import com.dorrivik.kanba.ui.fragment.zhuanji.LuYinFra;
import com.dorrivik.kanba.ui.fragment.zhuanji.UploadAudioFra;
import com.dorrivik.kanba.ui.fragment.zhuanji.XsZjFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AudioTest extends AppTestBase {

    /**
     * The screen startFragment opened is the fragment NaviActivity hosts in navi_container;
     * dialogs that screen shows live in its child fragment manager.
     */
    private static Fragment page(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
    }

    /** The last dialog fragment the page showed. */
    private static DialogFragment dialog(FragmentActivity a) {
        // With no child fragment this throws IndexOutOfBoundsException, and a last fragment that
        // is not a DialogFragment throws ClassCastException, so callers first wait for the dialog
        // to be there.
        List<Fragment> l = page(a).getChildFragmentManager().getFragments();
        return (DialogFragment) l.get(l.size() - 1);
    }

    /** Lays the list out and returns its row. */
    private static View row(View parent, int listId, int pos) {
        RecyclerView rv = parent.findViewById(listId);
        // Robolectric does not lay views out by itself, so this exact 1080 by 4000 pass makes the
        // RecyclerView bind rows; a position that falls outside that height has no view holder,
        // and the next line then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String title(FragmentActivity a) {
        // NaviActivity shows each screen's title in navi_title.
        return ((TextView) a.findViewById(R.id.navi_title)).getText().toString();
    }

    /**
     * Walks from the classify home through two "more" links, then a free list whose first album
     * the backend does not have, then the featured category grid, and last an album page built
     * directly.
     */
    @Test
    public void audioHomeOpensClassifyListAndAlbum() {
        login("1");
        FragmentActivity home = startFragment(HomeClassifyFra.class, null);
        home.findViewById(R.id.tvMoreXstj).performClick();
        assertEquals("新书推荐", title((FragmentActivity) launchNext()));
        home.findViewById(R.id.tvMoreMfct).performClick();
        FragmentActivity list = (FragmentActivity) launchNext();
        assertEquals("免费畅听", title(list));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting on the count also waits for the list's answer; the backend holds 3 free albums.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        // The album screen opens, asks for that album and toasts "专辑不存在" (album does not exist).
        launchNext();
        waitFor(() -> "专辑不存在".equals(ShadowToast.getTextOfLatestToast()));

        FragmentActivity rec = startFragment(HomeRecommendFra.class, null);
        rec.findViewById(R.id.flJxfl).performClick();
        FragmentActivity classify = (FragmentActivity) launchNext();
        assertEquals("精选分类", title(classify));
        // Four categories come back; the first cell is named "有声书" and opens a type list titled
        // "分类名称".
        waitFor(() -> ((RecyclerView) classify.findViewById(R.id.rv)).getAdapter().getItemCount() == 4);
        View cell = row(classify.getWindow().getDecorView(), R.id.rv, 0);
        assertEquals("有声书", ((TextView) cell.findViewById(R.id.tvName)).getText().toString());
        cell.performClick();
        FragmentActivity typeList = (FragmentActivity) launchNext();
        assertEquals("分类名称", title(typeList));

        // Built straight from an intent carrying zid "2", so no click or launchNext is needed; its
        // price line shows ¥9.90.
        Activity album = Robolectric.buildActivity(ZhuanJiDetailAct.class, new Intent(app(), ZhuanJiDetailAct.class).putExtra("zid", "2")).setup().get();
        waitForText(album, "跑步入门课");
        assertTrue(texts(album.getWindow().getDecorView()).contains("¥9.90"));
        View track = row(album.getWindow().getDecorView(), R.id.rvList, 0);
        // Each track row is itself the TextView, so its text is read without findViewById.
        assertEquals("第1课 选一双合适的跑鞋", ((TextView) track).getText().toString());
    }

    @Test
    public void audioListNeedsLogin() {
        // No uid is saved, so the screen toasts "请先登录" (please log in first), yet type 2 still
        // gives the title "排行榜", hides rg and shows 10 rows.
        Bundle b = new Bundle();
        b.putInt("type", 2);
        FragmentActivity a = startFragment(AudioListFra.class, b);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("排行榜", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.rg).getVisibility());
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The device's media store, holding these audio rows. */
    static class Media extends ContentProvider {
        /**
         * Each row holds a title, a URL and a duration in ms.
         */
        final Object[][] rows;

        Media(Object[]... rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // uri, selection, args and order are ignored, so every query gets all rows;
            // MatrixCursor.addRow needs one value per projected column, so each row must match the
            // projection's length and order.
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : rows) c.addRow(row);
            return c;
        }

        /**
         * Only query is used here; the other operations do nothing and report no change.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void playPauseSeekAndSpeed() {
        String url = backend.store.base + "/media/a1.wav";
        // Robolectric's player needs media info for each data source it is handed;
        // MediaInfo(60000, 0) gives a 60 s track with no preparation delay, which the screen shows
        // as "01:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The "media" authority answers the app's media store queries; the first row's title is
        // what the screen shows first.
        ShadowContentResolver.registerProviderInternal("media", new Media(new Object[]{"第1期 星耀X1开箱", url, 60000L}, new Object[]{"第2期", url, 60000L}));
        FragmentActivity a = startFragment(AudioPlayFra.class, null);
        waitForText(a, "第1期 星耀X1开箱");
        assertTrue(texts(a.getWindow().getDecorView()).contains("01:00"));
        View play = a.findViewById(R.id.ivPlay);
        SeekBar bar = a.findViewById(R.id.sb_progress);
        play.performClick();
        // The play button is selected while playing, so its selected state tells when start has
        // gone through.
        waitFor(play::isSelected);
        // AudioPlayer is one shared instance; its private mediaPlayer field is read to check the
        // data source and player state.
        ShadowMediaPlayer player = shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(AudioPlayer.get(), "mediaPlayer"));
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // Forward adds 15000 ms: 0 becomes 15000, the bar moves there and the label reads "00:15";
        // back then takes 15000 to 0.
        a.findViewById(R.id.ivForward15).performClick();
        waitFor(() -> bar.getProgress() == 15000);
        assertEquals(15000, player.getCurrentPositionRaw());
        waitForText(a, "00:15");
        a.findViewById(R.id.ivBack15).performClick();
        waitFor(() -> bar.getProgress() == 0);

        a.findViewById(R.id.ivBs).performClick();
        // The speed dialog is a child fragment of the page, so waiting for a non-empty list waits
        // for it to show.
        waitFor(() -> !page(a).getChildFragmentManager().getFragments().isEmpty());
        // Row 4 of the speed list is the 1.5x entry; choosing it closes the dialog and the
        // button's icon becomes ic_15.
        View speed = row(dialog(a).getView(), R.id.recyclerView, 4);
        assertTrue(texts(speed).contains("1.5x"));
        speed.performClick();
        waitFor(() -> page(a).getChildFragmentManager().getFragments().isEmpty());
        assertEquals(R.mipmap.ic_15, shadowOf(((android.widget.ImageView) a.findViewById(R.id.ivBs)).getDrawable()).getCreatedFromResId());

        // A second click while selected pauses the player and clears the selection.
        play.performClick();
        waitFor(() -> !play.isSelected());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
    }

    @Test
    public void aLongLibraryStartsAtItsFirstTrack() {
        // 90 tracks, all on the same URL; the screen must still show the first one, "第1期".
        Object[][] rows = new Object[90][];
        for (int i = 0; i < rows.length; i++) rows[i] = new Object[]{"第" + (i + 1) + "期", backend.store.base + "/media/a1.wav", 60000L};
        ShadowContentResolver.registerProviderInternal("media", new Media(rows));
        waitForText(startFragment(AudioPlayFra.class, null), "第1期");
    }

    @Test
    public void createAlbumPicksLanguageAndKeywords() {
        FragmentActivity a = startFragment(CreateZjFra.class, null);
        // Row 1 of the language dialog is "卫藏语", which the screen then writes into tvYuyan.
        a.findViewById(R.id.tvYuyan).performClick();
        waitFor(() -> dialog(a).getView() != null);
        row(dialog(a).getView(), R.id.rv, 1).performClick();
        waitFor(() -> "卫藏语".equals(((TextView) a.findViewById(R.id.tvYuyan)).getText().toString()));

        a.findViewById(R.id.tvSelectKeyword).performClick();
        // The keyword dialog is waited for until its confirm button exists, so the rows below
        // belong to it.
        waitFor(() -> dialog(a).getView() != null && dialog(a).getView().findViewById(R.id.tvConfirm) != null);
        View d = dialog(a).getView();
        // Rows 0 and 2 are chosen, so after confirm the screen's rv holds 2 chips and the second,
        // from row 2, reads "重生".
        row(d, R.id.rv, 0).performClick();
        row(d, R.id.rv, 2).performClick();
        d.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        assertEquals("重生", ((TextView) row(a.getWindow().getDecorView(), R.id.rv, 1).findViewById(R.id.tvName)).getText().toString());

        // Submitting opens a result screen that shows "提交成功".
        a.findViewById(R.id.tvSubmit).performClick();
        waitForText(launchNext(), "提交成功");
    }

    @Test
    public void classifyAndKeywordNeedAChoice() {
        // Each chooser's confirm with nothing chosen only toasts and opens nothing.
        FragmentActivity a = startFragment(CreateZjFra.class, null);
        a.findViewById(R.id.tvClassifyName).performClick();
        waitFor(() -> dialog(a).getView() != null);
        dialog(a).getView().findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // The classify dialog is dismissed before the keyword chooser opens.
        dialog(a).dismiss();
        a.findViewById(R.id.tvSelectKeyword).performClick();
        // The dismissed classify dialog can briefly remain the last child fragment; waiting until
        // the last dialog's view has no rvOne tells the keyword dialog apart from it.
        waitFor(() -> dialog(a).getView() != null && dialog(a).getView().findViewById(R.id.rvOne) == null);
        dialog(a).getView().findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择关键词", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordUploadAndAlbumsForSale() {
        FragmentActivity luyin = startFragment(LuYinFra.class, null);
        // The record screen's right button opens the naming step, titled "录音", whose right button
        // toasts "完成！".
        luyin.findViewById(R.id.navi_right).performClick();
        FragmentActivity name = (FragmentActivity) launchNext();
        assertEquals("录音", title(name));
        name.findViewById(R.id.navi_right).performClick();
        assertEquals("完成！", ShadowToast.getTextOfLatestToast());
        startFragment(UploadAudioFra.class, null).findViewById(R.id.navi_right).performClick();
        // The upload screen's right button opens the same activity class as that naming step.
        assertEquals(name.getClass(), launchNext().getClass());

        login("1");
        // One coll row of buyer 1 for goods 1 gives one album for sale, so the empty view stays
        // gone.
        backend.store.table("coll").add(Store.map("id", "c1", "uid", "1", "pid", "1", "adtime", Store.now()));
        FragmentActivity sale = startFragment(XsZjFra.class, null);
        RecyclerView rv = sale.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, sale.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void albumsForSaleLoadAgainAFailedPage() {
        login("1");
        // 11 rows against a first page of 10: the first load shows 10, and the retried load-more
        // brings the 11th.
        for (int i = 0; i < 11; i++) backend.store.table("coll").add(Store.map("id", "c" + i, "uid", "1", "pid", "1", "adtime", Store.now()));
        View root = startFragment(XsZjFra.class, null).getWindow().getDecorView();
        failedLoadMoreComesAgain(root, R.id.recyclerView, "getmycollproductList", 10, 11);
    }

    @Test
    public void libraryAndCourseReviewWithImage() throws Exception {
        login("1");
        FragmentActivity tsg = Robolectric.buildActivity(TsgAct.class).setup().get();
        // The library grid holds 20 books straight after setup.
        assertEquals(20, ((RecyclerView) tsg.findViewById(R.id.rvBooks)).getAdapter().getItemCount());

        // lcid "7" set here is what the saved review must carry.
        KcEvaluateDialogFra kc = new KcEvaluateDialogFra().setLcid("7");
        kc.show(tsg.getSupportFragmentManager(), "");
        waitFor(() -> kc.getView() != null);
        View v = kc.getView();
        TextView submit = v.findViewById(R.id.tvSubmit);
        // The button starts disabled, but performClick does not check enabled state, so its
        // listener still runs and toasts that a rating is needed.
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertEquals("请对课程进行评分", ShadowToast.getTextOfLatestToast());

        // The file's path becomes the LocalMedia cut path, which is what the review uploads as its
        // image.
        File img = new File(app().getCacheDir(), "kc.png");
        try (FileOutputStream o = new FileOutputStream(img)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia m = new LocalMedia();
        m.setCutPath(img.getPath());
        // The picker is started for a result on tsg; the test answers it with PictureSelector's
        // result intent holding that one media.
        kc.selectImage();
        Intent picker = shadowOf(tsg).getNextStartedActivityForResult().intent;
        shadowOf(tsg).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
        // One picked image brings the image list to 2 items.
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.rvImages)).getAdapter().getItemCount() == 2);
        ((RatingBar) v.findViewById(R.id.productScore)).setRating(4f);
        ((EditText) v.findViewById(R.id.etContent)).setText("讲得很清楚");
        // A rating and some text enable the button.
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> kc.getDialog() == null);
        // The saved review holds the lcid, the 4f rating as "4.0", the text and 1 image.
        Map<String, Object> r = backend.store.table("learningevaluate").get(0);
        assertEquals("7", r.get("lcid"));
        assertEquals("4.0", r.get("stars"));
        assertEquals("讲得很清楚", r.get("content"));
        assertEquals(1, ((List<?>) r.get("images")).size());
    }

    @Test
    public void buyAgreementAndInviteDialogs() {
        FragmentActivity a = Robolectric.buildActivity(TsgAct.class).setup().get();
        // calls records each callback in order, so the final assert also shows which ones never
        // ran.
        List<String> calls = new ArrayList<>();
        BuyKcHintDialog hint = new BuyKcHintDialog(a, () -> calls.add("confirm"));
        hint.show();
        hint.findViewById(R.id.tvConfirm).performClick();
        BuySuccessDialog ok = new BuySuccessDialog(a, () -> calls.add("cj"));
        ok.show();
        ok.findViewById(R.id.tvCj).performClick();
        // Both dialogs close after their buttons run the callbacks.
        assertFalse(hint.isShowing() || ok.isShowing());

        AgreementDialog xy = new AgreementDialog(a, new AgreementDialog.onRightClickListener() {
            @Override
            public void onLeftClickListener() {
                calls.add("left");
            }

            @Override
            public void onRightClickListener() {
                calls.add("right");
            }
        });
        xy.show();
        TextView hintTv = xy.findViewById(R.id.hintTv);
        // The agreement text carries clickable spans; the second opens WebFra through
        // NaviActivity's extras with Url.YSZC, and peek leaves that start in the queue.
        ClickableSpan[] links = ((Spanned) hintTv.getText()).getSpans(0, hintTv.length(), ClickableSpan.class);
        links[1].onClick(hintTv);
        Intent web = shadowOf(a).peekNextStartedActivity();
        assertEquals(WebFra.class.getName(), web.getStringExtra(NaviActivity.FRAGMENT));
        assertEquals(Url.YSZC, web.getBundleExtra(NaviActivity.BUNDLE).getString("url"));
        // Only the right button is clicked, so "left" never enters calls.
        xy.findViewById(R.id.rightTv).performClick();

        InviteCodeDialog invite = new InviteCodeDialog(a, new InviteCodeDialog.OnSubmitClick() {
            @Override
            public void onSubmitClickListener(String code) {
                calls.add("code " + code);
            }

            @Override
            public void onSkipClickListener() {
                calls.add("skip");
            }
        });
        invite.show();
        // An empty code only toasts "请输入邀请码" and keeps the dialog open.
        invite.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isShowing());
        ((EditText) invite.findViewById(R.id.etCode)).setText("K8");
        // With "K8" typed, submit closes the dialog and passes the code on.
        invite.findViewById(R.id.tvSubmit).performClick();
        assertFalse(invite.isShowing());
        // Each callback ran once in click order; the left and skip callbacks never ran.
        assertEquals(List.of("confirm", "cj", "right", "code K8"), calls);
    }
}

/*
 * Tests the post screens, driven through their real views against the in-process backend that
 * AppTestBase provides. The flows covered are publishing articles and dynamics, the post action
 * sheet for moderators and other users, liking and replying to comments, following a user and the
 * user's own home page. Each test logs in as a user id, clicks views and waits with waitFor for
 * asynchronous requests, then checks rows in backend.store tables. The helpers at the end build
 * host activities, show the action sheet, open fragment dialogs by clicking repeatedly, and answer
 * the image picker with a generated PNG through an activity result.
 */
package com.dorrivik.kanba;

import static com.dorrivik.kanba.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.kanba.adapter.CommentTieAdapter;
import com.dorrivik.kanba.adapter.HuiTieAdapter;
import com.dorrivik.kanba.adapter.TieHomeAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.SecondListBean;
import com.dorrivik.kanba.event.MoveTieEvent;
import com.dorrivik.kanba.ui.act.UserHomeAct;
import com.dorrivik.kanba.ui.fragment.dialog.SelectBkDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.TieDoDialogFra;
import com.dorrivik.kanba.ui.fragment.push.PushArticleFra;
import com.dorrivik.kanba.ui.fragment.push.PushDtFra;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PostTest extends AppTestBase {
    /**
     * Holds the last MoveTieEvent received while this test object is registered on the default
     * EventBus. It stays null until an event arrives, and moderatorPinsAndMovesPost polls for that
     * change.
     */
    private MoveTieEvent moved;

    /**
     * Receives events only between the register and unregister calls in moderatorPinsAndMovesPost.
     */
    @Subscribe
    public void onMove(MoveTieEvent e) {
        moved = e;
    }

    @Test
    public void publishArticleWithBoardAndCover() throws Exception {
        // The editor only takes title and body. Its right navi button opens a second screen where
        // the board and cover are chosen and the post is sent, so the editor is kept in order to
        // check below that it closes too.
        login("1");
        FragmentActivity editor = startFragment(PushArticleFra.class, null);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("我的翡翠");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("挑了一块好料");
        editor.findViewById(R.id.navi_right).performClick();
        FragmentActivity a = (FragmentActivity) launchNext();
        // Board row 0 is the one the assertions below expect to be saved as pid "1".
        chooseBoard(a, 0);
        waitForText(a, "#玉石鉴赏");
        pickImage(a, a.findViewById(R.id.flAddImage));
        // The cover upload has finished once llMc is GONE; publishing before that would send the
        // post without an image.
        waitFor(() -> a.findViewById(R.id.llMc).getVisibility() == View.GONE);
        a.findViewById(R.id.navi_right).performClick();
        waitFor(a::isFinishing);

        // Assumes the new post is the first row of the dynamic table.
        Map<String, Object> post = backend.store.table("dynamic").get(0);
        assertEquals("1", str(post, "type"));
        assertEquals("我的翡翠", str(post, "title"));
        assertEquals("1", str(post, "pid"));
        // The rich editor stores HTML, so the content is parsed back to plain text and trimmed
        // before it is compared with what was typed.
        assertEquals("挑了一块好料", Html.fromHtml(str(post, "content"), 0).toString().trim());
        // The image must be a backend file URL, which shows it was uploaded and is not a local
        // path.
        assertTrue(((List<?>) post.get("images")).get(0).toString().startsWith(backend.store.base + "/files/"));
        assertTrue(editor.isFinishing()); // PushEvent closes the editor as well
    }

    @Test
    public void publishDynamicWithImage() throws Exception {
        login("1");
        FragmentActivity a = startFragment(PushDtFra.class, null);
        ((EditText) a.findViewById(R.id.etContent)).setText("今天天气不错");
        // Board row 1 is expected to be saved as pid "2".
        chooseBoard(a, 1);
        RecyclerView images = a.findViewById(R.id.rvImages);
        // Child 0 of the image list is the add cell. Two children afterwards means the picked
        // image now has its own row.
        pickImage(a, images.getChildAt(0).findViewById(R.id.ivImage));
        waitFor(() -> images.getChildCount() == 2);
        a.findViewById(R.id.navi_right).performClick();
        waitFor(a::isFinishing);

        Map<String, Object> post = backend.store.table("dynamic").get(0);
        // Type "0" marks a dynamic, where the article test expects "1"; the content is stored as
        // plain text, not HTML.
        assertEquals("0", str(post, "type"));
        assertEquals("2", str(post, "pid"));
        assertEquals("今天天气不错", str(post, "content"));
        assertEquals(1, ((List<?>) post.get("images")).size());
    }

    @Test
    public void dynamicNeedsContent() {
        login("1");
        FragmentActivity a = startFragment(PushDtFra.class, null);
        // Taking the size first lets the check show that nothing was added, without assuming the
        // table starts empty.
        int before = backend.store.table("dynamic").size();
        a.findViewById(R.id.navi_right).performClick();
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store.table("dynamic").size());
    }

    @Test
    public void moderatorPinsAndMovesPost() {
        // User 2 acts as moderator of board 1. The first sheet pins the post after its confirm
        // dialog; the second moves it to another category.
        login("2");
        FragmentActivity host = host();
        TieDoDialogFra d = showTieDo(host, true);
        d.getView().findViewById(R.id.llZd).performClick();
        // Pinning asks for confirmation in a separate dialog, and state1 turns "1" only after its
        // right button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTv).performClick();
        waitFor(() -> "1".equals(str(post1(), "state1")));

        // Registration happens only around the move, and the finally block unregisters so that a
        // failed wait does not leave this object on the bus for later tests.
        EventBus.getDefault().register(this);
        try {
            TieDoDialogFra d2 = showTieDo(host, true);
            // The category list loads asynchronously, so the move row is clicked until the chooser
            // fragment exists.
            SingleChooseDialogFra choose = clickUntil(d2.getView().findViewById(R.id.llYdfl), d2.getChildFragmentManager(), SingleChooseDialogFra.class);
            clickRow(choose.getView(), 1);
            waitFor(() -> moved != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Choosing row 1 of the categories is expected to store plid "12".
        assertEquals("12", str(post1(), "plid"));
    }

    @Test
    public void nonModeratorIsRefused() {
        // User 1 gets the sheet with moderator rows shown, so the refusal has to come from the
        // server reply, and state3 stays "0".
        login("1");
        TieDoDialogFra d = showTieDo(host(), true);
        d.getView().findViewById(R.id.llSwjx).performClick();
        waitFor(() -> "只有版主可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", str(post1(), "state3"));
    }

    @Test
    public void reportPost() {
        login("1");
        FragmentActivity host = host();
        // With bz false the pin row is hidden. The report dialog is then shown in the host's
        // fragment manager, not in the sheet's child manager.
        TieDoDialogFra d = showTieDo(host, false);
        assertEquals(View.GONE, d.getView().findViewById(R.id.llZd).getVisibility());
        SingleSelectDialogFra select = clickUntil(d.getView().findViewById(R.id.llJb), host.getSupportFragmentManager(), SingleSelectDialogFra.class);
        clickRow(select.getView(), 0);
        waitFor(() -> !backend.store.table("report").isEmpty());
        Map<String, Object> r = backend.store.table("report").get(0);
        // Report row 0 is stored as the reason, together with the reporting uid.
        assertEquals("垃圾广告", str(r, "reason"));
        assertEquals("1", str(r, "uid"));
    }

    @Test
    public void likeAndReplyOnComments() {
        login("1");
        Gson gson = new Gson();
        // The store row is copied into a bean by a Gson round trip. iszan is forced to "0" so that
        // the click below counts as a like.
        DataListBean comment = gson.fromJson(gson.toJson(backend.store.one("dcomment", "dcid", "1")), DataListBean.class);
        comment.iszan = "0";
        comment.secondList = new ArrayList<>(Collections.singletonList(
                gson.fromJson(gson.toJson(backend.store.one("dcomment", "dcid", "2")), SecondListBean.class)));
        CommentTieAdapter adapter = new CommentTieAdapter(new ArrayList<>(Collections.singletonList(comment)));
        // A one-element array holds the reply clicked in the listener, because a lambda can only
        // assign into an effectively final holder.
        SecondListBean[] replyTo = new SecondListBean[1];
        adapter.setOnChildItemClickListener((tie, child) -> replyTo[0] = child);
        RecyclerView rv = list(adapter);

        View row = rv.getChildAt(0);
        row.findViewById(R.id.llZan).performClick();
        // Row 0 is read again on each check because the row may be rebound after the like. The
        // assertion expects a stored count of 1 to become 2.
        waitFor(() -> "2".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tvZannum)).getText().toString()));
        assertEquals("2", str(backend.store.one("dcomment", "dcid", "1"), "zannum"));

        RecyclerView replies = rv.getChildAt(0).findViewById(R.id.rvItem);
        waitFor(() -> replies.getChildCount() == 1);
        // The reply list is filled asynchronously inside the comment row, hence the wait before
        // its text is read.
        assertTrue(texts(replies).contains("@小看:谢谢喜欢"));
        replies.getChildAt(0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "1".equals(str(backend.store.one("dcomment", "dcid", "2"), "zannum")));
        replies.getChildAt(0).performClick();
        // Clicking the reply row reports that reply, dcid "2", to the child listener for replying.
        assertEquals("2", replyTo[0].dcid);
    }

    @Test
    public void likesWithoutACountStartAtOne() {
        login("1");
        Gson gson = new Gson();
        DataListBean comment = gson.fromJson(gson.toJson(backend.store.one("dcomment", "dcid", "1")), DataListBean.class);
        SecondListBean reply = gson.fromJson(gson.toJson(backend.store.one("dcomment", "dcid", "2")), SecondListBean.class);
        comment.iszan = "0";
        comment.zannum = null;
        reply.zannum = null;
        comment.secondList = new ArrayList<>(Collections.singletonList(reply));
        RecyclerView rv = list(new CommentTieAdapter(new ArrayList<>(Collections.singletonList(comment))));
        rv.getChildAt(0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "1".equals(comment.zannum));
        RecyclerView replies = rv.getChildAt(0).findViewById(R.id.rvItem);
        waitFor(() -> replies.getChildCount() == 1);
        replies.getChildAt(0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "1".equals(reply.zannum));
    }

    @Test
    public void reboundPostRowDropsTheLastPostsImages() {
        DataListBean post = new DataListBean();
        post.type = "0";
        post.images = new ArrayList<>(Arrays.asList("a.png", "b.png"));
        TieHomeAdapter adapter = new TieHomeAdapter(new ArrayList<>(Collections.singletonList(post)));
        RecyclerView rv = list(adapter);
        DataListBean plain = new DataListBean();
        plain.type = "0";
        adapter.getData().set(0, plain);
        adapter.notifyDataSetChanged();
        // Idling the main looper lets the rebind and layout from notifyDataSetChanged run before
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) rv.getChildAt(0).findViewById(R.id.rvImage)).getAdapter().getItemCount());
    }

    @Test
    public void unlikeInRepliesList() {
        login("2"); // the seller already liked comment 1
        DataListBean row = new Gson().fromJson(new Gson().toJson(backend.store.one("dcomment", "dcid", "1")), DataListBean.class);
        // iszan "1" makes the click an unlike. The count drops to "0", user 2's dzan row is
        // removed, and the label returns to the like text.
        row.iszan = "1";
        RecyclerView rv = list(new HuiTieAdapter(new ArrayList<>(Collections.singletonList(row))));
        rv.getChildAt(0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "点赞".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tvZan)).getText().toString()));
        assertEquals("0", str(backend.store.one("dcomment", "dcid", "1"), "zannum"));
        assertTrue(backend.store.where("dzan", "uid", "2").isEmpty());
    }

    @Test
    public void followAndUnfollowUser() {
        login("1");
        Bundle b = new Bundle();
        b.putString("id", "2");
        ActivitySwitcher.start(app(), UserHomeAct.class, b);
        Activity a = launchNext();
        waitForText(a, "昵称：看吧店长");
        TextView attend = a.findViewById(R.id.tvAttend);
        attend.performClick();
        waitFor(() -> "已关注".equals(attend.getText().toString()));
        assertEquals(1, backend.store.where("memberfollow", "uid", "1", "taid", "2").size());
        attend.performClick();
        waitFor(() -> "关注".equals(attend.getText().toString()));
        assertTrue(backend.store.where("memberfollow", "uid", "1").isEmpty());
    }

    @Test
    public void followWaitsForTheProfile() {
        login("1");
        failing("getmemberinfodetail");
        Bundle b = new Bundle();
        b.putString("id", "2");
        ActivitySwitcher.start(app(), UserHomeAct.class, b);
        Activity a = launchNext();
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tvAttend).performClick();
        waitFor(() -> true);
        assertTrue(backend.store.where("memberfollow", "uid", "1").isEmpty());
    }

    @Test
    public void ownHomeShowsEditAndLikes() {
        login("2");
        ActivitySwitcher.start(app(), UserHomeAct.class);
        Activity a = launchNext();
        waitForText(a, "编辑资料");
        a.findViewById(R.id.llZan).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("共获得3个赞"));
    }

    // ---- helpers ----

    private Map<String, Object> post1() {
        // Read from the store on every call, so waits that poll it see updates made by the
        // backend.
        return backend.store.one("dynamic", "did", "1");
    }

    private FragmentActivity host() {
        // A fresh empty FragmentActivity, set up through resume, which hosts dialogs and lists.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Shows the action sheet for post 1 (board 1) the way a post screen would. */
    private TieDoDialogFra showTieDo(FragmentActivity host, boolean bz) {
        Gson gson = new Gson();
        DataListBean bean = gson.fromJson(gson.toJson(post1()), DataListBean.class);
        // The bean comes from a Gson round trip of the store row, so the sheet works on its own
        // object. pid "1" is the board, and bz decides whether the moderator rows show.
        TieDoDialogFra d = new TieDoDialogFra().setData(bean).setPid("1").setBz(bz);
        d.show(host.getSupportFragmentManager(), "tie");
        // Running the pending transaction creates the dialog's view, so callers can use getView at
        // once.
        host.getSupportFragmentManager().executePendingTransactions();
        return d;
    }

    /** An adapter on a RecyclerView in a plain activity. */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        FragmentActivity a = host();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        // Waits until the first row is laid out, so callers can use getChildAt(0) straight away.
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Opens the board dialog of a publish screen (once the boards are loaded) and confirms one board. */
    private void chooseBoard(FragmentActivity a, int row) {
        // Publish screens hold their fragment in navi_container, and the board dialog is a child
        // of that fragment.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        SelectBkDialogFra d = clickUntil(a.findViewById(R.id.llSelectBk), f.getChildFragmentManager(), SelectBkDialogFra.class);
        clickRow(d.getView(), row);
        // The row click only selects a board; tvDone confirms the choice.
        d.getView().findViewById(R.id.tvDone).performClick();
    }

    /** Clicks v until fm holds a fragment of class c (its list loads asynchronously). */
    private <T extends Fragment> T clickUntil(View v, FragmentManager fm, Class<T> c) {
        // A click happens only while the fragment is missing, so no second dialog is opened once
        // one exists. Executing the pending transactions lets the show take effect within the same
        // check.
        waitFor(() -> {
            if (find(fm, c) == null) {
                v.performClick();
                fm.executePendingTransactions();
            }
            return find(fm, c) != null;
        });
        return find(fm, c);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        // Returns the first fragment of class c in fm's list, or null when there is none.
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    private void clickRow(View dialogView, int row) {
        RecyclerView rv = dialogView.findViewById(R.id.recyclerView);
        // row is zero-based, so the list needs more than row children before that index exists.
        waitFor(() -> rv.getChildCount() > row);
        rv.getChildAt(row).performClick();
    }

    /** Clicks the add button; the gallery it opens answers with one cropped PNG. */
    private void pickImage(FragmentActivity a, View add) throws Exception {
        pickImage(a, add, "pick.png");
    }

    private void pickImage(FragmentActivity a, View add, String name) throws Exception {
        // Permissions are granted first so that the click starts the gallery instead of asking for
        // access.
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.performClick();
        // The click started the gallery for a result, and its intent is needed to route the answer
        // back to the same request.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A real 40 by 40 PNG is written so that the path points at a decodable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCutPath(f.getPath());
        // The same path is set as the original, crop and Android Q path, so the file is found
        // whichever of them the screen reads.
        m.setAndroidQToPath(f.getPath());
        // The answer is delivered as RESULT_OK, with the media list packed the way the picker
        // packs its results.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    @Test
    public void articleImagesKeepTheirPlacesWhenAnUploadFails() throws Exception {
        login("1");
        FragmentActivity editor = startFragment(PushArticleFra.class, null);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("两张图");
        failing("uploadmanyFile");
        pickImage(editor, editor.findViewById(R.id.ivAddImage), "first.png");
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        restore();
        // the picker ignores a start within 800 ms of the last one
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        pickImage(editor, editor.findViewById(R.id.ivAddImage), "second.png");
        waitFor(() -> backend.files.size() == 2); // the stand-in keeps a file even when it answers a failure
        editor.findViewById(R.id.navi_right).performClick();
        // Publishing from the editor does not post directly. It starts the next screen with the
        // content in NaviActivity.BUNDLE, which is read here.
        String content = shadowOf((android.app.Application) app()).getNextStartedActivity()
                .getBundleExtra(NaviActivity.BUNDLE).getString("content");
        assertTrue(content.contains(backend.store.base + "/files/"));
        assertFalse(content.contains("second.png"));
    }

    @Test
    public void articleEditorLeavesTheBusWithItsView() {
        // Runs without a login, because only the editor's EventBus registration across view
        // destruction, re-creation and removal is checked.
        FragmentManager fm = startFragment(PushArticleFra.class, null).getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.navi_container);
        // the view is destroyed and created again, as from the back stack
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(f));
        fm.beginTransaction().remove(f).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(f));
    }
}

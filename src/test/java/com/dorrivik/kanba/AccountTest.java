/*
 * Robolectric tests that drive the account screens through their real fragments. They type into
 * views, click, idle the main looper and then poll with waitFor for asynchronous results. Outcomes
 * are checked in the saved uid, in toasts, and in backend.store, whose member records are read and
 * seeded directly. Helpers inherited from AppTestBase start fragments, log in and follow newly
 * started activities.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.backend.Store;
import com.dorrivik.kanba.ui.fragment.login.LoginFra;
import com.dorrivik.kanba.ui.fragment.system.ChangePhoneFra;
import com.dorrivik.kanba.ui.fragment.system.KfFra;
import com.dorrivik.kanba.ui.fragment.system.SelectCityFra;
import com.dorrivik.kanba.ui.fragment.system.SetFra;
import com.dorrivik.kanba.ui.fragment.system.VersionFra;
import com.dorrivik.kanba.ui.fragment.system.WebFra;
import com.dorrivik.kanba.ui.fragment.system.YzsfFra;
import com.dorrivik.kanba.ui.fragment.user.UserInfoFra;
import com.dorrivik.kanba.ui.fragment.user.ZhAqFra;
import com.dorrivik.kanba.utils.CommentUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class AccountTest extends AppTestBase {

    /**
     * Returns the fragment placed in navi_container, the page the activity is showing.
     */
    private static Fragment fra(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.navi_container);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs what the click posted to the main thread before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Asks for an SMS code and waits until the countdown starts; the stand-in's code. */
    private String sendCode(Activity a, String phone) {
        click(a, R.id.tvGetCode);
        // Reading the code only after the button disables ensures the send request has gone
        // through.
        waitFor(() -> !a.findViewById(R.id.tvGetCode).isEnabled());
        return backend.lastCode(phone);
    }

    /** Presses the right (confirm) button of the shown NormalDialog. */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRight).performClick();
    }

    private String uid() {
        return SharePrefUtil.getString(app(), "uid", "");
    }

    private Map<String, Object> member(String uid) {
        // Synchronised on the store while reading; null means no member has this uid, which the
        // deletion test relies on.
        synchronized (backend.store) {
            return backend.store.one("member", "uid", uid);
        }
    }

    @Test
    public void gateOpensLoginAndLoginSavesUid() {
        // Logged out at start, so isLogin returns false and also opens LoginFra, which launchNext
        // then picks up.
        assertFalse(CommentUtil.isLogin(app()));
        FragmentActivity a = (FragmentActivity) launchNext();
        assertTrue(fra(a) instanceof LoginFra);
        type(a, R.id.etPhone, "13800000001");
        type(a, R.id.etPwd, "123456");
        click(a, R.id.tvLogin);
        // A successful login finishes the page and saves uid "1".
        waitFor(a::isFinishing);
        assertEquals("1", uid());
        assertTrue(CommentUtil.isLogin(app()));
    }

    @Test
    public void newPhoneRegistersWithSmsCode() {
        FragmentActivity a = startFragment(LoginFra.class, null);
        // tvSwitch turns the page into register mode, checked through its title.
        click(a, R.id.tvSwitch);
        assertEquals("注册", ((NaviActivity) a).titleTv.getText().toString());
        type(a, R.id.etPhone, "13900000009");
        type(a, R.id.etCode, sendCode(a, "13900000009"));
        type(a, R.id.etPwd, "abc123");
        click(a, R.id.tvLogin);
        waitFor(a::isFinishing);
        // The saved uid must equal the uid of the member record created for the new phone.
        assertEquals(uid(), Store.str(backend.store.one("member", "phone", "13900000009"), "uid"));
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsToast() {
        FragmentActivity a = startFragment(LoginFra.class, null);
        type(a, R.id.etPhone, "13800000001");
        // With no password the check is local, so the toast can be read right after the click.
        click(a, R.id.tvLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPwd, "wrong");
        click(a, R.id.tvLogin);
        // A wrong password is rejected by the server, so the toast is polled; the page stays open
        // and no uid is saved.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", uid());
    }

    @Test
    public void settingsOpenAgreementAndLogOut() {
        login("1");
        FragmentActivity a = startFragment(SetFra.class, null);
        click(a, R.id.tvGywm);
        FragmentActivity web = (FragmentActivity) launchNext();
        assertTrue(fra(web) instanceof WebFra);
        assertEquals("关于我们", ((NaviActivity) web).titleTv.getText().toString());
        // About-us opens WebFra with that title and loads Url.GYWM.
        assertEquals(Url.GYWM, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        click(a, R.id.tvTcdl);
        // Logout asks for confirmation; confirming clears uid, finishes settings and opens login.
        confirmDialog();
        assertEquals("", uid());
        assertTrue(a.isFinishing());
        assertTrue(fra((FragmentActivity) launchNext()) instanceof LoginFra);
    }

    @Test
    public void newerVersionIsDownloaded() {
        FragmentActivity a = startFragment(VersionFra.class, null);
        waitForText(a, "发现新版本");
        click(a, R.id.tvCheck);
        // Download target in the cache directory; the test passes once the file has any bytes.
        File apk = new File(app().getCacheDir(), "kanba-1.1.0.apk");
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void unbindWechatAndQqAuthFails() {
        login("1");
        synchronized (backend.store) {
            // Seeds a WeChat binding so the page shows its name before unbinding.
            member("1").put("threewx", "wx-openid");
            member("1").put("threewxname", "微信小看");
        }
        FragmentActivity a = startFragment(ZhAqFra.class, null);
        waitForText(a, "微信小看");
        click(a, R.id.llWx);
        confirmDialog();
        waitFor(() -> "解绑成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Unbinding empties threewx in the member record.
        assertEquals("", member("1").get("threewx"));
        // 授权服务不可用：QQ 保持未绑定
        click(a, R.id.llQQ);
        assertEquals("", member("1").get("threeqq"));
    }

    @Test
    public void changePhoneAfterSmsCheck() {
        login("1");
        // The verification code is sent to this number, so it is set before the flow starts.
        AppConsts.userPhone = "13800000001";
        FragmentActivity zhaq = startFragment(ZhAqFra.class, null);
        click(zhaq, R.id.llPhone);
        FragmentActivity a = (FragmentActivity) launchNext();
        assertTrue(fra(a) instanceof YzsfFra);
        click(a, R.id.tvNext);
        // Next without a requested code is refused locally.
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etCode, sendCode(a, "13800000001"));
        // The correct code leads to ChangePhoneFra, where the new number needs its own code.
        click(a, R.id.tvNext);

        FragmentActivity b = (FragmentActivity) launchNext();
        assertTrue(fra(b) instanceof ChangePhoneFra);
        type(b, R.id.etPhone, "13900000001");
        type(b, R.id.etCode, sendCode(b, "13900000001"));
        click(b, R.id.tvSubmit);
        waitFor(b::isFinishing);
        assertEquals("13900000001", member("1").get("phone"));
    }

    @Test
    public void deleteAccountAfterSmsCheck() {
        login("1");
        AppConsts.userPhone = "13800000001";
        Bundle bundle = new Bundle();
        // type 1 opens YzsfFra for account deletion, as the assertions below show.
        bundle.putInt("type", 1);
        FragmentActivity a = startFragment(YzsfFra.class, bundle);
        String code = sendCode(a, "13800000001");
        // A wrong code must leave the member record in place.
        type(a, R.id.etCode, "12345");
        click(a, R.id.tvNext);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(member("1") != null);
        type(a, R.id.etCode, code);
        click(a, R.id.tvNext);
        waitFor(a::isFinishing);
        // The correct code deletes the member, clears uid and returns to login.
        assertEquals(null, member("1"));
        assertEquals("", uid());
        assertTrue(fra((FragmentActivity) launchNext()) instanceof LoginFra);
    }

    @Test
    public void profileSavesAvatarAndNickname() throws Exception {
        login("1");
        FragmentActivity a = startFragment(UserInfoFra.class, null);
        waitFor(() -> "小看".equals(((EditText) a.findViewById(R.id.etNickname)).getText().toString()));
        File img = File.createTempFile("head", ".png");
        // Three arbitrary bytes, since the upload only needs a non-empty file.
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCutPath(img.getPath());
        // Delivers the picker's result directly: a result intent holding one item whose cut path
        // is the temp file.
        fra(a).onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // One stored file shows that uploadoneFile ran.
        waitFor(() -> backend.files.size() == 1);

        // An empty nickname is refused before any request is made.
        type(a, R.id.etNickname, "");
        ((NaviActivity) a).right.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etNickname, "新昵称");
        ((NaviActivity) a).right.performClick();
        waitFor(a::isFinishing);
        assertEquals("新昵称", member("1").get("nickname"));
        // The saved icon is the uploaded file's URL, so the upload result reached the save
        // request.
        assertTrue(Store.str(member("1"), "icon").contains("/files/"));
    }

    @Test
    public void customerServiceShowsContacts() {
        FragmentActivity a = startFragment(KfFra.class, null);
        // Both contact values must appear on the page.
        waitForText(a, "400-800-1234");
        waitForText(a, "kanba_kf01");
    }

    @Test
    public void selectedCityIsReturned() {
        FragmentActivity a = startFragment(SelectCityFra.class, null);
        // The fragment's root view is the city list; clicking its first row must return "北京市" in
        // the result intent.
        RecyclerView rv = (RecyclerView) fra(a).getView();
        rv.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("北京市", shadowOf(a).getResultIntent().getStringExtra("city"));
    }
}

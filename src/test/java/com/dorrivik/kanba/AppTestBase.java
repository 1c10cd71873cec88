package com.dorrivik.kanba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.backend.Backend;
import com.dorrivik.kanba.backend.Store;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the backend stand-in once, points Url.BASE at it, and resets its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The field is static on the shared base, so every test class in the run uses the one
        // backend; later classes skip starting another.
        if (backend == null) {
            backend = Backend.start(0);
            // Set before any screen is opened, so every request the app makes goes to this
            // backend's base address.
            System.setProperty("kanba.base", backend.store.base);
        }
    }

    @Before
    public void resetBackend() throws Exception {
        // Runs before each test so no test sees rows or uploaded files left by another.
        backend.store.reset();
        backend.files.clear();
        // the picker ignores a start within 800 ms of the last one, by a clock each test resets
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /**
     * The first handler seen for each name, to be put back later; putIfAbsent keeps a second
     * failing() on the same name from saving the failing handler as the original.
     */
    private final Map<String, Backend.Handler> replaced = new HashMap<>();

    /** Makes /api/name answer a failure (code 1) until restore() or the test's end. */
    protected void failing(String name) {
        replaced.putIfAbsent(name, backend.api.get(name));
        backend.on(name, p -> {
            throw new Backend.Err("请求失败");
        });
    }

    @After
    public void restore() {
        // The backend outlives the test, so a handler left failing here would break every later
        // test.
        replaced.forEach(backend::on);
        // Cleared so that a restore() called inside a test, followed by this @After, has nothing
        // left to put back.
        replaced.clear();
    }

    /** Adds n copies of goods pid, as goods 1000, 1001, ... */
    protected static void copies(String pid, int n) {
        // Under the store's lock, so the rows are added in one step while requests may be served
        // at the same time.
        synchronized (backend.store) {
            Map<String, Object> g = backend.store.one("product", "pid", pid);
            for (int i = 0; i < n; i++) {
                Map<String, Object> c = Store.copy(g);
                // pids count up from 1000: n = 8 adds goods 1000 to 1007.
                c.put("pid", String.valueOf(1000 + i));
                backend.store.table("product").add(c);
            }
        }
    }

    /** The list under root shows first rows; a load-more that fails leaves its page to the next one. */
    protected void failedLoadMoreComesAgain(View root, int list, String api, int first, int all) {
        RecyclerView rv = root.findViewById(list);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        waitFor(() -> rv.getAdapter().getItemCount() == first);
        failing(api);
        refresh.autoLoadMore();
        // The footer closes only as the main looper's clock moves, so each poll advances it 100 ms
        // until the state is back to None.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        // The handler is put back before the second load-more, so the same page is asked for again
        // and the list grows from first to all.
        restore();
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == all);
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the uid as a login does (buyer 1, seller 2). */
    protected void login(String uid) {
        SharePrefUtil.saveString(app(), "uid", uid);
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on OkHttp's threads), then
     * until the calls still running have handed their answers on (the stand-in's state changes
     * before its answer reaches the app).
     */
    protected void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline of 10 s, shared by the polling and the draining of running calls.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks that OkHttp's threads have posted to the main thread, so the
            // condition sees their answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                while (calls().runningCallsCount() > 0 && System.currentTimeMillis() < end) pause();
                // Runs the callbacks that the calls which just finished have posted, before the
                // caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // Fails only when the condition never held; the draining loop above stops quietly at
            // the deadline.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The dispatcher of the app's OkHttp client. */
    private static Dispatcher calls() {
        try {
            // Reads OkHttpHelper's private field "client" by name; renaming that field makes every
            // waitFor throw.
            Field client = OkHttpHelper.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(OkHttpHelper.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until a text shows anywhere in the activity's window. */
    protected void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Opens a screen the way the app does: ActivitySwitcher.startFragment into NaviActivity. */
    protected FragmentActivity startFragment(Class<? extends Fragment> fragment, Bundle bundle) {
        ActivitySwitcher.startFragment(app(), fragment, bundle);
        return (FragmentActivity) launchNext();
    }

    /** Launches the activity that the code starts next (waiting for the answer that starts it). */
    @SuppressWarnings("unchecked")
    protected Activity launchNext() {
        // One-slot holder, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call launches the next
        // started activity once.
        waitFor(() -> (next[0] = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null);
        Intent intent = next[0];
        try {
            // The intent must name its component; an implicit intent fails here with a
            // NullPointerException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of every shown TextView under root, one a line. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so the result holds no blank lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}

/*
 * Launches MainActivity from the package's launcher intent and waits for the home goods to appear.
 * It then switches to each of the four tabs in turn, checking that realtabcontent holds the
 * expected, visible fragment. Finally, posting a TOCAR event on the EventBus must move the tab
 * host to the cart tab.
 */
package com.dorrivik.kanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.act.MainActivity;
import com.dorrivik.kanba.ui.fragment.main.CarFra;
import com.dorrivik.kanba.ui.fragment.main.ClassifyFra;
import com.dorrivik.kanba.ui.fragment.main.HomeFra;
import com.dorrivik.kanba.ui.fragment.main.MineFra;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    /** A1: the launcher shows the home tab filled from the stand-in; each tab opens; TOCAR shows the cart. */
    @Test
    public void launcherShowsHomeGoodsAndEachTab() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitForText(a, "星耀X1 智能手机");
        // The array's order matches the tab indexes, so index i must show tabs[i].
        Class<?>[] tabs = {HomeFra.class, ClassifyFra.class, CarFra.class, MineFra.class};
        for (int i = 0; i < tabs.length; i++) {
            a.mTabHost.setCurrentTab(i);
            waitFor(() -> true);
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertEquals(tabs[i], f.getClass());
            assertTrue(f.isVisible());
        }
        a.mTabHost.setCurrentTab(0);
        EventBus.getDefault().post(new NormalEvent(NormalEvent.TOCAR));
        // Index 2 is CarFra in the array above, so this waits until the event has opened the cart
        // tab.
        waitFor(() -> a.mTabHost.getCurrentTab() == 2);
    }
}

/*
 * Builds intents for plain activities and for fragments wrapped in NaviActivity, whose intent
 * carries the fragment class name and an argument bundle that is never null. Plain and fragment
 * starts both go through launch(). The for-result variants call startActivityForResult on the
 * given activity, so the result arrives in that activity's onActivityResult.
 */
package com.dorrivik.baselibrary.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.act.NaviActivity;

/**
 * 页面跳转：Activity 直接打开，Fragment 放进 NaviActivity 打开
 */
public class ActivitySwitcher {

    public static void start(Context context, Class<? extends Activity> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launch(context, intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls) {
        startFragment(context, cls, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        launch(context, fragmentIntent(context, cls, bundle));
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(act, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, Bundle bundle, int requestCode) {
        act.startActivityForResult(fragmentIntent(act, cls, bundle), requestCode);
    }

    private static Intent fragmentIntent(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra(NaviActivity.FRAGMENT, cls.getName());
        // Passing an empty bundle instead of null means the hosted fragment is given an arguments
        // bundle even when the caller supplies none.
        intent.putExtra(NaviActivity.BUNDLE, bundle != null ? bundle : new Bundle());
        return intent;
    }

    private static void launch(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Opens the dialer with a number filled in; ACTION_DIAL waits for the user to place the call.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TellUtil {

    //打开拨号盘
    public static void tell(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Lets a non-Activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the package at the UIData's URL into the app's cache folder. */
public class DownloadBuilder {
    private final UIData uiData;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public void executeMission(Context context) {
        final File dir = context.getCacheDir();
        final String url = uiData.downloadUrl;
        // AllenVersionChecker shows its update dialogs and offers to install the downloaded file.
        // This stub downloads silently on a thread and only logs the outcome.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                String name = new File(conn.getURL().getPath()).getName();
                File out = new File(dir, name.isEmpty() ? "update.apk" : name);
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
                Log.i("AllenVersionChecker", "downloaded " + out);
            } catch (Exception e) {
                Log.e("AllenVersionChecker", "download failed: " + url, e);
            }
        }).start();
    }
}

// Stand-in for AndroidVideoCache (com.danikula.videocache), not served here: only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

/** No local caching proxy here: videos play from their own URL. */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}

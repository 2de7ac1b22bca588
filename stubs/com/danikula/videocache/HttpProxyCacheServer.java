// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served by
// Maven Central). No proxy and no cache: the URL given is handed back unchanged and nothing is
// ever cached. Only the members the app calls.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** Without a local proxy the player streams from the URL it was given. */
    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}

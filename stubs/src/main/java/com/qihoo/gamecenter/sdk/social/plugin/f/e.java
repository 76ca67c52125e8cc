// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.f;

import android.content.Context;

/** Runs a request and returns its reply. */
public class e {
    public interface a {
        String a();
    }

    public static String a(Context context, a request) {
        return request.a();
    }
}

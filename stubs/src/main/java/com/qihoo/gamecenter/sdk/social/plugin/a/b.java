// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.a;

import android.content.Context;
import android.content.SharedPreferences;

/** The result cache, in the app's SharedPreferences. */
public class b {
    public static final String PREFS = "qihoo_social_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void b(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void a(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}

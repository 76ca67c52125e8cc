// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.e;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;

/** Keeps each app's friend list, as a JSON array under the app id. */
class a {
    static final String PREFS = "qihoo_social_friends";

    static void a(Context context, List<String> friends, String appId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(appId, new JSONArray(friends).toString()).apply();
    }
}

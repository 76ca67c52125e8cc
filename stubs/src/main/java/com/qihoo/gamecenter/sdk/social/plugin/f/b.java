// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.f;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class b {
    /** The app id of a request: its "appid" extra, else the app's package name. */
    public static String a(Context context, Intent intent) {
        String appId = intent.getStringExtra("appid");
        return TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
    }
}

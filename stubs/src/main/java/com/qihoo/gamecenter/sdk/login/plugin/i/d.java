// Stand-in for the 360 game SDK (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.login.plugin.i;

/** The signed-in session: the access token of the current sign-in, or null when none. */
public class d {
    private static String accessToken;

    public static String h() {
        return accessToken;
    }

    public static boolean e() {
        return accessToken != null;
    }

    /** Starts a session with the given token; null ends it. */
    public static void a(String token) {
        accessToken = token;
    }
}

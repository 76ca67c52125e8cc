// Stand-in for a class of the 360 game SDK's login plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.login.plugin.i;

public class f {
    /** The version of this SDK stand-in, sent with requests. */
    public static String e() {
        return "1.0.0";
    }

    /** A request parameter. */
    public static class a {
        public final String name;
        public final String value;

        public a(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}

// Stand-in for a class of the 360 game SDK's login plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.login.plugin.i;

import org.json.JSONObject;

/** A parsed server reply: its text and its data object (null where it has none). */
public class m {
    public final JSONObject b;
    private final String text;

    public m(String text, JSONObject data) {
        this.text = text;
        this.b = data;
    }

    public String a() {
        return text;
    }
}

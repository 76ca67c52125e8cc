// Stand-in for a class of the 360 game SDK's login plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.login.plugin.d;

import android.content.Context;

import com.qihoo.gamecenter.sdk.social.plugin.f.g;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** HTTP requests. The system property relation.server points the social server at another host. */
public class b {
    private static final String RELATION_SERVER = "https://relation.gamebox.360.cn";

    /** GETs the URL and returns the body, or null when the request fails. */
    public static String a(Context context, String url, String key) {
        String server = System.getProperty("relation.server");
        if (server != null && url.startsWith(RELATION_SERVER)) {
            url = server + url.substring(RELATION_SERVER.length());
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            g.b("HttpRequest", "request " + key + " failed", e);
            return null;
        }
    }
}

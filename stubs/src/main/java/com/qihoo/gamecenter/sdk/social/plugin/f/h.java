// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.f;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.login.plugin.i.f;
import com.qihoo.gamecenter.sdk.login.plugin.i.m;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request helpers: nonces and keys, error answers, request URLs and reply parsing. */
public class h {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh nonce for one request. */
    public static String j() {
        return Long.toHexString(RANDOM.nextLong());
    }

    /** A fresh key that names one request in the log. */
    public static String h() {
        return Long.toHexString(RANDOM.nextLong());
    }

    /** The error answer that the plugin hands to its callback. */
    public static String b(int errno, String errmsg) {
        JSONObject error = new JSONObject();
        try {
            error.put("errno", errno).put("errmsg", errmsg);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return error.toString();
    }

    /**
     * The request URL: the base URL followed by the request's parameters, then the extra ones not
     * already given, each once and encoded; a missing value is sent empty.
     */
    public static String a(String url, List<f.a> params, List<f.a> extra, List<f.a> moreExtra, String key) {
        Map<String, String> query = new LinkedHashMap<>();
        for (List<f.a> list : List.of(params, extra, moreExtra)) {
            for (f.a param : list) {
                query.putIfAbsent(param.name, param.value == null ? "" : param.value);
            }
        }
        StringBuilder requestUrl = new StringBuilder(url);
        String separator = "";
        for (Map.Entry<String, String> entry : query.entrySet()) {
            requestUrl.append(separator).append(Uri.encode(entry.getKey())).append('=')
                    .append(Uri.encode(entry.getValue()));
            separator = "&";
        }
        return requestUrl.toString();
    }

    /** The reply parsed, or null where it is empty or not a JSON object. */
    public static m b(String tag, Context context, String reply, String key, String url) {
        if (TextUtils.isEmpty(reply)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(reply);
            return new m(reply, json.optJSONObject("data"));
        } catch (JSONException e) {
            g.b(tag, "request " + key + " to " + url + " got no JSON reply", e);
            return null;
        }
    }
}

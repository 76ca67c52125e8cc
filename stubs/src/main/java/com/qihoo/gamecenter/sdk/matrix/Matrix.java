// Stand-in for the 360 game SDK's entry class: a sign-in and billing service, not rebuilt here.
// It shows no screens and answers at once through the callback with a JSON string.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.login.plugin.i.d;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Matrix {
    /** Starts the SDK in the game's activity; this stand-in has nothing to show in it. */
    public static void init(Activity host, IDispatcherCallback callback) {
        callback.onFinished(answer(0, "init ok", new JSONObject()));
    }

    /** Signs a user in with a token made for this sign-in, kept as the session. */
    public static void login(boolean landscape, IDispatcherCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        d.a(token);
        callback.onFinished(answer(0, "login ok", data("access_token", token, "landscape", landscape)));
    }

    public static void logout(IDispatcherCallback callback) {
        d.a(null);
        callback.onFinished(answer(0, "logout ok", new JSONObject()));
    }

    /** Billing is a paid service that this stand-in doesn't provide: every order stays unpaid. */
    public static void pay(String userId, String roleId, String serverId, String remark, String extraData,
                           IDispatcherCallback callback) {
        callback.onFinished(answer(1, "unpaid", data("user_id", userId, "role_id", roleId,
                "server_id", serverId, "remark", remark, "extra_data", extraData, "pay_status", "unpaid")));
    }

    public static void addRole(String userId, String roleId, String roleName, String serverId,
                               IDispatcherCallback callback) {
        callback.onFinished(answer(0, "role ok", data("user_id", userId, "role_id", roleId,
                "role_name", roleName, "server_id", serverId)));
    }

    private static JSONObject data(Object... pairs) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                data.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return data;
    }

    private static String answer(int errno, String errmsg, JSONObject data) {
        return data("errno", errno, "errmsg", errmsg, "data", data).toString();
    }
}

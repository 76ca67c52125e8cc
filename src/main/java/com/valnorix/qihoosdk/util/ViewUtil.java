package com.valnorix.qihoosdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

/**
 * Calls the 360 game SDK for the extension's functions and hands each answer to the latest
 * registered observer of its kind.
 */
public class ViewUtil {
    private static final String TAG = "ViewUtil";

    private static IKXResultObserver resultObserver;
    private static IKXPayObserver payObserver;
    private static Activity activity;

    public static void registerIKXResultObserver(IKXResultObserver observer) {
        resultObserver = observer;
    }

    public static void registerIKXPayObserver(IKXPayObserver observer) {
        payObserver = observer;
    }

    /**
     * Starts the SDK in the host activity, which is kept for the later calls.
     */
    public static void initialize(Activity host, String gameId, String appversion, String fvalue, String tag) {
        Log.d(TAG, tag + " gameId:" + gameId + " appversion:" + appversion + " fvalue:" + fvalue);
        activity = host;
        Matrix.init(host, result -> resultObserver.startsResult(result));
    }

    /**
     * Opens the SDK's sign-in; island is the landscape flag, 0 for portrait.
     */
    public static void login(String fvalue, int island, String tag) {
        Log.d(TAG, tag + " fvalue:" + fvalue + " island:" + island);
        Matrix.login(island != 0, result -> resultObserver.loginResult(result));
    }

    public static void pay(String userid, String roleid, String serverid, String remark, String extradata) {
        Matrix.pay(userid, roleid, serverid, remark, extradata, result -> payObserver.billingResult(result));
    }

    public static void logout(String userid, String serverid, String tag) {
        Log.d(TAG, tag + " userid:" + userid + " serverid:" + serverid);
        Matrix.logout(result -> resultObserver.logoutResult(result));
    }

    public static void addrole(String userid, String roleid, String rolename, String serverid, String tag) {
        Log.d(TAG, tag + " userid:" + userid + " serverid:" + serverid);
        Matrix.addRole(userid, roleid, rolename, serverid, result -> resultObserver.addroleResult(result));
    }

    /**
     * Opens the page for the player from the kept activity. Nothing is reported back.
     */
    public static void weburl(String userid, String urltype, String url, String serverid) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

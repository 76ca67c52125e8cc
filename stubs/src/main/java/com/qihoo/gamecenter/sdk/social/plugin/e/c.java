// Stand-in for a class of the 360 game SDK's social plugin (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.social.plugin.e;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The plugin that owns the friend ranking requests. */
public class c {
    Context context;
    String key;
    private static JSONObject replyData;

    public c(Context context) {
        this.context = context;
    }

    /** Fetches the ranking that the intent asks for; the callback gets the answer on the main thread. */
    public AsyncTask<Void, Void, String> getRankFriendList(Intent intent, IDispatcherCallback callback) {
        return new GetRankFriendListTask(this, intent, callback).execute();
    }

    /** The friends' ids in a ranking reply, in rank order. */
    List<String> a(String reply) throws JSONException {
        JSONArray rank = new JSONObject(reply).getJSONObject("data").getJSONArray("rank");
        List<String> friends = new ArrayList<>();
        for (int i = 0; i < rank.length(); i++) {
            friends.add(rank.getJSONObject(i).getString("qid"));
        }
        return friends;
    }

    /** Keeps the data that the latest good reply handed over. */
    static void a(Context context, JSONObject data) {
        replyData = data;
    }

    public static class a {
        /** The cache key of a ranking request, made from its request values. */
        public static String a(Intent intent) {
            return "rank_" + intent.getBooleanExtra("fetch_platform_friends", false)
                    + "_" + intent.getStringExtra("topnid") + "_" + intent.getStringExtra("orderby")
                    + "_" + intent.getStringExtra("start") + "_" + intent.getStringExtra("count");
        }
    }
}

// Example host for the friend ranking (the SDK's own host is not rebuilt here): it starts the
// social server stand-in and runs the ranking task through its plugin under Robolectric.
package com.qihoo.gamecenter.sdk.social.plugin.e;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.social.SocialServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Arguments: "qid=score" entries for the server, and "name=value" request values
 * (fetch_platform_friends, topnid, orderby, start, count). It signs a player in, then prints the
 * callback's answer and the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingExample {
    /** Robolectric loads the test class anew, so the arguments reach it through a property. */
    public static void main(String[] args) {
        System.setProperty("ranking.args", String.join("\n", args));
        System.exit(JUnitCore.runClasses(RankingExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Map<String, Integer> scores = new LinkedHashMap<>();
        Intent intent = new Intent();
        for (String argument : System.getProperty("ranking.args").split("\n")) {
            String[] nameValue = argument.split("=", 2);
            if (argument.isEmpty()) {
                continue;
            } else if (nameValue[0].equals("fetch_platform_friends")) {
                intent.putExtra(nameValue[0], Boolean.parseBoolean(nameValue[1]));
            } else if (nameValue[0].matches("topnid|orderby|start|count")) {
                intent.putExtra(nameValue[0], nameValue[1]);
            } else {
                scores.put(nameValue[0], Integer.parseInt(nameValue[1]));
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        Matrix.login(false, answer -> System.out.println("login " + answer));
        try (SocialServer server = new SocialServer(scores)) {
            System.setProperty("relation.server", server.url());
            new c(context).getRankFriendList(intent, reply -> System.out.println("callback " + reply)).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("cache " + context.getSharedPreferences(
                com.qihoo.gamecenter.sdk.social.plugin.a.b.PREFS, Context.MODE_PRIVATE).getAll());
    }
}

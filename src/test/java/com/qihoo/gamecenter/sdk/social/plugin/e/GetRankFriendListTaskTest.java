/*
 * Drives the friend-ranking plugin through c.getRankFriendList against a local SocialServer and
 * checks four things: the ranking it returns, the URL path it requests, the error answers it hands
 * back, and what the SharedPreferences cache holds afterwards.
 */
package com.qihoo.gamecenter.sdk.social.plugin.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.social.SocialServer;
import com.qihoo.gamecenter.sdk.social.plugin.a.b;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The ranking task as its plugin runs it, against the social server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetRankFriendListTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SocialServer server;

    @Before
    public void setUp() throws Exception {
        // The three scores set the expected orders: descending gives bob (50), alice (30), carol
        // (10), and ascending reverses that.
        server = new SocialServer(Map.of("alice", 30, "bob", 50, "carol", 10));
        // login.plugin.d.b rewrites any URL that starts with the relation host onto this server
        // while the property is set.
        System.setProperty("relation.server", server.url());
        // The session in d is static and outlives a test, so each test starts signed out.
        Matrix.logout(answer -> { });
    }

    @After
    public void tearDown() {
        server.close();
        // Clearing the property stops later tests from being redirected to a closed server.
        System.clearProperty("relation.server");
    }

    /**
     * c.a.a turns these extras into the cache key; for example, request("1", "0", "20") gives
     * "rank_false_week_1_0_20".
     */
    private static Intent request(String orderby, String start, String count) {
        return new Intent().putExtra("topnid", "week").putExtra("orderby", orderby)
                .putExtra("start", start).putExtra("count", count);
    }

    private String run(Intent intent) throws Exception {
        // An array holds the reply because the lambda can only assign through an effectively final
        // reference.
        String[] answer = new String[1];
        // get() waits for the background part to finish, but the callback is posted to the main
        // thread.
        new c(context).getRankFriendList(intent, reply -> answer[0] = reply).get();
        // Idling the main looper runs the posted callback; without it answer[0] would still be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    private String cached(Intent intent) {
        return context.getSharedPreferences(b.PREFS, Context.MODE_PRIVATE).getString(c.a.a(intent), null);
    }

    private String qids(String reply) throws Exception {
        return String.join(" ", new c(context).a(reply));
    }

    /**
     * The same request is made twice, first signed out and then signed in; only the signed-in
     * reply is cached.
     */
    @Test
    public void aGoodRequestGetsTheRankingAndIsCachedWhenSignedIn() throws Exception {
        Intent intent = request("1", "0", "20");
        assertEquals("bob alice carol", qids(run(intent)));
        assertNull(cached(intent));
        // The list of requests grows across the test, so index 0 is the first request made.
        assertTrue(server.requests.get(0).startsWith("/11/rank/getapp?"));

        Matrix.login(false, answer -> { });
        String reply = run(intent);
        assertEquals("bob alice carol", qids(reply));
        assertEquals(reply, cached(intent));
    }

    @Test
    public void aCountUnderTwentyIsRefusedWithoutARequest() throws Exception {
        // A count of 10 is below twenty, so the error comes back without any request reaching the
        // server.
        JSONObject reply = new JSONObject(run(request("1", "0", "10")));
        assertEquals(400, reply.getInt("errno"));
        assertEquals("params count data is too small", reply.getString("errmsg"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void orderbyZeroAsksAscendingAnythingElseDescending() throws Exception {
        assertEquals("carol alice bob", qids(run(request("0", "0", "20"))));
        assertTrue(server.requests.get(0).contains("orderby=asc"));
        // "asc" is not "0", so it still asks for descending order; get(1) is this second request.
        assertEquals("bob alice carol", qids(run(request("asc", "0", "20"))));
        assertTrue(server.requests.get(1).contains("orderby=desc"));
    }

    @Test
    public void platformFriendsAskRankGet() throws Exception {
        run(request("1", "0", "20").putExtra("fetch_platform_friends", true));
        assertTrue(server.requests.get(0).startsWith("/11/rank/get?"));
    }

    @Test
    public void noServerGivesHttpRequestException() throws Exception {
        // With the server closed the connection fails, b returns null and the error answer is 400.
        server.close();
        JSONObject reply = new JSONObject(run(request("1", "0", "20")));
        assertEquals(400, reply.getInt("errno"));
        assertEquals("http request exception", reply.getString("errmsg"));
    }

    @Test
    public void aServerErrorIsHandedOnButNotCached() throws Exception {
        Matrix.login(false, answer -> { });
        // A start of "x" makes the server answer errno 1; even when signed in, that reply is
        // passed on but not cached.
        Intent intent = request("1", "x", "20");
        assertEquals(1, new JSONObject(run(intent)).getInt("errno"));
        assertNull(cached(intent));
    }
}

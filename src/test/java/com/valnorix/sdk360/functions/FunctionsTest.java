/*
 * Calls each function of an ANEContext by name, as ActionScript does, on a Robolectric activity. A
 * listener records each status event as "code level". The call helper runs the posted events and
 * returns the level of the single event sent under the expected code. Matrix answers at once, and
 * the session it keeps in d is checked directly.
 */
package com.valnorix.sdk360.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.login.plugin.i.d;
import com.valnorix.sdk360.ANEContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The functions as ActionScript calls them through the context, with the SDK stand-in behind. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        // setup() takes the activity through its start-up so it can start the activity that getUrl
        // asks for.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ANEContext();
        context.setActivity(activity);
        context.setStatusListener((code, level) -> events.add(code + " " + level));
        functions = context.getFunctions();
        // Every test runs after this init call, and call checks that init sends a single OnInit
        // event.
        call("OnInit", "init", "1001", "1.0", "f");
    }

    /** Calls a function and returns the one status event it sent under code, or null if none. */
    private String call(String code, String name, String... args) {
        events.clear();
        // FREObject here holds strings only, so each argument is wrapped with newObject.
        FREObject[] objects = Arrays.stream(args).map(FREObject::newObject).toArray(FREObject[]::new);
        assertNull(functions.get(name).call(context, objects));
        // dispatchStatusEventAsync posts to the main looper, so no event is recorded until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        if (events.isEmpty()) {
            return null;
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith(code + " "));
        // For example, the event "OnInit {...}" under code "OnInit" returns "{...}", the JSON
        // answer.
        return events.get(0).substring(code.length() + 1);
    }

    @Test
    public void initSendsOnInit() throws Exception {
        assertEquals(0, new JSONObject(call("OnInit", "init", "1001", "1.0", "f")).getInt("errno"));
    }

    @Test
    public void loginSignsInAndLogoutEndsTheSession() throws Exception {
        JSONObject login = new JSONObject(call("OnLogin", "login", "f"));
        String token = login.getJSONObject("data").getString("access_token");
        assertFalse(token.isEmpty());
        // Matrix.login stores its new token through d.a, so the session is active and holds the
        // returned token.
        assertTrue(d.e());
        assertEquals(token, d.h());

        assertEquals(0, new JSONObject(call("OnLogout", "logout", "u1", "s1")).getInt("errno"));
        // Matrix.logout calls d.a(null), which ends the session.
        assertFalse(d.e());
    }

    @Test
    public void payAnswersUnpaid() throws Exception {
        call("OnLogin", "login", "f");
        JSONObject pay = new JSONObject(call("OnPay", "pay", "u1", "r1", "s1", "gold", "x"));
        // Matrix.pay answers errno 1 with pay_status "unpaid" for every order, so this holds
        // whatever the arguments.
        assertEquals("unpaid", pay.getJSONObject("data").getString("pay_status"));
    }

    @Test
    public void createRoleReportsTheRole() throws Exception {
        // The argument order is user id, role id, role name, server id; the role name comes back
        // in the data.
        JSONObject role = new JSONObject(call("OnCreatRole", "createRole", "u1", "r1", "Hero", "s1"));
        assertEquals("Hero", role.getJSONObject("data").getString("role_name"));
    }

    @Test
    public void getUrlOpensThePageWithoutAnEvent() {
        // ViewUtil.weburl reports nothing, so call returns null while the page is opened from the
        // activity.
        assertNull(call("OnGetUrl", "getUrl", "u1", "forum", "https://example.com/forum", "s1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/forum", started.getDataString());
    }

    @Test
    public void aMissingArgumentSendsAnErrorUnderItsCode() {
        String[][] calls = {{"OnInit", "init"}, {"OnLogin", "login"}, {"OnPay", "pay"}, {"OnLogout", "logout"},
                {"OnCreatRole", "createRole"}, {"OnGetUrl", "getUrl"}};
        for (String[] codeAndName : calls) {
            // With no arguments, each function sends a level starting with "error:" under its own
            // code.
            assertTrue(call(codeAndName[0], codeAndName[1]).startsWith("error:"));
        }
        // The failed getUrl call must not have started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

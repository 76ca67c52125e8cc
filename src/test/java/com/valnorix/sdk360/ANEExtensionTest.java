/*
 * Drives ANEExtension through the runtime's order of calls: initialize, createContext, a function
 * call, then dispose on the context and then on the extension. It checks the function names the
 * context exposes, the class behind each name, and that disposal clears the static context.
 */
package com.valnorix.sdk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.sdk360.functions.AdsFunction;
import com.valnorix.sdk360.functions.CreatRoleFunction;
import com.valnorix.sdk360.functions.ExitFunction;
import com.valnorix.sdk360.functions.GetUrlFunction;
import com.valnorix.sdk360.functions.InitFunction;
import com.valnorix.sdk360.functions.LoginFunction;
import com.valnorix.sdk360.functions.PayFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ANEExtensionTest {
    @Test
    public void lifeCycleAsTheRuntimeRunsIt() {
        ANEExtension extension = new ANEExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        // createContext both returns the context and stores it in the static ANEExtension.context.
        assertSame(ANEExtension.context, context);

        // Collecting name to class in a TreeMap makes a failed comparison print the names in
        // sorted order.
        Map<String, Class<?>> classes = new TreeMap<>();
        for (Map.Entry<String, FREFunction> function : context.getFunctions().entrySet()) {
            classes.put(function.getKey(), function.getValue().getClass());
        }
        Map<String, Class<?>> expected = new TreeMap<>(Map.of("init", InitFunction.class,
                "login", LoginFunction.class, "pay", PayFunction.class, "logout", ExitFunction.class,
                "ads", AdsFunction.class, "createRole", CreatRoleFunction.class, "getUrl", GetUrlFunction.class));
        assertEquals(expected, classes);
        // "ads" is called with one argument and must return null.
        assertNull(context.getFunctions().get("ads").call(context, new FREObject[] {FREObject.newObject("x")}));

        context.dispose();
        extension.dispose();
        // After both dispose calls the static context must be null again.
        assertNull(ANEExtension.context);
    }
}

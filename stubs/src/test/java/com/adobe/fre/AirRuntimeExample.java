// Stand-in for the Adobe AIR runtime's part (a host program, not rebuilt here): it loads the
// extension under Robolectric and calls its functions as ActionScript would.
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valnorix.sdk360.ANEExtension;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/**
 * Each program argument "name,arg1,arg2,..." calls that function; status events print as
 * "code level", activities the host was asked to start as "startActivity intent".
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {
    /** Robolectric loads the test class anew, so the arguments reach it through a property. */
    public static void main(String[] args) {
        System.setProperty("air.calls", String.join("\n", args));
        System.exit(JUnitCore.runClasses(AirRuntimeExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREExtension extension = new ANEExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        context.setStatusListener((code, level) -> System.out.println(code + " " + level));
        Map<String, FREFunction> functions = context.getFunctions();
        for (String call : System.getProperty("air.calls").split("\n")) {
            String[] parts = call.split(",", -1);
            FREObject[] args = Arrays.stream(parts, 1, parts.length).map(FREObject::newObject)
                    .toArray(FREObject[]::new);
            FREFunction function = functions.get(parts[0]);
            if (function == null) {
                if (!call.isEmpty()) {
                    System.out.println("no function " + parts[0]);
                }
                continue;
            }
            function.call(context, args);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("startActivity " + started.getAction() + " " + started.getDataString());
            }
        }
        context.dispose();
        extension.dispose();
    }
}

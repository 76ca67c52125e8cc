// Stand-in for the Adobe AIR runtime's extension API (a host program, not rebuilt here).
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * A native extension context. The runtime gives it the host activity and delivers its status
 * events to ActionScript on the main thread; here the host sets both through the setters.
 */
public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusListener = (code, level) -> { };

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        BiConsumer<String, String> listener = statusListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(code, level));
    }

    /** Host side: the activity that the AIR application runs in. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Host side: where status events go, as (code, level). */
    public void setStatusListener(BiConsumer<String, String> statusListener) {
        this.statusListener = statusListener;
    }
}

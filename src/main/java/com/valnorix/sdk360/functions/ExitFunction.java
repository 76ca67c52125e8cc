/*
 * Handler bound to "logout": it stores the context, registers itself with ViewUtil, and passes a
 * user id and server id to ViewUtil.logout; the reply arrives in logoutResult and is dispatched as
 * a status event coded "OnLogout".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class ExitFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnLogout";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;
        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);
        try {
            String userid = args[0].getAsString();
            String serverid = args[1].getAsString();
            // TAG is passed as the third argument, so the value "OnLogout" goes to ViewUtil.logout
            // as well.
            ViewUtil.logout(userid, serverid, TAG);
            Log.d(TAG, "Complete!");
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void logoutResult(String result) {
        _context.dispatchStatusEventAsync(TAG, result);
    }
}

/*
 * Handler bound to "login": it registers itself with ViewUtil, passes the single string argument
 * with a fixed island value of 0 to ViewUtil.login, and dispatches the reply from loginResult as a
 * status event coded "OnLogin".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class LoginFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnLogin";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;
        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);

        try {
            String fvalue = args[0].getAsString();
            // island is always 0 here; callers cannot set it from ActionScript.
            int island = 0;
            ViewUtil.login(fvalue, island, "login");
            Log.d(TAG, "Complete!");
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void loginResult(String loginResult) {
        _context.dispatchStatusEventAsync(TAG, loginResult);
    }
}

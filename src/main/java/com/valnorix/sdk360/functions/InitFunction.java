/*
 * Handler bound to "init": it registers itself with ViewUtil, reads game id, app version and an
 * fvalue string, and passes them with the context's activity to ViewUtil.initialize. The result
 * arrives in startsResult and is dispatched under "OnInit".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class InitFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnInit";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);
        _context = context;

        try {
            String gameId = args[0].getAsString();
            String appversion = args[1].getAsString();
            String fvalue = args[2].getAsString();
            Log.d(TAG, "gameId:" + gameId + "   appversion:" + appversion + "  fvalue:" + fvalue);
            // getActivity supplies the Android activity hosting the runtime; "initialize" is
            // passed as a fixed final argument.
            ViewUtil.initialize(_context.getActivity(), gameId, appversion, fvalue, "initialize");
            Log.d(TAG, "Complete!");
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void startsResult(String result) {
        // Uses the _context stored by the latest call.
        _context.dispatchStatusEventAsync(TAG, result);
    }
}

/*
 * Handler bound to "getUrl": it registers itself with ViewUtil and passes user id, URL type, URL
 * and server id to ViewUtil.weburl. It overrides no result callback, so only argument or call
 * failures reach ActionScript, as "error:" events under "OnGetUrl".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class GetUrlFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnGetUrl";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;
        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);
        // All four arguments are read before the call, so a missing one throws and weburl is not
        // called.
        try {
            String userid = args[0].getAsString();
            String urltype = args[1].getAsString();
            String url = args[2].getAsString();
            String serverid = args[3].getAsString();
            Log.d(TAG, "userid:" + userid + "   urltype:" + urltype + "  url:" + url + "  serverid:" + serverid);
            ViewUtil.weburl(userid, urltype, url, serverid);
            Log.d(TAG, "Complete!");
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }
}

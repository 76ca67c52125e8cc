/*
 * Handler bound to "createRole": it stores the calling context, registers itself with ViewUtil as
 * result and pay observer, and passes four string arguments to ViewUtil.addrole. The outcome comes
 * back through addroleResult and is dispatched as a status event under the code "OnCreatRole".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class CreatRoleFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnCreatRole";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;
        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);

        // Fewer than four arguments or a failing string conversion throws here and is reported as
        // an "error:" status event instead.
        try {
            String userid = args[0].getAsString();
            String roleid = args[1].getAsString();
            String rolename = args[2].getAsString();
            String serverid = args[3].getAsString();
            ViewUtil.addrole(userid, roleid, rolename, serverid, "addrole");
            Log.d(TAG, "Complete!");
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void addroleResult(String result) {
        _context.dispatchStatusEventAsync(TAG, result);
    }
}

/*
 * Handler bound to "pay": it registers itself with ViewUtil, reads user id, role id, server id,
 * remark and extra data, and passes them to ViewUtil.pay. The payment outcome arrives in
 * billingResult and is dispatched as a status event coded "OnPay".
 */
package com.valnorix.sdk360.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valnorix.qihoosdk.util.ViewUtil;
import com.valnorix.sdk360.ANEFunctionBase;

public class PayFunction extends ANEFunctionBase implements FREFunction {
    private FREContext _context;
    private String TAG = "OnPay";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;
        ViewUtil.registerIKXResultObserver(this);
        ViewUtil.registerIKXPayObserver(this);
        // All five arguments must be present; a missing one throws before pay is called and is
        // reported as an "error:" event.
        try {
            String userid = args[0].getAsString();
            String roleid = args[1].getAsString();
            String serverid = args[2].getAsString();
            String remark = args[3].getAsString();
            String extradata = args[4].getAsString();
            Log.d(TAG, "   userid:" + userid + "   roleid:" + roleid + "   remark:" + remark + "   extradata:" + extradata);
            ViewUtil.pay(userid, roleid, serverid, remark, extradata);
        } catch (Exception e) {
            _context.dispatchStatusEventAsync(TAG, "error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void billingResult(String result) {
        _context.dispatchStatusEventAsync(TAG, result);
    }
}

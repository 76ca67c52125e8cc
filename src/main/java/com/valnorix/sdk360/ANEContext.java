/*
 * Native-extension context that tells the runtime which FREFunction handles each string name the
 * ActionScript side calls. getFunctions builds a new map with new handler objects on every call,
 * so each handler's stored context and observer registration belong to that instance. dispose does
 * nothing, so the context holds no state of its own to release.
 */
package com.valnorix.sdk360;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.valnorix.sdk360.functions.AdsFunction;
import com.valnorix.sdk360.functions.CreatRoleFunction;
import com.valnorix.sdk360.functions.ExitFunction;
import com.valnorix.sdk360.functions.GetUrlFunction;
import com.valnorix.sdk360.functions.InitFunction;
import com.valnorix.sdk360.functions.LoginFunction;
import com.valnorix.sdk360.functions.PayFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext {
    public static final String FUNCTION_INIT = "init";
    public static final String FUNCTION_LOGIN = "login";
    public static final String FUNCTION_PAY = "pay";
    /**
     * The exit name is "logout", so ActionScript calls "logout" to reach ExitFunction.
     */
    public static final String FUNCTION_EXIT = "logout";
    public static final String FUNCTION_AD = "ads";
    public static final String FUNCTION_CREATEROLE = "createRole";
    public static final String FUNCTION_GETURL = "getUrl";

    /**
     * freContext销毁的时候调用
     */
    @Override
    public void dispose() {
    }

    /**
     * 给上下文context所绑定的函数
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();

        map.put(FUNCTION_INIT, new InitFunction());
        map.put(FUNCTION_LOGIN, new LoginFunction());
        map.put(FUNCTION_PAY, new PayFunction());
        map.put(FUNCTION_EXIT, new ExitFunction());
        map.put(FUNCTION_AD, new AdsFunction());
        map.put(FUNCTION_CREATEROLE, new CreatRoleFunction());
        map.put(FUNCTION_GETURL, new GetUrlFunction());

        return map;
    }
}

/*
 * Extension entry point for the native-extension runtime: createContext makes a new ANEContext on
 * each call and also keeps it in the static context field, which dispose sets back to null;
 * initialize only logs.
 */
package com.valnorix.sdk360;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEExtension implements FREExtension {
    public static String EXTENSION_ID = "ANE-valnorix";
    public static FREContext context;

    // 在获取context的时候会回调这个方法，每次获取都会去创建一个
    @Override
    public FREContext createContext(String extensionID) {
        Log.d(EXTENSION_ID, "createContext extensionID: " + extensionID);
        context = new ANEContext();
        return context;
    }

    // 在释放ANE所有上下文之后会回调这个方法
    @Override
    public void dispose() {
        Log.d(EXTENSION_ID, "Extension.dispose");
        context = null;
    }

    // ANE初始化回调这个方法
    @Override
    public void initialize() {
        Log.d(EXTENSION_ID, "Extension.initialize");
    }
}

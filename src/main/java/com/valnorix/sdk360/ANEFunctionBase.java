/*
 * Gives empty bodies for the result callbacks of IKXResultObserver and IKXPayObserver, so each
 * function class overrides only the one it forwards and the others do nothing.
 */
package com.valnorix.sdk360;

import com.valnorix.qihoosdk.util.IKXPayObserver;
import com.valnorix.qihoosdk.util.IKXResultObserver;

public class ANEFunctionBase implements IKXResultObserver, IKXPayObserver {
    @Override
    public void startsResult(String result) {

    }

    @Override
    public void loginResult(String result) {

    }

    @Override
    public void logoutResult(String result) {

    }

    @Override
    public void addroleResult(String result) {

    }

    @Override
    public void billingResult(String result) {

    }

    @Override
    public void iospayResult(String result) {

    }
}

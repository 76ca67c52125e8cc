package com.valnorix.qihoosdk.util;

/**
 * Receives the 360 SDK's answers to start-up, sign-in, sign-out and role reports, each a JSON
 * string.
 */
public interface IKXResultObserver {
    void startsResult(String result);

    void loginResult(String result);

    void logoutResult(String result);

    void addroleResult(String result);
}

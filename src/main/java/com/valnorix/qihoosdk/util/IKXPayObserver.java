package com.valnorix.qihoosdk.util;

/**
 * Receives the 360 SDK's billing answers, each a JSON string.
 */
public interface IKXPayObserver {
    void billingResult(String result);

    void iospayResult(String result);
}

// Stand-in for the 360 game SDK (outside code that can't be had here).
package com.qihoo.gamecenter.sdk.common;

/** Receives an SDK answer, a JSON string. */
public interface IDispatcherCallback {
    void onFinished(String data);
}

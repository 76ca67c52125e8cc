// Stand-in for the Adobe AIR runtime's extension API (a host program, not rebuilt here).
package com.adobe.fre;

/** An ActionScript value handed to native code; this stand-in holds strings only. */
public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return value;
    }
}

// Stand-in for the Adobe AIR runtime's extension API (a host program, not rebuilt here).
package com.adobe.fre;

/** The entry class of a native extension, which the runtime creates and drives. */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}

// Stand-in for the Adobe AIR runtime's extension API (a host program, not rebuilt here).
package com.adobe.fre;

/** A native function that ActionScript calls by name through its context. */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}

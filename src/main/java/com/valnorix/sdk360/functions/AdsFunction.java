/*
 * Handler bound to "ads" that ignores its arguments and returns null without doing anything.
 */
package com.valnorix.sdk360.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdsFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        return null;
    }
}

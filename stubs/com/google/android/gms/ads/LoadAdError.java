// Stand-in for the Google Mobile Ads SDK class LoadAdError (not available here); only the members the project uses.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Unlike the SDK's constructor, this one takes no cause AdError or ResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

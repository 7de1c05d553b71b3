// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public final class wg1 {
    private wg1() {
    }

    public static eh1 b(eh1 provider) {
        return provider;
    }
}

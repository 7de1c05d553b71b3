// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class up0 implements eh1 {
    public up0(lp0 module) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class wp0 implements eh1 {
    public wp0(lp0 module) {
    }
}

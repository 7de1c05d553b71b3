// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class xp0 implements eh1 {
    public xp0(lp0 module) {
    }
}

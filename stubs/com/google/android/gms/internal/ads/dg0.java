// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class dg0 implements eh1 {
    public dg0(eh1 a, eh1 b, eh1 c, int kind) {
    }
}

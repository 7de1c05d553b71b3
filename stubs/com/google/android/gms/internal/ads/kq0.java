// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class kq0 implements eh1 {
    public kq0(eh1 a, int kind) {
    }
}

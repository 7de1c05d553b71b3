// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class f80 implements eh1 {
    public f80(eh1 a, int kind) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class k30 implements eh1 {
    public k30(eh1 a, eh1 b, eh1 c, eh1 d, eh1 e, eh1 f, eh1 g, int kind) {
    }
}

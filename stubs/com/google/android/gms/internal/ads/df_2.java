// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class df_2 implements eh1 {
    public df_2(eh1 a, eh1 b, eh1 c, eh1 d, int kind) {
    }
}

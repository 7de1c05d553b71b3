// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ch1 implements eh1 {
    public static int c = 0;

    public ch1(List<?> individual, List<?> collection) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import java.util.List;

public class bn0 {
    public bn0(j_2 helper, wu executor, List<?> entries, int kind) {
    }
}

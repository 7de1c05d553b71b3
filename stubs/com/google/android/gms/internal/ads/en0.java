// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public class en0 {
    public en0(wt clock, wu executor, String signal, PackageInfo packageInfo) {
    }
}

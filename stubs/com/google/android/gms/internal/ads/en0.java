// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public class en0 {
    public final wt clock;
    public final wu executor;
    public final String signal;
    public final PackageInfo packageInfo;

    public en0(wt clock, wu executor, String signal, PackageInfo packageInfo) {
        this.clock = clock;
        this.executor = executor;
        this.signal = signal;
        this.packageInfo = packageInfo;
    }
}

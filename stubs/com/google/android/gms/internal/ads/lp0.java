// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class lp0 {
    /** 0: e holds an mq; any other value: e holds an ar. */
    public int a;
    public Object e;

    public void zza() {
    }
}

// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class bz {
    public eh1 r = new py();
    public eh1 f = new py();
    public eh1 J = new py();
    public py d = new py();
}

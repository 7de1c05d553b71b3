// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class n90 implements eh1 {
    public static final n90 g = new n90();
    public static final n90 h = new n90();
    public static final n90 i = new n90();
    public static final n90 j = new n90();
}

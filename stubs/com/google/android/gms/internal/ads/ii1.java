// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class ii1 implements eh1 {
    public static final ii1 A = new ii1();
    public static final ii1 B = new ii1();
    public static final ii1 C = new ii1();
    public static final ii1 s = new ii1();
    public static final ii1 x = new ii1();
    public static final ii1 y = new ii1();
    public static final ii1 z = new ii1();
}

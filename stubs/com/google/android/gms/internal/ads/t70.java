// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

public class t70 {
    public t70(int size) {
    }

    public t70 s0(vt0 key, eh1 provider) {
        return this;
    }

    public eh1 I0() {
        return new py();
    }
}

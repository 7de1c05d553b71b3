// Stand-in for a Google Mobile Ads SDK internal class (not available here), which also carries UMP's loadConsentForm; only the members the project uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

public final class mt0 {
    public static final td0 b = new td0();

    private mt0() {
    }

    /** Throws NullPointerException when value is null. */
    public static void U1(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }

    /** Returns "" for null, else the string itself. */
    public static String f2(String value) {
        return value == null ? "" : value;
    }

    public static void K(Context context, UserMessagingPlatform.OnConsentFormLoadSuccessListener success,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failure) {
        UserMessagingPlatform.loadConsentForm(context, success, failure);
    }
}

// Stand-in for the Google User Messaging Platform class UserMessagingPlatform (not available here): no consent form is required unless a test says otherwise.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /**
     * Test switch. false (default): after an update the consent info reports NOT_REQUIRED and no form,
     * and loadConsentForm fails. true: REQUIRED, a form is available and loadConsentForm succeeds.
     */
    public static boolean formRequired = false;

    private UserMessagingPlatform() {
    }

    /** Reports later on the main looper: a form when one is available (formRequired), else a FormError. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        // This switch alone decides the result and is read when the call is made, while the real
        // SDK loads the form set up for the app over the network.
        boolean available = formRequired;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                success.onConsentFormLoadSuccess(new f7.h_2());
            } else {
                failure.onConsentFormLoadFailure(new FormError(3, "No consent form is available."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError e);
    }
}

// Stand-in for a Google User Messaging Platform internal class (the consent-info update task; not available here); only the members the project uses.
package r0;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class q1_2 implements Runnable {
    private final l2.l_2 updater;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public q1_2(l2.l_2 updater, Activity activity, p8.a_2 params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        // Activity, params and failure listener are ignored; unlike UMP, the update never fails.
        this.updater = updater;
        this.success = success;
    }

    @Override
    public void run() {
        updater.info.markUpdated();
        if (success != null) {
            success.onConsentInfoUpdateSuccess();
        }
    }
}

/*
 * One object serves as the home screen's VPN-permission result callback and as both consent
 * callbacks, acting on the activity's fields and methods. A granted permission starts the tunnel;
 * any other result, including a cancel, restores the disconnected state. The consent path runs in
 * order: an information update loads the form only when one is available, and the loaded form is
 * kept on the activity.
 */
package handlers;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelderio.v2ray.app.ui.home.MainActivity;

/**
 * The home screen's callbacks: the VPN permission's result, the consent information's update and the
 * consent form's load.
 */
public final class MainActivityCallback implements ActivityResultCallback<ActivityResult>,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.startV2Ray();
        } else {
            activity.showDisconnectedState();
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.isConsentFormAvailable()) {
            activity.loadConsentForm();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        activity.consentForm = (f7.h_2) form;
        // The form is stored before the status check, so a form that is not shown now stays
        // available on the activity.
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The dismissal callback ignores any error, and nothing here tries again.
            form.show(activity, formError -> {
            });
        }
    }
}

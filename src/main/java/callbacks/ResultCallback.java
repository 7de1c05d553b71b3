/*
 * Sends three kinds of asynchronous results to the error log: the notification permission answer,
 * a failed consent info update and a failed consent form load. One instance can serve as any of
 * the three listeners, and kind records the use it was created for. Every method logs with this
 * class as the tag and, in the second argument, the name of the call that produced the result, so
 * log lines can be told apart.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.pelderio.v2ray.app.utils.ErrorLogger;

/**
 * Kind 3: the notification permission's answer. Kinds 2 and 4: the consent information's update and
 * the consent form's load failing.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean>,
        ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A granted answer is logged too, and a null Boolean prints as "granted: null".
        ErrorLogger.log("ResultCallback", "notificationPermission", null, "granted: " + granted);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The form error's message becomes the extra text, and no exception is attached.
        ErrorLogger.log("ResultCallback", "requestConsentInfoUpdate", null, formError.getMessage());
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ErrorLogger.log("ResultCallback", "loadConsentForm", null, formError.getMessage());
    }
}

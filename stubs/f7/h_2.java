// Stand-in for a Google User Messaging Platform internal class (the ConsentForm implementation; not available here); only the members the project uses.
package f7;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class h_2 implements ConsentForm {
    /** Set once show() has been called. */
    public boolean shown;

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Unlike UMP, no form appears and dismissal comes at once.
        shown = true;
        if (activity != null) {
            c_2.a(activity).h.zzb().markObtained();
        }
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }
}

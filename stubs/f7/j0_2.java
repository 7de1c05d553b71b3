// Stand-in for a Google User Messaging Platform internal class (the ConsentInformation implementation; not available here); only the members the project uses.
package f7;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class j0_2 implements ConsentInformation {
    public final l2.l_2 b = new l2.l_2(this);
    private volatile boolean updated;
    private volatile boolean obtained;

    j0_2() {
    }

    /** Called when an update has run. */
    public void markUpdated() {
        updated = true;
    }

    /** Called when a consent form has been shown and dismissed. */
    void markObtained() {
        obtained = true;
    }

    @Override
    public int getConsentStatus() {
        if (!updated) {
            return ConsentStatus.UNKNOWN;
        }
        // Unlike UMP, where the server decides, whether a form is required comes from a static
        // flag here.
        if (!UserMessagingPlatform.formRequired) {
            return ConsentStatus.NOT_REQUIRED;
        }
        return obtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return updated && UserMessagingPlatform.formRequired;
    }
}

// Stand-in for the shrunk preference-manager helper that names the default shared preferences.
package r1;

import android.content.Context;
import android.preference.PreferenceManager;

public final class a0_2 {
    public static String a(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}

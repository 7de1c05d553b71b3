// Stand-in for the shrunk androidx.appcompat.app.AppCompatDelegate; hands on to the real class.
package g;

import androidx.appcompat.app.AppCompatDelegate;

public final class s_2 {
    public static void l() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}

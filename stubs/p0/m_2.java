// Stand-in for the shrunk androidx.core.text.TextUtilsCompat; hands on to the real class.
package p0;

import java.util.Locale;

import androidx.core.text.TextUtilsCompat;

public final class m_2 {
    public static int a(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}

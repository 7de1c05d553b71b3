// Stand-in for the shrunk kotlin.text.StringsKt (kotlin-stdlib); hands on to the real class.
package he;

import kotlin.text.StringsKt;

public final class n_2 {
    public static boolean k0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf with the defaults of the masked arguments (start index and case). */
    public static int i0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static CharSequence s0(CharSequence text, int startIndex, int endIndex) {
        return text.subSequence(startIndex, endIndex);
    }

    public static CharSequence K0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String w0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}

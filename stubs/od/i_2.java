// Stand-in for the shrunk kotlin.collections.ArraysKt (kotlin-stdlib); hands on to the real class.
package od;

import kotlin.collections.ArraysKt;

public final class i_2 {
    public static boolean E(Object element, Object[] array) {
        return ArraysKt.contains(array, element);
    }
}

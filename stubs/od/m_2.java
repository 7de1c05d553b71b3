// Stand-in for the shrunk kotlin.collections.CollectionsKt (kotlin-stdlib); hands on to the real class.
package od;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static Object P(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }
}

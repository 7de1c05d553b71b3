// Stand-in for the shrunk kotlin.jvm.internal.Reflection (kotlin-stdlib); hands on to the real class.
package ae;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class q_2 {
    public static KClass a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}

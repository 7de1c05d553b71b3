// Stand-in for the shrunk kotlin.LazyKt (kotlin-stdlib); hands on to the real class.
package e9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    @SuppressWarnings("unchecked")
    public static Lazy q(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}

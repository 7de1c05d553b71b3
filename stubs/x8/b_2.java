// Stand-in for the shrunk kotlinx.coroutines.BuildersKt; hands on to the real class.
package x8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class b_2 {
    /** launch; bit 1 of mask defaults the context, bit 2 the start. */
    @SuppressWarnings("unchecked")
    public static void p(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}

// Stand-in for the shrunk androidx.lifecycle.LifecycleOwnerKt (lifecycle-runtime-ktx); hands on to the real class.
package f7;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class w_2 {
    public static LifecycleCoroutineScope k(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}

// Stand-in for a Google User Messaging Platform internal class (the consent-info updater; not available here); only the members the project uses.
package l2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 {
    /** The consent info this updater updates. */
    public final f7.j0_2 info;
    /** An Executor that runs each task on the main looper. */
    public final Object e = (Executor) task -> new Handler(Looper.getMainLooper()).post(task);

    public l_2(f7.j0_2 info) {
        this.info = info;
    }
}

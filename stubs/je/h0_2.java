// Stand-in for the shrunk kotlinx.coroutines.Dispatchers; hands on to the real dispatchers.
package je;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0_2 {
    public static final pe.f_2 a = new pe.f_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}

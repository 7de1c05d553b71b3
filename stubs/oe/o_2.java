// Stand-in for the shrunk kotlinx.coroutines.internal.MainDispatcherLoader; hands on to Dispatchers.Main.
package oe;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}

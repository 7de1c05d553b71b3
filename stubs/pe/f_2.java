// Stand-in for the shrunk type of Dispatchers.Default (kotlinx-coroutines' DefaultScheduler); only read by
// a dead local, which initialises the dispatchers.
package pe;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class f_2 {
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}

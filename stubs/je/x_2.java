// Stand-in for the shrunk kotlinx.coroutines.CoroutineScope: the real interface, under this name.
package je;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface x_2 extends CoroutineScope {
    /** Presents a coroutine scope under this name; any other value is returned as it is. */
    static Object of(Object value) {
        if (!(value instanceof CoroutineScope) || value instanceof x_2) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        return (x_2) () -> scope.getCoroutineContext();
    }
}

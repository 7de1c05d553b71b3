// Stand-in for the shrunk kotlin.ResultKt and kotlin.io.CloseableKt (kotlin-stdlib); hands on to the real classes.
package x6;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class a_2 {
    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void i(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}

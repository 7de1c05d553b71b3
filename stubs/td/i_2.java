// Stand-in for the shrunk kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib): a real SuspendLambda
// whose create() takes the shrunk Continuation and CoroutineScope names.
package td;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements rd.e_2 {
    protected i_2(int arity, rd.e_2 completion) {
        super(arity, completion);
    }

    public abstract rd.e_2 create(Object value, rd.e_2 completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) create(je.x_2.of(value), rd.e_2.of((Continuation<Object>) completion));
    }
}

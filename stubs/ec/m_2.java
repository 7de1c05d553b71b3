// Stand-in for the shrunk io.reactivex.rxjava3.core.Observable; hands on to the real observable.
package ec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public final class m_2 {
    private final Observable<Object> observable;

    public m_2(Observable<Object> observable) {
        this.observable = observable;
    }

    public mc.c_2 c(Consumer<Object> consumer) {
        return new mc.c_2(observable.subscribe(consumer));
    }
}

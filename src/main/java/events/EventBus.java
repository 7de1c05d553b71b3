/*
 * Routes any posted object through one shared subject to the listeners that filter it by class.
 */
package events;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/** An app-wide bus: posted events reach the listeners of their class, on the posting thread. */
public final class EventBus {
    /**
     * A publish subject replays nothing, so a listener sees only events posted after it
     * subscribes; toSerialized lets several threads post at once.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    public static <T> Observable<T> listen(Class<T> type) {
        return BUS.ofType(type);
    }

    public static void post(Object event) {
        BUS.onNext(event);
    }
}

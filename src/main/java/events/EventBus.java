package events;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/** An app-wide bus: posted events reach the listeners of their class, on the posting thread. */
public final class EventBus {
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    @SuppressWarnings("unchecked")
    public static <T> ec.m_2 listen(Class<T> type) {
        return new ec.m_2((io.reactivex.rxjava3.core.Observable<Object>) BUS.ofType(type));
    }

    public static void post(Object event) {
        BUS.onNext(event);
    }
}

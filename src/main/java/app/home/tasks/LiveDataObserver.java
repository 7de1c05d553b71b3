package app.home.tasks;

import kotlin.jvm.functions.Function1;

/**
 * Equality and hashCode depend only on callback. Since callback is always ObserverAction.INSTANCE,
 * any two instances compare equal.
 */
public final class LiveDataObserver implements androidx.lifecycle.d0_2 {
    
    public final Function1<Object, Object> callback = ObserverAction.INSTANCE;

    @Override
    public final void a(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof androidx.lifecycle.d0_2) && (obj instanceof LiveDataObserver) && rd.h_2.a(this.callback, ((LiveDataObserver) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}

/*
 * Observer that passes every LiveData value to ObserverAction.INSTANCE.
 */
package app.home.tasks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer<Object> {
    
    public final Function1<Object, Object> callback = ObserverAction.INSTANCE;

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the callback, which keeps it consistent with hashCode.
        return (obj instanceof Observer) && (obj instanceof LiveDataObserver) && rd.h_2.a(this.callback, ((LiveDataObserver) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}

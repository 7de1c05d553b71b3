/*
 * Supplies the creation extras for a lazily created view model. A given producer takes priority,
 * and a null producer falls back to the activity's defaults.
 */
package handlers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The view model's creation extras: the given producer's, or the activity's defaults. */
@SuppressWarnings("rawtypes")
public final class ExtrasProducer implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public ExtrasProducer(Function0 extrasProducer, int kind, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Evaluated on every invoke, so the producer is called each time rather than once.
        return extrasProducer != null ? extrasProducer.invoke() : activity.getDefaultViewModelCreationExtras();
    }
}

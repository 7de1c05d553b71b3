/*
 * Adapts RxJava's Consumer to BusEventHandler: each event received goes to invoke, and the
 * returned Unit is discarded.
 */
package handlers;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands each bus event to its handler. */
public final class EventConsumer implements Consumer<Object> {
    public final int kind;
    public final BusEventHandler handler;

    public EventConsumer(int kind, BusEventHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void accept(Object event) {
        handler.invoke(event);
    }
}

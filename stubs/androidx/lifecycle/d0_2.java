// Stand-in for the shrunk androidx.lifecycle.Observer (lifecycle-livedata-core): the real interface, under this name.
package androidx.lifecycle;

public interface d0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}

// Stand-in for the shrunk androidx.lifecycle.MutableLiveData (lifecycle-livedata-core): a real MutableLiveData
// that also keeps its raw value in e (NOT_SET marker k until a value is set).
package androidx.lifecycle;

public class c0_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public volatile Object e = k;

    public final void f(Object value) {
        setValue(value);
    }

    public final void d(LifecycleOwner owner, d0_2 observer) {
        observe(owner, observer);
    }

    @Override
    public void setValue(Object value) {
        e = value;
        super.setValue(value);
    }
}

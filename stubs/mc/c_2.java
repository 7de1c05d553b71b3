// Stand-in for the shrunk io.reactivex.rxjava3.disposables.Disposable; hands on to the real disposable.
package mc;

import io.reactivex.rxjava3.disposables.Disposable;

public final class c_2 {
    public final Disposable disposable;

    public c_2(Disposable disposable) {
        this.disposable = disposable;
    }

    public boolean c() {
        return disposable.isDisposed();
    }
}

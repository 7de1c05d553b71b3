// Stand-in for the shrunk io.reactivex.rxjava3.internal.disposables.DisposableHelper; disposes for real.
package jc;

public final class b_2 {
    public static void dispose(mc.c_2 disposable) {
        disposable.disposable.dispose();
    }
}

// Stand-in for the shrunk kotlin.jvm.internal.Lambda (kotlin-stdlib): the real class, under this name.
package ae;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    protected i_2(int arity) {
        super(arity);
    }
}

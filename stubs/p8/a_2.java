// Stand-in for a Google User Messaging Platform internal class (the consent request parameters; not available here); only the members the project uses.
package p8;

public final class a_2 {
    public boolean a;
    public Object b;
    public Object c;

    public a_2() {
    }
}

// Stand-in for the shrunk kotlin.jvm.functions.Function1 (kotlin-stdlib): the real interface, under this name.
package zd;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}

// Stand-in for the shrunk kotlin.jvm.functions.Function2 (kotlin-stdlib): the real interface, under this name.
package zd;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

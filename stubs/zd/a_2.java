// Stand-in for the shrunk kotlin.jvm.functions.Function0 (kotlin-stdlib): the real interface, under this name.
package zd;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}

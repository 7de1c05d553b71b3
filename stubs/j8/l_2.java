// Stand-in for the shrunk type of MainActivity's unused settingsLoader field (a kotlinx.coroutines Job).
package j8;

public interface l_2 extends kotlinx.coroutines.Job {
}

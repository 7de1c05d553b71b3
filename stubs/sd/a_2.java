// Stand-in for the shrunk kotlin.coroutines.intrinsics.CoroutineSingletons (kotlin-stdlib).
package sd;

public enum a_2 {
    COROUTINE_SUSPENDED
}

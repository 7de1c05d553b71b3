// Stand-in for a shrunk androidx.core class read only to trigger its initialisation.
package p0;

public final class n_2 {
    public static final int a = 0;
}

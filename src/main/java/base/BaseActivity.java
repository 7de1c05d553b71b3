package base;

/** The base of the app's screens. */
public abstract class BaseActivity extends g.n_2 {
    protected BaseActivity(int kind) {
    }
}

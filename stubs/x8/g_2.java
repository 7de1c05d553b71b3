// Stand-in for Firebase's FirebaseApp (not available here); only the members the project uses.
package x8;

import android.content.Context;

public final class g_2 {
    private static g_2 defaultApp;

    /** The application context. */
    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    /** The default app; IllegalStateException when c(Context) has not been called. */
    public static synchronized g_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized; call x8.g_2.c(context) first.");
        }
        return defaultApp;
    }

    /** Initialises the default app once per application (Application.onCreate calls c(this)). */
    public static synchronized void c(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (defaultApp == null || defaultApp.context != app) {
            defaultApp = new g_2(app);
        }
    }
}

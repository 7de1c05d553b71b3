// Stand-in for a Google User Messaging Platform internal class (the consent-info locator; not available here); only the members the project uses.
package f7;

import android.content.Context;

public final class c_2 {
    private static c_2 current;

    private final Context appContext;
    public final Holder h;

    private c_2(Context appContext) {
        this.appContext = appContext;
        this.h = new Holder(new j0_2());
    }

    /** One instance per application (a new Application, e.g. in the next test, gets fresh consent info). */
    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (current == null || current.appContext != app) {
            current = new c_2(app);
        }
        return current;
    }

    public static final class Holder {
        private final j0_2 info;

        Holder(j0_2 info) {
            this.info = info;
        }

        public j0_2 zzb() {
            return info;
        }
    }
}

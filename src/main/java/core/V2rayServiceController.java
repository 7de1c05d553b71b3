/*
 * Static bridge from the home screen to the running service: every control goes out as a
 * ServiceMessenger message key, and the core's files sit in the app's private files folder.
 */
package core;

import android.content.Context;

import service.ServiceMessenger;

/** The home screen's handle on the VPN service and the core's files. */
public final class V2rayServiceController {
    public static void stopV2Ray(Context context) {
        // Key 4 makes V2RayServiceManager stop the core, and then the service stops itself.
        ServiceMessenger.send(context, 4);
    }

    /**
     * Passes any key, for example 1 to ask for a state reply or 6 to ask for a delay measurement.
     */
    public static void startService(Context context, int key) {
        ServiceMessenger.send(context, key);
    }

    /** The folder the core reads its geo files from. */
    public static String getAssetPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}

/*
 * resetState does nothing but call V2rayServiceController.stopV2Ray with the given context.
 */
package vpn;

import android.content.Context;

import core.V2rayServiceController;

/** Puts the VPN service back to its start before another server is tried. */
public final class ServiceHelper {
    public static void resetState(Context context) {
        V2rayServiceController.stopV2Ray(context);
    }
}

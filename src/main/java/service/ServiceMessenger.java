/*
 * Broadcasts an integer under the extra key on the service action; setPackage limits delivery to
 * receivers in this app's own package.
 */
package service;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a numbered message to the VPN service: 1 asks for its state, 4 stops it, 6 measures the delay
 * of the running server. The service answers on com.example.vpnclient.action.activity.
 */
public final class ServiceMessenger {
    public static final String ACTION = "com.example.vpnclient.action.service";

    public static void send(Context context, int key) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("key", key));
    }
}

/*
 * Confirm handler for the disconnect dialog. It dismisses the dialog first, then either runs home
 * task 0 or sends the stop broadcast directly, as chosen when the listener was built.
 */
package handlers;

import android.app.Dialog;
import android.view.View;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import app.home.tasks.HomeTaskRunnable;

/** The disconnect dialog's confirm: disconnects, through the disconnect ad when one may be shown. */
public final class DisconnectConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean showAd;
    public final MainActivity activity;

    public DisconnectConfirmListener(Dialog dialog, boolean showAd, MainActivity activity) {
        this.dialog = dialog;
        this.showAd = showAd;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (showAd) {
            // run() is called directly, not posted, so the task starts before onClick returns.
            new HomeTaskRunnable(activity, 0).run();
        } else {
            activity.sendStopBroadcast();
        }
    }
}

/*
 * Click handler for a dialog that carries a SettingsConfig. It dismisses the dialog, opens the
 * config's URL with a VIEW intent, and then finishes the main activity.
 */
package app.home.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import config.SettingsConfig;
import rd.h_2;

public final class OpenSettingsUrlListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SettingsConfig settingsConfig;
    public final MainActivity activity;

    public OpenSettingsUrlListener(Dialog dialog, SettingsConfig settingsConfig, MainActivity mainActivity) {
        this.dialog = dialog;
        this.settingsConfig = settingsConfig;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = MainActivity.INITIAL_STATE;
        Dialog dialog = this.dialog;
        h_2.h("$dialog", dialog);
        SettingsConfig settingsConfig = this.settingsConfig;
        h_2.h("$settingsConfig", settingsConfig);
        MainActivity mainActivity = this.activity;
        h_2.h("this$0", mainActivity);
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(settingsConfig.data.url));
        mainActivity.startActivity(intent);
        // Called after startActivity, so the launch is requested while the activity is still
        // alive; afterward the app leaves this screen.
        mainActivity.finish();
    }
}

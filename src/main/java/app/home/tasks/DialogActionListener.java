/*
 * Dismisses a dialog and then acts on the main activity according to an action code fixed at
 * construction. Code 0 sends the whole task to the back, code 1 shows the disconnected state, and
 * any other code shows the disconnected state and then opens the server screen. Every branch
 * dismisses the dialog before touching the activity.
 */
package app.home.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;

import rd.h_2;

public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;
    /**
     * Only 0 and 1 are told apart; every other value shares the default branch.
     */
    public final int action;

    public DialogActionListener(Dialog dialog, MainActivity mainActivity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = this.action;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (requestCode) {
            case 0:
                int i = MainActivity.INITIAL_STATE;
                h_2.h("$dialog", dialog);
                h_2.h("this$0", mainActivity);
                dialog.dismiss();
                mainActivity.moveTaskToBack(true);
                return;
            case 1:
                int i2 = MainActivity.INITIAL_STATE;
                h_2.h("$dialog", dialog);
                h_2.h("this$0", mainActivity);
                dialog.dismiss();
                mainActivity.showDisconnectedState();
                return;
            // Reached for any code other than 0 or 1, so the server screen always opens after the
            // disconnected state is shown.
            default:
                int i3 = MainActivity.INITIAL_STATE;
                h_2.h("$dialog", dialog);
                h_2.h("this$0", mainActivity);
                dialog.dismiss();
                mainActivity.showDisconnectedState();
                mainActivity.startActivity(new Intent(mainActivity, ServerActivity.class));
                return;
        }
    }
}

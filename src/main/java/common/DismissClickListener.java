/*
 * Click listener tied to one dialog that dismisses it on any click of the view it is set on.
 */
package common;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog. */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(int kind, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

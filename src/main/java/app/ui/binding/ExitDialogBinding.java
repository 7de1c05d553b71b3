/*
 * Inflates the exit-confirmation dialog layout and checks, one by one, that four required child
 * views exist, but keeps only the root and the confirm button. The constructor only stores
 * references, and inflate is the path that returns a checked binding; it reports the first view it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelderio.v2ray.app.ui.cv.ButtonRegular;
import com.pelderio.v2ray.app.ui.cv.TextViewBold;
import com.pelderio.v2ray.app.ui.cv.TextViewRegular;
import com.limmooovpn.mehdi.R;

import viewutil.ViewFinder;

public final class ExitDialogBinding {
    public final ConstraintLayout rootView;
    public final ButtonRegular exitConfirmButton;
    public final ConstraintLayout dialogContainer;

    public ExitDialogBinding(ConstraintLayout rootView, ButtonRegular exitConfirmButton,
            ConstraintLayout dialogContainer, int kind) {
        this.rootView = rootView;
        this.exitConfirmButton = exitConfirmButton;
        this.dialogContainer = dialogContainer;
    }

    /**
     * Before each lookup the ID goes into i, so a failed check throws with that view's full
     * resource name. For example, a layout without img_dialog_header fails there. The root must be
     * a ConstraintLayout or the cast throws ClassCastException. rootView and dialogContainer end
     * up as the same object.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_app_exit, null, false);
        int i = R.id.btn_exit_confirm;
        ButtonRegular exitConfirmButton = (ButtonRegular) ViewFinder.findChildViewById(view, R.id.btn_exit_confirm);
        if (exitConfirmButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.img_dialog_header;
            if ((AppCompatImageView) ViewFinder.findChildViewById(view, R.id.img_dialog_header) != null) {
                i = R.id.txt_exit_description;
                if ((TextViewRegular) ViewFinder.findChildViewById(view, R.id.txt_exit_description) != null) {
                    i = R.id.txt_exit_label;
                    if ((TextViewBold) ViewFinder.findChildViewById(view, R.id.txt_exit_label) != null) {
                        return new ExitDialogBinding(constraintLayout, exitConfirmButton, constraintLayout, 0);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

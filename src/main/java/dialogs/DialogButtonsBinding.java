/*
 * Binding for two-button dialogs. inflate builds one from dialog_connection_failed by looking up
 * each child by id, and other layouts call the constructor directly. The binding keeps the root,
 * both buttons and the container that callers style and wire.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.ui.cv.ButtonRegular;
import com.pelderio.v2ray.app.ui.cv.TextViewBold;

import viewutil.ViewFinder;

/** Binding of a two-button dialog: dialog_connection_failed, or dialog_update_app built by its caller. */
public final class DialogButtonsBinding {
    public final ConstraintLayout root;
    public final ButtonRegular secondaryButton;
    public final ButtonRegular primaryButton;
    public final ConstraintLayout dialogContainer;

    public DialogButtonsBinding(ConstraintLayout root, ButtonRegular secondaryButton, ButtonRegular primaryButton,
            ImageView header, TextViewBold title, ConstraintLayout dialogContainer, int kind) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.dialogContainer = dialogContainer;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params apply only once it is placed,
        // for example as a dialog's content.
        View view = inflater.inflate(R.layout.dialog_connection_failed, null, false);
        // The root is also passed as dialogContainer, so both fields point at the same view.
        ConstraintLayout root = (ConstraintLayout) view;
        // A view of another class under one of these ids throws ClassCastException here. A null
        // lookup result passes through the cast and leaves that field null.
        return new DialogButtonsBinding(root, (ButtonRegular) ViewFinder.findChildViewById(view, R.id.btn_dialog_secondary),
                (ButtonRegular) ViewFinder.findChildViewById(view, R.id.btn_dialog_primary),
                (ImageView) ViewFinder.findChildViewById(view, R.id.img_dialog_header),
                (TextViewBold) ViewFinder.findChildViewById(view, R.id.txt_dialog_title), root, 0);
    }

    public View getRoot() {
        return root;
    }
}

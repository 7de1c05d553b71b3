/*
 * Finds the share and menu image views by id in the given view, and the private constructor leaves
 * bind as the only way to create one. A missing id leaves its field null.
 */
package widget;

import android.view.View;
import android.widget.ImageView;

import com.limmooovpn.mehdi.R;

/** Binding of the home screen's action bar: the menu and share buttons. */
public final class ActionBarBinding {
    public final ImageView ivShare;
    public final ImageView ivMenu;

    private ActionBarBinding(ImageView share, ImageView menu) {
        this.ivShare = share;
        this.ivMenu = menu;
    }

    public static ActionBarBinding bind(View view) {
        return new ActionBarBinding(view.findViewById(R.id.iv_share), view.findViewById(R.id.iv_menu));
    }
}

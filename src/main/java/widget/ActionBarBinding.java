package widget;

import android.view.View;
import android.widget.ImageView;

import com.limmooovpn.mehdi.R;

/** Binding of the home screen's action bar: the menu (f) and share (e) buttons. */
public final class ActionBarBinding {
    public final ImageView e;
    public final ImageView f;

    private ActionBarBinding(ImageView share, ImageView menu) {
        this.e = share;
        this.f = menu;
    }

    public static ActionBarBinding bind(View view) {
        return new ActionBarBinding(view.findViewById(R.id.iv_share), view.findViewById(R.id.iv_menu));
    }
}

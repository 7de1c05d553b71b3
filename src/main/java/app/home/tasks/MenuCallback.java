/*
 * Holds the home screen so the drawer menu's touch handling can call back into it.
 */
package app.home.tasks;

import com.pelderio.v2ray.app.ui.home.MainActivity;

/** Carries the home screen to the drawer menu's touch listener. */
public final class MenuCallback {
    public final MainActivity activity;

    public MenuCallback(MainActivity activity) {
        this.activity = activity;
    }
}

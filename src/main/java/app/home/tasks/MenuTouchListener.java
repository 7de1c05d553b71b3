/*
 * Watches touches on the menu list and turns a single tap on a row into an action chosen by the
 * row's adapter position. Each event is hit-tested against the list's children, and only events
 * that land on a row are fed to a GestureDetector. Its SingleTapConsumer reports true only when a
 * tap is completed. Position 1 opens the server screen, 2 opens the policy link, 3 shares the app,
 * and 4 opens the about link. Every tap on a row, including one at an unhandled position, then
 * posts a HomeTaskRunnable to the main thread 200 ms later.
 */
package app.home.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.utils.ErrorLogger;

import rd.h_2;
import settings.AppSettings;

/**
 * Touch watcher for the menu list. It acts only on single taps; onInterceptTouchEvent returns false, so
 * rows still receive every touch.
 */
public final class MenuTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * May be null, in which case taps are never detected.
     */
    public final MenuCallback listener;

    /**
     * The detector is created once here and kept, because it tracks gesture state across the
     * events of one touch.
     */
    public MenuTouchListener(Context context, MenuCallback callback) {
        h_2.h("context", context);
        this.listener = callback;
        this.gestureDetector = new GestureDetector(context, new SingleTapConsumer());
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        h_2.h("rv", recyclerView);
        h_2.h("e", motionEvent);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // find the topmost child under the touch point
        int index = recyclerView.getChildCount() - 1;
        View view;
        while (true) {
            if (index < 0) {
                view = null;
                break;
            }
            view = recyclerView.getChildAt(index);
            float translationX = view.getTranslationX();
            float translationY = view.getTranslationY();
            // Bounds include the translation, so a child spanning x 0 to 100 and shifted by 20 is
            // hit for x from 20 to 120.
            if (x >= ((float) view.getLeft()) + translationX && x <= ((float) view.getRight()) + translationX && y >= ((float) view.getTop()) + translationY && y <= ((float) view.getBottom()) + translationY) {
                break;
            }
            index--;
        }
        if (view != null) {
            MenuCallback menuCallback = this.listener;
            // Events that hit no row, or arrive while there is no callback, never reach the
            // detector.
            if (menuCallback != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                int position = recyclerView.getChildAdapterPosition(view);
                MainActivity mainActivity = menuCallback.activity;
                if (position != 1) {
                    // Hard-coded default page, used by both the policy and the about rows when
                    // their setting is blank.
                    String str = "http://app-site.example/privacy.html";
                    if (position != 2) {
                        if (position != 3) {
                            if (position == 4) {
                                try {
                                    AppSettings appSettings = AppSettings.ABOUT_LINK;
                                    String string = appSettings.getString();
                                    if (string != null && string.length() != 0) {
                                        str = appSettings.getString();
                                        h_2.d(str);
                                    }
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(str));
                                    mainActivity.startActivity(intent);
                                } catch (Exception e2) {
                                    ErrorLogger.log(mainActivity.logTag, "setupMenuRecyclerview", e2, "aboutLink");
                                }
                            }
                        } else {
                            int i3 = MainActivity.INITIAL_STATE;
                            mainActivity.shareApp();
                        }
                    } else {
                        try {
                            AppSettings appSettings2 = AppSettings.POLICY_LINK;
                            String string2 = appSettings2.getString();
                            if (string2 != null && string2.length() != 0) {
                                str = appSettings2.getString();
                                h_2.d(str);
                            }
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse(str));
                            mainActivity.startActivity(intent2);
                        } catch (Exception e3) {
                            ErrorLogger.log(mainActivity.logTag, "setupMenuRecyclerview", e3, "policyLink");
                        }
                    }
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, ServerActivity.class));
                }
                // Runs after any row tap, even at a position that starts no action, such as 0.
                new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(mainActivity, 1), 200L);
            }
        }
        // Returning false keeps the list from claiming the gesture, so rows still get their own
        // touches.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        h_2.h("rv", recyclerView);
        h_2.h("e", motionEvent);
    }
}

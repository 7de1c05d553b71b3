/*
 * Once the animation composition has loaded, calls setConnectingProgress using stored settings
 * alone; the composition itself is not read.
 */
package handlers;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.pelderio.v2ray.app.ui.home.MainActivity;

import settings.AppSettings;

/** Once the connect animation has loaded, shows the frame of the stored connection state. */
public final class AnimationLoadedListener implements LottieOnCompositionLoadedListener {
    public final MainActivity activity;

    public AnimationLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // True only when the stored status is not connected and a location is stored; for example,
        // a disconnected status with no stored location (null) gives false.
        activity.setConnectingProgress(!AppSettings.CONNECTION_STATUS.getBoolean()
                && AppSettings.SELECTED_LOCATION.getString() != null);
    }
}

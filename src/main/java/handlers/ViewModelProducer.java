/*
 * Returns the home screen's view model factory when kind is 0 and its view model store for any
 * other kind, read from the activity on each invoke.
 */
package handlers;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import kotlin.jvm.functions.Function0;

/** The home screen's view model factory (kind 0) or store (kind 1). */
@SuppressWarnings("rawtypes")
public final class ViewModelProducer implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ViewModelProducer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}

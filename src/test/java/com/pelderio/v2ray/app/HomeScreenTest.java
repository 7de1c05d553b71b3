package com.pelderio.v2ray.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launcherOpensTheHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.binding.MainActivityBinding binding = home.binding;
        assertEquals("Version 1.8", ((TextView) binding.txtAppVersion).getText().toString());
        assertEquals("Not Connected", ((TextView) binding.tvCountryName).getText().toString());
        assertEquals("Not Connected", ((TextView) binding.tvConnectionStatus).getText().toString());
        assertEquals("00:00:00", ((TextView) binding.tvConnectionTimer).getText().toString());
        assertEquals(5, ((RecyclerView) binding.navigationRv).getAdapter().getItemCount());
    }
}

/*
 * Starts the backend on port 8089 with the data in stubs/backend-data, launches the app's launcher
 * activity, and follows every activity it starts that names a component, until the last one is
 * reached. It then runs the main looper for about two seconds of real time. Last, it prints the
 * visible texts of that activity's window and draws the window into a PNG. The backend is stopped
 * in a finally block, so port 8089 is freed even when a step fails.
 */
package com.pelderio.v2ray.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The app's start (README): the backend stand-in, then the launcher activity as Android starts it, until
 * the home screen settles; prints the texts it shows and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(8089, Paths.get("stubs/backend-data"));
        try {
            Intent launcher = launcherIntent();
            Activity activity = Robolectric.buildActivity(activityOf(launcher), launcher).setup().get();
            Intent next;
            // Each setup activity may start a next one, as a splash screen starts home. An
            // implicit intent has no component, so it ends the loop, as does an empty queue. The
            // activity left in the variable is the one whose screen is captured.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(activityOf(next), next).setup().get();
            }
            // 40 rounds of 50 ms sleep come to two seconds. In that time other threads can post
            // results, and each idle runs what reached the main looper.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // The size comes from the laid-out decor view, which the w360dp-h760dp qualifier sets.
            // With native graphics mode, draw fills real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home-screen.png");
        } finally {
            backend.stop();
        }
    }

    /**
     * Resolves the launcher activity of the app's own package and sets it as the explicit
     * component, so activityOf can load its class. The manifest must declare such an activity.
     */
    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        return intent.setComponent(ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Walks the tree depth-first in child order. An INVISIBLE or GONE view hides its whole
     * subtree, and empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

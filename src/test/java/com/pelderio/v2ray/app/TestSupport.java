/*
 * Base class for the app's Robolectric tests. Activities and services are built with controllers
 * that are recorded, so tearDown destroys them after each test. A test starts at most one backend
 * on port 8089, optionally from edited copies of the example data. Work on other threads is waited
 * for by polling while the main looper runs.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the app's parts as Android would, and waits for what runs on other threads. */
public abstract class TestSupport {
    /**
     * Null until startBackend. tearDown stops it only when it was started.
     */
    protected BackendServer backend;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void tearDown() {
        // Services are destroyed first, then activities in launch order, each taken through pause
        // and stop. The backend is stopped last, which frees its port for the next test.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        for (ActivityController<?> activity : activities) {
            activity.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    protected App app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The home screen, with the notification permission already granted. */
    protected MainActivity launchHome() {
        // Granted before setup, so home does not request the permission.
        shadowOf(app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        // Runs the work that setup posted to the main looper.
        idle();
        return controller.get();
    }

    protected <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the service that the app asked Android to start last. */
    @SuppressWarnings("unchecked")
    protected <T extends Service> T startRequestedService(Class<T> type) {
        Intent intent;
        // Each call takes one intent off the queue of started services. Intents for other services
        // are dropped until one names the requested class, and an empty queue fails the test.
        do {
            intent = shadowOf(app()).getNextStartedService();
            assertTrue("service not started: " + type.getSimpleName(), intent != null);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // The command is delivered with flags 0 and start id 1.
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        idle();
        return controller.get();
    }

    protected void startBackend(String dataDir) {
        backend = BackendServer.start(8089, Paths.get(dataDir));
    }

    /**
     * A copy of the example backend data whose server list is the given JSON, with ads switched on (and no
     * ad units), so that each connect measures the server's delay.
     */
    protected String backendWithServers(String serversJson) throws Exception {
        // Sets _allActive from false to true in the copied settings.
        return backendData(serversJson, "\"_allActive\": false", "\"_allActive\": true");
    }

    /** A copy of the example backend data, its settings edited by (text, replacement) pairs. */
    protected String backendData(String serversJson, String... edits) throws Exception {
        // Arguments are (text, replacement) pairs, applied in order, and each replaces every
        // occurrence. For example, "\"appVersion\": 1.8", "\"appVersion\": 1.9" raises the served
        // version. An odd count fails on the missing replacement.
        Path dir = Files.createTempDirectory("backend");
        String settings = Files.readString(Paths.get("stubs/backend-data/settings.json"));
        for (int i = 0; i < edits.length; i += 2) {
            settings = settings.replace(edits[i], edits[i + 1]);
        }
        Files.writeString(dir.resolve("settings.json"), settings);
        Files.writeString(dir.resolve("servers.json"), serversJson);
        return dir.toString();
    }

    protected static String server(String name, int port) {
        return "{\"name\":\"" + name + "\",\"ping\":\"20\",\"config\":\"{\\\"outbounds\\\":[{\\\"protocol\\\":\\\"vmess\\\","
                + "\\\"settings\\\":{\\\"vnext\\\":[{\\\"address\\\":\\\"127.0.0.1\\\",\\\"port\\\":" + port + "}]}}]}\"}";
    }

    protected static void idle() {
        // Runs only the tasks that are due now, without moving the looper clock. idleFor moves the
        // clock forward and runs what becomes due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, its clock with the real one, until the condition holds: ten seconds at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 20 ms of real time and advances the looper 20 ms. At most 500 rounds,
        // that is 10 seconds. The condition is checked once more at the end.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Takes Object so that binding fields not typed as views can be passed. A view that is not a
     * TextView fails the cast.
     */
    protected static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    protected static void click(Object view) {
        ((View) view).performClick();
        // Runs the work the click posted, before the test reads the result.
        idle();
    }
}

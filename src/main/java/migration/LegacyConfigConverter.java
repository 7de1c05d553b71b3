/*
 * Moves legacy data into MMKV stores. Each legacy server becomes a minimal V2Ray JSON config
 * stored under its guid in SERVER_RAW, which is opened lazily on the first write and reused after
 * that. Plain preferences are copied as strings into SETTING, and the legacy selection becomes
 * MAIN's SELECTED_SERVER. BusEventHandler writes the same SERVER_RAW and SELECTED_SERVER entries,
 * so guid keys and location#index keys share both stores, and the latest write to SELECTED_SERVER
 * wins.
 */
package migration;

import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelderio.v2ray.app.v2ray.dto.AngConfig;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Moves the legacy configuration into the current stores. */
public final class LegacyConfigConverter {
    /** The store of the servers' raw configs, by server key. */
    public static final Lazy<Object> storage = LazyKt.lazy(() -> MMKV.mmkvWithID("SERVER_RAW"));

    /** Stores a legacy server as a V2Ray config under its key. */
    public static void migrateServer(AngConfig.VmessBean server) {
        // Built inside out (user, vnext, settings, outbound, then root), so the stored id sits at
        // outbounds[0].settings.vnext[0].users[0].id; Gson keeps insertion order, so protocol is
        // written before settings.
        JsonObject user = new JsonObject();
        user.addProperty("id", server.id);
        JsonArray users = new JsonArray();
        users.add(user);
        JsonObject vnext = new JsonObject();
        vnext.addProperty("address", server.address);
        vnext.addProperty("port", server.port);
        vnext.add("users", users);
        JsonArray vnexts = new JsonArray();
        vnexts.add(vnext);
        JsonObject settings = new JsonObject();
        settings.add("vnext", vnexts);
        JsonObject outbound = new JsonObject();
        outbound.addProperty("protocol", "vmess");
        outbound.add("settings", settings);
        JsonArray outbounds = new JsonArray();
        outbounds.add(outbound);
        JsonObject config = new JsonObject();
        config.add("outbounds", outbounds);
        ((MMKV) storage.getValue()).encode(server.guid, config.toString());
    }

    /** Copies the legacy preferences, but for the legacy config itself, into the settings store. */
    public static void migratePreferences(SharedPreferences preferences) {
        MMKV settings = MMKV.mmkvWithID("SETTING");
        // String.valueOf flattens every type: true becomes "true", 5 becomes "5", and a null value
        // becomes "null". An existing SETTING entry with the same key is overwritten.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!"ang_config".equals(entry.getKey())) {
                settings.encode(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /** Selects the server that the legacy config had selected. */
    public static void migrateConfigPreferences(AngConfig config, SharedPreferences preferences) {
        // The index must fall within the server list: with 3 servers, index 2 selects the third
        // guid, while -1 or 3 leaves SELECTED_SERVER unchanged.
        if (config.index >= 0 && config.index < config.getVmess().size()) {
            MMKV.mmkvWithID("MAIN").encode("SELECTED_SERVER", config.getVmess().get(config.index).guid);
        }
    }

    /** Nothing of the legacy config is left once its servers and selection have moved. */
    public static void migrateConfig(AngConfig config) {
    }
}

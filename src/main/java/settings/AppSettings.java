/*
 * Each constant names its own entry in the app_settings SharedPreferences file, and the typed
 * accessors read and write that entry through App.appContext. Because the key is the constant's
 * name, renaming a constant leaves its stored value behind under the old name, while reordering
 * constants changes nothing. App.appContext must be set before any accessor runs.
 */
package settings;

import android.content.SharedPreferences;

import com.pelderio.v2ray.app.App;

/**
 * The app's stored settings, one constant a key. An unset key reads as its type's default: null for
 * strings, false, and 0 for numbers.
 */
public enum AppSettings {
    ABOUT_LINK, APP_ID, APP_OPEN_AD_UNIT, BANNER_NATIVE_AD_UNIT_1, BANNER_NATIVE_AD_UNIT_2, BANNER_NATIVE_AD_UNIT_3,
    DIS_CONNECTED_SMART_INT_ID, EMAIL_ADDRESS, ENGLISH_UPDATE_TEXT, GOOGLE_PLAY_LINK, INSTAGRAM_ADDRESS,
    INTERSTITIAL_CONNECT_AD_UNIT, INTERSTITIAL_DISCONNECT_AD_UNIT, PERSONAL_ADS_TITLE, PERSONAL_ADS_TEXT,
    PERSONAL_ADS_BANNER, PERSONAL_ADS_LINK, POLICY_LINK, REWARD_AD_UNIT, REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT,
    REWARD_INTERSTITIAL_CONNECT_AD_UNIT, SELECTED_LOCATION, TELEGRAM_ADDRESS, UPDATE_TEXT, YOUTUBE_ADDRESS,
    APP_OPEN_ACTIVE, APP_OPEN_IN_IRAN, BANNER_NATIVE_ACTIVE_1, BANNER_NATIVE_ACTIVE_2, BANNER_NATIVE_ACTIVE_3,
    BANNER_NATIVE1_IN_IRAN, BANNER_NATIVE2_IN_IRAN, BANNER_NATIVE3_IN_IRAN, CONNECTION_STATUS, INT_CON_ACTIVE,
    INT_DIS_ACTIVE, IS_AUTO_CONNECT_ENABLED, IS_DIS_CONNECTED_SMART_AD_ENABLED, IS_GDPR_ACTIVE, IS_IRANIAN_USER,
    LOAD_ADS_BY_VPN, REW_ACTIVE, REW_INT_DIS_ACTIVE, REW_INT_CON_ACTIVE, SHOW_ADMOB_ADS, SHOW_PERSONAL_ADS,
    SMART_VPN_CONNECTED, CONNECTION_TIMER, CONNECT_DELAY, DIS_CONNECT_DELAY, USER_CONNECTION_LIMIT,
    LAST_CONNECT_ADS_TIME, LAST_DISCONNECT_ADS_TIME, LAST_UPDATE_TIME, SELECTED_SERVER_SPEED,
    SHOWED_APP_VERSION_UPDATE;

    private static SharedPreferences store() {
        // Looked up on every call, but the framework returns the same cached instance for a file
        // name; mode 0 is private mode.
        return App.appContext.getSharedPreferences("app_settings", 0);
    }

    public String getString() {
        // Reading an entry with a different type than its setter used throws ClassCastException;
        // for example, getInt on a key written by setString fails.
        return store().getString(name(), null);
    }

    public void setString(String value) {
        // apply updates the in-memory value at once, so a following getString sees it, and writes
        // to disk in the background; setString(null) removes the entry.
        store().edit().putString(name(), value).apply();
    }

    public boolean getBoolean() {
        return getBoolean(false);
    }

    /**
     * Lets a caller choose the answer for an unset key; for example, getBoolean(true) gives true
     * for a flag that was never written.
     */
    public boolean getBoolean(boolean defaultValue) {
        return store().getBoolean(name(), defaultValue);
    }

    public void setBoolean(boolean value) {
        store().edit().putBoolean(name(), value).apply();
    }

    public int getInt() {
        return store().getInt(name(), 0);
    }

    public void setInt(int value) {
        store().edit().putInt(name(), value).apply();
    }

    public long getLong() {
        return store().getLong(name(), 0L);
    }

    public void setLong(long value) {
        store().edit().putLong(name(), value).apply();
    }

    /**
     * Returns a boxed Float that an unset key turns into 0f rather than null.
     */
    public Float getFloat() {
        return store().getFloat(name(), 0f);
    }

    public void setFloat(float value) {
        store().edit().putFloat(name(), value).apply();
    }
}

/*
 * Static helpers used across the app: logging at error level with an optional exception, a root
 * check from the build tags, and decryption of the backend's server list body. ServerActivity runs
 * decrypt between the backend response and Gson.
 */
package com.pelderio.v2ray.app.utils;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The app's static helpers: error logging, the root check and the server list's decryption. */
public final class ErrorLogger {
    /** The key of the server list's encryption (AES), shared with the backend. */
    private static final byte[] SERVER_LIST_KEY = "ServerListKey_16".getBytes(StandardCharsets.UTF_8);

    public static void log(String tag, String where, Exception e, String extra) {
        // where and extra are joined with a space, and a null exception logs only the message.
        Log.e(tag, where + " " + extra, e);
    }

    /** A build signed with test keys is a rooted one. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // Null tags count as not rooted. Unlike DeviceChecker, this check never touches the file
        // system.
        return tags != null && tags.contains("test-keys");
    }

    /** The server list's body: Base64 of AES (ECB, PKCS5 padding) of the JSON text. */
    public static String decrypt(Context context, String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SERVER_LIST_KEY, "AES"));
            // Bad Base64, a wrong key or bad padding each throw here. Every such failure is
            // rethrown below as IllegalArgumentException that keeps the cause.
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("server list can't be decrypted", e);
        }
    }
}

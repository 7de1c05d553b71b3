/*
 * Checks a fixed list of su paths and caches the answer in a Kotlin Lazy, so the file system is
 * probed at most once per process.
 */
package com.pelderio.v2ray.app.utils;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Looks once for an su binary on the paths where rooting tools put it. */
public final class DeviceChecker {
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};

    /**
     * Stops at the first path that exists. The value is computed on first access, so a binary that
     * appears after that is never noticed.
     */
    public static final Lazy hasRootAccess = LazyKt.lazy(() -> {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    });
}

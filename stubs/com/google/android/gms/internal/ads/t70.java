// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class t70 {
    private final Map<vt0, eh1> map;

    public t70(int size) {
        map = new LinkedHashMap<>(size);
    }

    public t70 s0(vt0 key, eh1 provider) {
        map.put(key, provider);
        return this;
    }

    public eh1 I0() {
        return new MapProvider(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
    }

    /** The built map, as a provider. */
    public static final class MapProvider implements eh1 {
        public final Map<vt0, eh1> map;

        MapProvider(Map<vt0, eh1> map) {
            this.map = map;
        }
    }
}

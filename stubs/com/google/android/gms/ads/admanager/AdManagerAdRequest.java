// Stand-in for the Google Mobile Ads SDK class AdManagerAdRequest (not available here); only the members the project uses.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

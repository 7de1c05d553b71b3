// Stand-in for the Google Mobile Ads SDK class AdLoadCallback (not available here); only the members the project uses.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

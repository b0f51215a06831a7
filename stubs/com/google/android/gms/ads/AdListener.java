// Stand-in for the mobile ads service's AdListener: the app overrides what it wants told.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is declared; the real AdListener also has callbacks such as onAdLoaded and
 * onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}

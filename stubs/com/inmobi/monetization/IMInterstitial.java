// Stand-in for the ad SDK's interstitial: there is no ad network here, so it loads and shows nothing
// and never calls its listener.
package com.inmobi.monetization;

public class IMInterstitial {

	public void loadInterstitial() {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
	}

	public void show() {
	}
}

// Stand-in for the ad SDK's interstitial callbacks, with the forms that SeriesOfImages overrides.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {

	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);

	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onDismissInterstitialScreen(IMInterstitial interstitial);
}

package info.onyx.buddha;

import com.inmobi.monetization.IMInterstitial;

/**
 * Holds the interstitial and the flag that SeriesOfImages reads when the user leaves the intro.
 */
public class MainActivity {

	/**
	 * Static, so both fields are shared process-wide and reset when the process ends.
	 */
	public static boolean flag_internet;

	public static IMInterstitial interstitial;
}

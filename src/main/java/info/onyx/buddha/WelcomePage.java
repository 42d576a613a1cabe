package info.onyx.buddha;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * Welcome page: swipes through the eight images of ImageSwipeAdapter.
 */
public class WelcomePage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must hold a ViewPager with id pager, or the next line throws.
		setContentView(R.layout.welcomepage);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new ImageSwipeAdapter(this));
	}
}

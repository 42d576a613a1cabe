/*
 * Checks that the welcome page's pager holds eight images, starts on the first, and after jumping
 * to the last page keeps only that page and its neighbour.
 */
package info.onyx.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {

	@Test
	public void swipesThroughTheEightImages() {
		WelcomePage welcome = Robolectric.buildActivity(WelcomePage.class).setup().get();
		ViewPager pager = welcome.findViewById(R.id.pager);
		assertEquals(8, pager.getAdapter().getCount());
		assertTrue(imagesIn(pager).contains(R.drawable.gautam_buddha_1_life));

		// Jumps without smooth scrolling; idling lets the pager lay out, dropping page 0 and, with
		// its default of one page held on each side, leaving pages 6 and 7.
		pager.setCurrentItem(7, false);
		ShadowLooper.idleMainLooper();
		List<Integer> images = imagesIn(pager);
		assertTrue(images.contains(R.drawable.gautam_buddha_8_life));
		assertFalse(images.contains(R.drawable.gautam_buddha_1_life));
		assertEquals(2, images.size());
	}

	// The drawables of the pages that the pager holds now.
	private static List<Integer> imagesIn(ViewPager pager) {
		List<Integer> images = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each child is taken to be an ImageView; the shadow gives the resource id its
			// drawable was loaded from.
			images.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
		return images;
	}
}

package info.onyx.buddha;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter that shows one full image per page, taken in order from a fixed list of eight
 * drawables.
 */
public class ImageSwipeAdapter extends PagerAdapter {

	/**
	 * Set once by the constructor and used for every page view; holding the activity keeps it
	 * reachable while the adapter is.
	 */
	Context context;

	// GETTING IMAGE COLLECTION FROM DRAWABLE RESOURCES
	private int[] images = { R.drawable.gautam_buddha_1_life,
			R.drawable.gautam_buddha_2_life, R.drawable.gautam_buddha_3_life,
			R.drawable.gautam_buddha_4_life, R.drawable.gautam_buddha_5_life,
			R.drawable.gautam_buddha_6_life, R.drawable.gautam_buddha_7_life,
			R.drawable.gautam_buddha_8_life };

	// Keeps the welcome page as the context for the image views.
	public ImageSwipeAdapter(WelcomePage welcomePageActivity) {

		// The welcome page serves as the context for every ImageView this adapter creates.
		context = welcomePageActivity;
	}

	// Get the count of images.
	@Override
	public int getCount() {

		// The page count follows the drawable array, so adding a resource there adds a page.
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {

		// Pages are identified by the ImageView itself, because instantiateItem returns that view
		// as the page key.
		return v == obj;
	}

	/**
	 * Builds a new ImageView on every call, so a page revisited after destroyItem decodes its
	 * drawable again. position must lie in 0 to 7, or the array read throws. destroyItem casts the
	 * returned object to ImageView.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// DEFINING IMAGE VIEW
		ImageView imgView = new ImageView(context);
		// FIT_CENTER keeps the whole image visible without distorting its proportions.
		imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imgView.setVisibility(View.VISIBLE);

		// SETTING IMAGE IN IMAGE VIEW
		imgView.setImageResource(images[position]);

		// ADD THE IMAGE VIEW TO THE CONTAINER
		container.addView(imgView, 0);
		// The pager hands this same object back to isViewFromObject, which compares it with the
		// page view, and to destroyItem, which removes it.
		return imgView;
	}

	/**
	 * Removes the view that instantiateItem added for this page.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {

		// ADDING LOGS FOR DESTROYING VIEW
		Log.d("DESTROY", "destroying view at position " + position);

		((ViewPager) container).removeView((ImageView) object);
	}

	@Override
	public void startUpdate(ViewGroup container) {

		super.startUpdate(container);

	}
}

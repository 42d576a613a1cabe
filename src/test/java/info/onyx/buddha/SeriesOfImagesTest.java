/*
 * Checks under Robolectric that the launcher activity plays a timed intro: five pillars appear one
 * second apart with falling background alpha while mp plays, the Buddha image then appears with
 * mpb playing, its text follows, and at thirteen seconds WelcomePage is started and the intro
 * finishes. Setup records uptime just before building the activity from the package's launch
 * intent, so idleTo counts seconds from creation. The back and user-leaving tests expect
 * System.exit with status 0 and catch it through a temporary security manager.
 */
package info.onyx.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SeriesOfImagesTest {

	private ActivityController<SeriesOfImages> controller;
	private SeriesOfImages intro;
	/**
	 * Taken before setup, so the time setup itself takes does not shift the second marks that
	 * idleTo aims at.
	 */
	private long created;
	/**
	 * Stays null when the action never calls exit, so the status-0 assertions then fail.
	 */
	private Integer exitStatus;

	@Before
	public void launchTheLauncher() {
		// A device decodes the sound files; Robolectric's player needs them described.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Keeps the clock where the test puts it while the fade-ins run.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Proves the manifest's launcher entry is the intro, not the welcome page.
		assertEquals(SeriesOfImages.class.getName(), launch.getComponent().getClassName());
		created = SystemClock.uptimeMillis();
		controller = Robolectric.buildActivity(SeriesOfImages.class, launch).setup();
		intro = controller.get();
	}

	@Test
	public void introShowsPillarsBuddhaAndTextThenOpensWelcomePage() {
		ImageView[] views = { intro.iPillar1, intro.iPillar2, intro.iPillar3, intro.iPillar4,
				intro.iPillar5, intro.iBuddha, intro.iBuddhaText };
		// Expected background alpha of each pillar in order, 50 lower per pillar.
		int[] alphas = { 255, 200, 150, 100, 50 };
		for (ImageView view : views) {
			assertEquals(View.INVISIBLE, view.getVisibility());
		}

		idleTo(2);
		// At second i + 2 pillar i shows and the next view is still hidden; for i = 0 at 2 s
		// pillar 1 has alpha 255 and pillar 2 is invisible, and for i = 4 at 6 s the next view is
		// iBuddha.
		for (int i = 0; i < 5; i++) {
			assertEquals(View.VISIBLE, views[i].getVisibility());
			assertEquals(View.INVISIBLE, views[i + 1].getVisibility());
			assertEquals(alphas[i], views[i].getBackground().getAlpha());
			assertTrue(intro.mp.isPlaying());
			assertFalse(intro.mpb.isPlaying());
			idleTo(i + 3);
		}

		// By 8 s the Buddha shows and mpb has started, but the text is still hidden.
		idleTo(8);
		assertEquals(View.VISIBLE, intro.iBuddha.getVisibility());
		assertEquals(View.INVISIBLE, intro.iBuddhaText.getVisibility());
		assertTrue(intro.mpb.isPlaying());

		idleTo(10);
		assertEquals(View.VISIBLE, intro.iBuddhaText.getVisibility());
		assertTrue(intro.mpb.isPlaying());
		assertFalse(intro.isFinishing());

		idleTo(13);
		Intent welcome = shadowOf(intro).getNextStartedActivity();
		assertEquals(WelcomePage.class.getName(), welcome.getComponent().getClassName());
		assertTrue(intro.isFinishing());
		// Without this flag a device sends the intro the leave hint, which ends the process.
		assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);
	}

	@Test
	public void backEndsTheIntroAndTheProcess() {
		assertEquals(Integer.valueOf(0), exitStatusOf(intro::onBackPressed));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void leavingWithHomeEndsTheIntroAndTheProcess() {
		assertEquals(Integer.valueOf(0), exitStatusOf(controller::userLeaving));
		assertTrue(intro.isFinishing());
	}

	// Idles the main looper until the given number of seconds after onCreate.
	private void idleTo(int seconds) {
		// Idles only the gap left to the target; for example, created at 100 ms with uptime now
		// 2100 ms, idleTo(3) idles 1000 ms.
		shadowOf(Looper.getMainLooper())
				.idleFor(Duration.ofMillis(created + seconds * 1000L - SystemClock.uptimeMillis()));
	}

	// Runs the action with System.exit caught, and gives the status that it was called with.
	@SuppressWarnings("removal")
	private Integer exitStatusOf(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything so restoring the old manager is not refused; checkExit
		// records the status and throws, so exit never ends the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The exit call surfaces here as the SecurityException thrown by checkExit.
			action.run();
		} catch (SecurityException expected) {
		} finally {
			// Restores the old manager even if the action throws something else.
			System.setSecurityManager(previous);
		}
		return exitStatus;
	}
}

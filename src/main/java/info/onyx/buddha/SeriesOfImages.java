/*
 * Plays a timed intro that fades in five pillar images one second apart, each with a bell sound,
 * then the Buddha image and its text with a second sound, and after 13 seconds opens WelcomePage
 * and finishes. Every step is a delayed Runnable posted from onCreate on the main thread, so all
 * steps share the views, animations and both MediaPlayers created there. Leaving by the back key
 * or a user leave hint stops both players. When MainActivity's static internet flag is set, it
 * also asks that class's shared interstitial to load, with a listener that shows it once loaded,
 * and then calls System.exit.
 */
package info.onyx.buddha;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class SeriesOfImages extends Activity {

	
	//ANIMATIONS
	Animation animfadein,animfadein1p,animfadein2p,animfadein3p,animfadein4p,animfadein5p,animfadeinb;
	
	Animation animfadeout;	//ANIMATION 2
	
	/**
	 * The first five views are the pillars and get their alpha set in onCreate; the last two are
	 * the Buddha image and its text.
	 */
	ImageView iPillar1,iPillar2,iPillar3,iPillar4,iPillar5,iBuddha,iBuddhaText;
	MediaPlayer mp,mpb;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        	setContentView(R.layout.seriesofimages);
        	
        	//KEEP THE SCREEN ON AFTER INTRO SCREEN.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        	
			//INITIALIZE IMAGEVIEW VALUES OBJECTS.
			iPillar1 = findViewById(R.id.imageView1);
			// Background alpha steps down per pillar (255, 200, 150, 100, 50), so each later
			// pillar is fainter; each of these views needs a background in the layout, or
			// getBackground returns null here.
			iPillar1.getBackground().setAlpha(255);
			iPillar2 = findViewById(R.id.imageView2);
			iPillar2.getBackground().setAlpha(200);
			iPillar3 = findViewById(R.id.imageView3);
			iPillar3.getBackground().setAlpha(150);
			iPillar4= findViewById(R.id.imageView4);
			iPillar4.getBackground().setAlpha(100);
			iPillar5 = findViewById(R.id.imageView5);
			iPillar5.getBackground().setAlpha(50);
			iBuddha = findViewById(R.id.imageView6);
			iBuddhaText = findViewById(R.id.imageView7);
			
			
			
			//ANIMATE THE IMAGEVIEWS
			animfadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			// Separate copies of the same fade-in are loaded so that each view holds its own
			// Animation object.
			animfadein1p = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadein2p = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadein3p = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadein4p = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadein5p = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadeinb = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
			animfadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_out);	//ANIMATION2

			// The bell plays for every pillar and the ting for the Buddha image and its text; both
			// players stay alive until the 13-second step releases them.
			mp = MediaPlayer.create(this ,R.raw.sound_splash_bell);
			mpb = MediaPlayer.create(this ,R.raw.sound_splash_ting);
		
			// Every delay counts from this point in onCreate: pillars at 2, 3, 4, 5 and 6 seconds,
			// the Buddha at 8, the text at 10 and the switch to WelcomePage at 13.
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iPillar1.setAnimation(animfadein1p);
					iPillar1.setVisibility(View.VISIBLE);
					mp.start();
					// Seeking to 1 ms right after start rewinds the bell, so a pillar that arrives
					// while the previous bell still sounds restarts it near the beginning.
					mp.seekTo(1);
				}			
			}, 2000);
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iPillar2.setAnimation(animfadein2p);
					iPillar2.setVisibility(View.VISIBLE);
					mp.start();
					mp.seekTo(1);
				}			
			}, 3000);
			
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iPillar3.setAnimation(animfadein3p);
					iPillar3.setVisibility(View.VISIBLE);
					mp.start();
					mp.seekTo(1);
				}			
			}, 4000);
			
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iPillar4.setAnimation(animfadein4p);
					iPillar4.setVisibility(View.VISIBLE);
					mp.start();
					mp.seekTo(1);
				}			
			}, 5000);
			
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iPillar5.setAnimation(animfadein5p);
					iPillar5.setVisibility(View.VISIBLE);
					mp.start();
					mp.seekTo(1);
				}			
			}, 6000);
			
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iBuddha.setAnimation(animfadeinb);
					iBuddha.setVisibility(View.VISIBLE);
					// There is no seek here, so the second start at 10 seconds has no effect if
					// the ting is still playing, and plays it again from the start if it has
					// finished.
					mpb.start();					
				}			
			}, 8000);
			
			new Handler().postDelayed(new Runnable(){

				public void run() {
					iBuddhaText.setAnimation(animfadein);
					iBuddhaText.setVisibility(View.VISIBLE);
					mpb.start();
					
				}			
			}, 10000);
			
		new Handler().postDelayed(new Runnable(){
				
			public void run() {

				Intent activityChangeIntent = new Intent(getApplicationContext() , WelcomePage.class);
				// FLAG_ACTIVITY_NO_USER_ACTION keeps this automatic switch from counting as user
				// navigation, so onUserLeaveHint, which stops the players and exits the process,
				// is not run for it.
				activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(activityChangeIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);	//ANIMATION2
				finish();
				// Releasing here, after the last sound was started at 10 seconds, frees both
				// players once no scheduled step will use them.
				mp.release();
				mpb.release();
			}			
		}, 13000);

			
   }

	 /**
	  * Ends the intro on back: stops both sounds and, when the internet flag is set, requests the
	  * shared interstitial before ending the process.
	  */
	 @Override
	 public void onBackPressed() {
			
		 	super.onBackPressed();
			finish();
			mp.stop();
			mpb.stop();
			
			
			if (MainActivity.flag_internet) {
				MainActivity.interstitial.loadInterstitial();

				// The listener reacts only to a finished load, by showing the ad; every other
				// callback is left empty.
				MainActivity.interstitial
						.setIMInterstitialListener(new IMInterstitialListener() {

							@Override
							public void onShowInterstitialScreen(
									IMInterstitial arg0) {

							}

							@Override
							public void onLeaveApplication(IMInterstitial arg0) {

							}

							@Override
							public void onInterstitialLoaded(IMInterstitial arg0) {
								MainActivity.interstitial.show();
							

							}

							@Override
							public void onInterstitialInteraction(
									IMInterstitial arg0, Map<String, String> arg1) {

							}

							@Override
							public void onInterstitialFailed(
									IMInterstitial arg0, IMErrorCode arg1) {

							}

							@Override
							public void onDismissInterstitialScreen(
									IMInterstitial arg0) {

							}
						});

			}

			System.exit(0);	//KILL THE PROCESS COMPLETELY AFTER PRESSING THE BACK KEY
		}

		/**
		 * Runs when the user leaves by their own action and repeats the back-key steps: stop both
		 * sounds, request the interstitial when the flag is set, then exit.
		 */
		@Override
		public void onUserLeaveHint() {
			super.onUserLeaveHint();
			finish();
			mp.stop();
			mpb.stop();
			
			if (MainActivity.flag_internet) {
				MainActivity.interstitial.loadInterstitial();

				MainActivity.interstitial
						.setIMInterstitialListener(new IMInterstitialListener() {

							@Override
							public void onShowInterstitialScreen(
									IMInterstitial arg0) {

							}

							@Override
							public void onLeaveApplication(IMInterstitial arg0) {

							}

							@Override
							public void onInterstitialLoaded(IMInterstitial arg0) {
								MainActivity.interstitial.show();
								

							}

							@Override
							public void onInterstitialInteraction(
									IMInterstitial arg0, Map<String, String> arg1) {

							}

							@Override
							public void onInterstitialFailed(
									IMInterstitial arg0, IMErrorCode arg1) {

							}

							@Override
							public void onDismissInterstitialScreen(
									IMInterstitial arg0) {

							}
						});

			}

			System.exit(0);	//KILL THE PROCESS COMPLETELY AFTER PRESSING THE HOME KEY
		}
}

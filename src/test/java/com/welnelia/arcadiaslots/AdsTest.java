/*
 * Checks when the banner is attached to the activity's window and when a new interstitial is asked
 * for, as the player moves between the menu, a game, the pay table and the daily bonus.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torletor.Google.GoogleAd;
import com.welnelia.game.Layers.DailyBonusView;
import com.welnelia.game.Layers.MainMenuLayer;

import java.lang.reflect.Field;

import org.junit.Test;

/** J16 ads: the banner on the menus, off on the pay table and the daily bonus; the interstitial. */
public class AdsTest extends AppCase {

	/** the banner is in the activity's view tree */
	static boolean bannerShown(ArcadiaSlotsActivity activity) {
		// Walks up the parents to the root and compares it with the decor view, so a banner that
		// exists but is detached counts as hidden.
		View view = GoogleAd.adView;
		if (view == null)
			return false;
		while (view.getParent() instanceof View)
			view = (View) view.getParent();
		return view == activity.getWindow().getDecorView();
	}

	static Object interstitial() throws Exception {
		// Reads the private static field by reflection, so the test can tell whether a new
		// interstitial object replaced the old one.
		Field field = GoogleAd.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void bannerOnMenusOffOnPayTableAndDailyBonusInterstitialOnGoingHome() throws Exception {
		launch();
		assertTrue(bannerShown(activity));
		press("GameClassic20");
		idle(1500);
		assertTrue(bannerShown(activity));
		press("showPayTable");
		assertFalse(bannerShown(activity));
		press("hidePayTable");
		assertTrue(bannerShown(activity));

		Object asked = interstitial();
		press("home");
		idle(1500);
		assertNotSame(asked, interstitial()); // none loaded, so a new one is asked for
		assertNotNull(layer(MainMenuLayer.class));
		assertTrue(bannerShown(activity));

		press("bonusView");
		assertNotNull(layer(DailyBonusView.class));
		assertFalse(bannerShown(activity));
		press("home");
		idle(200);
		assertTrue(bannerShown(activity));

		// Destroying the activity must leave the banner detached.
		controller.pause().stop().destroy();
		assertNull(GoogleAd.adView.getParent());
	}
}

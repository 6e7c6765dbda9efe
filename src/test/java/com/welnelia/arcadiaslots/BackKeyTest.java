/*
 * Drives the back key through the game, the shop and More Games, and checks that More Games opens
 * a store page for each sister app, both from the menu and from a game.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.GameLayer;
import com.welnelia.game.Layers.GamesView;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.junit.Test;

/** J14 back key and J13 More Games. */
public class BackKeyTest extends AppCase {

	/**
	 * Calls onBackPressed directly, then lets ms of looper time pass for the screen to close.
	 */
	private void back(long ms) {
		activity.onBackPressed();
		idle(ms);
	}

	@Test
	public void backClosesGameShopAndMoreGamesThenLeaves() {
		launch();
		press("GameClassic20");
		idle(1500);
		press("coinsView");
		assertNotNull(layer(CoinsView.class));
		// The shop closes over the game, and game_id goes back to the game's own "slot".
		back(1500); // the shop over a game closes; the game stays, still knowing its id
		assertNotNull(layer(GameLayer.class));
		assertEquals("slot", SharedPref.getStringValue("game_id", ""));
		// With only the game left, back returns to the main menu.
		back(3500);
		assertNotNull(layer(MainMenuLayer.class));
		press("coinsView");
		back(1500);
		assertNotNull(layer(MainMenuLayer.class));
		press("gamesView");
		back(1500);
		assertNotNull(layer(MainMenuLayer.class));
		// Back on the bare main menu is the only press that finishes the activity.
		assertFalse(activity.isFinishing());
		back(50);
		assertTrue(activity.isFinishing());
	}

	private List<String> openEachApp() {
		List<String> pages = new ArrayList<String>();
		// In More Games the app links use the selector purchaseCoins; each must start a view
		// intent, whose URI is collected.
		for (CCMenuItem app : items("purchaseCoins")) {
			app.activate();
			idle(50);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			pages.add(intent.getData().toString());
		}
		return pages;
	}

	@Test
	public void moreGamesOpensEachStorePageAndCloses() {
		launch();
		press("gamesView");
		// The order matches INSTALL_BONUS_APPS in the activity.
		assertEquals(Arrays.asList("market://details?id=com.welnelia.justwin",
				"market://details?id=com.welnelia.ssslots1", "market://details?id=com.welnelia.ssslots2",
				"market://details?id=com.welnelia.slotmachineunicorns",
				"market://details?id=com.welnelia.slotmachinediner",
				"market://details?id=com.welnelia.slotmachinechristmas"), openEachApp());
		press("actionClose");
		assertNotNull(layer(MainMenuLayer.class));

		press("GameClassic20");
		idle(1500);
		press("gamesView");
		assertNotNull(layer(GamesView.class));
		// More Games opened from a game lists the same six apps, and closing it keeps the game and
		// its id.
		assertEquals(6, openEachApp().size());
		press("actionClose");
		assertNotNull(layer(GameLayer.class));
		assertEquals("slot", SharedPref.getStringValue("game_id", ""));
	}
}

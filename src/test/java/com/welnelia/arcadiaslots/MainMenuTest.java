/*
 * Checks the main menu: the defaults stored on a first launch, a stored balance kept across a
 * restart, and the page arrows. It also checks level locks on game items and the sound and home
 * buttons. Tests that change a preference restart the activity, so the menu is built again from
 * the stored values.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.menus.CCMenuItem;
import org.junit.Test;

public class MainMenuTest extends AppCase {

	@Test
	public void firstLaunchStoresTheDefaultsAndOpensTheMainMenu() {
		launch();
		assertNotNull(layer(MainMenuLayer.class));
		assertEquals(3000, intPref("coins"));
		// The default given is false, so only a stored true passes.
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals(20, intPref("optionLines"));
		assertEquals(1, intPref("optionBet"));
		assertEquals(0, intPref("exp"));
		assertTrue(labels().contains("3000"));
		assertTrue(labels().contains("Arcadia Slots!"));
	}

	@Test
	public void aSecondStartKeepsTheStoredBalance() {
		launch();
		SharedPref.putValue("coins", 1234);
		// A full teardown and a new launch make the menu read the balance from storage again.
		controller.pause().stop().destroy();
		launch();
		assertTrue(labels().contains("1234"));
	}

	@Test
	public void pagingHidesTheArrowAtEachEnd() {
		launch();
		CCMenuItem left = item("moveLeft"), right = item("moveRight");
		assertFalse(left.getVisible());
		// Three steps right reach the last page, where the right arrow is hidden and disabled.
		for (int page = 1; page <= 3; page++)
			press("moveRight");
		assertFalse(right.getVisible());
		assertFalse(right.isEnabled());
		press("moveLeft");
		assertTrue(left.getVisible());
		assertTrue(right.getVisible());
	}

	@Test
	public void gamesAboveThePlayersLevelStayLocked() {
		launch();
		assertTrue(item("GameHorse20").isEnabled());
		assertFalse(item("GameMega20").isEnabled());
		SharedPref.putValue("exp", 150); // level 3
		// Restarts so the menu is built with the new exp.
		controller.pause().stop().destroy();
		launch();
		assertTrue(item("GameMega20").isEnabled());
		assertFalse(item("GameClassic30").isEnabled());
	}

	@Test
	public void soundTogglesTheStoredFlagAndHomeLeaves() {
		launch();
		press("sound");
		assertFalse(SharedPref.getBooleanValue("sound", true));
		press("sound");
		assertTrue(SharedPref.getBooleanValue("sound", false));
		press("home");
		// Home on the main menu closes the activity.
		assertTrue(activity.isFinishing());
	}
}

package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torletor.Google.GoogleAd;
import com.welnelia.game.Layers.BonusChestView;
import com.welnelia.game.Layers.BonusDoubleView;
import com.welnelia.game.Layers.BonusView;
import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.GameLayer;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import java.lang.reflect.Field;
import java.util.Locale;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/**
 * J9: a spin showing three Bonus symbols leads to the wheel, the chests or the double-up cards;
 * each pays and returns to the game.
 */
public class BonusTest extends AppCase {
	// reel stops: Star Star on the middle line (a line win) and Bonus on reels 3, 4 and 5
	private static final int[] BONUS_STOPS = { 1, 9, 13, 5, 1 };

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void setField(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	/** Opens a game, presses the given items, spins onto three Bonus symbols and returns the round
	 * pushBonus draws: the draw is random, so another round is closed and the draw repeated. */
	private <T> T enterRound(Class<T> round, String... before) throws Exception {
		launch();
		press("GameClassic20");
		idle(1500);
		GameLayer game = layer(GameLayer.class);
		for (String selector : before)
			press(selector);
		press("spin");
		// Written in place after the spin press, so the running spin stops on these positions.
		System.arraycopy(BONUS_STOPS, 0, (int[]) field(game, "rowPostion"), 0, 5);
		idle(3500);
		// Up to 60 redraws; if the wanted round never comes, null is returned and the caller's use
		// fails.
		for (int draw = 0; draw < 60 && layer(round) == null; draw++) {
			// The drawn round is the first child of the running scene.
			Object other = scene().getChildren().get(0);
			other.getClass().getMethod("closeBonus", float.class).invoke(other, 0f);
			// Set to true again before every redraw, so each draw starts from the same state.
			setField(game, "bonusDoubleStatus", true);
			game.pushBonus(0);
		}
		// Checked on every entry, whichever round was drawn.
		assertFalse("banner hidden in the round", GoogleAd.s_fShow);
		return layer(round);
	}

	private static int number(String text, int group) {
		// For example, "5 x 2 = Win 10" becomes "5 2 10"; group 1 is 2 and group 2 is 10.
		return Integer.parseInt(text.replaceAll("[^0-9]+", " ").trim().split(" ")[group]);
	}

	private static String label(String regex) {
		for (String text : labels())
			if (text.matches(regex))
				return text;
		throw new AssertionError("no label " + regex + " in " + labels());
	}

	private static void assertBackInGame(int coins) {
		assertNotNull(layer(GameLayer.class));
		assertEquals(coins, intPref("coins"));
		assertTrue("banner back", GoogleAd.s_fShow);
	}

	@Test
	public void wheelStopsOnItsTargetAfterAFullTurnAndPays() throws Exception {
		BonusView wheel = enterRound(BonusView.class);
		int coins = intPref("coins");
		boolean sound = SharedPref.getBooleanValue("sound", false);
		press("sound");
		assertEquals(!sound, SharedPref.getBooleanValue("sound", false));
		press("spin");
		setField(wheel, "wheelSpinTo", 22.5f); // sector 1, the 900 sector, just past the start
		idle(2000);
		// Two turns are counted: the wheel went round once before stopping.
		assertEquals(2, field(wheel, "spinTimes"));
		assertEquals(12f, ((CCNode) field(wheel, "spinner")).getRotation(), 0f);
		// label throws if the text is absent, so this line is the assertion.
		label("You won 900");
		// Long enough for the round to close and pay.
		idle(3100);
		assertBackInGame(coins + 900);
	}

	@Test
	public void rightChestPaysItsPrizeAfterAShopVisit() throws Exception {
		BonusChestView chests = enterRound(BonusChestView.class);
		int coins = intPref("coins");
		press("coinsView");
		assertNotNull(layer(CoinsView.class));
		press("actionClose");
		idle(5000); // the shuffles, while the coins keep falling
		// Read after the shuffles, when it holds the tag of the gold chest.
		int gold = (Integer) field(chests, "winPostion");
		for (CCMenuItem chest : items("prizeChest"))
			if (chest.getTag() == gold)
				chest.activate();
		int prize = number(label("\\d+ coins won!"), 0);
		idle(3500);
		assertBackInGame(coins + prize);
	}

	@Test
	public void chestLevelBarShowsProgressWhereTheDecimalMarkIsAComma() throws Exception {
		// The default locale is restored in finally, so later tests keep their own.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			enterRound(BonusChestView.class);
			assertEquals(10, intPref("exp")); // level 1.31 after the bonus spin
			assertEquals("level_4@2x.png", levelBar());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void wrongChestPaysNothingAndHomeGoesToTheMainMenu() throws Exception {
		BonusChestView chests = enterRound(BonusChestView.class);
		int coins = intPref("coins");
		idle(5000);
		int gold = (Integer) field(chests, "winPostion");
		for (CCMenuItem chest : items("prizeChest"))
			if (chest.getTag() != gold) {
				chest.activate();
				break;
			}
		label("That's the wrong box!");
		idle(1000);
		assertEquals(coins, intPref("coins"));
		press("home");
		assertNotNull(layer(MainMenuLayer.class));
		activity.onBackPressed(); // no game is up any more: back leaves
		assertTrue(activity.isFinishing());
	}

	@Test
	public void doubleUpMultipliesTheLastWin() throws Exception {
		enterRound(BonusDoubleView.class);
		int coins = intPref("coins");
		int lastWin = intPref("lastWin");
		assertTrue(lastWin > 0);
		press("prizeChest");
		// lastWin is put into the pattern as a literal number.
		String result = label(lastWin + " x \\d+ = Win \\d+");
		int times = number(result, 1);
		// Only these three multipliers are allowed.
		assertTrue(times == 2 || times == 5 || times == 10);
		assertEquals(lastWin * times, number(result, 2));
		idle(3000);
		assertBackInGame(coins + lastWin * times);
	}

	@Test
	public void doubleUpPaysNothingOnceTheWinsPassTheBets() throws Exception {
		// More Games from the game first: the round after it still finds the game's images
		enterRound(BonusDoubleView.class, "gamesView", "actionClose");
		int coins = intPref("coins");
		// A win above the bet takes the no-win path.
		SharedPref.putValue("won", intPref("bet") + 1);
		press("prizeChest");
		label("0x bonus! No Win");
		idle(3000);
		assertBackInGame(coins);
	}
}

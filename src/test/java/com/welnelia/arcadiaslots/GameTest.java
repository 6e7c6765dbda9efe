/*
 * Drives the slot game layer through its menu items and reads its private state by reflection. It
 * checks bet taking, line pays, level gains, line and bet stepping, auto spin, ads on leaving and
 * sound. Spins are made deterministic by pressStopping, which watches the "spins" preference. Each
 * time that value changes, it overwrites the game's rowPostion array with fixed stops before the
 * reels land. A view counts as shown when it sits at (0, 0), or at a given point for the auto spin
 * menu.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torletor.Google.GoogleAd;
import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.GameLayer;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The slot game from the main menu: opening a game, spinning, lines and bet, auto spin, the pay
 * table, going home and the sound (J3-J8, J15), and the rules the spin rests on.
 */
public class GameTest extends AppCase {
	/** Reel stops (rowPostion, 1-20 per reel) that win nothing on any of the 30 lines, no Bonus in view. */
	private static final int[] LOSE = { 1, 1, 1, 1, 3 };

	@Test
	public void opensGamesOf20And30LinesThroughTheLoadingView() {
		launch();
		press("GameClassic20");
		// The loading view appears first; the game layer replaces the menu only after idle(1000).
		assertTrue(shown(layer(MainMenuLayer.class), "viewLoading"));
		idle(1000);
		GameLayer game = layer(GameLayer.class);
		assertNotNull(game);
		assertTrue(((CCNode) field(game, "lines_20_left")).getVisible());
		assertFalse(((CCNode) field(game, "lines_30_left")).getVisible());
		assertEquals("20", text(game, "optionLines"));

		SharedPref.putValue("exp", 500); // level 5 opens the first 30-line game
		// Going home after storing the new exp lets the menu the game returns to open the 30-line
		// game.
		press("home");
		idle(1000);
		press("GameClassic30");
		idle(1000);
		game = layer(GameLayer.class);
		assertEquals(30, intPref("game_lines"));
		assertTrue(((CCNode) field(game, "lines_30_left")).getVisible());
		assertEquals("30", text(game, "optionLines"));
	}

	@Test
	public void spinTakesTheBetPaysTheLinesAndLevelsUp() {
		GameLayer game = openGame("GameClassic20", 100);
		// five Diamonds on line 8 (AABCC), three on line 18 (AABAA): 400 + 100 at bet 1
		pressStopping(item("spin"), 0, 3, 4, 2, 3, 4);
		// Twenty lines at bet 1 cost 20, so 3000 - 20 = 2980, taken at once before any pay.
		assertEquals(2980, intPref("coins"));
		idle(2100); // the reels have stopped, the big win shows for 2 s
		assertEquals("500", text(game, "optionWon"));
		// Integer division gives 100 + 83 + 5 = 188 exp after the 500 win.
		assertEquals(100 + 500 / 6 + 5, intPref("exp"));
		assertEquals("3", text(game, "optionLvl"));
		assertEquals("112 XP for Next Level", text(game, "lblAlert3"));
		assertEquals("level_3@2x.png", sprite(game, "showLevel").getTexture().getName());
		assertTrue(shown(game, "viewBigWin"));
		assertTrue(shown(game, "viewLevelUp"));
		assertEquals("Unlocked Alien Invasion (20 Lines)", text(game, "lblLevelUp1"));
		HashSet<String> lines = new HashSet<String>();
		// Eight samples 0.1 s apart cover 0.8 s, longer than one 0.6 s change, so both winning
		// lines' images must appear.
		for (int t = 0; t <= 700; t += 100, idle(100)) // the lines change every 0.6 s
			lines.add(sprite(game, "showWin").getTexture().getName());
		assertEquals(new HashSet<String>(Arrays.asList("line8@2x.png", "line18@2x.png")), lines);
		press("hideLevel");
		assertFalse(shown(game, "viewLevelUp"));
		idle(1500);
		assertFalse(shown(game, "viewBigWin"));
		// The balance reaches 3630 only after the level-up popup is closed and the big win view
		// has gone.
		assertEquals(2980 + 500 + 150, intPref("coins"));
		assertEquals("3630", text(game, "displayCoins"));
	}

	@Test
	public void aSpinScoresTheLineTheTableGivesItTimesTheBet() {
		GameLayer game = openGame("GameClassic30", 500);
		// The bet goes from 1 to 2, so the spin costs 30 × 2 = 60 and the table's 100 for this
		// line pays 200.
		press("changeBetUp");
		// five 7s on line 23 (CACAC), a line only the 30-line game has
		pressStopping(item("spin"), 3000, 1, 5, 8, 6, 1);
		assertEquals("200", text(game, "optionWon"));
		assertEquals("30_line23@2x.png", sprite(game, "showWin").getTexture().getName());
		assertEquals(3000 - 60 + 200, intPref("coins"));
	}

	@Test
	public void aSpinWithTooFewCoinsTakesNothingAndOffersMoreCoins() {
		GameLayer game = openGame("GameClassic20", 0);
		// 19 is one short of the 20 that a spin of 20 lines at bet 1 costs.
		SharedPref.putValue("coins", 19);
		press("spin");
		assertEquals(19, intPref("coins"));
		assertTrue(shown(game, "viewMoreCoins"));
		// viewMoreCoins is read as a static field; its hideCoinPopup items are picked by index in
		// the order all() finds them.
		pressIn(GameLayer.viewMoreCoins, "hideCoinPopup", 0); // Later
		assertFalse(shown(game, "viewMoreCoins"));
		press("spin");
		pressIn(GameLayer.viewMoreCoins, "hideCoinPopup", 1); // Close
		assertFalse(shown(game, "viewMoreCoins"));
		press("spin");
		pressIn(GameLayer.viewMoreCoins, "coinsView", 0); // Buy
		assertNotNull(layer(CoinsView.class));
		press("actionClose");
		assertEquals(19, intPref("coins"));
		assertFalse(shown(game, "viewMoreCoins"));
		// After the shop closes, the spin and home buttons are usable again.
		assertTrue(item("spin").isEnabled());
		assertTrue(item("home").isEnabled());
	}

	@Test
	public void linesAndBetStepAndWrap() {
		GameLayer game = openGame("GameClassic20", 0);
		press("changeAllLinesUp");
		// Lines wrap: up from 20 gives 1, and down twice from 1 gives 20 then 19.
		assertEquals(1, intPref("optionLines"));
		press("changeAllLinesDown");
		press("changeAllLinesDown");
		assertEquals(19, intPref("optionLines"));
		tagged("changeLines", 7).activate();
		assertEquals("7", text(game, "optionLines"));
		// The bet steps up from 1 along this ladder and wraps from 50 to 1; down from 1 wraps back
		// to 50.
		int[] ladder = { 2, 5, 10, 25, 50, 1 };
		for (int bet : ladder) {
			press("changeBetUp");
			assertEquals(bet, intPref("optionBet"));
		}
		press("changeBetDown");
		assertEquals(50, intPref("optionBet"));
		// Max bet shows lines times bet: 7 × 50 = 350.
		assertEquals("350", text(game, "optionMaxBet"));
		// Max bet raises the lines to 20 and spins at once, taking 20 × 50 = 1000, and LOSE wins
		// nothing back.
		pressStopping(item("maxBet"), 2500, LOSE);
		assertEquals(20, intPref("optionLines"));
		assertEquals(3000 - 1000, intPref("coins"));
	}

	@Test
	public void aTwentyLineGameIgnoresLineButtonsAboveTwenty() {
		GameLayer game = openGame("GameClassic20", 0);
		tagged("changeLines", 25).activate();
		// The button tagged 25 does nothing in a 20-line game, so the lines stay at 20.
		assertEquals(20, intPref("optionLines"));
		assertEquals("20", text(game, "optionLines"));
	}

	@Test
	public void autoSpinCountsDownAndStops() {
		GameLayer game = openGame("GameClassic20", 0);
		// The auto spin menu shows at (0, menuY) rather than at the origin.
		float menuY = (Float) field(game, "autoSpinMenuPosY");
		press("autoSpin");
		assertTrue(shown(game, "viewAutoSpinMenu", 0, menuY));
		// Five auto spins are asked for; after 7 s two have started and the label counts three
		// left.
		pressStopping(tagged("autoSpinByAmount", 5), 7000, LOSE);
		assertFalse(shown(game, "viewAutoSpinMenu", 0, menuY));
		assertEquals(2, intPref("spins"));
		assertEquals("3 Spins Remaining", text(game, "lblAlert1"));
		assertEquals("Stop", text(game, "lblAutoSpin"));
		press("spin"); // reads Stop
		idle(4000);
		// Tapping the spin button while it reads Stop ends the run, so no further spin starts in 4
		// s.
		assertEquals(2, intPref("spins"));
		assertEquals("Auto Spin", text(game, "lblAutoSpin"));
		assertEquals("Tap Spin to Play", text(game, "lblAlert1"));
	}

	@Test
	public void payTableOpensAndGoesBackToTheGame() {
		GameLayer game = openGame("GameClassic20", 0);
		press("showPayTable");
		assertTrue(shown(game, "viewPayTable"));
		press("hidePayTable");
		assertFalse(shown(game, "viewPayTable"));
	}

	@Test
	public void homeGoesBackToTheMenuWithAnInterstitialUnlessAdsAreRemoved() {
		GameLayer game = openGame("GameClassic20", 0);
		// GoogleAd keeps its interstitial in a static field; a different object after home means a
		// new one was made.
		Object interstitial = field(GoogleAd.class, "interstitial");
		press("home");
		assertTrue(shown(game, "viewLoading"));
		assertNotSame(interstitial, field(GoogleAd.class, "interstitial"));
		idle(1000);
		assertNotNull(layer(MainMenuLayer.class));

		SharedPref.putValue("isAdRemoved", true);
		press("GameClassic20");
		idle(1000);
		interstitial = field(GoogleAd.class, "interstitial");
		press("home");
		// With ads removed, going home leaves the interstitial untouched.
		assertSame(interstitial, field(GoogleAd.class, "interstitial"));
		idle(1000);
		assertNotNull(layer(MainMenuLayer.class));
	}

	@Test
	public void soundPlaysOnlyWhileOnAndTheGameTogglesIt() {
		GameLayer game = openGame("GameClassic20", 0);
		ShadowSoundPool pool = shadowOf(SoundEngine.sharedEngine().getSoundPool());
		// Clears the record so only sounds from the next spin count.
		pool.clearPlayed();
		pressStopping(item("spin"), 2500, LOSE);
		assertTrue(pool.wasResourcePlayed(R.raw.spin4));
		assertTrue(pool.wasResourcePlayed(R.raw.finsihedspin));

		press("sound");
		assertFalse(SharedPref.getBooleanValue("sound", true));
		// The toggle moves to index 1 when sound goes off.
		assertEquals(1, ((CCMenuItemToggle) field(game, "m_btnSound")).selectedIndex());
		pool.clearPlayed();
		pressStopping(item("spin"), 2500, LOSE);
		assertFalse(pool.wasResourcePlayed(R.raw.spin4));
		assertFalse(pool.wasResourcePlayed(R.raw.finsihedspin));
		press("sound");
		// The default given is the opposite of the expected value, so the check passes only on a
		// stored true.
		assertTrue(SharedPref.getBooleanValue("sound", false));
	}

	// ---- helpers

	/** Starts the app, reaches the level that opens the game (exp), and opens the game. */
	private GameLayer openGame(String selector, int exp) {
		launch();
		// With exp 0 the game opens straight from the first menu. Otherwise a trip into a game and
		// back yields a main menu built after the new exp is stored.
		if (exp > 0) {
			SharedPref.putValue("exp", exp);
			press("GameClassic20");
			idle(1000);
			press("home");
			idle(1000);
		}
		press(selector);
		idle(1000);
		return layer(GameLayer.class);
	}

	/**
	 * Activates the item, then lets ms pass; each spin started meanwhile stops at the given reel
	 * positions (the game's rowPostion, 1-20 per reel).
	 */
	private static void pressStopping(CCMenuItem item, long ms, int... stop) {
		// Baseline spin count; a change means a new spin has started.
		int spins = intPref("spins");
		item.activate();
		// Steps of 16 ms up to and including ms, so even ms 0 runs one frame.
		for (long t = 0; t <= ms; t += 16) {
			if (intPref("spins") != spins) {
				spins = intPref("spins");
				// Writes into the game's own array in place so the reels stop at these positions;
				// stop needs at least five values.
				System.arraycopy(stop, 0, (int[]) field(layer(GameLayer.class), "rowPostion"), 0, 5);
			}
			idle(16);
		}
	}

	/**
	 * Returns the first match; with none, the test fails naming the selector and tag.
	 */
	private static CCMenuItem tagged(String selector, int tag) {
		for (CCMenuItem item : items(selector))
			if (item.getTag() == tag)
				return item;
		throw new AssertionError("no " + selector + " item tagged " + tag);
	}

	private static void pressIn(CCNode view, String selector, int index) {
		ArrayList<CCMenuItem> found = new ArrayList<CCMenuItem>();
		// Only items under view are searched, so items with the same selector elsewhere on screen
		// are not counted.
		for (CCMenuItem item : all(view, CCMenuItem.class, new ArrayList<CCMenuItem>()))
			if (selector.equals(item.getSelector()))
				found.add(item);
		// Throws if fewer than index + 1 items match; the short idle lets the tap's effects run.
		found.get(index).activate();
		idle(50);
	}

	private static boolean shown(Object owner, String view) {
		return shown(owner, view, 0, 0);
	}

	private static boolean shown(Object owner, String view, float x, float y) {
		CCNode node = (CCNode) field(owner, view);
		// Exact float comparison, so a view part way along its move is not counted as shown.
		return node.getPosition().x == x && node.getPosition().y == y;
	}

	private static String text(Object owner, String label) {
		return ((CCLabel) field(owner, label)).getString();
	}

	private static CCSprite sprite(Object owner, String name) {
		return (CCSprite) field(owner, name);
	}

	private static Object field(Object owner, String name) {
		try {
			// A Class owner reads a static field; any other object reads its own instance field.
			Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			// getDeclaredField sees only fields declared on that exact class, not inherited ones.
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become assertion errors, so callers need no throws clauses and
			// the test still fails.
			throw new AssertionError(e);
		}
	}
}

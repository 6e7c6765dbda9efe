/*
 * Opens every screen and every game, with its pay table, auto spin and each bonus round, so that
 * any missing image fails the test when its sprite is made.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.welnelia.game.Layers.BonusChestView;
import com.welnelia.game.Layers.BonusDoubleView;
import com.welnelia.game.Layers.BonusView;
import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.DailyBonusView;
import com.welnelia.game.Layers.GameLayer;
import com.welnelia.game.Layers.GamesView;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

/** Every screen opens with no missing image (a missing one throws as the sprite is made). */
public class ArtTest extends AppCase {
	/**
	 * Selector names of the main menu's game buttons, each also the name of a MainMenuLayer method
	 * taking the pressed item.
	 */
	static final String[] GAMES = { "GameClassic20", "GameHorse20", "GameMega20", "GameClassic30", "GameHorse30",
			"GameGem30", "GameMega30", "GameBingo30", "GameZoo30", "GameKings30", "GameSports30", "GameSnacks30",
			"GameUntitled30" };

	static void open(Class<?> screen, long ms) {
		idle(ms);
		assertNotNull(screen.getSimpleName(), layer(screen));
	}

	@Test
	public void everyScreenOpensWithNoMissingImage() throws Exception {
		launch();
		press("bonusView");
		open(DailyBonusView.class, 3000);
		// With this much experience every game is unlocked; the relaunch below builds a menu that
		// reads it.
		SharedPref.putValue("exp", 100000); // past the level of every unlock
		controller.pause().stop().destroy();
		launch();
		CCScene menu = scene();
		press("coinsView");
		open(CoinsView.class, 100);
		press("actionClose");
		press("gamesView");
		open(GamesView.class, 100);
		press("actionClose");
		// Both closes return to the very menu scene they were opened over.
		assertSame(menu, scene());

		for (String game : GAMES) {
			CCMenuItem button = item(game);
			// A button still locked at this experience is disabled, so its selector method is
			// called by reflection with the button as sender.
			if (button.isEnabled())
				button.activate();
			else // locked at every level; its id has art all the same
				MainMenuLayer.class.getMethod(game, Object.class).invoke(layer(MainMenuLayer.class), button);
			open(GameLayer.class, 1100);
			CCScene inGame = scene();
			press("showPayTable");
			press("hidePayTable");
			press("changeAllLinesUp");
			press("autoSpin");

			// Each round is pushed over the game scene and popped again, which must land back on
			// the same in-game scene.
			for (CCLayer round : new CCLayer[] { new BonusView(), new BonusChestView(), new BonusDoubleView() }) {
				CCScene scene = CCScene.node();
				scene.addChild(round);
				CCDirector.sharedDirector().pushScene(scene);
				idle(1500); // long enough for the chests to open and show the gold
				if (round instanceof BonusDoubleView) { // each card's multiplier, then the no-win card
					// won is cleared before each card so every card shows its multiplier; then won
					// is set one past the bet, which gives the no-win card.
					for (CCMenuItem card : items("prizeChest")) {
						SharedPref.putValue("won", 0);
						((BonusDoubleView) round).prizeChest(card);
					}
					SharedPref.putValue("won", SharedPref.getIntValue("bet", 0) + 1);
					((BonusDoubleView) round).prizeChest(item("prizeChest"));
				}
				CCDirector.sharedDirector().popScene();
				assertSame(inGame, scene());
			}
			press("home");
			open(MainMenuLayer.class, 1100);
		}
	}
}

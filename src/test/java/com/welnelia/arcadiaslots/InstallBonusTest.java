/*
 * Checks that each installed sister app adds a coin icon to the game screen and extra XP to a
 * spin. iconsAndSpinXp runs the same spin before and after the two packages are registered with
 * the package manager. The test then compares the icon counts and XP gains of the two runs.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.welnelia.game.Layers.GameLayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InstallBonusTest extends AppCase {

	/** Opens a game, counts the coin icons on screen, spins to fixed stops: {icons, XP gained}. */
	private int[] iconsAndSpinXp() throws Exception {
		launch();
		press("GameClassic20");
		idle(1100);
		Object game = layer(GameLayer.class);
		int icons = 0;
		// The identity test relies on the texture cache handing back the same texture for the same
		// file; only icons left of the window's right edge count.
		for (CCSprite sprite : all(scene(), CCSprite.class, new ArrayList<CCSprite>()))
			if (sprite.getTexture() == CCTextureCache.sharedTextureCache().addImage("coinBonus.png")
					&& sprite.getPosition().x < CCDirector.sharedDirector().winSize().width)
				icons++;
		int xp = intPref("exp");
		press("spin");
		Field stops = GameLayer.class.getDeclaredField("rowPostion");
		stops.setAccessible(true);
		// Set right after the spin starts, so every reel lands on position 1 and both runs gain XP
		// from the same result.
		Arrays.fill((int[]) stops.get(game), 1);
		idle(2500); // the last reel stops within 120 frames
		return new int[] { icons, intPref("exp") - xp };
	}

	@Test
	public void installedSisterAppsShowIconsAndAddXp() throws Exception {
		int[] none = iconsAndSpinXp();
		for (String pkg : new String[] { "com.welnelia.justwin", "com.welnelia.slotmachinediner" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		int[] two = iconsAndSpinXp();
		assertEquals(0, none[0]);
		assertEquals(2, two[0]);
		// With two apps installed, each adding 2 XP, the gain is 4 more than with none.
		assertEquals(none[1] + 2 * 2, two[1]);
	}
}

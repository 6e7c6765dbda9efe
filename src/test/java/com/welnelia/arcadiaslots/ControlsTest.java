/*
 * Checks the option toggles, the title sparkles and both scrolling bars, each pushed in a scene of
 * its own over the main menu.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnelia.game.Controls.FloatingBar;
import com.welnelia.game.Controls.MainBar;
import com.welnelia.game.Controls.MainTitle;
import com.welnelia.game.Layers.OptionLayer;
import com.welnelia.game.common.Macros;
import com.welnelia.game.common.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

/** J18: the controls a caller builds, each in a running scene of its own. */
public class ControlsTest extends AppCase {

	static String image(CCNode sprite) {
		return ((CCSprite) sprite).getTexture().getName();
	}

	static float x(CCNode control, int copy) {
		return control.getChildren().get(copy).getPosition().x;
	}

	@Test
	public void optionTogglesStoreTheirFlagSwapTheButtonAndSetTheVolume() {
		launch();
		// Effect starts off, so the two toggles begin in opposite states: select1.png shows on and
		// select2.png shows off.
		SharedPref.putValue("Effect", false);
		show(new OptionLayer());
		CCMenuItemSprite bgm = (CCMenuItemSprite) item("actionBGM");
		CCMenuItemSprite effect = (CCMenuItemSprite) item("actionEffect");
		assertEquals("select1.png", image(bgm.getNormalImage()));
		assertEquals("select2.png", image(effect.getNormalImage()));

		press("actionBGM");
		assertFalse(SharedPref.getBooleanValue("BGM", true));
		assertEquals("select2.png", image(bgm.getNormalImage()));
		// Music off sets the sound volume to 0; turning it back on below gives 0.5.
		assertEquals(0f, SoundEngine.sharedEngine().getSoundVolume(), 0);
		press("actionEffect");
		assertTrue(SharedPref.getBooleanValue("Effect", false));
		assertEquals("select1.png", image(effect.getNormalImage()));
		assertEquals(0.5f, SoundEngine.sharedEngine().getEffectsVolume(), 0);
		press("actionBGM");
		assertTrue(SharedPref.getBooleanValue("BGM", false));
		assertEquals("select1.png", image(bgm.getNormalImage()));
		assertEquals(0.5f, SoundEngine.sharedEngine().getSoundVolume(), 0);
	}

	@Test
	public void titleSparklesComeEveryFourFifthsOfASecondPlayFourFramesAndGo() {
		launch();
		MainTitle title = show(new MainTitle());
		// At 750 ms only the logo is there; by 850 ms a sparkle has been added as the second
		// child.
		idle(750);
		assertEquals(1, title.getChildren().size()); // the logo
		idle(100);
		CCNode sparkle = title.getChildren().get(1);
		List<String> frames = new ArrayList<String>();
		// Collects distinct frames every 50 ms for at most 1 s, stopping once the sparkle has
		// removed itself.
		for (int i = 0; i < 20 && sparkle.getParent() != null; i++) {
			if (!frames.contains(image(sparkle)))
				frames.add(image(sparkle));
			idle(50);
		}
		assertEquals(Arrays.asList("Sparkle_1.png", "Sparkle_2.png", "Sparkle_3.png", "Sparkle_4.png"), frames);
		assertNull(sparkle.getParent());
		idle(8000);
		// After 8 s the title holds the logo and at most two sparkles, so the finished ones do not
		// pile up.
		assertTrue(title.getChildren().size() <= 3);
	}

	@Test
	public void mainBarCopiesScrollAndWrapOneWidthApart() {
		launch();
		MainBar bar = show(new MainBar());
		bar.moveBar(MainBar.RIGHT_BAR);
		float width = bar.getChildren().get(0).getContentSize().width;
		// The second copy starts one content width to the left of the first, which sits at 0.
		assertEquals(-width, x(bar, 1), 0);
		idle(1000);
		assertTrue(x(bar, 0) > 0);
		// After 20 s in all the first copy has wrapped, while the gap between the copies stays
		// exactly one width.
		idle(19000); // the first copy passed the right edge and came back on the left
		assertTrue(x(bar, 0) < 0);
		assertEquals(width, x(bar, 1) - x(bar, 0), 0);
	}

	@Test
	public void floatingBarCopiesScrollAndWrapOneScaledWidthApartAndStopOnExit() {
		launch();
		FloatingBar bar = show(new FloatingBar());
		bar.moveBar(FloatingBar.LEFT_BAR, "sushiBanner", 10);
		// The floating bar's copies sit one width apart after the window scale, unlike the main
		// bar's.
		float width = bar.getChildren().get(0).getContentSize().width * Macros.m_szScale.width;
		idle(2000); // the first copy passed the left edge and came back on the right
		assertTrue(x(bar, 0) > 0 && x(bar, 1) < 0);
		// A tolerance of 20, twice the 10 passed to moveBar.
		assertEquals(width, x(bar, 0) - x(bar, 1), 2 * 10);

		CCNode parent = bar.getParent();
		// Removing the bar stops its scrolling, and adding it back does not start it again: x
		// stays the same for 500 ms.
		parent.removeChild(bar, false);
		parent.addChild(bar);
		float x = x(bar, 0);
		idle(500);
		assertEquals(x, x(bar, 0), 0);
	}
}

/*
 * Prints, rather than asserts, what each control shows while it runs over the main menu: the
 * option toggles and volume after a tap, the title sparkles at 0.4 s steps, and the x positions of
 * both bars' two copies every 2 s.
 */
package com.welnelia.arcadiaslots;

import com.welnelia.game.Controls.FloatingBar;
import com.welnelia.game.Controls.MainBar;
import com.welnelia.game.Controls.MainTitle;
import com.welnelia.game.Layers.OptionLayer;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

/**
 * Builds each control a caller can use in a scene of its own over the main menu, lets it run and
 * prints what it shows. Run it with mvn -q test -Dtest=ControlsExample
 */
public class ControlsExample extends AppCase {
	@Test
	public void controls() {
		launch();

		// show pushes the layer in a scene of its own, so press finds its items first in the
		// running scene.
		show(new OptionLayer());
		System.out.println("OptionLayer: " + selectors() + " BGM " + SharedPref.getBooleanValue("BGM", true));
		press("actionBGM");
		System.out.println("  after a tap on actionBGM: BGM " + SharedPref.getBooleanValue("BGM", true) + ", button image "
				+ ((CCSprite) ((CCMenuItemSprite) item("actionBGM")).getNormalImage()).getTexture().getName()
				+ ", music volume " + SoundEngine.sharedEngine().getSoundVolume());

		MainTitle title = show(new MainTitle());
		for (int i = 0; i < 4; i++) {
			idle(400);
			System.out.println("MainTitle at " + (i + 1) * 0.4f + " s: " + sprites(title));
		}

		MainBar bar = new MainBar();
		FloatingBar floating = new FloatingBar();
		// The floating bar is added to the same scene as the main bar, so both scroll at once.
		show(bar).getParent().addChild(floating);
		bar.moveBar(MainBar.LEFT_BAR);
		// Sets the floating bar scrolling right with the image "sushiBanner" and the number 5, as
		// moveBar takes it.
		floating.moveBar(FloatingBar.RIGHT_BAR, "sushiBanner", 5);
		for (int i = 0; i < 4; i++) {
			System.out.println("MainBar copies at x " + xs(bar) + ", FloatingBar copies at x " + xs(floating));
			idle(2000);
		}
	}

	/**
	 * Casts every child to a sprite, so a control holding any other kind of node throws here.
	 */
	static String sprites(CCNode node) {
		StringBuilder s = new StringBuilder();
		for (CCNode child : node.getChildren()) {
			s.append(((CCSprite) child).getTexture().getName()).append(' ');
		}
		return s.toString();
	}

	/**
	 * Only the first two children are read, the two copies of the bar image.
	 */
	static String xs(CCNode node) {
		return node.getChildren().get(0).getPosition().x + ", " + node.getChildren().get(1).getPosition().x;
	}
}

package com.welnelia.game.Controls;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCSprite;

/**
 * A button whose pressed image shows grown.
 */
public class GrowButton extends Button {
	/**
	 * The pressed image is drawn 20% larger than the normal one.
	 */
	public static final float GROW_SCALE = 1.2f;

	protected GrowButton(CCMenuItemSprite item) {
		super(item);
	}

	// a button of the image files strNormal and strSelected in the assets
	public static GrowButton button(String strNormal, String strSelected, Object target, String selector) {
		// These are raw file names, with the extension, unlike Button.buttonWithSprite.
		CCSprite spSelected = CCSprite.sprite(strSelected);
		spSelected.setScale(GROW_SCALE);
		return new GrowButton(CCMenuItemSprite.item(CCSprite.sprite(strNormal), spSelected, target, selector));
	}
}

package com.welnelia.game.Controls;

import com.welnelia.game.common.ResourceManager;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;

/**
 * A menu of one sprite item that calls selector on target when pressed.
 */
public class Button extends CCMenu {
	private CCMenuItemSprite m_item;

	/**
	 * Protected, so buttons are made through the static factories.
	 */
	protected Button(CCMenuItemSprite item) {
		super(item);
		m_item = item;
	}

	// a button of the resource images strNormal and strSelected (see ResourceManager)
	public static Button buttonWithSprite(String strNormal, String strSelected, Object target, String selector) {
		// Names are given without ".png"; ResourceManager adds it.
		ResourceManager rm = ResourceManager.sharedResourceManager();
		return new Button(CCMenuItemSprite.item(rm.getSpriteWithName(strNormal), rm.getSpriteWithName(strSelected),
				target, selector));
	}

	// show the resource image strName when not pressed
	public void changeSpriteDefault(String strName) {
		// Only the normal image changes; the pressed image stays as it was built.
		m_item.setNormalImage(ResourceManager.sharedResourceManager().getSpriteWithName(strName));
	}
}

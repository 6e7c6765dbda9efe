// Stand-in for the cocos2d-android engine (nothing is drawn): a sprite menu item made from two
// images in the assets (a missing image throws a RuntimeException).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
	/** An item that calls nothing, as a CCMenuItemToggle's choice. */
	public static CCMenuItemImage item(String normalImage, String selectedImage) {
		return item(normalImage, selectedImage, null, null);
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		return new CCMenuItemImage(CCSprite.sprite(normalImage), CCSprite.sprite(selectedImage), target, selector);
	}

	protected CCMenuItemImage(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(normal, selected, target, selector);
	}
}

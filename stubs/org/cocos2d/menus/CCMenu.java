// Stand-in for the cocos2d-android engine (nothing is drawn): a menu holds its items as
// children; it starts at the window centre, so items placed at (0, 0) sit there.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		return new CCMenu(items);
	}

	protected CCMenu(CCMenuItem... items) {
		CGSize s = CCDirector.sharedDirector().winSize();
		setPosition(s.width / 2, s.height / 2);
		setIsTouchEnabled(true);
		for (int i = 0; i < items.length; i++)
			addChild(items[i], 0);
	}
}

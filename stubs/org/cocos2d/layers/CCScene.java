// Stand-in for the cocos2d-android engine (nothing is drawn): the root of a node tree the
// director runs; it fills the window, its corner at its position.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}

	protected CCScene() {
		isRelativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}
}

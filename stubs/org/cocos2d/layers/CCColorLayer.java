// Stand-in for the cocos2d-android engine (nothing is drawn): a layer of one colour and a given
// size; as nothing is drawn, only the size is kept.
package org.cocos2d.layers;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	public static CCColorLayer node(ccColor4B color, float width, float height) {
		return new CCColorLayer(width, height);
	}

	protected CCColorLayer(float width, float height) {
		setContentSize(CGSize.make(width, height));
	}
}

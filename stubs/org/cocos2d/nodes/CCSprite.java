// Stand-in for the cocos2d-android engine (nothing is drawn): a sprite is its texture, whose
// size is read from the image in the assets, with an opacity and a colour.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private int opacity = 255;
	private ccColor3B color = new ccColor3B(ccColor3B.ccWHITE);

	/** A sprite of that image in the assets; a missing image throws a RuntimeException. */
	public static CCSprite sprite(String filepath) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(filepath));
	}

	protected CCSprite(CCTexture2D tex) {
		setAnchorPoint(0.5f, 0.5f);
		setTexture(tex);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	/** Shows another image; the content size becomes that image's. */
	public void setTexture(CCTexture2D tex) {
		// cocos2d's setTexture leaves the content size as it was; this stub resizes.
		texture = tex;
		if (tex != null)
			setContentSize(tex.getContentSize());
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B c) {
		color = new ccColor3B(c);
	}

	public ccColor3B getColor() {
		return new ccColor3B(color);
	}
}

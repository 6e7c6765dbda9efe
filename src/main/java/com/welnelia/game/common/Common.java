/*
 * Builds frame animations from numbered image files.
 */
package com.welnelia.game.common;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCTextureCache;

public class Common {

	// animation of the frames <strPrefix>1.png to <strPrefix><nFrames>.png, fDelay seconds each
	public static CCAnimate getAnimate(String strPrefix, int nFrames, float fDelay) {
		// Frames load through the shared texture cache, so repeated calls reuse loaded images; an
		// nFrames of 0 gives an animation with no frames.
		CCAnimation animation = CCAnimation.animation(strPrefix, fDelay);
		for (int i = 1; i <= nFrames; i++) {
			animation.addFrame(CCTextureCache.sharedTextureCache().addImage(strPrefix + i + ".png"));
		}
		return CCAnimate.action(animation, false);
	}
}

package com.welnelia.game.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/**
 * Layout helpers. Logical coordinates are laid out for a 1024x768 screen and scaled to the
 * director's window.
 */
public class Macros {
	public static final float LOGICAL_WIDTH = 1024;
	public static final float LOGICAL_HEIGHT = 768;

	// window size over logical size, per axis
	public static CGSize m_szScale = CGSize.make(1, 1);
	// width: the larger of the two scales, height: the smaller
	public static CGSize m_szMaxMin = CGSize.make(1, 1);

	static {
		// Runs once, on first use of Macros, so the director must already know its window size; a
		// later resize is never seen.
		CGSize winSize = CCDirector.sharedDirector().winSize();
		// For example, a 960x640 window gives 0.9375 x 0.8333, and m_szMaxMin becomes (0.9375,
		// 0.8333).
		m_szScale = CGSize.make(winSize.width / LOGICAL_WIDTH, winSize.height / LOGICAL_HEIGHT);
		m_szMaxMin = CGSize.make(Math.max(m_szScale.width, m_szScale.height), Math.min(m_szScale.width, m_szScale.height));
	}

	public static float LOGICAL_TO_REAL_X(float x) {
		return x * m_szScale.width;
	}

	public static float LOGICAL_TO_REAL_Y(float y) {
		return y * m_szScale.height;
	}

	// scale a node laid out for the logical screen to the window
	public static void CORRECT_SCALE(CCNode node) {
		// The two axes are scaled apart, so art stretches when the window's aspect ratio differs
		// from 4:3.
		node.setScaleX(m_szScale.width);
		node.setScaleY(m_szScale.height);
	}

	public static void LOCATE_NODE(CCNode node, float x, float y) {
		// No scaling is applied here; x and y are taken as they are.
		node.setPosition(x, y);
	}

	// put node in the centre of parent and add it there
	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node) {
		// Uses the parent's unscaled content size.
		LOCATE_NODE(node, parent.getContentSize().width / 2, parent.getContentSize().height / 2);
		parent.addChild(node);
	}

	// replace the running scene with a new scene holding layer
	public static void REPLACE_LAYER(CCNode current, CCLayer layer) {
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		// replaceScene drops the running scene; nothing is kept to pop back to.
		CCDirector.sharedDirector().replaceScene(scene);
	}
}

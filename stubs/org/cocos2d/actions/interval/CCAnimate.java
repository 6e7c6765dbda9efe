// Stand-in for the cocos2d-android engine (nothing is drawn): shows an animation's frames on a
// sprite, each for the animation's delay; it may put the first texture back at the end.
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

public class CCAnimate extends CCIntervalAction {
	private final ArrayList<CCTexture2D> frames;
	private final boolean restoreOriginalFrame;
	private CCTexture2D originalFrame;

	public static CCAnimate action(CCAnimation anim, boolean restoreOriginalFrame) {
		return new CCAnimate(anim, restoreOriginalFrame);
	}

	protected CCAnimate(CCAnimation anim, boolean restoreOriginalFrame) {
		super(anim.frames().size() * anim.delay());
		frames = anim.frames();
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	@Override
	public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		originalFrame = ((CCSprite) aTarget).getTexture();
	}

	@Override
	public void update(float t) {
		if (frames.isEmpty())
			return;
		int index = Math.min(frames.size() - 1, (int) (t * frames.size()));
		CCSprite sprite = (CCSprite) target;
		if (sprite.getTexture() != frames.get(index))
			sprite.setTexture(frames.get(index));
	}

	@Override
	public void stop() {
		if (restoreOriginalFrame && target != null)
			((CCSprite) target).setTexture(originalFrame);
		super.stop();
	}
}

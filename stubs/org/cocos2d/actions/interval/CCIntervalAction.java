// Stand-in for the cocos2d-android engine (nothing is drawn): an action spread over its
// duration; each step moves it on by the frame's time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * cocos2d counts its first step as 0 elapsed; this stub adds the first dt as well.
 */
public abstract class CCIntervalAction extends CCFiniteTimeAction {
	private float elapsed;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		elapsed = 0;
	}

	public float getElapsed() {
		return elapsed;
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}
}

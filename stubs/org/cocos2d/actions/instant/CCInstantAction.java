// Stand-in for the cocos2d-android engine (nothing is drawn): an action done in its first step.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCInstantAction extends CCFiniteTimeAction {
	private boolean done;

	@Override
	public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		done = false;
	}

	/**
	 * Unlike cocos2d, false until first step.
	 */
	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public void step(float dt) {
		update(1);
		done = true;
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn): an action changes the node it
// runs on, a step each frame, until it is done.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	/** Called when the action starts on the node. */
	public void startWithTarget(CCNode aTarget) {
		target = aTarget;
	}

	/** Called when the action is done or stopped. */
	public void stop() {
	}

	public CCNode getTarget() {
		return target;
	}

	public abstract boolean isDone();

	/** One frame, dt seconds after the last. */
	public abstract void step(float dt);

	/** Shows the action at that part of its run, 0 at the start and 1 at the end. */
	public abstract void update(float t);
}

// Stand-in for the cocos2d-android engine (nothing is drawn): an action that lasts a known time.
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	public float getDuration() {
		return duration;
	}
}

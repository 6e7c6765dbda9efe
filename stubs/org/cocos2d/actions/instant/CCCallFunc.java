// Stand-in for the cocos2d-android engine (nothing is drawn): calls the target's public no-arg
// method of the selector's name.
package org.cocos2d.actions.instant;

import org.cocos2d.utils.Selectors;

public class CCCallFunc extends CCInstantAction {
	private final Object callTarget;
	private final String selector;

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	protected CCCallFunc(Object target, String selector) {
		callTarget = target;
		this.selector = selector;
	}

	@Override
	public void update(float t) {
		Selectors.invoke(callTarget, Selectors.findMethod(callTarget, selector, null));
	}
}

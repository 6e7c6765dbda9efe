// Stand-in for the cocos2d-android engine (nothing is drawn): a menu item calls its target's
// public method of the selector's name, taking one Object, with the item as the argument.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.utils.Selectors;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	private boolean isEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
		setAnchorPoint(0.5f, 0.5f);
	}

	/** What a tap on the item does: while enabled, the target's method is called. */
	public void activate() {
		if (!isEnabled || target == null || selector == null)
			return;
		Selectors.invoke(target, Selectors.findMethod(target, selector, Object.class), this);
	}

	public String getSelector() {
		return selector;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}
}

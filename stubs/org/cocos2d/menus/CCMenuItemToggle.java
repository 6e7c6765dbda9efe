// Stand-in for the cocos2d-android engine (nothing is drawn): a menu item that shows one of its
// sub-items; activating it moves to the next one, then calls the selector. Its content size is
// the shown sub-item's.
package org.cocos2d.menus;

import java.util.ArrayList;

public class CCMenuItemToggle extends CCMenuItem {
	private final ArrayList<CCMenuItem> subItems = new ArrayList<CCMenuItem>();
	private int selectedIndex;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
		super(target, selector);
		for (int i = 0; i < items.length; i++)
			subItems.add(items[i]);
		setSelectedIndex(0);
	}

	public void setSelectedIndex(int index) {
		if (index < 0 || index >= subItems.size())
			return;
		selectedIndex = index;
		// Unlike cocos2d, the shown sub-item is not made a child.
		setContentSize(subItems.get(index).getContentSize());
	}

	public int selectedIndex() {
		return selectedIndex;
	}

	@Override
	public void activate() {
		if (isEnabled() && !subItems.isEmpty())
			setSelectedIndex((selectedIndex + 1) % subItems.size());
		super.activate();
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn): a menu item shown by a label, whose
// colour it sets.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.ccColor3B;

public class CCMenuItemLabel extends CCMenuItem {
	private final CCLabel label;

	/** An item showing the text. */
	public static CCMenuItemLabel item(String text, Object target, String selector) {
		return new CCMenuItemLabel(CCLabel.makeLabel(text, "DroidSans", 32), target, selector);
	}

	protected CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		this.label = label;
	}

	public CCLabel getLabel() {
		return label;
	}

	public void setColor(ccColor3B c) {
		label.setColor(c);
	}

	public ccColor3B getColor() {
		return label.getColor();
	}
}

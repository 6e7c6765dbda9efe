// Stand-in for the cocos2d-android engine (nothing is drawn): a label holds its text, colour and
// opacity.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String string;
	private int opacity = 255;
	private ccColor3B color = new ccColor3B(ccColor3B.ccWHITE);

	/** The font is not read: nothing is drawn. */
	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string);
	}

	protected CCLabel(String string) {
		setAnchorPoint(0.5f, 0.5f);
		this.string = string;
	}

	public void setString(String s) {
		string = s;
	}

	public String getString() {
		return string;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B c) {
		color = new ccColor3B(c);
	}

	public ccColor3B getColor() {
		return new ccColor3B(color);
	}
}

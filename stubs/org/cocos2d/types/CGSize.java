// Stand-in for the cocos2d-android engine (nothing is drawn): a width and a height, in points.
package org.cocos2d.types;

public class CGSize {
	public float width;
	public float height;

	public CGSize() {
	}

	private CGSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static CGSize make(float width, float height) {
		return new CGSize(width, height);
	}

	public static CGSize zero() {
		return new CGSize(0, 0);
	}

	@Override
	public String toString() {
		return "<" + width + ", " + height + ">";
	}
}

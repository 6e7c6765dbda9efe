// Stand-in for the cocos2d-android engine (nothing is drawn): a rectangle, its origin at the
// bottom left.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public CGRect() {
		origin = CGPoint.zero();
		size = CGSize.zero();
	}

	public static CGRect make(float x, float y, float width, float height) {
		CGRect r = new CGRect();
		r.origin.x = x;
		r.origin.y = y;
		r.size.width = width;
		r.size.height = height;
		return r;
	}

	public static float width(CGRect r) {
		return r.size.width;
	}

	public static float height(CGRect r) {
		return r.size.height;
	}

	@Override
	public String toString() {
		return "[" + origin + " " + size + "]";
	}
}

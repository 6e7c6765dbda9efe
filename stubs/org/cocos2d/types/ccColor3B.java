// Stand-in for the cocos2d-android engine (nothing is drawn): an RGB colour, 0-255 a channel.
package org.cocos2d.types;

public class ccColor3B {
	public int r;
	public int g;
	public int b;

	public static final ccColor3B ccWHITE = new ccColor3B(255, 255, 255);
	public static final ccColor3B ccBLACK = new ccColor3B(0, 0, 0);
	public static final ccColor3B ccGREEN = new ccColor3B(0, 255, 0);

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public ccColor3B(ccColor3B c) {
		this(c.r, c.g, c.b);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ccColor3B))
			return false;
		ccColor3B c = (ccColor3B) o;
		return c.r == r && c.g == g && c.b == b;
	}

	@Override
	public int hashCode() {
		return (r << 16) | (g << 8) | b;
	}

	@Override
	public String toString() {
		return "ccColor3B(" + r + ", " + g + ", " + b + ")";
	}
}

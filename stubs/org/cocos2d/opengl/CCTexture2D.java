// Stand-in for the cocos2d-android engine (nothing is drawn): a texture is the name of its image
// in the assets and that image's size in pixels.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final String name;
	private final float width;
	private final float height;

	public CCTexture2D(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	/** The asset path the image was read from. */
	public String getName() {
		return name;
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	@Override
	public String toString() {
		return "CCTexture2D(" + name + ", " + width + "x" + height + ")";
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn): an animation is a list of frames,
// each a texture, shown for the same delay.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final String name;
	private final float delay;
	private final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(name, delay);
	}

	protected CCAnimation(String name, float delay) {
		this.name = name;
		this.delay = delay;
	}

	public void addFrame(CCTexture2D tex) {
		frames.add(tex);
	}

	public String name() {
		return name;
	}

	public float delay() {
		return delay;
	}

	public ArrayList<CCTexture2D> frames() {
		return new ArrayList<CCTexture2D>(frames);
	}
}

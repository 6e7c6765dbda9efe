// Stand-in for the cocos2d-android engine (nothing is drawn): the node tree with its geometry,
// timers and actions. The director's frame loop ticks the nodes of the running scene.
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.Selectors;

public class CCNode {
	public static final int kCCNodeTagInvalid = -1;

	private CCNode parent;
	private ArrayList<CCNode> children = new ArrayList<CCNode>();
	private int zOrder;
	private int tag = kCCNodeTagInvalid;
	private boolean visible = true;
	private boolean isRunning;

	private CGPoint position = CGPoint.zero();
	private CGPoint anchorPoint = CGPoint.zero();
	private CGSize contentSize = CGSize.zero();
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	/** False for layers and scenes: their anchor point does not move them. */
	protected boolean isRelativeAnchorPoint = true;

	private ArrayList<Timer> timers = new ArrayList<Timer>();
	private Method updateMethod;
	private ArrayList<CCAction> actions = new ArrayList<CCAction>();

	/** A selector called every interval with the time since its last call. */
	private static class Timer {
		String selector;
		Method method;
		float interval;
		/** Time towards the next call; what passes the interval carries over. */
		float elapsed;
		float sinceLastCall;
	}

	public CCNode() {
	}

	// ---- children

	public CCNode addChild(CCNode child) {
		return addChild(child, child.zOrder, child.tag);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag);
	}

	/** Children are kept in z order; equal z values keep the order they were added in. */
	public CCNode addChild(CCNode child, int z, int aTag) {
		if (child == null)
			throw new IllegalArgumentException("child must not be null");
		child.zOrder = z;
		child.tag = aTag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		// A child that already has a parent is taken anyway; cocos2d asserts it has none.
		child.parent = this;
		if (isRunning)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		if (child.isRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		if (child.parent == this)
			child.parent = null;
	}

	public void removeChildByTag(int aTag, boolean cleanup) {
		CCNode child = getChildByTag(aTag);
		if (child != null)
			removeChild(child, cleanup);
	}

	/** Leaves the parent and stops its own timers and actions. */
	public void removeSelf() {
		if (parent != null)
			parent.removeChild(this, true);
	}

	public CCNode getChildByTag(int aTag) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).tag == aTag)
				return children.get(i);
		}
		return null;
	}

	/** A copy of the children in z order. */
	public List<CCNode> getChildren() {
		// cocos2d hands out its own children list, not a copy.
		return new ArrayList<CCNode>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	public int getZOrder() {
		return zOrder;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int aTag) {
		tag = aTag;
	}

	// ---- geometry

	public void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint.x = x;
		anchorPoint.y = y;
	}

	public void setAnchorPoint(CGPoint p) {
		setAnchorPoint(p.x, p.y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.make(anchorPoint.x, anchorPoint.y);
	}

	public void setContentSize(CGSize size) {
		contentSize.width = size.width;
		contentSize.height = size.height;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	/** The scale when both axes share it, as the engine reads it: the x scale. */
	public float getScale() {
		// There is no check that both scales match; cocos2d asserts they do.
		return scaleX;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	/**
	 * The node's rectangle in its parent's space: the content size scaled and rotated about the
	 * anchor point, which sits at the position (layers and scenes put their corner there).
	 */
	public CGRect getBoundingBox() {
		float w = contentSize.width;
		float h = contentSize.height;
		float ax = isRelativeAnchorPoint ? anchorPoint.x * w : 0;
		float ay = isRelativeAnchorPoint ? anchorPoint.y * h : 0;
		double rad = Math.toRadians(rotation);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float[] xs = { -ax, w - ax, -ax, w - ax };
		float[] ys = { -ay, -ay, h - ay, h - ay };
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			float sx = xs[i] * scaleX;
			float sy = ys[i] * scaleY;
			float x = position.x + sx * cos + sy * sin;
			float y = position.y - sx * sin + sy * cos;
			minX = Math.min(minX, x);
			maxX = Math.max(maxX, x);
			minY = Math.min(minY, y);
			maxY = Math.max(maxY, y);
		}
		return CGRect.make(minX, minY, maxX - minX, maxY - minY);
	}

	// ---- scene life

	public boolean isRunning() {
		return isRunning;
	}

	/** Called when the node joins the running scene; passed on to the children. */
	public void onEnter() {
		isRunning = true;
		ArrayList<CCNode> copy = new ArrayList<CCNode>(children);
		for (int i = 0; i < copy.size(); i++)
			copy.get(i).onEnter();
	}

	/** Called when the node leaves the running scene; passed on to the children. */
	public void onExit() {
		isRunning = false;
		ArrayList<CCNode> copy = new ArrayList<CCNode>(children);
		for (int i = 0; i < copy.size(); i++)
			copy.get(i).onExit();
	}

	/** Stops the actions and timers of this node and of all its children. */
	public void cleanup() {
		stopAllActions();
		timers.clear();
		updateMethod = null;
		ArrayList<CCNode> copy = new ArrayList<CCNode>(children);
		for (int i = 0; i < copy.size(); i++)
			copy.get(i).cleanup();
	}

	// ---- timers

	/**
	 * Calls the public method of this name taking a float, with the time since its last call,
	 * once the interval has passed, at most once a frame, until unscheduled. Scheduling a name
	 * again changes its interval.
	 */
	public void schedule(String selector, float interval) {
		for (int i = 0; i < timers.size(); i++) {
			if (timers.get(i).selector.equals(selector)) {
				timers.get(i).interval = interval;
				return;
			}
		}
		Timer t = new Timer();
		t.selector = selector;
		t.method = Selectors.findMethod(this, selector, float.class);
		t.interval = interval;
		timers.add(t);
	}

	public void unschedule(String selector) {
		for (int i = 0; i < timers.size(); i++) {
			if (timers.get(i).selector.equals(selector)) {
				timers.remove(i);
				return;
			}
		}
	}

	/** Calls update(float) every frame. */
	public void scheduleUpdate() {
		updateMethod = Selectors.findMethod(this, "update", float.class);
	}

	// ---- actions

	public CCAction runAction(CCAction action) {
		actions.add(action);
		action.startWithTarget(this);
		return action;
	}

	public void stopAllActions() {
		ArrayList<CCAction> copy = new ArrayList<CCAction>(actions);
		actions.clear();
		for (int i = 0; i < copy.size(); i++)
			copy.get(i).stop();
	}

	// ---- the frame

	/** Adds this node and its descendants, parents first, to the list. */
	void collectTree(List<CCNode> out) {
		out.add(this);
		for (int i = 0; i < children.size(); i++)
			children.get(i).collectTree(out);
	}

	/** One frame for this node: update, then the timers that are due, then the actions. */
	void tick(float dt) {
		if (updateMethod != null)
			Selectors.invoke(this, updateMethod, Float.valueOf(dt));

		if (!timers.isEmpty()) {
			ArrayList<Timer> due = new ArrayList<Timer>(timers);
			for (int i = 0; i < due.size(); i++) {
				Timer t = due.get(i);
				// An earlier callback this frame may have unscheduled it or left the scene.
				if (!timers.contains(t) || !isRunning)
					continue;
				t.elapsed += dt;
				t.sinceLastCall += dt;
				if (t.elapsed >= t.interval) {
					// Keeps the average rate; an interval shorter than a frame gives one call a frame.
					t.elapsed -= t.interval;
					if (t.elapsed >= t.interval)
						t.elapsed = 0;
					float sinceLastCall = t.sinceLastCall;
					t.sinceLastCall = 0;
					Selectors.invoke(this, t.method, Float.valueOf(sinceLastCall));
				}
			}
		}

		if (!actions.isEmpty()) {
			ArrayList<CCAction> running = new ArrayList<CCAction>(actions);
			for (int i = 0; i < running.size(); i++) {
				CCAction a = running.get(i);
				if (!actions.contains(a) || !isRunning)
					continue;
				a.step(dt);
				if (a.isDone() && actions.remove(a))
					a.stop();
			}
		}
	}
}

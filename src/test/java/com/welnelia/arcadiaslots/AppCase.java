/*
 * Base for the app tests under Robolectric. Each test calls launch, then drives the game through
 * press, which fires a menu item by its selector name and lets 50 ms of looper time pass. find,
 * all and the helpers built on them search the running scene's node tree depth-first. resetProcess
 * puts static state back before every test.
 */
package com.welnelia.arcadiaslots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.Billing;
import com.torletor.Google.GoogleAd;
import com.welnelia.game.common.SharedPref;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: starts the app, lets time pass, presses menu items and reads the running scene.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected ActivityController<ArcadiaSlotsActivity> controller;
	protected ArcadiaSlotsActivity activity;

	/**
	 * Statics survive from one test to the next in the same JVM, so they are reset here before the
	 * activity is built.
	 */
	@Before
	public void resetProcess() {
		// what a new process starts with
		GoogleAd.s_fShow = false;
		GoogleAd.isAdRemoved = false;
		GoogleAd.adView = null;
		ArcadiaSlotsActivity.gl = false;
		Billing.answerPaid(false);
	}

	protected ArcadiaSlotsActivity launch() {
		// setup runs the activity through create, start and resume, which attaches the director
		// and runs the main menu.
		controller = Robolectric.buildActivity(ArcadiaSlotsActivity.class).setup();
		activity = controller.get();
		idle(100);
		return activity;
	}

	protected static void idle(long ms) {
		// Advances the paused main looper's clock by ms, running every task and scheduled frame
		// that falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	// runs control in a scene of its own over the running one
	protected static <T extends CCNode> T show(T control) {
		CCScene scene = CCScene.node();
		scene.addChild(control);
		// pushScene keeps the running scene beneath, so popScene returns to it.
		CCDirector.sharedDirector().pushScene(scene);
		return control;
	}

	/**
	 * Checks node before its children, so the first match in tree order wins; null when the tree
	 * has none.
	 */
	protected static <T> T find(CCNode node, Class<T> type) {
		if (type.isInstance(node))
			return type.cast(node);
		for (CCNode child : node.getChildren()) {
			T found = find(child, type);
			if (found != null)
				return found;
		}
		return null;
	}

	protected static <T> T layer(Class<T> type) {
		return find(scene(), type);
	}

	protected static <T extends CCNode> List<T> all(CCNode node, Class<T> type, List<T> into) {
		if (type.isInstance(node))
			into.add(type.cast(node));
		for (CCNode child : node.getChildren())
			all(child, type, into);
		return into;
	}

	/**
	 * Returns every item whose selector equals the name, in tree order; empty when none matches.
	 */
	protected static List<CCMenuItem> items(String selector) {
		List<CCMenuItem> found = new ArrayList<CCMenuItem>();
		for (CCMenuItem item : all(scene(), CCMenuItem.class, new ArrayList<CCMenuItem>()))
			if (selector.equals(item.getSelector()))
				found.add(item);
		return found;
	}

	protected static CCMenuItem item(String selector) {
		List<CCMenuItem> found = items(selector);
		if (found.isEmpty())
			throw new AssertionError("no menu item calls " + selector);
		return found.get(0);
	}

	/**
	 * The 50 ms let the action the item scheduled take its first steps before the caller checks
	 * the scene.
	 */
	protected static void press(String selector) {
		item(selector).activate();
		idle(50);
	}

	protected static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (CCLabel label : all(scene(), CCLabel.class, new ArrayList<CCLabel>()))
			texts.add(label.getString());
		return texts;
	}

	// the image that the running screen's level bar shows
	protected static String levelBar() {
		for (CCSprite sprite : all(scene(), CCSprite.class, new ArrayList<CCSprite>()))
			if (sprite.getTexture() != null && sprite.getTexture().getName().matches("level_(\\d|full)@2x.png"))
				return sprite.getTexture().getName();
		throw new AssertionError("no level bar");
	}

	/**
	 * Distinct selector names in the order they are first met; items with no selector are left
	 * out.
	 */
	protected static List<String> selectors() {
		List<String> names = new ArrayList<String>();
		for (CCMenuItem item : all(scene(), CCMenuItem.class, new ArrayList<CCMenuItem>()))
			if (item.getSelector() != null && !names.contains(item.getSelector()))
				names.add(item.getSelector());
		return names;
	}

	/**
	 * The -1 default tells an unset key apart from a stored zero.
	 */
	protected static int intPref(String key) {
		return SharedPref.getIntValue(key, -1);
	}
}

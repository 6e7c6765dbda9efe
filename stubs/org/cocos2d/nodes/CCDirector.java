// Stand-in for the cocos2d-android engine (nothing is drawn): the director keeps the activity,
// the window size and the scene stack, and runs the frame loop on the main looper: one frame
// every 16 ms ticks the timers and actions of the nodes in the running scene.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class CCDirector {
	/** Time between two frames, about 1/60 s. */
	private static final long FRAME_MILLIS = 16;

	private static CCDirector _sharedDirector;

	private Activity activity;
	private CGSize winSize = CGSize.make(960, 640);

	private final ArrayList<CCScene> scenesStack = new ArrayList<CCScene>();
	private CCScene runningScene;

	private Handler handler;
	private boolean animating;
	private boolean isPaused;
	private long lastFrameMillis;
	private final Runnable frame = new Runnable() {
		public void run() {
			mainLoop();
		}
	};

	public static CCDirector sharedDirector() {
		if (_sharedDirector == null)
			_sharedDirector = new CCDirector();
		return _sharedDirector;
	}

	private CCDirector() {
	}

	/** The director works for the activity that is the view's context. */
	public void attachInView(View v) {
		activity = (Activity) v.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	/** Sets the window size the scenes are laid out in (960x640 until set). */
	public void setScreenSize(float width, float height) {
		winSize = CGSize.make(width, height);
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	// ---- scenes

	public CCScene getRunningScene() {
		return runningScene;
	}

	/** Starts with this scene; any scenes left from an earlier run are ended first. */
	public void runWithScene(CCScene scene) {
		// Earlier scenes are ended here; cocos2d instead asserts that no scene is running yet.
		exitAllScenes();
		scenesStack.add(scene);
		setRunningScene(scene);
		isPaused = false;
		startAnimation();
	}

	/** The new scene takes the running one's place; the old one leaves and is cleaned up. */
	public void replaceScene(CCScene scene) {
		if (runningScene == null) {
			runWithScene(scene);
			return;
		}
		CCScene old = scenesStack.remove(scenesStack.size() - 1);
		old.onExit();
		old.cleanup();
		scenesStack.add(scene);
		setRunningScene(scene);
	}

	/** The new scene runs over the running one, which is kept, paused, to come back to. */
	public void pushScene(CCScene scene) {
		if (runningScene == null) {
			runWithScene(scene);
			return;
		}
		runningScene.onExit();
		scenesStack.add(scene);
		setRunningScene(scene);
	}

	/** The running scene leaves and is cleaned up; the one under it runs again. Popping the last one ends the director. */
	public void popScene() {
		if (scenesStack.size() <= 1) {
			end();
			return;
		}
		CCScene old = scenesStack.remove(scenesStack.size() - 1);
		old.onExit();
		old.cleanup();
		setRunningScene(scenesStack.get(scenesStack.size() - 1));
	}

	private void setRunningScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	private void exitAllScenes() {
		while (!scenesStack.isEmpty()) {
			CCScene scene = scenesStack.remove(scenesStack.size() - 1);
			if (scene.isRunning())
				scene.onExit();
			scene.cleanup();
		}
		runningScene = null;
	}

	// ---- life

	/** Forgets the images read so far. */
	public void purgeCachedData() {
		CCTextureCache.sharedTextureCache().removeAllTextures();
	}

	/** Stops the frames: no timer or action runs until resume. */
	public void pause() {
		if (isPaused)
			return;
		isPaused = true;
		stopAnimation();
	}

	public void resume() {
		if (!isPaused)
			return;
		isPaused = false;
		if (runningScene != null)
			startAnimation();
	}

	public boolean getIsPaused() {
		return isPaused;
	}

	/** Ends every scene and stops the frames. */
	public void end() {
		stopAnimation();
		exitAllScenes();
	}

	// ---- the frame loop

	private void startAnimation() {
		stopAnimation();
		handler = new Handler(Looper.getMainLooper());
		lastFrameMillis = SystemClock.uptimeMillis();
		animating = true;
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	private void stopAnimation() {
		animating = false;
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	private void mainLoop() {
		if (!animating)
			return;
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrameMillis) / 1000f;
		lastFrameMillis = now;
		// The next frame is posted first, so a callback that ends or pauses the director can
		// take it back.
		handler.postDelayed(frame, FRAME_MILLIS);
		drawScene(dt);
	}

	/** Ticks the nodes of the running scene, parents first, while that scene stays running. */
	private void drawScene(float dt) {
		CCScene scene = runningScene;
		if (scene == null)
			return;
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) scene).collectTree(nodes);
		// A node added to two parents is met twice but ticks once.
		IdentityHashMap<CCNode, Boolean> ticked = new IdentityHashMap<CCNode, Boolean>();
		for (int i = 0; i < nodes.size(); i++) {
			if (runningScene != scene || !animating)
				break;
			CCNode node = nodes.get(i);
			if (node.isRunning() && ticked.put(node, Boolean.TRUE) == null)
				node.tick(dt);
		}
	}
}

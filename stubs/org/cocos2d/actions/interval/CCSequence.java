// Stand-in for the cocos2d-android engine (nothing is drawn): runs its actions one after the
// other; its duration is theirs added up.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private final float[] starts;
	/** Per action: 0 not started, 1 running, 2 finished. */
	private final int[] states;
	private boolean stopped;

	public static CCSequence actions(CCFiniteTimeAction action1, CCFiniteTimeAction... others) {
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
		all[0] = action1;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSequence(all);
	}

	protected CCSequence(CCFiniteTimeAction[] actions) {
		super(totalDuration(actions));
		this.actions = actions;
		starts = new float[actions.length];
		states = new int[actions.length];
		float t = 0;
		for (int i = 0; i < actions.length; i++) {
			starts[i] = t;
			t += actions[i].getDuration();
		}
	}

	private static float totalDuration(CCFiniteTimeAction[] actions) {
		float d = 0;
		for (int i = 0; i < actions.length; i++)
			d += actions[i].getDuration();
		return d;
	}

	@Override
	public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		stopped = false;
		for (int i = 0; i < states.length; i++)
			states[i] = 0;
	}

	/** Starts, moves on and finishes each action whose time has come by this point of the run. */
	@Override
	public void update(float t) {
		float now = t * duration;
		for (int i = 0; i < actions.length && !stopped; i++) {
			if (states[i] == 2)
				continue;
			CCFiniteTimeAction a = actions[i];
			if (t < 1 && now < starts[i])
				break;
			if (states[i] == 0) {
				a.startWithTarget(target);
				states[i] = 1;
			}
			float end = starts[i] + a.getDuration();
			if (t >= 1 || now >= end) {
				a.update(1);
				states[i] = 2;
				a.stop();
			} else {
				a.update((now - starts[i]) / a.getDuration());
				break;
			}
		}
	}

	@Override
	public void stop() {
		stopped = true;
		for (int i = 0; i < actions.length; i++) {
			if (states[i] == 1) {
				states[i] = 2;
				actions[i].stop();
			}
		}
		super.stop();
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn): sound effects go to Android's
// SoundPool, the music (one piece at a time) to a MediaPlayer.
package org.cocos2d.sound;

import java.util.HashMap;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundEngine {
	private static final int MAX_STREAMS = 8;

	private static SoundEngine _sharedEngine;

	private SoundPool soundPool;
	/** Raw resource id to SoundPool sound id. */
	private final HashMap<Integer, Integer> effects = new HashMap<Integer, Integer>();
	/** Raw resource id to the stream it last played on. */
	private final HashMap<Integer, Integer> streams = new HashMap<Integer, Integer>();
	private float effectsVolume = 1.0f;

	private MediaPlayer mediaPlayer;
	private int soundResId;
	private float soundVolume = 1.0f;
	private boolean mute;

	public static SoundEngine sharedEngine() {
		if (_sharedEngine == null)
			_sharedEngine = new SoundEngine();
		return _sharedEngine;
	}

	private SoundEngine() {
	}

	// ---- effects

	@SuppressWarnings("deprecation")
	private SoundPool pool() {
		if (soundPool == null)
			soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		return soundPool;
	}

	/** The pool the effects play on; null until the first effect is loaded. */
	public SoundPool getSoundPool() {
		return soundPool;
	}

	/** Loads the raw resource once, so playing it later starts at once. */
	public void preloadEffect(Context context, int resId) {
		Integer key = Integer.valueOf(resId);
		if (!effects.containsKey(key))
			effects.put(key, Integer.valueOf(pool().load(context, resId, 1)));
	}

	public void playEffect(Context context, int resId) {
		preloadEffect(context, resId);
		int soundId = effects.get(Integer.valueOf(resId)).intValue();
		int streamId = pool().play(soundId, effectsVolume, effectsVolume, 1, 0, 1.0f);
		streams.put(Integer.valueOf(resId), Integer.valueOf(streamId));
	}

	public void stopEffect(Context context, int resId) {
		Integer streamId = streams.remove(Integer.valueOf(resId));
		if (streamId != null && soundPool != null)
			soundPool.stop(streamId.intValue());
	}

	/** The volume, 0 to 1, of the effects played from now on. */
	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}

	// ---- music

	/** Plays the raw resource as the music; the same piece paused goes on where it was. */
	public void playSound(Context context, int resId, boolean loop) {
		if (mediaPlayer != null && soundResId == resId) {
			mediaPlayer.setLooping(loop);
			if (!mediaPlayer.isPlaying())
				mediaPlayer.start();
			return;
		}
		stopSound();
		soundResId = resId;
		// MediaPlayer.create gives null when the resource cannot be played.
		mediaPlayer = MediaPlayer.create(context, resId);
		if (mediaPlayer == null)
			return;
		mediaPlayer.setLooping(loop);
		applySoundVolume();
		mediaPlayer.start();
	}

	public void pauseSound() {
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public void resumeSound() {
		if (mediaPlayer != null && !mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	public void stopSound() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		soundResId = 0;
	}

	/** The music's volume, 0 to 1; while muted the music stays silent. */
	public void setSoundVolume(float volume) {
		soundVolume = volume;
		applySoundVolume();
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public void mute() {
		mute = true;
		applySoundVolume();
	}

	public void unmute() {
		mute = false;
		applySoundVolume();
	}

	public boolean isMute() {
		return mute;
	}

	private void applySoundVolume() {
		if (mediaPlayer != null) {
			float v = mute ? 0 : soundVolume;
			mediaPlayer.setVolume(v, v);
		}
	}

	/** Lets go of the music and of every loaded effect. */
	public void realesAllSounds() {
		stopSound();
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		effects.clear();
		streams.clear();
	}
}

package com.welnelia.game.common;

import com.welnelia.arcadiaslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	
	private static SoundManager _sharedSoundManager = null;
	
	// return SoundManager instance
	public static SoundManager sharedSoundManager() {
		if(_sharedSoundManager == null) {
			_sharedSoundManager = new SoundManager();
		}
		
		return _sharedSoundManager;
	}
	
	/**
	 * Needs CCDirector's activity to be set before it runs, since every preload passes it as the
	 * context.
	 */
	public void initialize() {
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.finsihedspin);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.won);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.nudge);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.chestopen);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.coindrop);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.warning);
		
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.spin4);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.bgsound);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.wheel);
	}
	
	// release sound instance
	public static void release() {
		// Does nothing until sharedSoundManager() has created the instance, and the instance
		// itself is kept, so a later initialize() reuses it.
		if(_sharedSoundManager != null) {
			SoundEngine.sharedEngine().stopSound();
			SoundEngine.sharedEngine().realesAllSounds();
		}
	}
	
	// play background music
	public void playMusic(int resource) {
		if (SharedPref.getBooleanValue("sound", false))
			SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), resource, true);
	}
	
	// stop background music
	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}
	
	// pause background music
	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}
	
	// resume background music
	public void resumeMusic() {
		SoundEngine.sharedEngine().resumeSound();
	}
	
	// set background music's volume
	// arg1 - volume(0.0 ~ 1.0)
	public void setSoundVolume(float fVolume) {
		SoundEngine.sharedEngine().setSoundVolume(fVolume);
	}
	
	// mute background music
	// arg1 - on/off ( true - mute, false - unmute )
	public void setMute(boolean bMute) {
		
		if(bMute) {
			SoundEngine.sharedEngine().mute();
		} else {
			SoundEngine.sharedEngine().unmute();
		}

		// Mute also forces music volume to 0.0 and unmute forces it to 1.0, so any volume set
		// earlier through setSoundVolume is lost on unmute.
		if(bMute)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
	
	// mute all sound effects ( not include background music )
	// arg1 - on/off ( true - mute, false - unmute )
	public void setEffectMute(boolean bMute) {
		if(bMute)
			SoundEngine.sharedEngine().setEffectsVolume(0.0f);
		else
			SoundEngine.sharedEngine().setEffectsVolume(1.0f);
	}
	
	// return background music's mute state
	// return - mute state
	public boolean isMute() {
		return SoundEngine.sharedEngine().isMute();
	}
	
	/* --------------------- sound effects play -------------------------------- */
	// play sound effect
	// arg1 - effect's id
	public void playEffect(int resource) {
		if (SharedPref.getBooleanValue("sound", false))
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), resource);
	}
	
	// stop sound effect
	// arg1 - effect's id
	public void stopEffect(int resource) {
		SoundEngine.sharedEngine().stopEffect(CCDirector.sharedDirector().getActivity(), resource);
	}
	
	// set effect's playback volume
	// arg1 - volume(0.0 ~ 1.0)
	public void setEffectVolume(float value) {
		SoundEngine.sharedEngine().setEffectsVolume(value);
	}

}

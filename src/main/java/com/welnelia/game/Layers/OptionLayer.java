/*
 * Options screen that toggles background music and sound effects. The constructor loads both flags
 * from shared preferences, defaulting to on, then draws a centred background and two toggle
 * buttons whose sprite ("select1" for on, "select2" for off) reflects each flag, plus a back
 * button. Each toggle handler flips its flag, saves it, sets the matching volume to 0.5 or 0 and
 * swaps the button sprite.
 */
package com.welnelia.game.Layers;

import com.welnelia.game.Controls.Button;
import com.welnelia.game.Controls.GrowButton;
import com.welnelia.game.common.Macros;
import com.welnelia.game.common.ResourceManager;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class OptionLayer extends CCLayer{
	
	/**
	 * Static button and flag fields are shared across instances; each new OptionLayer overwrites
	 * them with its own buttons and the stored flags.
	 */
	public static Button m_btnBGM;
	public static Button m_btnEffect;
	
	public static boolean m_bBGM;
	
	public static boolean m_bEffect;
	public static float fx, fy;

	public OptionLayer()
	{
		// Flags must be loaded before createButtons, which picks each button's starting sprite
		// from them.
		m_bBGM = SharedPref.getBooleanValue("BGM", true);
		m_bEffect = SharedPref.getBooleanValue("Effect", true);
		
		createBack();
		
		createButtons();
	}
	
	public void createBack()
	{
		// The background is centred and added to this layer.
		CCSprite spBack = ResourceManager.sharedResourceManager().getSpriteWithName("options_background");
		Macros.LOCATE_NODE_CENTER(this, spBack);
	}
	
	public void createButtons()
	{
		String str;
		// For example, a stored BGM value of false starts the music button on "select2".
		if (m_bBGM)
			str = "select1";
		else
			str = "select2";
		m_btnBGM = Button.buttonWithSprite(str, str, this, "actionBGM");
		addChild(m_btnBGM);
		
		if (m_bEffect)
			str = "select1";
		else
			str = "select2";
		m_btnEffect = Button.buttonWithSprite(str, str, this, "actionEffect");
		addChild(m_btnEffect);
		
		GrowButton btnBack = GrowButton.button("back.png", "back.png", this, "actionBack");
		addChild(btnBack);
	}
	
	public void actionBGM(Object sender)
	{
		// The new value is saved immediately, so the next OptionLayer built reads it back as its
		// starting state.
		m_bBGM = !m_bBGM;
		SharedPref.putValue("BGM", m_bBGM);
		
		if (m_bBGM)
		{
			m_btnBGM.changeSpriteDefault("select1");
			// On maps to half volume and off to zero; the sound volume is changed, not playback
			// started or stopped.
			SoundManager.sharedSoundManager().setSoundVolume(0.5f);	
		}
		else
		{
			SoundManager.sharedSoundManager().setSoundVolume(0.f);
			m_btnBGM.changeSpriteDefault("select2");
		}
	}
	
	public void actionEffect(Object sender)
	{
		// Same pattern as actionBGM, but for the effect volume and the "Effect" preference key.
		m_bEffect = !m_bEffect;
		SharedPref.putValue("Effect", m_bEffect);
		if (m_bEffect)
		{
			SoundManager.sharedSoundManager().setEffectVolume(0.5f);	
			m_btnEffect.changeSpriteDefault("select1");
		}
		else	
		{
			SoundManager.sharedSoundManager().setEffectVolume(0.f);
			m_btnEffect.changeSpriteDefault("select2");
		}
	}
	
	public void actionBack(Object sender)
	{
	}
}

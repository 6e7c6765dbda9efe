/*
 * Scrolls two copies of one sprite side by side so that they form an endless horizontal strip.
 * moveBar creates the pair, offsets the second by one scaled width on the side opposite the
 * motion, and schedules movingBar. On each tick movingBar shifts both sprites by m_nSpeed and
 * moves any sprite that has left the strip to its far end. onExit stops the schedule.
 */
package com.welnelia.game.Controls;

import com.welnelia.game.common.Macros;
import com.welnelia.game.common.ResourceManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class FloatingBar extends CCNode{
	public static final int LEFT_BAR=1;
	public static final int RIGHT_BAR=-1;
	public int m_nSpeed;
	public int m_nDirection;
	CCSprite m_spBar1,m_spBar2;
	/**
	 * Each call creates and adds two new sprites, and any nDir other than RIGHT_BAR scrolls left.
	 */
	public void moveBar(int nDir,String strSpriteName,int nSpeed)
	{
		m_nSpeed=nSpeed;
		m_spBar1=ResourceManager.sharedResourceManager().getSpriteWithName(strSpriteName);
		m_spBar1.setVisible(false);
		Macros.CORRECT_SCALE(m_spBar1);
		addChild(m_spBar1);
		m_spBar2=ResourceManager.sharedResourceManager().getSpriteWithName(strSpriteName);
		m_spBar2.setVisible(false);
		Macros.CORRECT_SCALE(m_spBar2);
		addChild(m_spBar2);
		
		
		m_nDirection=nDir;
		
		if(m_nDirection==RIGHT_BAR)
		{
			m_spBar2.setPosition(-m_spBar1.getContentSize().width*Macros.m_szScale.width,0);
			
		}
		else
		{
			m_spBar2.setPosition(Macros.m_szScale.width*m_spBar1.getContentSize().width,0);
			
		}
		m_spBar1.setVisible(true);
		m_spBar2.setVisible(true);
		
		// Each tick moves the sprites a fixed m_nSpeed that is not scaled by dt, so the visible
		// speed follows the tick rate.
		schedule("movingBar", 0.01f);
	}
	public void movingBar(float dt)
	{
		if(m_nDirection==RIGHT_BAR)
		{
			
			// When moving right, a sprite past one scaled width minus a scaled 20-unit margin
			// jumps to one width left of the origin. The y is reset on every tick, so the 0 set in
			// moveBar lasts only until the first tick.
			if(m_spBar1.getPosition().x>(m_spBar1.getContentSize().width*Macros.m_szScale.width-Macros.LOGICAL_TO_REAL_X(20)*Macros.m_szMaxMin.width))
			{
				m_spBar1.setPosition(-m_spBar1.getContentSize().width*Macros.m_szScale.width
						,Macros.LOGICAL_TO_REAL_Y(512)*Macros.m_szMaxMin.height);
			}
			else
			{
				
				m_spBar1.setPosition(m_spBar1.getPosition().x+m_nSpeed
						,Macros.LOGICAL_TO_REAL_Y(512)*Macros.m_szMaxMin.height);
			}
			
		
			if(m_spBar2.getPosition().x>(m_spBar1.getContentSize().width*Macros.m_szScale.width-Macros.LOGICAL_TO_REAL_X(20)*Macros.m_szMaxMin.width))
			{
				
				m_spBar2.setPosition(-m_spBar1.getContentSize().width*Macros.m_szScale.width
						,Macros.LOGICAL_TO_REAL_Y(512)*Macros.m_szMaxMin.height);
			
			}
			else
			{
				
				m_spBar2.setPosition(m_spBar2.getPosition().x+m_nSpeed
						,Macros.LOGICAL_TO_REAL_Y(512)*Macros.m_szMaxMin.height);
			
			}
			
		}
		else
		{
		
			float fY=Macros.LOGICAL_TO_REAL_Y(512);
			// Past one scaled width to the left, the sprite jumps to one scaled width to the right.
			float fW=m_spBar1.getContentSize().width*Macros.m_szScale.width;
			// For example, with a scaled width of 100 and a speed of 5, a sprite at -100 moves to
			// -105, then jumps to 100 on the next tick.
			if(m_spBar1.getPosition().x<(-fW))
			{
				m_spBar1.setPosition(fW
						,fY*Macros.m_szMaxMin.height);
			}
			else
			{
				m_spBar1.setPosition(m_spBar1.getPosition().x-m_nSpeed
						,fY*Macros.m_szMaxMin.height);
			}
			
			if(m_spBar2.getPosition().x<(-fW))
			{
				
				m_spBar2.setPosition(fW
						,fY*Macros.m_szMaxMin.height);
			
			}
			else
			{
				
				m_spBar2.setPosition(m_spBar2.getPosition().x-m_nSpeed
						,fY*Macros.m_szMaxMin.height);
			
			}
			
		}
	}
	@Override
	public void onExit() {
		// Removes the tick that moveBar scheduled before the node leaves the scene.
		unschedule("movingBar");
		super.onExit();
	}
}

/*
 * Scrolls two copies of the sushiBanner sprite side by side as a looping strip. The constructor
 * adds both sprites hidden. moveBar(int) places them one width apart, shows them and schedules the
 * float overload of moveBar by name every 0.2 seconds. That overload moves each sprite 10 units
 * per tick and wraps it at one unscaled width.
 */
package com.welnelia.game.Controls;

import com.welnelia.game.common.Macros;
import com.welnelia.game.common.ResourceManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class MainBar extends CCNode {
	CCSprite m_spBar1;
	CCSprite m_spBar2;
	public final static int LEFT_BAR=1;
	public final static int RIGHT_BAR=-1;
	int m_nDirection;
	public MainBar()
	{
		m_spBar1=ResourceManager.sharedResourceManager().getSpriteWithName("sushiBanner");
		
		
		m_spBar1.setVisible(false);
		addChild(m_spBar1);
		m_spBar2=ResourceManager.sharedResourceManager().getSpriteWithName("sushiBanner");
		m_spBar2.setVisible(false);
		
		addChild(m_spBar2);
	}
	/**
	 * Any nDir other than RIGHT_BAR is treated as leftward motion.
	 */
	public void moveBar(int nDir)
	{
		
		m_nDirection=nDir;
		float fX1=0;
		float fY1=0;
		float fX2=0;
		float fY2=0;
		if(nDir==MainBar.RIGHT_BAR)
		{
			fX2=fX1-m_spBar1.getContentSize().width;
			
		}
		else
		{
			fX2=m_spBar1.getContentSize().width;
		}
		
		m_spBar1.setPosition(fX1,fY1);
		
		m_spBar2.setPosition(fX2,fY2);
		m_spBar1.setVisible(true);
		m_spBar2.setVisible(true);
		
		schedule("moveBar",0.2f);
	}
	public void moveBar(float dt)
	{
		float fSpeed=10;
		float fMaxWidth=m_spBar1.getContentSize().width;
		
		// Both sprites take bar1's y divided by the vertical scale, so they stay on one row.
		float y=m_spBar1.getPosition().y/Macros.m_szScale.height;
		if(m_nDirection==RIGHT_BAR)
		{
			float x=0;
			
			if(m_spBar1.getPosition().x>=fMaxWidth)
			{					
				// With a width of 200, a sprite at 200 or beyond restarts at -190, one step past
				// the left edge.
				x=0-fMaxWidth+fSpeed;
				
			}
			else
			{
				
				x=m_spBar1.getPosition().x+fSpeed;
			}
			
			m_spBar1.setPosition(x,y );
			
			if(m_spBar2.getPosition().x>=fMaxWidth)
			{					
				x=0-fMaxWidth+fSpeed;
				
			}
			else
			{
				
				x=m_spBar2.getPosition().x+fSpeed;
			}
			m_spBar2.setPosition(x,y );
			
		}
		else
		{
			
			float x=0;
			
			if(m_spBar1.getPosition().x<=-fMaxWidth)
			{					
				// As a mirror case, a sprite at -200 or below restarts at 190.
				x=fMaxWidth-fSpeed;
				
			}
			else
			{				
				x=m_spBar1.getPosition().x-fSpeed;
			}
			m_spBar1.setPosition(x, y);
			
			if(m_spBar2.getPosition().x<=-fMaxWidth)
			{					
				x=fMaxWidth-fSpeed;				
				
			}
			else
			{				
				x=m_spBar2.getPosition().x-fSpeed;
			}
			m_spBar2.setPosition(x, y);
		}
	}
}

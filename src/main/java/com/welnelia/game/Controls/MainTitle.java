/*
 * Shows the main logo centred on this node. Every 0.8 seconds it adds a sparkle sprite at a random
 * offset around the logo, which plays a four-frame animation and then removes itself.
 */
package com.welnelia.game.Controls;

import com.welnelia.game.common.Common;
import com.welnelia.game.common.Macros;
import com.welnelia.game.common.MathUtils;
import com.welnelia.game.common.ResourceManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class MainTitle extends CCNode {
	private CCSprite m_spTitle;
	public MainTitle()
	{
		
		m_spTitle = ResourceManager.sharedResourceManager().getSpriteWithName("mainLogo_320_240");
		
		Macros.LOCATE_NODE_CENTER(this,m_spTitle);
		
		// The sparkle data is loaded once here, before the first scheduled createSparkle runs.
		ResourceManager.sharedResourceManager().loadData("sparkle");
		
		schedule("createSparkle",0.8f);
		
	}
	public void createSparkle(float dt)
	{
		CCSprite spSparkle=CCSprite.sprite("sparkle.png");		
		
		// The removal runs after the animation in the sequence, so each sparkle leaves when its
		// frames finish and the node does not gather sprites.
		CCSequence aSeq=CCSequence.actions(Common.getAnimate("Sparkle_", 4, 0.2f),
				CCCallFunc.action(spSparkle, "removeSelf"));
		
		int nDirectionX= MathUtils.randomBoolean() ? 1 : -1;
		int nDirectionY= MathUtils.randomBoolean() ? 1 : -1;
		
		// Random offset within a third of the logo's width and a quarter of its height, in a
		// random direction from the centre.
		float fx=nDirectionX*m_spTitle.getContentSize().width/3*MathUtils.random(1.0f);
		float fy=nDirectionY*m_spTitle.getContentSize().height/4*MathUtils.random(1.0f);
		// For example, a 300 by 200 logo places a sparkle up to 100 units left or right and 50
		// units up or down from the centre.
		Macros.LOCATE_NODE(spSparkle,fx
				,fy);
		spSparkle.runAction(aSeq);
		addChild(spSparkle);
		
	}
}

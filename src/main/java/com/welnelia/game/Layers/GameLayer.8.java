package com.welnelia.game.Layers;

import com.torletor.Google.GoogleAd;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer {
	private CCMenuItemImage btnLinesUp, btnLinesDown, btnBetUp, btnBetDown;
	private CCMenuItem btnBuyCoins;
	CCMenuItemImage btnAutoSpin, btnPayTable, btnSpin;
	private CCMenuItemImage btnHome;

	private CCColorLayer viewBigWin, viewBonusWin, viewBonusXp;
	
	private CGSize winSize;
	boolean spinSafe, bonusDoubleStatus;
	
	
	private void disableButtons(){
		btnSpin.setIsEnabled(false);
		btnBetDown.setIsEnabled(false);
		btnBetUp.setIsEnabled(false);
		btnBuyCoins.setIsEnabled(false);
		btnHome.setIsEnabled(false);
		btnAutoSpin.setIsEnabled(false);
		btnPayTable.setIsEnabled(false);
		btnLinesDown.setIsEnabled(false);
		btnLinesUp.setIsEnabled(false);
	}
	private void enableButtons(){
		btnSpin.setIsEnabled(true);
		btnBetDown.setIsEnabled(true);
		btnBetUp.setIsEnabled(true);
		btnBuyCoins.setIsEnabled(true);
		btnHome.setIsEnabled(true);
		btnAutoSpin.setIsEnabled(true);
		btnPayTable.setIsEnabled(true);
		btnLinesDown.setIsEnabled(true);
		btnLinesUp.setIsEnabled(true);
		spinSafe = true;
	}
	private void showBonusDoubleView(){
		CCScene scene = CCScene.node();
		scene.addChild(new BonusDoubleView());
		CCDirector.sharedDirector().pushScene(scene);
	}

	private void showBonusChestView(){
		CCScene scene = CCScene.node();
		scene.addChild(new BonusChestView());
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	private void showBonusView(){
		CCScene scene = CCScene.node();
		scene.addChild(new BonusView());
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	
	

	// Picks one of the bonus views at random; the double bonus view is only possible once per double bonus.
	public void pushBonus(float dt){
		// Unscheduled first so this scheduled callback runs only once per schedule.
		unschedule("pushBonus");
		
		if(!GoogleAd.isAdRemoved)
			GoogleAd.hideAd();
		// Re-enables every button and sets spinSafe before the bonus scene is pushed.
		enableButtons();
		viewBonusWin.setPosition(winSize.width, winSize.height);
		if (bonusDoubleStatus){
			// Draws 0 to 99 then takes it mod 3, so r=0 (double view) gets 34 of 100 values and
			// r=1 and r=2 get 33 each.
			int r = (int) ((float) Math.random() * 100.0F) % 3;
			if(r==0)
				showBonusDoubleView();
			else if (r==2)
				showBonusChestView();
			else
				showBonusView();
			
			bonusDoubleStatus = false;
		}
		else{
			// 0 to 99 mod 2 splits evenly, 50 values each for the chest view and the plain bonus
			// view.
			int r = (int) ((float) Math.random() * 100.0F) % 2;
			if(r==0)
				showBonusChestView();
			else
				showBonusView();
		}
	}


	/**
	 * One-shot callback: unschedules itself, then moves the big-win view to the winSize corner.
	 */
	public void removeBigWin(float dt){
		unschedule("removeBigWin");
		viewBigWin.setPosition(winSize.width, winSize.height);
	}
	
	public void removeBonusXp(float dt){
		unschedule("removeBonusXp");
		viewBonusXp.setPosition(winSize.width, winSize.height);
	}

}

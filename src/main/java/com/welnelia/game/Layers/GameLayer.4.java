package com.welnelia.game.Layers;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer{
	/**
	 * Static, so it is shared by every GameLayer. Each call to createMoreCoinsView replaces it.
	 */
	public static CCColorLayer viewMoreCoins;
	private CGSize winSize;
	private CCColorLayer viewLevelUp;
	private CCColorLayer viewMoreGames;
	private CCColorLayer viewBonusXp;
	private CCColorLayer viewBonusWin;
	private CCColorLayer viewBigWin;
	private CCColorLayer viewAutoSpinMenu;
	float gameViewPosY;
	float autoSpinMenuPosX;
	float autoSpinMenuPosY;
	CCLabel lblLevelUp1;
	CCLabel lblLevelUp2;
	CCLabel lblLevelUpLevel;
	void createLevelUpView(){
		// The colour layer is fully transparent and window-sized, so it acts only as a container.
		// This and every other create method need winSize set first.
		viewLevelUp = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("feature_overlay_paytable@2x.png");
		spBack.setPosition(winSize.width/2, winSize.height/2);
		viewLevelUp.addChild(spBack,0);
		
		CCSprite spAlert = CCSprite.sprite("alertview@2x.png");
		spAlert.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		spAlert.setScaleY(1.2f);
		viewLevelUp.addChild(spAlert, 1);
		
		CCSprite spLevelUpText = CCSprite.sprite("text_levelup@2x.png");
		spLevelUpText.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		viewLevelUp.addChild(spLevelUpText, 2);
		
		CCSprite spPlusText = CCSprite.sprite("text_plus1@2x.png");
		spPlusText.setPosition(winSize.width*0.5f, winSize.height*0.65f);
		viewLevelUp.addChild(spPlusText, 2);
		
		lblLevelUpLevel = CCLabel.makeLabel("Congratulations on Level 22", "font.ttf", 20);
		lblLevelUpLevel.setPosition(winSize.width*0.5f, winSize.height*0.42f);
		viewLevelUp.addChild(lblLevelUpLevel, 2);
		
		lblLevelUp1 = CCLabel.makeLabel("You have been awarded 200 coins", "font.ttf", 18);
		lblLevelUp1.setPosition(winSize.width*0.5f, winSize.height*0.35f);
		viewLevelUp.addChild(lblLevelUp1, 2);
		
		lblLevelUp2 = CCLabel.makeLabel("and unlocked all 20 lines", "font.ttf", 20);
		lblLevelUp2.setPosition(winSize.width*0.5f, winSize.height*0.31f);
		viewLevelUp.addChild(lblLevelUp2, 2);
		
		// Menu selectors are looked up by method name at runtime. Renaming "hideLevel" breaks the
		// button without any compile error. The same holds for every selector string in this
		// class.
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideLevel");
		btnClose.setPosition(winSize.width * 0.755f, winSize.height * 0.74f);
		CCMenu menu = CCMenu.menu(btnClose);
		// CCMenu centres itself by default. Moving it to (0, 0) makes the item positions use the
		// same coordinates as the sibling sprites and labels.
		menu.setPosition(0, 0);
		viewLevelUp.addChild(menu, 2);
		
		// Unlike the other popups, the level-up view is placed at (0, 0) right after being added,
		// so it is visible as soon as it is created.
		addChild(viewLevelUp, 100);
		viewLevelUp.setPosition(0, 0);
	}
		
	void createMoreCoinsView(){
		viewMoreCoins = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("feature_overlay_main@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewMoreCoins.addChild(spBack,0);
		
		CCSprite spAlert = CCSprite.sprite("alertview@2x.png");
		spAlert.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		viewMoreCoins.addChild(spAlert, 1);
		
		CCSprite spMoreCoin = CCSprite.sprite("text_morecoins@2x.png");
		spMoreCoin.setPosition(winSize.width*0.5f, winSize.height * 0.6f);
		viewMoreCoins.addChild(spMoreCoin, 2);
		
		CCLabel lblFirst = CCLabel.makeLabel("You need more coins you", "font.ttf", 18);
		CCLabel lblSecond = CCLabel.makeLabel("can wait until your daily coins or buy more!", "font.ttf", 18);
		lblFirst.setPosition(winSize.width * 0.5f, winSize.height * 0.52f);
		lblSecond.setPosition(winSize.width * 0.5f, winSize.height * 0.47f);
		viewMoreCoins.addChild(lblFirst, 2);
		viewMoreCoins.addChild(lblSecond, 2);
		
		CCMenuItemImage btnLater = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "hideCoinPopup");
		btnLater.setPosition(winSize.width * 0.42f, winSize.height * 0.37f);
		CCLabel lblLater = CCLabel.makeLabel("Later", "font.ttf", 20);
		lblLater.setPosition(btnLater.getPosition());
		// The label uses z 3 and the menu holding the button uses z 2. The text therefore draws
		// over the button image, and it lines up because both share the parent's coordinates.
		viewMoreCoins.addChild(lblLater, 3);
		
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "coinsView");
		btnBuy.setPosition(winSize.width * 0.58f, winSize.height * 0.37f);
		CCLabel lblBuy = CCLabel.makeLabel("Buy", "font.ttf", 20);
		lblBuy.setPosition(btnBuy.getPosition());
		viewMoreCoins.addChild(lblBuy, 3);
		
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideCoinPopup");
		btnClose.setPosition(winSize.width * 0.75f, winSize.height * 0.7f);
		CCMenu menu = CCMenu.menu(btnLater, btnBuy, btnClose);
		menu.setPosition(0, 0);
		viewMoreCoins.addChild(menu, 2);
		
		addChild(viewMoreCoins, 100);
		// Parking the full-screen layer's origin at the window's top-right corner puts all of its
		// content off-screen. The popup is built hidden and stays hidden until something moves it
		// back to (0, 0).
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * This view is built like the coins popup, but its buttons call "hideGamesPopup" and
	 * "gamesView".
	 */
	void createMoreGamesView(){
		viewMoreGames = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("feature_overlay_main@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewMoreGames.addChild(spBack,0);
		
		CCSprite spAlert = CCSprite.sprite("alertview@2x.png");
		spAlert.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		viewMoreGames.addChild(spAlert, 1);
		
		CCSprite spMoreCoin = CCSprite.sprite("text_morecoins@2x.png");
		spMoreCoin.setPosition(winSize.width*0.5f, winSize.height * 0.6f);
		viewMoreGames.addChild(spMoreCoin, 2);
		
		CCLabel lblFirst = CCLabel.makeLabel("You need more coins you", "font.ttf", 18);
		CCLabel lblSecond = CCLabel.makeLabel("can wait until your daily coins or buy more!", "font.ttf", 18);
		lblFirst.setPosition(winSize.width * 0.5f, winSize.height * 0.52f);
		lblSecond.setPosition(winSize.width * 0.5f, winSize.height * 0.47f);
		viewMoreGames.addChild(lblFirst, 2);
		viewMoreGames.addChild(lblSecond, 2);
		
		CCMenuItemImage btnLater = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "hideGamesPopup");
		btnLater.setPosition(winSize.width * 0.42f, winSize.height * 0.37f);
		CCLabel lblLater = CCLabel.makeLabel("Later", "font.ttf", 20);
		lblLater.setPosition(btnLater.getPosition());
		viewMoreGames.addChild(lblLater, 3);
		
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "gamesView");
		btnBuy.setPosition(winSize.width * 0.58f, winSize.height * 0.37f);
		CCLabel lblBuy = CCLabel.makeLabel("Buy", "font.ttf", 20);
		lblBuy.setPosition(btnBuy.getPosition());
		viewMoreGames.addChild(lblBuy, 3);
		
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideGamesPopup");
		btnClose.setPosition(winSize.width * 0.75f, winSize.height * 0.7f);
		CCMenu menu = CCMenu.menu(btnLater, btnBuy, btnClose);
		menu.setPosition(0, 0);
		viewMoreGames.addChild(menu, 2);
		
		addChild(viewMoreGames, 100);
		viewMoreGames.setPosition(winSize.width, winSize.height);
	}
	
	void createBonusXpView(){
		viewBonusXp = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bonus_xp@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewBonusXp.addChild(spBack,0);
		addChild(viewBonusXp, 100);
		viewBonusXp.setPosition(winSize.width, winSize.height);
	}
	
	void createBonusWinView(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		viewBonusWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bonus_popup_" + strGameID + "@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewBonusWin.addChild(spBack, 0);
		addChild(viewBonusWin, 100);
		viewBonusWin.setPosition(winSize.width, winSize.height);
	}
	
	void createBigWinView(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		viewBigWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bigwin_popup_" + strGameID + "@2x.png");
		spBack.setPosition(winSize.width/2, winSize.height/2);
		// With no z given, the sprite is added at z 0.
		viewBigWin.addChild(spBack);
		addChild(viewBigWin, 100);
		viewBigWin.setPosition(winSize.width, winSize.height);
	}
	
	void createAutoSpinMenuView(){
		// The menu is sized from the window, so a 480x320 window gives a 96x96 menu. Child
		// positions below are fractions of this size, not of the window.
		viewAutoSpinMenu = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.20f, winSize.height * 0.30f);
		
		float fWidth = viewAutoSpinMenu.getContentSize().width;
		float fHeight = viewAutoSpinMenu.getContentSize().height;
		autoSpinMenuPosX = 0;
		// This copies the current value of gameViewPosY, so that field must be set before this
		// method runs. Later changes to it are not picked up.
		autoSpinMenuPosY = gameViewPosY;
		CCSprite spBack = CCSprite.sprite("menu_autospin@2x.png");
		spBack.setPosition(fWidth * 0.5f, fHeight * 0.5f);
		viewAutoSpinMenu.addChild(spBack, 0);
		
		CCMenuItemImage btnButton40 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin1@2x.png", this, "autoSpinByAmount");
		btnButton40.setPosition(fWidth * 0.5f, fHeight * 0.15f);
		// All four buttons share one selector, so the tag is the only thing that tells them apart.
		// Keep each tag equal to the count on its label.
		btnButton40.setTag(40);
		CCLabel lbl40 = CCLabel.makeLabel("40 Spins", "font.ttf", 20);
		lbl40.setPosition(btnButton40.getPosition());
		lbl40.setColor(ccColor3B.ccBLACK);
		viewAutoSpinMenu.addChild(lbl40, 2);
		
		CCMenuItemImage btnButton20 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin1@2x.png", this, "autoSpinByAmount");
		btnButton20.setPosition(fWidth * 0.5f, fHeight * 0.39f);
		btnButton20.setTag(20);
		CCLabel lbl20 = CCLabel.makeLabel("20 Spins", "font.ttf", 20);
		lbl20.setPosition(btnButton20.getPosition());
		lbl20.setColor(ccColor3B.ccBLACK);
		viewAutoSpinMenu.addChild(lbl20, 2);
		
		CCMenuItemImage btnButton10 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin1@2x.png", this, "autoSpinByAmount");
		btnButton10.setPosition(fWidth * 0.5f, fHeight * 0.63f);
		btnButton10.setTag(10);
		CCLabel lbl10 = CCLabel.makeLabel("10 Spins", "font.ttf" , 20);
		lbl10.setPosition(btnButton10.getPosition());
		lbl10.setColor(ccColor3B.ccBLACK);
		viewAutoSpinMenu.addChild(lbl10, 2);
		
		CCMenuItemImage btnButton5 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin1@2x.png", this, "autoSpinByAmount");
		btnButton5.setPosition(fWidth * 0.5f, fHeight * 0.87f);
		btnButton5.setTag(5);
		CCLabel lbl5 = CCLabel.makeLabel("5 Spins", "font.ttf", 20);
		lbl5.setPosition(btnButton5.getPosition());
		lbl5.setColor(ccColor3B.ccBLACK);
		viewAutoSpinMenu.addChild(lbl5, 2);
		
		CCMenu menu = CCMenu.menu(btnButton40, btnButton20, btnButton10, btnButton5);
		menu.setPosition(0, 0);
		viewAutoSpinMenu.addChild(menu, 1);
		
		// Z 2 keeps this menu below the popups, which all use z 100.
		addChild(viewAutoSpinMenu, 2);
		
		viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
	}
}

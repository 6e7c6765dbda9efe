/*
 * Builds a full-screen "More Games" overlay with six tappable tiles laid out in a 3×2 grid and a
 * Close item, all drawn into one transparent colour layer. Each tile's menu item carries a numeric
 * tag; tapping any tile calls purchaseCoins, which uses that tag to pick a store link and opens it
 * from the Android UI thread. While open, the layer stores "gamesView" as the shared-preference
 * game_id and polls the "backbutton" preference once a second. actionClose, reached from the Close
 * item, that poll or update, pops the scene and writes the saved game_id back.
 */
package com.welnelia.game.Layers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

//////////////////////////////////////////////////////////////////////////////////////////////////
public class GamesView extends CCLayer {

	/**
	 * Static, so shared by every instance and by other classes; actionClose resets it to false.
	 */
	public static boolean g_fFromGame = false;
	/**
	 * When true, update closes the layer, but update only runs after purchaseCoins has called
	 * scheduleUpdate.
	 */
	public boolean isBuying;

	//////////////////////////////////////////////////////////////////////////////////////////////////
	String TAG=">>>>> Welnelia ";
	// the game_id of the screen below, put back when this layer closes
	String strGameID;
	/**
	 * Window size read once in creatMainView; every position below is a fraction of it.
	 */
	CGSize winSize;
	/**
	 * Root node for everything this layer draws; it is added to this layer last, after all its
	 * children are attached.
	 */
	CCColorLayer mainView;
	
	/**
	 * Each cost label holds the green "FREE" text under one tile and is named after that tile's
	 * button tag, not an amount.
	 */
	CCLabel cost1000;
	CCLabel cost3200;
	CCLabel cost8000;
	CCLabel cost20000;
	CCLabel cost80000;
	CCLabel cost200000;
	

	//////////////////////////////////////////////////////////////////////////////////////////////////
	public GamesView(){
		// The cast requires the director's activity to be an ArcadiaSlotsActivity, otherwise a
		// ClassCastException is thrown; registering this instance lets the activity reach the open
		// layer.
		ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity();
		activity.showGamesLayer = this;
		
		// Creat UI
		creatUI();
		
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	void creatUI() {

		// Main View
		creatMainView();
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	void creatMainView() {
		winSize = CCDirector.sharedDirector().winSize();
		// Alpha 0 makes the colour layer invisible, so only the sprites and labels added to it
		// show.
		mainView = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

		CCSprite spBack = CCSprite.sprite("feature_overlay_default@2x.png");
		spBack.setPosition(winSize.width/2, winSize.height/2);
		mainView.addChild(spBack, 0);
	
		// This sprite is only measured and never added; its height sets the vertical spacing of
		// every tile's icon and labels.
		CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
		float fCoinHeight = spTemp.getContentSize().height;
		ccColor3B coinColor = ccColor3B.ccGREEN;
		
		CCSprite btnMoreGames = CCSprite.sprite("menu_bottom_profile@2x.png");
		btnMoreGames.setPosition(winSize.width/2, winSize.height*.9f);
		mainView.addChild(btnMoreGames, 1);

		CCLabel lblCaption = CCLabel.makeLabel("More Games", "font.ttf", 25);
		lblCaption.setPosition(winSize.width*.5f, winSize.height*.9f);
		mainView.addChild(lblCaption, 2);
		
		// Tags 1000, 3200, 8000, 20000, 80000 and 200000 are only keys that purchaseCoins switches
		// on to choose a store link. Row one sits at 70% of the height and row two at 35%, with
		// columns at 20%, 50% and 80% of the width; on a 960×640 window button1 lands at (192,
		// 448).
		CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button1.setPosition(winSize.width*0.2f, winSize.height*.7f);
		button1.setTag(1000);

		CCSprite sprBtn1 = CCSprite.sprite("justwin.png");
		// Decorations are offset from the button centre by fractions of fCoinHeight: for a height
		// of 200 the icon sits 60 above, the title 20 above and "FREE" 70 below. Z-orders 2 and 3
		// keep icons and labels above the menu at 1.
		sprBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn1, 2);

		CCLabel lblBtn1 = CCLabel.makeLabel("Just Win! Casino", "font.ttf", 20);
		lblBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fCoinHeight*0.1f)));
		mainView.addChild(lblBtn1, 3);

		CCLabel lblCoinBtn1 = CCLabel.makeLabel("W/Monthly Amazon", "font.ttf", 20);
		lblCoinBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.05f)));
		mainView.addChild(lblCoinBtn1, 3);
		
		CCLabel lblCoinBtn1a = CCLabel.makeLabel("Gift Card Drawings", "font.ttf", 20);
		lblCoinBtn1a.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.2f)));
		mainView.addChild(lblCoinBtn1a, 3);
		
		cost1000 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost1000.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost1000, 3);
		cost1000.setColor(coinColor);

		CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button2.setPosition(winSize.width*0.5f, winSize.height*.7f);
		button2.setTag(3200);

		CCSprite sprBtn2 = CCSprite.sprite("app_ssslots1.png");
		sprBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn2, 2);

		CCLabel lblBtn2 = CCLabel.makeLabel("Lucky 7's", "font.ttf", 20);
		lblBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fCoinHeight*0.05f)));
		mainView.addChild(lblBtn2, 3);

		CCLabel lblCoinBtn2 = CCLabel.makeLabel("Simple & Fun", "font.ttf", 20);
		lblCoinBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.1f)));
		mainView.addChild(lblCoinBtn2, 3);

		cost3200 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost3200.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost3200, 3);
		cost3200.setColor(coinColor);

		
		CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button3.setPosition(winSize.width*0.8f, winSize.height*.7f);
		button3.setTag(8000);

		CCSprite sprBtn3 = CCSprite.sprite("app_ssslots2.png");
		sprBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn3, 2);

		CCLabel lblBtn3 = CCLabel.makeLabel("Triple Diamond", "font.ttf", 20);
		lblBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fCoinHeight*0.05f)));
		mainView.addChild(lblBtn3, 3);

		CCLabel lblCoinBtn3 = CCLabel.makeLabel("Simple & Fun", "font.ttf", 20);
		lblCoinBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.1f)));
		mainView.addChild(lblCoinBtn3, 3);

		cost8000 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost8000.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost8000, 3);
		cost8000.setColor(coinColor);

		
		
		// Second row of the grid; its tiles use the same offsets as the first, but with the title
		// at +0.05 and the subtitle at -0.1 of fCoinHeight.
		CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button4.setPosition(winSize.width*0.2f, winSize.height*.35f);
		button4.setTag(20000);

		CCSprite sprBtn4 = CCSprite.sprite("app_unicorns.png");
		sprBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn4, 2);

		CCLabel lblBtn4 = CCLabel.makeLabel("Free Spins", "font.ttf", 20);
		lblBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fCoinHeight*0.05f)));
		mainView.addChild(lblBtn4, 3);

		CCLabel lblCoinBtn4 = CCLabel.makeLabel("Google Leaderboards", "font.ttf", 20);
		lblCoinBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.1f)));
		mainView.addChild(lblCoinBtn4, 3);

		cost20000 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost20000.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost20000, 3);
		cost20000.setColor(coinColor);
		
			
		
		CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button5.setPosition(winSize.width*0.5f, winSize.height*.35f);
		button5.setTag(80000);

		CCSprite sprBtn5 = CCSprite.sprite("app_diner.png");
		sprBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn5, 2);

		CCLabel lblBtn5 = CCLabel.makeLabel("Free Spins", "font.ttf", 20);
		lblBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fCoinHeight*0.05f)));
		mainView.addChild(lblBtn5, 3);

		CCLabel lblCoinBtn5 = CCLabel.makeLabel("Google Leaderboards", "font.ttf", 20);
		lblCoinBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.1f)));
		mainView.addChild(lblCoinBtn5, 3);

		cost80000 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost80000.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost80000, 3);
		cost80000.setColor(coinColor);
		
		
		
		CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button6.setPosition(winSize.width*0.8f, winSize.height*.35f);
		button6.setTag(200000);

		CCSprite sprBtn6 = CCSprite.sprite("app_christmas.png");
		sprBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fCoinHeight*0.3f)));
		mainView.addChild(sprBtn6, 2);

		CCLabel lblBtn6 = CCLabel.makeLabel("Free Spins", "font.ttf", 20);
		lblBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fCoinHeight*0.05f)));
		mainView.addChild(lblBtn6, 3);

		CCLabel lblCoinBtn6 = CCLabel.makeLabel("Google Leaderboards", "font.ttf", 20);
		lblCoinBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.1f)));
		mainView.addChild(lblCoinBtn6, 3);

		cost200000 = CCLabel.makeLabel("FREE", "font.ttf", 20);
		cost200000.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fCoinHeight*0.35f)));
		mainView.addChild(cost200000, 3);
		cost200000.setColor(coinColor);
		
		// Close
		CCMenuItemImage buttonClose = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "actionClose");
		buttonClose.setPosition(winSize.width*0.5f, winSize.height*.15f);
		// This image is added straight to mainView, not to the menu, so it shows as a backing
		// under the Close label; only btnClose, which is passed to the menu, routes taps to
		// actionClose.
		mainView.addChild(buttonClose, 3);

		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this, "actionClose");
		btnClose.setPosition(winSize.width*0.5f, winSize.height*.15f);
		btnClose.setColor(ccColor3B.ccBLACK);
		mainView.addChild(btnClose, 3);
		
		// Only items passed to this menu receive touches; the sprites and labels above are drawn
		// without handling input.
		CCMenu menu = CCMenu.menu(button1, button2, button3, button4, button5, button6, btnClose);
		// At (0,0) the menu's origin matches mainView's, so item positions are read in the same
		// coordinates as the sprites placed around them.
		menu.setPosition(0, 0);
		mainView.addChild(menu, 1);

		// Add (0,0)
		mainView.setPosition(0, 0);
		this.addChild(mainView, 0);
		
		// Chk Back
		strGameID = SharedPref.getStringValue("game_id", "");
		// The previous game_id must be read before this write replaces it, or actionClose would
		// restore "gamesView" instead of the screen below.
		SharedPref.putValue("game_id", "gamesView");
		// Checks the back-button preference once per second until chkBack unschedules itself.
		this.schedule("chkBack", 1.0f);
		
	}

	///////////////////////////////////////////////////////////////////////////////////
	void creatLoadingView() {
		
	}

	///////////////////////////////////////////////////////////////////////////////////
	void creatConnectView() {
		
	}
	
	///////////////////////////////////////////////////////////////////////////
	 public void purchaseCoins(Object sender)
	 {
		 ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity();
		
		 // Buying Msg For Android
		 Message msg = new Message();
		 Bundle b = new Bundle();
 
		 // Starts per-frame calls to update for this layer, which close it once isBuying is true.
		 this.scheduleUpdate();
		 
		 // Declared final so the Runnable below can capture it; the sender is the menu item that
		 // was tapped.
		 final CCMenuItem button = (CCMenuItem)sender; 
		 // The tag is stored under "BUYCOIN_KIND" in a Bundle set as the Message's data.
		 b.putInt("BUYCOIN_KIND", button.getTag());   // Get button tag value
		
		 msg.setData(b);
		
		 
		 // Open the store page of the game picked by its button tag
		 activity.runOnUiThread(new Runnable()  
		 {public void run(){  
		
			 // The tag is read again inside the Runnable when it runs on the UI thread.
			 int buttonTagValue = button.getTag();
		 // A tag matching no case falls through the switch, so nothing is launched.
		 switch (buttonTagValue) {
		 case   1000 : 	
			 {
				 Intent intentJustWin1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welnelia.justwin"));   activity.startActivity(intentJustWin1); 
			 } break;
		 case   3200 : 	 
			 {
				 Intent intentSSSlots1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welnelia.ssslots1")); activity.startActivity(intentSSSlots1);
			 } break;
		 case   8000 : 	
			 {
				 Intent intentSSSlots2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welnelia.ssslots2"));  activity.startActivity(intentSSSlots2); 
			 } break;
		 case   20000 : 	
			 {
				 Intent intentUnicorns = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.welnelia.slotmachineunicorns"));activity.startActivity(intentUnicorns);
			 } break;
		 case   80000 : 			
			 {
				 Intent intentDiner = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.welnelia.slotmachinediner"));   activity.startActivity(intentDiner);
			 } break;
		
		 case   200000 : 	
			 {
				 Intent intentChristmas = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.welnelia.slotmachinechristmas"));   activity.startActivity(intentChristmas);
			 } break;
		 } // End of Switch
		
	}});
		
	 }

	//////////////////////////////////////////////////////////////////////////////////////////////////
	public void actionClose(Object sender) {
		// Popping the scene removes this overlay and returns to the scene pushed under it.
		CCDirector.sharedDirector().popScene();
	    if ( g_fFromGame )
			g_fFromGame = false;
		
	    // Option btn
		SharedPref.putValue("backbutton", false);
		// Restoring the saved id comes last, so it wins even when chkBack cleared game_id just
		// before calling this method.
		SharedPref.putValue("game_id", strGameID);
		
	}

	////////////////////////////////////////////////////////////////////////////////////
	 public void update(float dt)
	 {
	    // With isBuying true this runs every frame, so actionClose can be called more than once
	    // until updates stop.
	    if (isBuying)
	    	this.actionClose(null);
	 }

	 ////////////////////////////////////////////////////////////////////////////////
	 public void chkBack(float dt)
	 {
	   // Option btn
		 Boolean myBool = SharedPref.getBooleanValue("backbutton", false);
		 // The flag is reset to false first so the next poll does not close again, and chkBack is
		 // unscheduled before closing. The game_id cleared here is then overwritten by actionClose
		 // with the saved id.
		 if (myBool) {
			SharedPref.putValue("backbutton", false);
			SharedPref.putValue("game_id", "");
			this.unschedule("chkBack");
	   		this.actionClose(this);
		}
	 }
	
}

/*
 * Builds and runs the slot game's main menu: a top bar showing coins, level and XP, a four-page
 * scrolling grid of sixteen game buttons, a bottom bar of shop and bonus buttons, and several
 * popups kept off screen until needed. The constructor builds every node through createUI first,
 * and only then runs init and viewWillAppear, which read saved values from SharedPref into those
 * nodes, so that order must hold. After that, two timers drive the menu. changeLbl rotates the
 * banner text every two seconds. handleDropCoins animates the falling coins ten times a second and
 * also refreshes the coin count, the daily bonus button and the ad banner. Picking an unlocked
 * game stores its name and line count in SharedPref, shows a loading screen, and replaces this
 * layer with GameLayer one second later.
 */
package com.welnelia.game.Layers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.SessionManager;
import com.welnelia.game.common.Global;
import com.welnelia.game.common.Macros;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.util.NotificationPublisher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Buttons and timers reach their callbacks by method name, passed as a string to
 * CCMenuItemImage.item, CCMenuItemToggle.item or schedule, so renaming a method without updating
 * those strings breaks the link.
 */
public class MainMenuLayer extends CCLayer {

	/**
	 * Holds the last level-bar sprite made by sortLevelBar; only its texture is used, copied onto
	 * showLevel.
	 */
	CCSprite	image ;
	CCSprite	m_sprOverLay;
	CCSprite	m_sprMenuTop;
	CCSprite	m_sprLogo;
	
	CCColorLayer m_LayerTopBar;
	CCColorLayer m_LayerBottomBar;
	private CCColorLayer viewMoreCoins;
	private CCColorLayer viewMoreGames;
	CCColorLayer viewSettings;
	CCColorLayer viewScroll;
	CCColorLayer viewSplash;
	private CCColorLayer bonusCoins;
	CCColorLayer  viewFBNotLoggedIn;
	CCColorLayer viewLoading;
	
	CCMenuItem btnMoveLeft;
	CCMenuItem btnMoveRight;
	CCMenuItemToggle m_btnSound;
	CCMenuItemToggle switchSound;
	CCMenuItemToggle switchPublic;
	CCMenuItemToggle switchNotif;
	CCMenuItem btnHome;
	CCMenuItem btnCoin;
	
	/**
	 * Index i holds the button for game i+1; createScrollUI and viewWillAppear both rely on this
	 * order and on exactly sixteen entries.
	 */
	ArrayList<CCMenuItem> m_arrGameButton;
	/**
	 * The nine falling coin sprites, kept in the same order as moveCoinBy so that index i pairs a
	 * sprite with its fall speed.
	 */
	ArrayList<CCSprite> 	m_arrMoveCoin;
	
	CCSprite     	 moveCoin1,moveCoin2,moveCoin3,moveCoin4,moveCoin5,moveCoin6,moveCoin7,moveCoin8,moveCoin9;
	CCLabel optionXP;
	CCLabel optionLvl;
	CCLabel displayCoins;
	CCLabel 	 lblAlert1,lblAlert2,lblAlert3,lblBonusCoin;
	CCLabel     lblDisplayLevel,lblDisplayName;
	CCLabel	 lblDisplayLevelNOT,lblDisplayNameNOT;
	
	CCMenuItem game1;
	CCMenuItem game2;
	CCMenuItem game3;
	CCMenuItem game4;
	CCMenuItem game5;
	CCMenuItem game6;
	CCMenuItem game7;
	CCMenuItem game8;
	CCMenuItem game9;
	CCMenuItem game10;
	CCMenuItem game11;
	CCMenuItem game12;
	CCMenuItem game13;
	CCMenuItem game14;
	CCMenuItem game15;
	CCMenuItem game16;
	
	CCMenuItemImage btnBonusCoin;
	CCSprite showLevel;
	
	boolean bSound,bNotif,bPublic; 
	CGSize winSize;
	/**
	 * X of the first button's center on each page, chosen so the four buttons of a page sit
	 * centered on the screen.
	 */
	float scrollFirstPosX;
	
	int nudgeCounter;
	int holdCounter;
	int wonCounter;
	int currentWinCoins;
	/**
	 * Banner state for changeLbl: 0 means lblAlert1 shows next, 1 means lblAlert2, and 2 means
	 * lblAlert3.
	 */
	int lblCounter;
	int totalWInAmount;
	/**
	 * Index of the visible game page, 0 to 3; moveLeft and moveRight change it, and manageSlide
	 * hides whichever arrow would leave that range.
	 */
	int moveSlides;
	int prizeShuffleCounter;
	int row1Position;
	int row2Position;
	int row3Position;
	int row4Position;
	int row5Position;
	int winPostiion;
	int moveRow1Counter;
	int moveRow2Counter;
	int moveRow3Counter;
	int moveRow4Counter;
	int moveRow5Counter;
	int moveRow1Amount;
	int moveRow2Amount;
	int moveRow3Amount;
	int moveRow4Amount;
	int moveRow5Amount;
	
	int showWinItemsCounter;
	
	String nudgeStatus;
	String nudgeLastTime;
	String holdStatus;
	String winFlashStatus;
	String addWinStatus;
	String loadAdStatus;
	String endNudgeStatus;
	String showWinStatus;
	String chestWinStatus;
	
	String play;
	String won;
	int linesToSpin;
	int betAmount;
	int coinsAdd, chestWin;
	
	int showWinItems;
	String holdStatus1,holdStatus2,holdStatus3,holdStatus4,holdStatus5;
	String holdPressed1,holdPressed2,holdPressed3,holdPressed4,holdPressed5;
	String finished1,finished2,finished3,finished4,finished5;
	
	String cheatStatus;
	String cheatInfo;
	private boolean viewLoaded = true; 
	
	/**
	 * When true, changeLbl picks a random tip for lblAlert2 on each cycle; when false, lblAlert2
	 * keeps whatever text it already has.
	 */
	boolean defaultMessages;
	String spinSafe,advertStatus,autoSpinStatus;
	/**
	 * Fall distance in pixels per handleDropCoins tick for each coin; values are 11, 21, 31 or 41,
	 * so at ten ticks a second a coin falls 110 to 410 pixels per second.
	 */
	int moveCoinBy[]= new int[9];

String TAG = ">>>>> Welnelia ";

	public MainMenuLayer() {
		
		// Clears the director's cached data before this menu loads its own sprites.
		CCDirector.sharedDirector().purgeCachedData();
		
		// createUI must run before init and viewWillAppear, since both write into labels, toggles
		// and buttons that exist only after it.
		createUI();
        init();
        
        viewWillAppear();
        setIsTouchEnabled(true);
        // An empty game_id means no game or bonus screen is active; handleDropCoins re-shows the
        // banner only while game_id is not "bonus".
        SharedPref.putValue("game_id", "");   
        // No game is up on the main menu, whichever screen led here (a bonus round's Home too).
        ArcadiaSlotsActivity.gl = false;
        
        ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
        // The ad helper is set up only while its shown flag is false; banner visibility then
        // follows the stored isAdRemoved flag, which defaults to false, so ads show.
        if( GoogleAd.s_fShow == false ){
    		GoogleAd.init(s_activity);
        }
        if( SharedPref.getBooleanValue("isAdRemoved", false) == false )
        	GoogleAd.showAd();
        else
        	GoogleAd.hideAd();
    }
	
	
	/**
	 * Loads saved progress into the freshly built nodes, writes default values on first run, and
	 * starts the two menu timers.
	 */
	void init() {
    	
       winSize = CCDirector.sharedDirector().winSize();
		
		moveSlides   = 0;
		
		prizeShuffleCounter = 0;
		showWinItemsCounter=1;
		
		// sortLevelBar needs showLevel and lblAlert3, both made in createTopBar; it sets the
		// level-bar image and the text showing XP left to the next level.
		sortLevelBar();
		
		// A missing id1 marks the first launch: every default below is written once and then id1
		// is stored, so later launches take the else branch and keep their saved values.
		String id1 = SharedPref.getStringValue("id1", null);
		if( id1 == null ) {
        	SharedPref.putValue("bet", 200);
        	SharedPref.putValue("won", 0);
        	SharedPref.putValue("coins", 3000);
        	SharedPref.putValue("sound", true);
        	SharedPref.putValue("optionLines", 20);
        	SharedPref.putValue("optionBet", 1);
        	SharedPref.putValue("exp", 0);
        	SharedPref.putValue("notif", true);
        	SharedPref.putValue("public",true);
        	SharedPref.putValue("username", "Guest");
    		displayCoins.setString("3000");
        	
    		Date date = new Date();
    		// The key is the current time as text; this code only checks whether it exists.
    		String genkey = String.format("%s",date.toString());
        	
        	SharedPref.putValue("id1", genkey);
		}
		else{
			
			int coin = SharedPref.getIntValue("coins", 0);
			
			displayCoins.setString(String.format("%d",coin));
		}
   
        // SOUND
        
        if( SharedPref.getBooleanValue("sound", false) )
        {
        	
        	// Toggle index 0 is the sound-on image and index 1 the sound-off image, matching the
        	// order they were passed to CCMenuItemToggle.item in createTopBar.
        	m_btnSound.setSelectedIndex(0);
        
        } else {
        	
        	m_btnSound.setSelectedIndex(1);
        }
        
        // Level is worked out from XP each time it is read, not stored; for example, 150 XP gives
        // level 3.
        int xp = SharedPref.getIntValue("exp", 0 );
		optionXP.setString(String.format("%d",xp));
		optionLvl.setString( returnLevel( xp ));

		
		linesToSpin = SharedPref.getIntValue("optionLines", 0);     
		
		betAmount = SharedPref.getIntValue("optionBet", 0);
        
		
		row1Position = 20;
		row2Position = 20;
		row3Position = 20;
		row4Position = 20;
		row5Position = 20;
		

        
		// The banner starts with lblAlert1 fully visible and the other two labels transparent;
		// changeLbl then rotates opacity among the three.
		lblAlert1.setString("Arcadia Slots!");
		lblAlert2.setString("Tap Spin to Play");
		
		lblAlert1.setOpacity(255);
		lblAlert2.setOpacity( 0);
		lblAlert3.setOpacity( 0);
		defaultMessages = true;
		// With moveSlides at 0 this hides the left arrow, because page 0 is the first page.
		manageSlide();
		
		lblCounter = 0;
		
		// changeLbl runs every 2 seconds, so one full cycle through the three banner labels takes
		// 6 seconds; handleDropCoins runs every 0.1 seconds.
		schedule("changeLbl", 2.0f);
		schedule( "handleDropCoins", 0.1f);
				
		if( GoogleAd.isAdRemoved == false )
		{
			GoogleAd.showAd();
		}
		else
			GoogleAd.hideAd();
		
		winSize = CCDirector.sharedDirector().winSize();
		// The daily bonus button and its label start outside the window; the first handleDropCoins
		// tick moves them back if dailyBonus() reports a bonus is due.
		btnBonusCoin.setPosition( winSize.width + 1000, winSize.height + 1000);
		lblBonusCoin.setPosition( winSize.width + 1000, winSize.height + 1000);
	}
	

	
	
	/**
	 * createBasicUI must come first: it is the first method to set winSize, and the other create
	 * methods use winSize for every position.
	 */
	void createUI() { 
		createBasicUI();
		createMoreGamesView();
		createMoreCoinsView();
		createScrollUI();
		createLoadingView();
	}
	
	void createBasicUI(){
		
		winSize = CCDirector.sharedDirector().winSize();
		
		// Full-screen background at depth 0, below the coins (1), the top bar (1), the game pages
		// (3) and the arrows (4); popups go at depth 100.
		m_sprOverLay = CCSprite.sprite("feature_overlay_main@2x.png");
		m_sprOverLay.setPosition( winSize.width*0.5f, winSize.height*0.5f);
		addChild(m_sprOverLay, 0);
		
		btnMoveLeft = CCMenuItemImage.item("move_left@2x.png", "move_left@2x.png", this, "moveLeft" );
		btnMoveRight = CCMenuItemImage.item("move_right@2x.png", "move_right@2x.png", this, "moveRight" );
	
		
		btnMoveLeft.setPosition( winSize.width*.05f , winSize.height*0.5f );
		btnMoveRight.setPosition( winSize.width*.95f , winSize.height* 0.5f );
		
		// The menu sits at the origin so each item's position is in this layer's coordinates;
		// every menu below follows the same pattern.
		final CCMenu menu = CCMenu.menu(btnMoveLeft, btnMoveRight);
        menu.setPosition(0,0); 
        addChild(menu,4);
        
		createMoveCoin();
		createTopBar();
		createBottomBar();
		
	}
	
	/**
	 * Nine coin sprites start spread across the screen at different heights; two are at half scale
	 * and the rest near quarter scale, so they do not fall in step.
	 */
	void createMoveCoin() {
		
		m_arrMoveCoin = new ArrayList<CCSprite>(9);
		      
		
		moveCoin1 = CCSprite.sprite("move_coin@2x.png");
		moveCoin2 = CCSprite.sprite("move_coin@2x.png");
		moveCoin3 = CCSprite.sprite("move_coin@2x.png");
		moveCoin4 = CCSprite.sprite("move_coin@2x.png");
		moveCoin5 = CCSprite.sprite("move_coin@2x.png");
		moveCoin6 = CCSprite.sprite("move_coin@2x.png");
		moveCoin7 = CCSprite.sprite("move_coin@2x.png");
		moveCoin8 = CCSprite.sprite("move_coin@2x.png");
		moveCoin9 = CCSprite.sprite("move_coin@2x.png");
		
		moveCoin1.setScale(0.5f);
		moveCoin2.setScale(0.5f);
		moveCoin3.setScale(0.25f);
		moveCoin4.setScale(0.25f);
		moveCoin5.setScale(0.25f);
		moveCoin6.setScale(0.25f);
		moveCoin7.setScale(0.25f);
		moveCoin8.setScale(0.256f);
		moveCoin9.setScale(0.256f);
		
		// Start heights run from 110% down to 30% of the window height, so at least one coin
		// begins above the top edge.
		moveCoin1.setPosition(winSize.width * 0.3f, winSize.height * 1.1f);
		moveCoin2.setPosition(winSize.width * 0.82f, winSize.height * 1.0f );
		moveCoin3.setPosition(winSize.width * 0.2f, winSize.height * 0.9f);
		moveCoin4.setPosition(winSize.width * 0.45f, winSize.height * 0.8f);
		moveCoin5.setPosition(winSize.width * 0.63f, winSize.height * 0.7f);
		moveCoin6.setPosition(winSize.width * 0.7f, winSize.height * 0.6f);
		moveCoin7.setPosition(winSize.width * 0.92f, winSize.height * 0.5f);
		moveCoin8.setPosition(winSize.width * 0.1f, winSize.height * 0.4f);
		moveCoin9.setPosition(winSize.width * 0.55f, winSize.height * 0.3f);

		
			// Each sprite is added to the layer and to m_arrMoveCoin in the same order, which
			// keeps list index i paired with moveCoinBy[i].
			addChild(moveCoin1, 1);
			m_arrMoveCoin.add(moveCoin1);
			
			addChild(moveCoin2, 1);
			m_arrMoveCoin.add(moveCoin2);
			
			addChild(moveCoin3, 1);
			m_arrMoveCoin.add(moveCoin3);
			
			addChild(moveCoin4, 1);
			m_arrMoveCoin.add(moveCoin4);
			
			addChild(moveCoin5, 1);
			m_arrMoveCoin.add(moveCoin5);
			
			addChild(moveCoin6, 1);
			m_arrMoveCoin.add(moveCoin6);
			
			addChild(moveCoin7, 1);
			m_arrMoveCoin.add(moveCoin7);
			
			addChild(moveCoin8, 1);
			m_arrMoveCoin.add(moveCoin8);
			
			addChild(moveCoin9, 1);
			m_arrMoveCoin.add(moveCoin9);

			
				
			// giveRandom(4) returns 1 to 4, giving starting speeds of 11, 21, 31 or 41 pixels per
			// tick.
			for( int i=0;i<moveCoinBy.length;i++ ) {
				moveCoinBy[i] = (giveRandom(4)*10)+1;
			}
			
		}
	
	



		/**
		 * The bar sits at the origin, so child positions below are in window coordinates, even
		 * though several buttons lie far above the bar's 15% height.
		 */
		void createBottomBar() {

			m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height * 0.15f);
			m_LayerBottomBar.setPosition(0, 0);
			float f = CGRect.height(m_LayerBottomBar.getBoundingBox())/2;
			
			CCMenuItemImage btnMoreGames = CCMenuItemImage.item("menu_botton_moregames@2x.png", "menu_botton_moregames@2x.png", this, "gamesView" );			
			btnMoreGames.setPosition(winSize.width * 0.815f,winSize.height * 0.92f);			

			CCLabel lblMoreGames1 = CCLabel.makeLabel("_", "font.ttf", 15.0f);
			lblMoreGames1.setPosition(winSize.width *  0.85f,winSize.height * 0.91f);
			lblMoreGames1.setColor(ccColor3B.ccBLACK);
			
			CCLabel lblMoreGames2 = CCLabel.makeLabel("More Games", "font.ttf", 15.0f);
			lblMoreGames2.setPosition(winSize.width *  0.815f,winSize.height * 0.885f);
			lblMoreGames2.setColor(ccColor3B.ccWHITE);
			
			m_LayerBottomBar.addChild(lblMoreGames2,3);
			
			// btnBonusCoin is kept in a field so init and handleDropCoins can move it into and out
			// of view as the daily bonus becomes due.
			btnBonusCoin = CCMenuItemImage.item("menu_botton_buycoins@2x.png", "menu_botton_buycoins@2x.png", this, "bonusView");
			btnBonusCoin.setPosition( winSize.width * 0.5f, winSize.height * 0.89f);

			
			lblBonusCoin = CCLabel.makeLabel("Daily Bonus", "font.ttf", 15.0f);
			lblBonusCoin.setPosition(winSize.width *  0.5f,winSize.height * 0.855f);
			lblBonusCoin.setColor(ccColor3B.ccWHITE);
			
			m_LayerBottomBar.addChild(lblBonusCoin,3);
			
			// Both this button and the top-bar coin readout open coinsView.
			CCMenuItemImage btnMoreCoin = CCMenuItemImage.item("menu_botton_buycoins@2x.png", "menu_botton_buycoins@2x.png", this, "coinsView");
			btnMoreCoin.setPosition(winSize.width *  0.188f,winSize.height * 0.92f);
			
			CCLabel lblMoreCoin = CCLabel.makeLabel("_", "font.ttf", 15.0f);
			lblMoreCoin.setPosition(winSize.width *  0.218f,winSize.height * 0.91f);
			lblMoreCoin.setColor(ccColor3B.ccBLACK);
			
			CCLabel lblMoreCoin1 = CCLabel.makeLabel("More Coins", "font.ttf", 15.0f);
			lblMoreCoin1.setPosition(winSize.width *  0.188f,winSize.height * 0.885f);
			lblMoreCoin1.setColor(ccColor3B.ccWHITE);
			
			
			CCMenuItemImage btnNoAds = CCMenuItemImage.item("menu_botton_buycoins@2x.png", "menu_botton_buycoins@2x.png", this, "removeAds");
			btnNoAds.setPosition(winSize.width *  0.5f,winSize.height * 0.2f);
			
			CCLabel lblNoAds1 = CCLabel.makeLabel("Remove Ads", "font.ttf", 15.0f);
			lblNoAds1.setPosition(winSize.width *  0.5f,winSize.height * 0.17f);
			lblNoAds1.setColor(ccColor3B.ccWHITE);

			
			try{
				String versionName = "1.1.0";
	
				CCLabel lblVersion = CCLabel.makeLabel("v" + versionName, "font.ttf", 15.0f);
				lblVersion.setPosition(winSize.width *  0.95f,winSize.height * 0.12f);
				lblVersion.setColor(ccColor3B.ccBLACK);
				m_LayerBottomBar.addChild(lblVersion,3);
			}
			catch(Exception e ){
				
			}
			m_LayerBottomBar.addChild(lblMoreCoin1,3);
			
	    	ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();

			// When ads are removed, the Remove Ads button and label are parked outside the window
			// and left out of the menu, so they cannot be tapped; otherwise both are added.
			if( GoogleAd.isAdRemoved == true )
			{
    			CCMenu menu3 = CCMenu.menu(btnMoreCoin, btnMoreGames, btnBonusCoin);
			
    			btnNoAds.setPosition( winSize.width + 1000, winSize.height + 1000);
    			lblNoAds1.setPosition( winSize.width + 1000, winSize.height + 1000);
    			
    			menu3.setPosition(0,0);
    			m_LayerBottomBar.addChild(menu3,1);
			}
			else
			{
    			CCMenu menu3 = CCMenu.menu(btnMoreCoin, btnMoreGames, btnBonusCoin,btnNoAds);
				m_LayerBottomBar.addChild(lblNoAds1,3);
    			menu3.setPosition(0,0);
    			m_LayerBottomBar.addChild(menu3,1);
				
			}
			m_LayerBottomBar.setIsTouchEnabled(true);
			
			addChild(m_LayerBottomBar,0);
		
		}

	/**
	 * Every top-bar item shares one y, winSize.height times Global.TOP_BAR_POS_Y; the three alert
	 * labels overlap at the logo's spot and are told apart only by opacity.
	 */
	void createTopBar(){
			
		m_LayerTopBar = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height * 0.97f);
		m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
		m_sprMenuTop.setAnchorPoint(0.0f, 0.5f);
		m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);
		m_LayerTopBar.addChild(m_sprMenuTop, 0);
		float fTopBarHeight = winSize.height * Global.TOP_BAR_POS_Y;		
		
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition( winSize.width*0.5f, fTopBarHeight);
		m_LayerTopBar.addChild(m_sprLogo, 1);
		
		// This placeholder text is replaced in init or sortLevelBar before the constructor
		// returns.
		lblAlert1 = CCLabel.makeLabel("Some Example Test lblAlert1 Main Menu", "font.ttf", 20.0f);
		lblAlert1.setColor(ccColor3B.ccWHITE);
		lblAlert1.setPosition( winSize.width*0.5f, fTopBarHeight);
		m_LayerTopBar.addChild(lblAlert1, 1);
		  
		lblAlert2 = CCLabel.makeLabel("Some Example Test lblAlert2 Main Menu", "font.ttf", 20.0f);
		lblAlert2.setColor(ccColor3B.ccWHITE);
		lblAlert2.setPosition( winSize.width*0.5f, fTopBarHeight);
		m_LayerTopBar.addChild(lblAlert2, 1);
		
		lblAlert3 = CCLabel.makeLabel("Some Example Test lblAlert3 Main Menu", "font.ttf", 20.0f);
		lblAlert3.setColor(ccColor3B.ccWHITE);
		lblAlert3.setPosition( winSize.width*0.5f, fTopBarHeight);
		m_LayerTopBar.addChild(lblAlert3, 1);
		

		// sortLevelBar swaps this texture for one of the level_N images to show progress within
		// the current level.
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
		m_LayerTopBar.addChild(showLevel, 1);
 		
		optionLvl = CCLabel.makeLabel("33", "digital.ttf", 30.0f);
		optionLvl.setPosition(winSize.width * 0.710f, fTopBarHeight);
		optionLvl.setColor(ccColor3B.ccBLACK);
		m_LayerTopBar.addChild(optionLvl, 2);
			
		optionXP = CCLabel.makeLabel("0", "digital.ttf", 30.0f);
		optionXP.setPosition(winSize.width * 0.850f, fTopBarHeight);
		optionXP.setColor(ccColor3B.ccWHITE);
		m_LayerTopBar.addChild(optionXP, 2);
			
		CCSprite spCoin = CCSprite.sprite("coin@2x.png");
		spCoin.setPosition(winSize.width * 0.110f, fTopBarHeight);
		m_LayerTopBar.addChild(spCoin, 2);
		
		// Anchored by its left edge at the coin icon's x and scaled to 80% width, this button lies
		// behind the coin count, so tapping the coin readout opens coinsView.
		btnCoin = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
		btnCoin.setAnchorPoint(0.0f,  0.5f);
		btnCoin.setScaleX(0.8f);		
		btnCoin.setPosition(spCoin.getPosition().x, fTopBarHeight);

		displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30.0f);
		displayCoins.setPosition(winSize.width * 0.2f, fTopBarHeight);
		displayCoins.setColor(ccColor3B.ccWHITE);
		m_LayerTopBar.addChild(displayCoins, 2);
		
		CCMenuItem btnSoundOn = CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png" );		
		CCMenuItem btnSoundOff = CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png" );
		// A tap switches the toggle and then calls sound(), which sets the index again from the
		// stored flag so the image stays in step with SharedPref.
		m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
		m_btnSound.setPosition(winSize.width * .95f, fTopBarHeight);
		
		btnHome = CCMenuItemImage.item("home@2x.png","home1@2x.png", this, "home");	
		btnHome.setPosition( winSize.width*.05f, fTopBarHeight);
		

        final CCMenu menu = CCMenu.menu(btnCoin, m_btnSound,btnHome);
        menu.setPosition(0, 0);

        m_LayerTopBar.addChild(menu, 1);
        addChild(m_LayerTopBar, 1);
		
	}
	
	/**
	 * Built once and parked with its origin at the window's top-right corner, fully off screen;
	 * depth 100 keeps it above the game pages when it is moved back to the origin.
	 */
	void createMoreCoinsView() {
		
		viewMoreCoins = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

		final CCSprite spBack = CCSprite.sprite("feature_overlay_main@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		viewMoreCoins.addChild(spBack, 0);
		
		CCSprite spAlert = CCSprite.sprite("alertview@2x.png");
		spAlert.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		
		viewMoreCoins.addChild(spAlert, 1);
		
		CCSprite spMoreCoin = CCSprite.sprite("text_morecoins@2x.png");
		spMoreCoin.setPosition(winSize.width * 0.5f, winSize.height* .6f);
		viewMoreCoins.addChild(spMoreCoin, 2);
		
		CCLabel lblFirst = CCLabel.makeLabel("You need more coins you", "font.ttf", 18.0f);
		CCLabel lblSecond = CCLabel.makeLabel("can wait until your daily coins or buy more!", "font.ttf", 18.0f);
		
		lblFirst.setPosition(winSize.width * 0.5f, winSize.height*.52f);
		lblSecond.setPosition(winSize.width * 0.5f, winSize.height*.47f );
		
		viewMoreCoins.addChild(lblFirst, 2);
		viewMoreCoins.addChild(lblSecond, 2);
		
		
		// Later and the close button both hide the popup; Buy opens the coin shop through
		// coinsView, which also parks this popup.
		CCMenuItemImage btnLater = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "hideCoinPopup");
		btnLater.setPosition(winSize.width * .42f, winSize.height * .37f );
		CCLabel lblLater = CCLabel.makeLabel("Later", "font.ttf", 20.0f);
		lblLater.setPosition(btnLater.getPosition());
		viewMoreCoins.addChild(lblLater, 3);
		
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "coinsView");
		btnBuy.setPosition(winSize.width * .58f, winSize.height * .37f );

		CCLabel lblBuy = CCLabel.makeLabel("Buy", "font.ttf", 20.0f);
		lblBuy.setPosition(btnBuy.getPosition());
		viewMoreCoins.addChild(lblBuy, 3);
		
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideCoinPopup");
		btnClose.setPosition(winSize.width * .75f, winSize.height * .7f );
		
		final CCMenu menu = CCMenu.menu(btnLater, btnBuy, btnClose);
        menu.setPosition(0, 0); 
        viewMoreCoins.addChild(menu, 2);        
        
        addChild(viewMoreCoins, 100);
        
        viewMoreCoins.setPosition( winSize.width, winSize.height );
		
	}
	
	/**
	 * Same layout and text as the coins popup, but Buy opens gamesView, and Later or close call
	 * hideGamesPopup.
	 */
	void createMoreGamesView() {
		
		viewMoreGames = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

		final CCSprite spBack = CCSprite.sprite("feature_overlay_main@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		viewMoreGames.addChild(spBack, 0);
		
		CCSprite spAlert = CCSprite.sprite("alertview@2x.png");
		spAlert.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		
		viewMoreGames.addChild(spAlert, 1);
		
		CCSprite spMoreCoin = CCSprite.sprite("text_morecoins@2x.png");
		spMoreCoin.setPosition(winSize.width * 0.5f, winSize.height* .6f);
		viewMoreGames.addChild(spMoreCoin, 2);
		
		CCLabel lblFirst = CCLabel.makeLabel("You need more coins you", "font.ttf", 18.0f);
		CCLabel lblSecond = CCLabel.makeLabel("can wait until your daily coins or buy more!", "font.ttf", 18.0f);
		
		lblFirst.setPosition(winSize.width * 0.5f, winSize.height*.52f);
		lblSecond.setPosition(winSize.width * 0.5f, winSize.height*.47f );
		
		viewMoreGames.addChild(lblFirst, 2);
		viewMoreGames.addChild(lblSecond, 2);
		
		
		CCMenuItemImage btnLater = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "hideGamesPopup");
		btnLater.setPosition(winSize.width * .42f, winSize.height * .37f );
		CCLabel lblLater = CCLabel.makeLabel("Later", "font.ttf", 20.0f);
		lblLater.setPosition(btnLater.getPosition());
		viewMoreGames.addChild(lblLater, 3);
		
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "gamesView");
		btnBuy.setPosition(winSize.width * .58f, winSize.height * .37f );

		CCLabel lblBuy = CCLabel.makeLabel("Buy", "font.ttf", 20.0f);
		lblBuy.setPosition(btnBuy.getPosition());
		viewMoreGames.addChild(lblBuy, 3);
		
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideGamesPopup");
		btnClose.setPosition(winSize.width * .75f, winSize.height * .7f );
		
		final CCMenu menu = CCMenu.menu(btnLater, btnBuy, btnClose);
        menu.setPosition(0, 0); 
        viewMoreGames.addChild(menu, 2);        
        
        addChild(viewMoreGames, 100);
        
        viewMoreGames.setPosition( winSize.width, winSize.height );
		
	}

	/**
	 * Home on the main menu leaves the app by finishing the hosting activity.
	 */
	public void home( Object sender ) {

		ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity();					
		s_activity.finish();
	}
	
	/**
	 * The settings panel is built at the origin, then parked two window widths to the right, the
	 * same spot hideSettings returns it to.
	 */
	void creatSettingUI() {
		
		viewSettings = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height);
		viewSettings.setPosition(0, 0);
		
		CCSprite spSettingsBackground = CCSprite.sprite("feature_overlay_default@2x.png");
		spSettingsBackground.setPosition(winSize.width/2, winSize.height/2);
		spSettingsBackground.setOpacity(200);
		viewSettings.addChild(spSettingsBackground, 0);
		
		CCSprite spAlertImage = CCSprite.sprite("alertview@2x.png");
		spAlertImage.setPosition(winSize.width * 0.5f, winSize.height*0.5f);
		viewSettings.addChild(spAlertImage, 1);
		
		CGRect rect = spAlertImage.getBoundingBox();
		
		CCMenuItem btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideSettings");	
		// Offsets of 49% of the alert's width and 48% of its height from its center put the close
		// button near the alert's top-right corner.
		btnClose.setPosition(winSize.width * 0.5f + CGRect.width(rect)* .49f, winSize.height*0.5f + CGRect.height(rect) * .48f);
		final CCMenu menu = CCMenu.menu(btnClose);
        menu.setPosition(0, 0); 
        viewSettings.addChild(menu, 2);
        

		CCLabel lblSound = CCLabel.makeLabel("Sound", "font.ttf", 20.0f);	
		CCLabel lblNotif = CCLabel.makeLabel("Notifications", "font.ttf", 20.0f);	
		CCLabel lblProf = CCLabel.makeLabel("Public profile", "font.ttf", 20.0f);
		
		lblSound.setAnchorPoint(0.0f, 0.5f);
		lblNotif.setAnchorPoint(0.0f, 0.5f);
		lblProf.setAnchorPoint(0.0f, 0.5f);
		
		// These labels are children of the alert sprite, so their positions are in its local
		// space: rows at 77%, 50% and 23% of its height, left-aligned at 20% of its width.
		lblSound.setPosition(CGRect.width(rect) * .2f, CGRect.height(rect) * .77f);
		lblNotif.setPosition(CGRect.width(rect) * .2f, CGRect.height(rect) * 0.5f);
		lblProf.setPosition(CGRect.width(rect) * .2f, CGRect.height(rect) * .23f);
		
		spAlertImage.addChild(lblSound, 2);
		spAlertImage.addChild(lblNotif, 2);
		spAlertImage.addChild(lblProf, 2);
		
		addChild(viewSettings, 4);
		
		viewSettings.setPosition(winSize.width * 2, winSize.height);
	}
	
	
	void createScrollUI() {

		// The first game image is used only to measure button size; this sprite is never added to
		// the scene.
		CCSprite spButton = CCSprite.sprite("game1@2x.png");
		float f = CGRect.height(spButton.getBoundingBox()) * 1.05f;
		float fWidth = CGRect.width(spButton.getBoundingBox());
		// Four buttons of width w centered on screen have their centers at center minus 1.5w,
		// minus 0.5w, plus 0.5w and plus 1.5w; for example, a 1000-wide window and 200-wide
		// buttons give 200, 400, 600 and 800.
		scrollFirstPosX = winSize.width/2 - 1.5f * fWidth;
		
		viewScroll = CCColorLayer.node( ccColor4B.ccc4(255, 255, 255, 0), winSize.width * 3, winSize.height);
		
		// Only game1 and game2 start with unlocked art; viewWillAppear replaces every image, based
		// on the player's level, right after the constructor builds these.
		game1 = CCMenuItemImage.item("game1@2x.png", "game1@2x.png", this, "GameClassic20");
		game2 = CCMenuItemImage.item("game2@2x.png", "game2@2x.png", this, "GameHorse20");
		
		game3 = CCMenuItemImage.item("game3_locked@2x.png", "game3_locked@2x.png", this, "GameMega20");
		game4 = CCMenuItemImage.item("game4_locked@2x.png", "game4_locked@2x.png", this, "GameClassic30");
		game5 = CCMenuItemImage.item("game5_locked@2x.png", "game5_locked@2x.png", this, "GameHorse30");
		game6 = CCMenuItemImage.item("game6_locked@2x.png", "game6_locked@2x.png", this, "GameGem30");
		game7 = CCMenuItemImage.item("game7_locked@2x.png", "game7_locked@2x.png", this, "GameMega30");
		game8 = CCMenuItemImage.item("game8_locked@2x.png", "game8_locked@2x.png", this, "GameBingo30");
		game9 = CCMenuItemImage.item("game9_locked@2x.png", "game9_locked@2x.png", this, "GameZoo30");
		game10 = CCMenuItemImage.item("game10_locked@2x.png", "game10_locked@2x.png", this, "GameKings30");
		game11 = CCMenuItemImage.item("game11_locked@2x.png", "game11_locked@2x.png", this, "GameSports30");
		game12 = CCMenuItemImage.item("game12_locked@2x.png", "game12_locked@2x.png", this, "GameSnacks30");
		
		game13 = CCMenuItemImage.item("game_comingsoon@2x.png", "game_comingsoon@2x.png", this, "GameUntitled30");
		game14 = CCMenuItemImage.item("game_comingsoon@2x.png", "game_comingsoon@2x.png", this, "GameUntitledA30");
		game15 = CCMenuItemImage.item("game_comingsoon@2x.png", "game_comingsoon@2x.png", this, "GameUntitledB30");
		game16 = CCMenuItemImage.item("game_comingsoon@2x.png", "game_comingsoon@2x.png", this, "GameUntitledC30");

		
		m_arrGameButton = new ArrayList<CCMenuItem>();
		
		m_arrGameButton.add(game1);
		m_arrGameButton.add(game2);
		m_arrGameButton.add(game3);
		m_arrGameButton.add(game4);
		m_arrGameButton.add(game5);
		m_arrGameButton.add(game6);
		m_arrGameButton.add(game7);
		m_arrGameButton.add(game8);
		m_arrGameButton.add(game9);
		m_arrGameButton.add(game10);
		m_arrGameButton.add(game11);
		m_arrGameButton.add(game12);
		m_arrGameButton.add(game13);
		m_arrGameButton.add(game14);
		m_arrGameButton.add(game15);
		m_arrGameButton.add(game16);
		
		// Four buttons per page, one page per screen width
		for( int i = 0; i < 16; i++ ) {
			CCMenuItem button = m_arrGameButton.get(i);
			// For example, i=6 is page 1, column 2: x = width + 2*fWidth + scrollFirstPosX, the
			// third slot one screen to the right; paging then slides viewScroll by one window
			// width.
			button.setPosition(winSize.width * (i/4) + (i%4) * fWidth + scrollFirstPosX, winSize.height * 0.5f);
		}
		
		final CCMenu menu = CCMenu.menu(game1, game2, game3, game4, game5, game6, game7, game8, game9, game10, game11, game12, game13, game14, game15, game16);
		
        menu.setPosition(0, 0); 
        viewScroll.addChild(menu);
        
        viewScroll.setPosition(0, 0);
        
        addChild(viewScroll,3);
	}

	public void DailyBonus(Notification notif) {
		
	}
	
	/**
	 * Refreshes the coin, XP and level labels from SharedPref, then reruns viewWillAppear so any
	 * games unlocked by new XP become tappable.
	 */
	public void updateCoins(Notification notif) {
		
		displayCoins.setString(String.format("%d",SharedPref.getIntValue("coins", 0)));
	    
		int xp = SharedPref.getIntValue("exp", 0 );
		optionXP.setString(String.format("%d",xp));
		optionLvl.setString( returnLevel( xp ));
		viewWillAppear();

	}

	/**
	 * Works out each game button's lock state from the stored XP every time it runs, so unlocking
	 * needs no saved flag.
	 */
	void viewWillAppear() {
		
		prizeShuffleCounter = 0;
		
		int coins = SharedPref.getIntValue("coins", 0);
		
		// A coin count of 0 skips this label refresh; handleDropCoins still rewrites the coin
		// label on its next tick.
		if( coins != 0 ) {
			displayCoins.setString(String.format("%d",coins));
			int xp = SharedPref.getIntValue("exp", 0 );
			optionXP.setString(String.format("%d",xp));
			optionLvl.setString( returnLevel( xp ));
		}
		
		CCMenuItemSprite button;
		String strButton;
		int xp = SharedPref.getIntValue("exp", 0 );
		// returnLevel returns the level as text, so it is parsed back to an int for the
		// comparisons below.
		int level = Integer.valueOf(returnLevel( xp ));
		
		for( int i=0; i<16; i++ ) {
			
			button = (CCMenuItemSprite) m_arrGameButton.get(i);
			// Each button starts disabled and is enabled only in the unlocked branch below, so a
			// locked game cannot be tapped.
			button.setIsEnabled(false);
			boolean bLevelFlag = false;
			switch (i) {
			case 0:
			case 1:
				bLevelFlag = true;
				break;
			// Thresholds are strict comparisons: game3 opens at level 3, game4 at 5, and so on up
			// to game11 at 28, matching the levels isLevelUnlocked announces.
			case 2: //game3
				if( level > 2 )
					bLevelFlag = true;
				break;
			case 3: // game4
				if( level > 4 )
					bLevelFlag = true;
				break;
			case 4: // game5
				if( level > 6 )
					bLevelFlag = true;
				break;
			case 5: // game6
				if( level > 8 )
					bLevelFlag = true;
				break;
			case 6: // game7
				if( level > 10 )
					bLevelFlag = true;
				break;
			case 7: // game8
				if( level > 14 )
					bLevelFlag = true;
				break;
			case 8: // game9
				if( level > 19 )
					bLevelFlag = true;
				break;
			case 9: // game10
				if( level > 23 )
					bLevelFlag = true;
				break;
			case 10: // game11
				if( level > 27 )
					bLevelFlag = true;
				break;
			case 11: // game12
				if( level > 31 )
					bLevelFlag = false;
				break;
			case 12: // game13
				if( level > 35 )
					bLevelFlag = false;
				break;
			case 13: // game14
				if( level > 39 )
					bLevelFlag = false;
				break;
			case 14: // game15
				if( level > 43 )
					bLevelFlag = false;
				break;
			case 15: // game16
				if( level > 47 )
					bLevelFlag = false;
				break;
			default:
				bLevelFlag = false;
				break;
			}
			
			if( bLevelFlag == true ) {
				strButton = String.format("game%d@2x.png", i+1);
				button.setIsEnabled(true);
			} else {
				strButton = String.format("game%d_locked@2x.png", i+1);
			}
			CCSprite spButton = CCSprite.sprite(strButton);
			button.setNormalImage(spButton);
			button.setSelectedImage(spButton);
			
			SharedPref.putValue("alertpromo", "DONE");
			SharedPref.putValue("alertpromo0", "DONE");
			
			String str = SharedPref.getStringValue("adrelease", "");
			
			
	        String strJ = SharedPref.getStringValue(String.format("alertpromo%s",str),"");
	        if(!strJ.contentEquals("DONE") ) {
	        	SharedPref.putValue(String.format("alertpromo%s",str),"DONE");
	        }
	        viewLoaded = false;
	        
		}
		
		
	}

	
	
	/**
	 * Hides the banner, when ads are still on, before handing the screen to BonusView.
	 */
	void pushLoadPrize() {
		
		if( GoogleAd.isAdRemoved == false )
		{
			GoogleAd.hideAd();
		}
		
		Macros.REPLACE_LAYER( this, new BonusView());
	}
	
    // Unlock message for the given level, "NO" when nothing unlocks
    public static String isLevelUnlocked( int level )
    {
    	// Each listed level is the first at which viewWillAppear enables another button, for
    	// example level 3 for game3 and level 28 for game11; every other level, including 32 and
    	// above, returns "NO".
    	return( level == 3 ? "Unlocked Alien Invasion (20 Lines)" :
    			level == 5 ? "Unlocked Pharaoh's Gold (30 Lines)" :
    			level == 7 ?	"Unlocked Cool Signs (30 Lines)" :
    			level == 9 ?	"Unlocked Evil Ones (30 Lines)" :
    			level == 11 ?	"Unlocked Alien Invasion (30 Lines)":
    			level == 15 ?	"Unlocked Myth Makers (30 Lines)" :
    			level == 20 ?	"Unlocked Flower Power (30 Lines)" :
    			level == 24 ?	"Unlocked Medieval (30 Lines)" :
    			level == 28 ?	"Unlocked Cool Flags (30 Lines)" :
    			level == 32 ?	"NO" :
    			level == 36 ?	"NO" :
    			level == 40 ?	"NO" :
    			level == 44 ?	"NO" :
    			"NO" );
    }
    
    
    
    
    // Inverse of the XP curve 25*l*l - 25*l used in sortLevelBar
    public String returnLevel( int exp ) {
    	
    	// Solving 25*l*l - 25*l = exp for l gives (25 + sqrt(625 + 100*exp)) / 50; for example,
    	// exp 0 gives 1, exp 50 gives 2 and exp 100 gives about 2.56.
    	float e = (25 + (float) Math.sqrt(100*exp+625)) / 50;
    	
    	// Flooring keeps a player on a level until the XP for the next one is reached: 149 XP
    	// gives about 2.99 and stays at level 2, while 150 gives exactly 3.
    	int lvl = (int) Math.floor(e);
    	
    	return( String.format("%d",lvl));
    }

    /**
     * Pages run from 0 to 3; at either end, the arrow that would leave the range is hidden and
     * disabled, which is what keeps moveSlides in range.
     */
    public void manageSlide() {
    	
    	
    	if( moveSlides == 0 ) { // left side
    		btnMoveLeft.setIsEnabled(false); btnMoveLeft.setVisible(false);
    		btnMoveRight.setIsEnabled(true); btnMoveRight.setVisible(true);
    	} else if( moveSlides == 3 ) {
    		btnMoveLeft.setIsEnabled(true); btnMoveLeft.setVisible(true);
    		btnMoveRight.setIsEnabled(false); btnMoveRight.setVisible(false);
    	} else {
    		btnMoveLeft.setIsEnabled(true); btnMoveLeft.setVisible(true);
    		btnMoveRight.setIsEnabled(true); btnMoveRight.setVisible(true);
    	}
    	
    }
    
    

    /**
     * Each 2-second call shows one of three overlapping labels by opacity and advances lblCounter
     * from 0 to 1 to 2 and back to 0.
     */
    public void changeLbl( float dt ) {
    	
        if( lblCounter == 0 ) {
            lblCounter = 1;
            lblAlert1.setOpacity(255);
            lblAlert2.setOpacity(0);
            lblAlert3.setOpacity(0);
        } else if( lblCounter == 1 ) {
        	ArrayList<String> defaultMsg = new ArrayList<String>(5);
        	String str1 = "Tap Spin to Play";
        	String str2 = "3 'Bonus' for Bonus Game";
        	String str3 = "Wild plays anything!";
        	String str4 = "Bet More, Win More!";
        	String str5 = "Bet More, Win More!";

        	defaultMsg.add(str1);
        	defaultMsg.add(str2);
        	defaultMsg.add(str3);
        	defaultMsg.add(str4);
        	defaultMsg.add(str5);
        	
            // (int)(Math.random()*100) is 0 to 99, and mod 5 spreads it evenly over the five
            // entries; because the last two entries are the same, "Bet More, Win More!" comes up
            // two times in five.
            int random = (int)(Math.random() * 100) % defaultMsg.size();
            if(defaultMessages) {
                lblAlert2.setString(defaultMsg.get(random));
            }
            lblAlert1.setOpacity(0);
            lblAlert2.setOpacity(255);
            lblAlert3.setOpacity(0);
            lblCounter = 2;
        } else if( lblCounter == 2 ) {
            // lblAlert3 holds the XP-to-next-level text that sortLevelBar set.
            lblAlert1.setOpacity(0);
            lblAlert2.setOpacity(0);
            lblAlert3.setOpacity(255);
            lblCounter = 0;
        }
    }

    /**
     * Starts the in-app purchase of the remove-ads product through the activity, then records the
     * same product id in SessionManager.
     */
    public void removeAds( Object sender ) {
    	
    	ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
    	s_activity.actuallyBuyProduct( "com.welnelia.game.removeads");
        SessionManager.setSKUToBePurchased( "com.welnelia.game.removeads");
    }

    public void friendsView( Object sender ) {
    	
    }
    
    /**
     * Opens the daily bonus scene over the menu with pushScene, then stores when the next bonus is
     * due and schedules a reminder one day later.
     */
    public void bonusView( Object sender ) {
    	
    	// A game_id of "bonus" stops handleDropCoins from re-showing the banner while the bonus
    	// screen is up.
    	SharedPref.putValue("game_id", "bonus");   
    	
		if( GoogleAd.isAdRemoved == false )
		{
			GoogleAd.hideAd();
		}

		CCScene scene = CCScene.node();
		scene.addChild(new DailyBonusView());
		CCDirector.sharedDirector().pushScene(scene);

		
		
		// The yyyyMMddHH pattern gives ten digits, which fit in an int, so stamps compare as plain
		// numbers in time order.
		SimpleDateFormat sDate = new SimpleDateFormat("yyyyMMddHH");
		
		String mydaily = SharedPref.getStringValue("dailyBonus", null);

        Date date = new Date();

        int newDate = Integer.parseInt(sDate.format(date));
        
        // The stamp is split into year-month, day and hour as fixed-width substrings at positions
        // 0 to 6, 6 to 8 and 8 to 10.
        String mYearMonth = String.valueOf(newDate).substring(0, 6);
        String mDay 	  = String.valueOf(newDate).substring(6, 8);
        String mHour 	  = String.valueOf(newDate).substring(8, 10); 
        
        // Next bonus becomes available at the same hour on the following day
        int chnDay = Integer.parseInt(mDay);
        // For example, day 09 hour 17 becomes day 10 hour 17 with the same year and month; %02d
        // keeps the day two digits wide so the stamp stays ten digits long.
        chnDay = chnDay + 1;
        String strDay = String.format("%02d", chnDay);
        String mydaily1 = mYearMonth + strDay + mHour;

    	SharedPref.putValue("dailyBonus", mydaily1);
    	// 24*60*60*1000 is 86,400,000 ms, one day, which fits the int delay parameter.
    	scheduleNotification(getNotification("Daily Coin Bonus! Click to collect!"), 24 * 60 * 60 * 1000);

        date = new Date();
        
        Log.e(TAG, " My Daily: " + mydaily1 );
    	
    }
    
    /**
     * Pushes the coin shop over the menu, so popping it returns to this scene, then parks the
     * more-coins popup in case it was open.
     */
    public void coinsView( Object sender ) {
    	
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		CCDirector.sharedDirector().pushScene(scene); 
		viewMoreCoins.setPosition(winSize.width, winSize.height);
    }

    /**
     * Same as coinsView but for the games screen; it parks the more-games popup instead.
     */
    public void gamesView( Object sender) {

    	
		CCScene scene = CCScene.node();
		scene.addChild(new GamesView());
		CCDirector.sharedDirector().pushScene(scene); 
		viewMoreGames.setPosition(winSize.width, winSize.height);
    	
    }
    
    /**
     * Moving the scroll layer right by one window width reveals the previous page; for example,
     * page 2 at x = -2*width moves to x = -width.
     */
    public void moveLeft( Object sender ) {
    	
    	moveSlides--;
    	
    	viewScroll.setPosition( CGPoint.ccpAdd(viewScroll.getPosition(), CGPoint.ccp(winSize.width, 0)) );
    	
    	manageSlide();
    }

    /**
     * Slides the pages one window width left; at page 3 manageSlide hides this arrow, so the
     * scroll layer never goes past x = -3*width.
     */
    public void moveRight( Object sender ) {
    	moveSlides++;
    	viewScroll.setPosition( CGPoint.ccpSub(viewScroll.getPosition(), CGPoint.ccp(winSize.width, 0)) );
        manageSlide();
    }
    
    public void moreGamesView( Object sender ) {
    	
		CCScene scene = CCScene.node();
		scene.addChild(new GamesView());
		CCDirector.sharedDirector().pushScene(scene); 
    	
    	Macros.REPLACE_LAYER( this, new GamesView());
    	
    }

	 /**
	  * Returns the two digits after the decimal point of the fractional level, for example "56"
	  * for 100 XP (level value 2.56); Locale.US keeps a dot as the separator, so splitting on a
	  * dot works.
	  */
	 public String returnExp(int exp){
		
		 float e = (25 + (float) Math.sqrt(100*exp+625)) / 50;
		    	
		 String[] x = String.format(Locale.US, "%.2f", e).split("\\.");
		 return(x[1]);
		}
	    

	    /**
	     * Fills the level bar in tenths of progress through the current level, and writes the XP
	     * still needed for the next level into lblAlert3.
	     */
	    void sortLevelBar() { // Level Bar Design
			
	    	int exp = SharedPref.getIntValue("exp", 0);
	    	float e = (25 + (float) Math.sqrt(100*exp+625)) / 50;
	    	
	    	// Locale.US makes the decimal mark a dot, which the loop below searches for; for
	    	// example, 100 XP formats as "2.56".
	    	String str = String.format(Locale.US, "%.2f", e);
	    	
	    	int p = 0;
	    	
	    	for( int i = 0; i < str.length(); i++ ) {
	    		if( str.charAt(i) == '.') {
	    			
	    			// The digits after the dot give the percent of progress through the level, 0
	    			// to 99, because of the two-decimal format.
	    			p = Integer.valueOf(str.substring(i+1));
	    			break;
	    		}
	    	}

	    	String item;
	    	// Each band of ten picks one image: 56 gives level_6, 0 to 9 gives level_1, and 90 or
	    	// more gives level_full.
	    	if( p < 10 )
	    		item = "1";
	    	else if( p < 20 )
	    		item = "2";
	    	else if ( p < 30 )
	    		item = "3";
	    	else if ( p < 40 )
	    		item = "4";
	    	else if ( p < 50 )
	    		item = "5";
	    	else if ( p < 60 )
	    		item = "6";
	    	else if ( p < 70 )
	    		item = "7";
	    	else if ( p < 80 )
	    		item = "8";
	    	else if ( p < 90)
	    		item = "9";
	    	else
	    		item = "full";
	    	
        	image  = CCSprite.sprite(String.format("level_%s@2x.png",item));
        	
        	showLevel.setTexture(image.getTexture());
        	
	    	
	        int lvlcurrent 	= (int)  Math.floor(e);
	        int nextlvl    	= lvlcurrent + 1;
	        // Total XP needed for level l is 25*l*l - 25*l; at 100 XP the next level is 3, which
	        // needs 150, so the label reads "50 XP for Next Level".
	        int nextxp     	= (25 * nextlvl * nextlvl) - (25 * nextlvl);
	        int remainxp 	= nextxp - exp;
	        
	        
	        
	        lblAlert3.setString(String.format("%d XP for Next Level", remainxp));
	        
	    }
	    
	   /**
	    * Returns a value from 1 to by: a number from 0 to 9999, taken mod by, plus one; for
	    * example, by 4 gives 1, 2, 3 or 4. by must be positive, because mod zero throws.
	    */
	   int giveRandom( int by) {
		   
		   return(((int)(Math.random()*10000))%by)+1;
		   
	 	}
	    
	    /**
	     * Picks one of the three coin images from giveRandom(3), which returns 1, 2 or 3.
	     */
	    String randomCoinImg(){
	    	
	    	int randomNo = giveRandom(3);
	    	return  ( randomNo == 1 ? "move_coin_left@2x.png" : randomNo == 2 ? "move_coin_right@2x.png" : "move_coin@2x.png");

	    }
	    
	    /**
	     * Runs ten times a second and does four jobs: moves the coins, refreshes the coin label
	     * from SharedPref, shows or hides the daily bonus button, and re-shows the banner if it
	     * was hidden.
	     */
	    public void handleDropCoins(float dt) {
	        // Drop coins from top
	        final int minY = (int) -(winSize.height*.01f);
	        
	        // A coin is recycled once it falls below minY, 1% of the window height under the
	        // bottom edge, so it has fully left the screen before it jumps back to the top.
	        for( int i = 0; i < 9; i++ ) {
	        	CCSprite moveCoin = m_arrMoveCoin.get(i);
	        	if( moveCoin.getPosition().y < minY ) {
	        		// Each recycled coin gets a new speed, an opacity from 1 to 255 and a start 5
	        		// to 75 pixels above the top edge, so the coins do not fall in a fixed
	        		// pattern.
	        		moveCoinBy[i] = (giveRandom(4)*10) + 1;
	        		moveCoin.setOpacity(giveRandom(255));
	        		moveCoin.setPosition(moveCoin.getPosition().x, winSize.height + giveRandom(15)*5 );
	        		
	                CCSprite spCoin = CCSprite.sprite(randomCoinImg());
	                // cleanup stops any actions running on the sprite before its texture is
	                // swapped to a randomly chosen coin image.
	                moveCoin.cleanup();
	                moveCoin.setTexture(spCoin.getTexture());
	        	}
	        	// Every coin, recycled or not, then moves down by its own speed; for example,
	        	// speed 21 moves it 210 pixels per second.
	        	moveCoin.setPosition(moveCoin.getPosition().x, moveCoin.getPosition().y - moveCoinBy[i]);
	        }
	        
	        // Reading coins on every tick shows changes made by other scenes within a tenth of a
	        // second of returning to the menu.
	        int coin = SharedPref.getIntValue("coins", 0);
	        displayCoins.setString(String.format("%d",coin));
		

		// While a bonus is due, dailyBonus() also sets game_id to "bonus", which stops the ad
		// check below from re-showing the banner.
		if( dailyBonus() ) {
			
			winSize = CCDirector.sharedDirector().winSize();
			btnBonusCoin.setPosition( winSize.width * 0.5f, winSize.height * 0.89f);
			lblBonusCoin.setPosition(winSize.width *  0.5f,winSize.height * 0.855f);
		
		} else {
			winSize = CCDirector.sharedDirector().winSize();
			btnBonusCoin.setPosition( winSize.width + 1000, winSize.height + 1000);
			lblBonusCoin.setPosition( winSize.width + 1000, winSize.height + 1000);
			
		}
		
    	ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();

		// The banner is re-shown only when the ad helper reports it hidden and neither the bonus
		// screen nor a due bonus has set game_id to "bonus".
		if( GoogleAd.s_fShow == false && !SharedPref.getStringValue("game_id", "").equals("bonus")){
				if( GoogleAd.isAdRemoved == false )
					GoogleAd.showAd();
			else
				GoogleAd.hideAd();
		}
		
	}

    /**
     * Parks the settings panel two window widths to the right, the same spot creatSettingUI uses.
     */
    public void hideSettings(Object sender) {
    	
    	Log.i("closebutton","clicked");
    	
    	viewSettings.setPosition(winSize.width*2, winSize.height);

    	
    }

    public void showSettings(Object sender) {
    	
    	if( SharedPref.getBooleanValue("notif", false) ) {}
    	
    	if( SharedPref.getBooleanValue("public", false) ) {}
    	
    	if( SharedPref.getBooleanValue("sound", false) ) {}
    	
    }
    	
    
    public void changePublic(Object sender) {
    	
    	if( SharedPref.getBooleanValue("public", false) ) {

    		SharedPref.putValue("public", false);
    		switchPublic.setSelectedIndex(1);
    	} else {
    		SharedPref.putValue("public", true);
    		switchPublic.setSelectedIndex(0);
    	}
    	
    	if( SharedPref.getBooleanValue("notif", false) ) {
    		SharedPref.putValue("notif", false);
    		switchNotif.setSelectedIndex(1);
    	} else {
    		SharedPref.putValue("notif", true);
    		switchNotif.setSelectedIndex(0);
    	}
    	
    	if( SharedPref.getBooleanValue("sound", false) ) {
    		SharedPref.putValue("sound", false);
    		switchSound.setSelectedIndex(1);
    		m_btnSound.setSelectedIndex(1);
    	} else {
    		SharedPref.putValue("sound", true);
    		switchSound.setSelectedIndex(0);
    		m_btnSound.setSelectedIndex(0);
    	}
    }

    /**
     * Flips the stored sound flag and sets the toggle to match, index 0 for on and 1 for off, so
     * the toggle image follows SharedPref rather than the tap alone.
     */
    public void sound(Object sender) {

    	if( SharedPref.getBooleanValue("sound", false) ) {
    		SharedPref.putValue("sound", false);
    		m_btnSound.setSelectedIndex(1);
    	} else {
    		SharedPref.putValue("sound", true);
    		m_btnSound.setSelectedIndex(0);
    	}
    }

    

    public void downloadNow( Object sender ){
    }
    
    public void downloadCancel( Object sender ){
    }
    
    
    /**
     * Each game button's callback only passes its game id and line count to gameengine; for
     * example, GameMega20 sends "mega" and "20".
     */
    public void GameMega20( Object sender) {
    	
    	gameengine( "mega", "20" );
       }

    public void GameMega30( Object sender) {
    	
    	gameengine( "mega", "30" );
       }
    
    public void GameClassic20( Object sender) {
    	
    	gameengine( "slot", "20" );
       }
    public void GameClassic30( Object sender) {
    	
    	gameengine( "slot", "30" );
       }
    
    public void GameGem30( Object sender) {
    	
    	gameengine( "gems", "30" );
       }
    
    public void GameHorse20( Object sender) {
    	
    	gameengine( "horse", "20" );
       }
    
    public void GameHorse30( Object sender) {
    	
    	gameengine( "horse", "30" );
       }

    public void GameBingo30( Object sender) {
    	
    	gameengine( "bingo", "30" );
       }

    public void GameSports30( Object sender) {
    	
    	gameengine( "sports", "30" );
       }
    
    public void GameSnacks30( Object sender) {
    	
    	gameengine( "snacks", "30" );
       }

    public void GameKings30( Object sender) {
    	
    	gameengine( "kings", "30" );
       }

    public void GameZoo30( Object sender) {
    	
    	gameengine( "zoo", "30" );
       }
    
    /**
     * All four untitled buttons send the same id, "untitled", and the same line count, "30".
     */
    public void GameUntitled30( Object sender) {
    	
    	gameengine( "untitled", "30" );
       }
    public void GameUntitledA30( Object sender) {
    	
    	gameengine( "untitled", "30" );
       }
    public void GameUntitledB30( Object sender) {
    	
    	gameengine( "untitled", "30" );
       }
    public void GameUntitledC30( Object sender) {
    	
    	gameengine( "untitled", "30" );
       }
    
    /**
     * Stores the chosen game, for example game_name "horse (20)", game_lines 20 and game_id
     * "horse"; lines must be a decimal string, since Integer.valueOf throws otherwise, and every
     * caller here passes "20" or "30".
     */
    public void gameengine( String gamename, String lines) {
    	
    	SharedPref.putValue("game_name", String.format("%s (%s)",gamename,lines) );
    	SharedPref.putValue("game_lines", Integer.valueOf(lines));
        SharedPref.putValue("game_id", gamename);
        
        // Stops the coin animation, and with it the ad and bonus checks that share its tick,
        // before the screen changes.
        unschedule("handleDropCoins");
        
        // Moving the loading view to the origin covers the menu, because it sits at depth 100.
        viewLoading.setPosition(0, 0);
        
        // The one-second wait lets the loading image be drawn before launchGame builds GameLayer.
        schedule( "launchGame", 1.0f );

    }

    /**
     * Unschedules itself first, so this one-second timer fires only once.
     */
    public void launchGame( float dt ){
    	
    	unschedule( "launchGame" );
    	Macros.REPLACE_LAYER( this, new GameLayer());
    }

    public void startGame( float dt ){
    	
    	Macros.REPLACE_LAYER( this, new GameLayer());
    	
    }

    /**
     * Built once and parked off screen at the window's top-right corner until gameengine moves it
     * to the origin.
     */
    void createLoadingView() {
		
    	viewLoading = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

    	final CCSprite spBack = CCSprite.sprite("loading@2x.png");
		spBack.setPosition(winSize.width / 2, winSize.height / 2);
		viewLoading.addChild(spBack);
		
		addChild(viewLoading, 100);
		viewLoading.setPosition(winSize.width, winSize.height);
}


	    
/**
 * Parks the more-coins popup back at the window's top-right corner, outside the visible area.
 */
public void hideCoinPopup(Object sender) {
	
		viewMoreCoins.setPosition(winSize.width, winSize.height);
		hideGamesPopup(this);
		

	}
public void hideGamesPopup(Object sender) {
	
	viewMoreCoins.setPosition(winSize.width, winSize.height);

}
	 
	    
	    
	    
	/**
	 * One-shot timer callback: it unschedules itself, then parks viewSplash outside the window.
	 */
	public void removeSplash(float dt ) {
    	
		unschedule("removeSplash");
    	viewSplash.setPosition(winSize.width, winSize.height);
    }
    



  	/**
  	 * Reports whether the stored next-bonus stamp, in yyyyMMddHH form, has been reached, checking
  	 * both the whole stamp and the hour of day.
  	 */
  	public boolean dailyBonus(){
  		{
  			
  	    	int newDate;
  	        int oldDate;
  	        
  	    	boolean bBonusDue = false;
  	    	
  			SimpleDateFormat sDate = new SimpleDateFormat("yyyyMMddHH");
  			
  			String myDaily = SharedPref.getStringValue("dailyBonus", null);
  	          
  			// With no stamp stored yet, a fixed ten-digit stamp with hour 00 is written, so the
  			// hour test below passes for it.
  			if( myDaily == null ) {
  				Date date = new Date();
  		    	SharedPref.putValue("dailyBonus","2015010100");
  		    	myDaily = "2015010100";
  			}

            Date date = new Date();
            
            newDate = Integer.parseInt(sDate.format(date));

  			oldDate = Integer.parseInt(myDaily);

            // Hours are the last two digits of each stamp, taken as substrings and parsed
            // separately.
            String newHour = String.valueOf(newDate).substring(8, 10);
            String oldHour = String.valueOf(oldDate).substring(8, 10);
            
            int nNewHour = Integer.parseInt(newHour);
            int nOldHour = Integer.parseInt(oldHour);

  			// Both tests must pass: with the stored stamp at day 10 hour 17 and the time now at
  			// day 11 hour 16, the stamp is larger but 16 is less than 17, so the bonus waits until
  			// hour 17.
  			if( newDate > oldDate && nNewHour >= nOldHour ) {
  				bBonusDue = true;
  		    	SharedPref.putValue("game_id", "bonus");   
  			}
  			else
  				bBonusDue = false;
  			
  			return bBonusDue;
  		    	
  		}
  	}
  	
	
private class MyAsync extends AsyncTask {
    	
        @Override
        protected void onPreExecute() {
                super.onPreExecute();
                
        }

        @Override
        protected Object doInBackground(Object... params) {
                try{
	                Macros.REPLACE_LAYER( MainMenuLayer.this, new GameLayer());
                } catch(Exception e){
                	e.printStackTrace();
                }
                return null;
        }
    }

	    
	    
	    /**
	     * Sets a one-shot alarm that broadcasts to NotificationPublisher after delay milliseconds
	     * of elapsed time, waking the device if it is asleep; elapsed time keeps counting during
	     * sleep and ignores wall-clock changes.
	     */
	    private void scheduleNotification(final Notification notification, final int delay) {
	        final ArcadiaSlotsActivity s_activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity();
	        final String ns = Context.NOTIFICATION_SERVICE;

	        final NotificationManager notificationManager = (NotificationManager)(s_activity.getSystemService(ns));

			Intent notificationIntent = new Intent(s_activity, NotificationPublisher.class);
	        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so setting the
	        // alarm again replaces the earlier alarm instead of adding a second one.
	        final PendingIntent pendingIntent = PendingIntent.getBroadcast(s_activity,
	            0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);	        

	        final long futureInMillis = SystemClock.elapsedRealtime() + delay;
	        final AlarmManager alarmManager = (AlarmManager)(s_activity.getSystemService(Context.ALARM_SERVICE));
	        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
	        
	    }

	    private Notification getNotification(final String content) {
	        return null;
	    }  	
}

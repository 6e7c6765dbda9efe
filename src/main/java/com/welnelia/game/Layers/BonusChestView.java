/*
 * Runs a bonus round on a cocos2d layer: a scheduled chain of loadPrize and shuffleDailyPrize1
 * flashes gold into one random chest of ten, four times, then enables the chests so the player can
 * tap the one where the gold last showed. prizeChest passes the tapped tag to checkIfWonPrize,
 * which compares it with winPostion, rolls a prize on a hit and hands it to manageWin. manageWin
 * and addWinCoins credit it to the stored "coins" and "won" totals while the top-bar label counts
 * up. closeBonus pops the scene three seconds after any pick, and handleDropCoins keeps nine
 * symbol sprites falling meanwhile.
 */
package com.welnelia.game.Layers;

import android.util.Log;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.Global;
import com.welnelia.game.common.Macros;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import java.util.ArrayList;
import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class BonusChestView extends CCLayer {
	private CGSize winSize;
	private CCMenuItemImage btnHome;
	private CCMenuItemToggle m_btnSound;
	private CCLabel lblAlert1, lblAlert2, optionXP, optionLvl, displayCoins;
	private CCSprite m_sprMenuTop, m_sprLogo, showLevel;
	private CCMenuItemImage btnBuyCoins;
	/**
	 * coinsAdd counts coins already credited in the running count-in, and currentWinCoins is its
	 * target; prizeShuffleCounter counts finished shuffles, and winPostion holds the 1-based tag
	 * of the chest that showed gold in the latest shuffle.
	 */
	private int coinsAdd, currentWinCoins, prizeShuffleCounter, winPostion;
	/**
	 * True while addWinCoins is scheduled, so a small win in manageWin raises the target instead
	 * of scheduling it a second time.
	 */
	private boolean addWinStatus;
	
	final int N_BOX=10;
	/**
	 * The chest at index i carries tag i+1, so tags run from 1 to 10.
	 */
	private CCMenuItemImage[] prizeChests =new CCMenuItemImage[N_BOX];
	
	private CCColorLayer mainView;
	
	String TAG=">>>>> Welnelia ";
	
	/**
	 * The nine falling sprites in the order they were added; moveCoinBy[i] is how many pixels
	 * sprite i drops per tick.
	 */
	ArrayList<CCSprite> m_arrMoveCoin;
	CCSprite moveCoin1,moveCoin2,moveCoin3,moveCoin4,moveCoin5,moveCoin6,moveCoin7,moveCoin8,moveCoin9;
	int[] moveCoinBy=new int[9];
	
	
	
	public BonusChestView(){
		this.setIsTouchEnabled(true);
		
		// creatUI must run before init, which writes into the labels and the sound toggle that
		// creatUI builds.
		creatUI();
		init();
		
	}
	private void init(){
		/**
		 * init lock for delay shuffle
		 */
		this.prizeShuffleCounter = 0;
		
		
		
		sortLevelBar();
		// The first loadPrize fires after one second; with the counter at 0 it starts the shuffle
		// chain instead of enabling the chests.
		this.schedule("loadPrize", 1.0f);
		/**
		 * init config user
		 */
    	this.displayCoins.setString(String.format("%d",SharedPref.getIntValue("coins", 0)));
    	/**
		 * check sound
		 */
		if(!SharedPref.getBooleanValue("sound",false))
    		m_btnSound.setSelectedIndex(1);
    	else
    		m_btnSound.setSelectedIndex(0);
    			
    	/**
		 * check level
		 */
		int n = SharedPref.getIntValue("exp", 0);
    	// XP shows the raw stored "exp"; the level label shows returnLevel's whole level, while
    	// sortLevelBar picked the bar image from the fraction.
    	this.optionXP.setString(String.format("%d",n));
    	String level = this.returnLevel(n);
    	this.optionLvl.setString(level);
		
    	this.lblAlert1.setString("Follow the gold");
    	// Drives the falling symbols every 0.1 seconds, independently of the chest rounds.
    	this.schedule("handleDropCoins", 0.1f);
		
	}
	
    
	void creatUI(){
		// creatBasicUI sets winSize, which creatMainView also reads, so it has to come first.
		creatBasicUI();
		creatMainView();
		
	}
	void creatBasicUI(){
	    winSize = CCDirector.sharedDirector().winSize();
	
        // A grey translucent backdrop (alpha 100 of 255) at z 0, under everything else.
        CCColorLayer pBackground = CCColorLayer.node(ccColor4B.ccc4(166,174,177, 100), winSize.width, winSize.height);
        pBackground.setPosition(0, 0);
        addChild(pBackground, 0);
	
	    creatTopBar();
	    createMoveCoin();
	}
	
	/**
	 * Builds the top bar from a sprite chosen by the stored "game_id"; every child sits at half
	 * the bar's height, which centres it vertically in the bar's own coordinates.
	 */
	void creatTopBar(){
		String strGameID = SharedPref.getStringValue("game_id", "");

        /* top bar -------------------------*/
        m_sprMenuTop = CCSprite.sprite("menu_top_" + strGameID + "@2x.png");
        m_sprMenuTop.setAnchorPoint(0.0f, 0.5f);
        m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);
        
        final float fTopBarHeight = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2f;
        
        // logo
        m_sprLogo = CCSprite.sprite("logo@2x.png");
        m_sprLogo.setPosition( winSize.width * 0.5f, fTopBarHeight);
        m_sprMenuTop.addChild(m_sprLogo, 0);
        
        // bonus game title
        lblAlert2 = CCLabel.makeLabel("Bonus Game", "font.ttf", 20);
        lblAlert2.setColor(ccColor3B.ccWHITE);
        lblAlert2.setPosition( winSize.width * 0.5f, fTopBarHeight );
        m_sprMenuTop.addChild(lblAlert2, 1);
        
        // game level
        showLevel = CCSprite.sprite("level_0@2x.png");
        showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
        m_sprMenuTop.addChild(showLevel, 1);
        
        //option_lvl
        this.optionLvl = CCLabel.makeLabel("33", "digital.ttf", 30);
        this.optionLvl.setPosition(winSize.width * 0.71f, fTopBarHeight);
        this.optionLvl.setColor(ccColor3B.ccBLACK);
        m_sprMenuTop.addChild(optionLvl, 2);
        
        //exp
        this.optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
        this.optionXP.setPosition(winSize.width * 0.85f, fTopBarHeight);
        this.optionXP.setColor(ccColor3B.ccWHITE);
        m_sprMenuTop.addChild(optionXP, 2);
        
        // coins
        CCSprite spCoin = CCSprite.sprite("coin@2x.png");
        spCoin.setPosition(winSize.width * 0.11f, fTopBarHeight);
        m_sprMenuTop.addChild(spCoin, 2);
        
        // This backing image is anchored on its left edge at the coin icon's x; tapping it opens
        // the coin store through coinsView.
        btnBuyCoins	= CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
        btnBuyCoins.setAnchorPoint(0.0f, 0.5f);
        btnBuyCoins.setScaleX(0.8f);
        btnBuyCoins.setPosition(spCoin.getPosition().x, fTopBarHeight);
        this.displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30);
        this.displayCoins.setPosition(winSize.width * 0.2f, fTopBarHeight);
        this.displayCoins.setColor(ccColor3B.ccWHITE);
        m_sprMenuTop.addChild(this.displayCoins, 2);
        
            // sound
        CCMenuItem btnSoundOn 	= 	CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png");
        CCMenuItem btnSoundOff 	= 	CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png");
        // Index 0 shows the on image and index 1 the off image; each tap calls sound().
        m_btnSound 				= 	CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
        m_btnSound.setPosition(winSize.width * 0.95f, fTopBarHeight);

        // home
        btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
        btnHome.setPosition(winSize.width * 0.05f, fTopBarHeight);

        // top bar menu
        CCMenu menu = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);
        // The menu sits at the origin, so item positions are read in the bar's coordinates.
        menu.setPosition(0, 0);
        m_sprMenuTop.addChild(menu, 1);

        // z 3 keeps the bar above the main view (z 0) and the falling symbols (z 1).
        addChild(m_sprMenuTop, 3);
        /* ---- . top bar end -------------------*/
	}
	/**
	 * A fully transparent full-screen layer holds the backdrop, the text area with lblAlert1, and
	 * the ten chests.
	 */
	void creatMainView(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		this.mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack= CCSprite.sprite("feature_overlay_chest_"+strGameID+"@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		this.mainView.addChild(spBack, 0);
		
		// loaded and positioned but never added to the view
		CCSprite spBack1= CCSprite.sprite("allcoins@2x.png");
		spBack1.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		//alert bar
		spBack= CCSprite.sprite("bonus_textarea@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
		this.mainView.addChild(spBack, 1);
		//alert label
		this.lblAlert1 = CCLabel.makeLabel("Label", "font.ttf", 30);
        this.lblAlert1.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
        this.mainView.addChild(lblAlert1,5);
        //chests
        CCMenu menu = CCMenu.menu();
        for (int i = 0; i < this.N_BOX; i++) {
        	this.prizeChests[i] = CCMenuItemImage.item("chest@2x.png", "chest@2x.png", this, "prizeChest");
        	// Two rows of five; e.g. i = 7 gives row 1, col 2, so x = (0.16 + 0.34) = 0.50 of the
        	// width and y = (0.42 - 0.23) = 0.19 of the height.
        	int row=i/5,col=i%5;
        	this.prizeChests[i].setPosition(winSize.width*(0.16f+0.17f*(col))
        			,winSize.height*(0.42f-row*(0.23f)));
        	// Tags start at 1 to line up with winPostion; checkIfWonPrize subtracts 1 to index the
        	// array.
        	this.prizeChests[i].setTag(i+1);
        	this.mainView.addChild(this.prizeChests[i],1);
        	// The menu delivers taps on each chest to prizeChest.
        	menu.addChild(prizeChests[i]);
		}
        menu.setPosition(0, 0);
        this.mainView.addChild(menu, 1);
        
        
        
        this.mainView.setPosition(0, 0);
        addChild(this.mainView, 0);

		
	}
	/**
	 * Picks the level-bar image from how far the player is through the current level.
	 */
	private void sortLevelBar(){
		
		int n = SharedPref.getIntValue("exp", 0);
        // The same level formula as returnLevel; solving it gives exp = 25 * level * (level - 1),
        // so level 2 starts at 50 exp and level 3 at 150. For n = 75, fr is (25 + sqrt(8125)) / 50
        // ≈ 2.30, which gives 30 and bar "4".
        float fr = (25f + (float)Math.sqrt(n * 100 + 625)) / 50f;
        
        // The bar uses only the two decimals of fr, e.g. 1.37 gives 37 and selects "4"; 90 and
        // above select "full". US formatting keeps the '.' in every locale.
        String str = String.format(Locale.US, "%.2f", fr);
        
        // fractional part of the level
        int nLastNumber = 0;
        
        for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if(c == '.'){
				String sub = str.substring(i + 1);
				// The text after the dot is two digits, so "2.05" gives 5.
				nLastNumber = Integer.valueOf(sub);
				break;
			}
		}
		String lvl = "1";
		if (nLastNumber < 10)
			lvl = "1";
		else if (nLastNumber < 20)
			lvl = "2";
		else if (nLastNumber < 30)
			lvl = "3";
		else if (nLastNumber < 40)
			lvl = "4";
		else if (nLastNumber < 50)
			lvl = "5";
		else if (nLastNumber < 60)
			lvl = "6";
		else if (nLastNumber < 70)
			lvl = "7";
		else if (nLastNumber < 80)
			lvl = "8";
		else if (nLastNumber < 90)
			lvl = "9";
		else
			lvl = "full";
		
		// A throwaway sprite is built only to borrow its texture for showLevel.
		CCSprite sp = CCSprite.sprite(String.format("level_%s@2x.png", lvl));
        this.showLevel.setTexture(sp.getTexture());
	}
	/**
	 * Scheduled at 0.001 seconds, so it runs about once a frame. Each tick adds one coin to the
	 * stored "coins" and "won" and to the label, until coinsAdd reaches currentWinCoins. It then
	 * stops itself, plays the drop sound if sound is on, and clears the target and the flag. A 20
	 * coin prize takes 20 counting ticks plus one to stop.
	 */
	public void addWinCoins(float dt){
		
		//If eql
		if(this.coinsAdd == this.currentWinCoins){
			unschedule("addWinCoins");
			if(SharedPref.getBooleanValue("sound", false))
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);  
			this.currentWinCoins = 0;
			this.addWinStatus = false;
		}else{
			int won = SharedPref.getIntValue("won",0);
    		won++;
    		SharedPref.putValue("won",won);

    		int tam = SharedPref.getIntValue("coins", 0);
    		tam++;
    		SharedPref.putValue("coins", tam);
			//We have to add the winns

			this.displayCoins.setString(String.format("%d",tam));
			this.coinsAdd++;
		}
	}
	
	
	/**
	 * Logs the prize, the pending count-in and the stored coins before and after. A 130 prize
	 * credits 100 at once in the first branch and counts in the other 30, ending 130 higher.
	 */
	private void manageWin(int value){
		Log.e(TAG," Win Amount: "+value);
		Log.e(TAG," Current Win Coins: "+this.currentWinCoins);
		int testVal = SharedPref.getIntValue("coins", 0);
		Log.e(TAG," Coins Before - "+testVal);
		
		// Prizes above 30 credit the excess to the won total and the coins at once, and
		// addWinCoins counts the last 30 in one by one.
		if(value>30){
			// the excess over 30 goes to the won total and the coins
			int won = SharedPref.getIntValue("won",0);
    		won +=(value-30);
    		SharedPref.putValue("won",won);
    		int tam = SharedPref.getIntValue("coins", 0);
    		tam +=(value-30);
    		SharedPref.putValue("coins", tam);
    		this.displayCoins.setString(String.format("%d",tam));
			
			this.currentWinCoins +=30;
			// Counting restarts from zero against the raised target.
			this.coinsAdd = 0;
			this.addWinStatus = true;
			this.schedule("addWinCoins", 0.001f);
			Log.e(TAG," Check 1");
			


		}else{
			int tam = SharedPref.getIntValue("coins", 0);
			// Stored coins are not changed here; the label is only refreshed, and the whole value
			// is left to addWinCoins.
			this.displayCoins.setString(String.format("%d",tam));
			
			this.currentWinCoins += value;
			this.coinsAdd = 0;
			
			// If a count-in is already running, raising currentWinCoins is enough for it to keep
			// going.
			if(this.addWinStatus){
				//We do nothing
				Log.e(TAG," Check 3");
			}else{
				Log.e(TAG," Check 4");
				this.schedule("addWinCoins", 0.001f);
				this.addWinStatus = true;
			}
			
		}
		int tam = SharedPref.getIntValue("coins", 0);
		Log.e(TAG," Win Amount After: "+value);
		Log.e(TAG," Current Win Coins After: "+this.currentWinCoins);
		Log.e(TAG," Coins After - "+tam);
	}
	
	
	
	/**
	 * Unscheduling at once makes each schedule act as a one-shot timer. Every call closes and
	 * disables all chests; after four shuffles it enables them, otherwise it queues the next
	 * shuffle in 0.4 s. With the first call at 1 s, shuffles fall near 1.4, 2.3, 3.2 and 4.1 s,
	 * and the chests unlock near 4.6 s.
	 */
	public void loadPrize(float dt){
		this.unschedule("loadPrize");
		
		
		for (int i = 0; i < N_BOX; i++) {
			this.prizeChests[i].setNormalImage(CCSprite.sprite("chest@2x.png"));
			this.prizeChests[i].setIsEnabled(false);
		}
		
		final int N=4;
		if(this.prizeShuffleCounter==N){
			lblAlert1.setString("Tap the box with the gold in it!");
			for (int i = 0; i < N_BOX; i++) {
				this.prizeChests[i].setIsEnabled(true);
			}
		}else {
			this.schedule("shuffleDailyPrize1", 0.4f);
		}
	}
	/**
	 * One shuffle opens every chest empty, shows coins in one random chest, and returns to
	 * loadPrize after 0.5 s, which closes them again.
	 */
	public void shuffleDailyPrize1(float dt){
		this.unschedule("shuffleDailyPrize1");
		this.prizeShuffleCounter++;
		// Reset before the += below so winPostion holds only this shuffle's chest, which after the
		// last shuffle is the one the player must pick.
		winPostion =0;
		for (int i = 0; i < N_BOX; i++) {
			this.prizeChests[i].setNormalImage(CCSprite.sprite("chest_open@2x.png"));
			this.prizeChests[i].setIsEnabled(false);
		}
		
		final int countWins =1;
		int i;
		// countWins is 1 and the body breaks, so exactly one chest gets coins.
		for (i = 0; i < countWins; i++) {
			// val is 0..9, so any of the ten chests may hold the gold.
			int val = (int)((Math.random() * 100) % N_BOX);
			prizeChests[val].setNormalImage(CCSprite.sprite("chest_open_coins@2x.png"));
			winPostion+=val+1;
			break;
		}
		
		if(SharedPref.getBooleanValue("sound",false))
			SoundManager.sharedSoundManager().playEffect(R.raw.chestopen);
		
		this.schedule("loadPrize", 0.5f);
		
		
	}
	
	/**
	 * idx is a chest tag from 1 to 10; the picked chest opens with coins if it matches winPostion,
	 * and empty otherwise.
	 */
	void checkIfWonPrize(int idx){
		boolean check = false;
			if (this.winPostion == idx){
				check = true;
				prizeChests[idx-1].setNormalImage(CCSprite.sprite("chest_open_coins@2x.png"));
			}
			else
				prizeChests[idx-1].setNormalImage(CCSprite.sprite("chest_open@2x.png"));
		if(check){
			// A draw r in 0..9: 0 pays 100 and 1 to 9 pay 10 to 90. Under 100 stored coins this is
			// multiplied by 5, then a second draw adds 0 to 450 in steps of 50. E.g. r = 3 with
			// 500 coins and a second draw of 2 gives 30 + 100 = 130; the overall range is 10 to
			// 950.
			int wonchipsamount	= 	(int) ((Math.random() * 100) % 10);
			if(wonchipsamount==0)
				wonchipsamount	=	100;
			else
				wonchipsamount	=	(wonchipsamount * 10);
			
			int tam2= SharedPref.getIntValue("coins", 0);
			if(tam2<100)
				wonchipsamount	=	wonchipsamount*5;
			
			int wonchipsamount1	=	(int) ((Math.random() * 100) % 10) * 5 * 10;	
			wonchipsamount	=	wonchipsamount + wonchipsamount1;
			
			
			
			this.coinsAdd = 0;
			
			this.lblAlert1.setString(String.format("%d coins won!", wonchipsamount));
			
			manageWin(wonchipsamount);
			
			if(SharedPref.getBooleanValue("sound",false))
				SoundManager.sharedSoundManager().playEffect(R.raw.won);
		}else{
			
			this.lblAlert1.setString("That's the wrong box!");
			
			if(SharedPref.getBooleanValue("sound",false))
				SoundManager.sharedSoundManager().playEffect(R.raw.chestopen);
		}
		
		// Closes the round three seconds after any pick, hit or miss.
		this.schedule("closeBonus", 3.0f);
	}

	
	/**
	 * Menu callback; disabling every chest after the check allows one pick per round.
	 */
	public void prizeChest(Object sender){
		checkIfWonPrize(((CCMenuItemImage)sender).getTag());
		for (int i = 0; i < N_BOX; i++) {
			this.prizeChests[i].setIsEnabled(false);
		}
	}
	
	
	/**
	 * Whole level for n exp; e.g. 75 gives floor(2.30) = 2.
	 */
	private String returnLevel(int n){
		float fr = (25f + (float)Math.sqrt(n * 100 + 625)) / 50f;
		int lvl = (int) Math.floor(fr);
		return String.format("%d", lvl);
	}
	
	/**
	 * popScene returns to the scene beneath this one; an ad is then requested through GoogleAd
	 * unless GoogleAd.isAdRemoved is set.
	 */
	public void closeBonus(float dt){
		this.unschedule("closeBonus");
		 CCDirector.sharedDirector().popScene();
		 
		 if(!GoogleAd.isAdRemoved)
				GoogleAd.showAd();
	}
	
	public void home(Object sender){
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	
	public void coinsView(Object sender){
		// pushScene keeps this scene on the stack, so popping the coin view's scene returns to
		// this round.
		CCScene pScene = CCScene.node();
        pScene.addChild(new CoinsView());
        CCDirector.sharedDirector().pushScene(pScene);
	}
	
	public void sound(Object sender){
		// Flips the stored flag and the toggle image together; as in init, index 0 means sound on.
		if(SharedPref.getBooleanValue("sound",false)){
    		SharedPref.putValue("sound",false);
    		m_btnSound.setSelectedIndex(1);
    	}else{
    		SharedPref.putValue("sound",true);
    		m_btnSound.setSelectedIndex(0);
    	}
	}
	
	
	/**
	 * Nine symbol sprites from the "game_id" folder start at heights from 1.1 down to 0.3 of the
	 * window, the first two at or above the top edge, so they reach the bottom at different times.
	 */
	void createMoveCoin() {
		String strGameID = SharedPref.getStringValue("game_id", "");
		m_arrMoveCoin = new ArrayList<CCSprite>(9);
		moveCoin1 = CCSprite.sprite(strGameID+"/Bonus_"+strGameID+".png");
		moveCoin2 = CCSprite.sprite(strGameID+"/Wild_"+strGameID+".png");
		moveCoin3 = CCSprite.sprite(strGameID+"/7_"+strGameID+".png");
		moveCoin4 = CCSprite.sprite(strGameID+"/A_"+strGameID+".png");
		moveCoin5 = CCSprite.sprite(strGameID+"/K_"+strGameID+".png");
		moveCoin6 = CCSprite.sprite(strGameID+"/Q_"+strGameID+".png");
		moveCoin7 = CCSprite.sprite(strGameID+"/J_"+strGameID+".png");
		moveCoin8 = CCSprite.sprite(strGameID+"/Star_"+strGameID+".png");
		moveCoin9 = CCSprite.sprite(strGameID+"/Diamond_"+strGameID+".png");
		moveCoin1.setScale(.5f);
		moveCoin2.setScale(.5f);
		moveCoin3.setScale(.25f);
		moveCoin4.setScale(.25f);
		moveCoin5.setScale(.25f);
		moveCoin6.setScale(.25f);
		moveCoin7.setScale(.25f);
		moveCoin8.setScale(.256f);
		moveCoin9.setScale(.256f);
		moveCoin1.setPosition(winSize.width * 0.3f, winSize.height * 1.1f);
		moveCoin2.setPosition(winSize.width * 0.82f, winSize.height * 1.0f);
		moveCoin3.setPosition(winSize.width * 0.20f, winSize.height * 0.90f);
		moveCoin4.setPosition(winSize.width * 0.45f, winSize.height * 0.8f);
		moveCoin5.setPosition(winSize.width * 0.63f, winSize.height * 0.7f);
		moveCoin6.setPosition(winSize.width * 0.7f, winSize.height * 0.6f);
		moveCoin7.setPosition(winSize.width * 0.92f, winSize.height * 0.5f);
		moveCoin8.setPosition(winSize.width * 0.1f, winSize.height * 0.4f);		
		moveCoin9.setPosition(winSize.width * 0.55f, winSize.height * 0.3f);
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
		
		for (int i = 0; i < moveCoinBy.length; i++) {
			// giveRandom(4) is 1 to 4, giving drops of 11, 21, 31 or 41 pixels per tick.
			moveCoinBy[i] = giveRandom(4)*10+1;
		}
	}
	
	/**
	 * Returns 1 to by inclusive: an int from 0 to 9999 taken modulo by, plus one, so by must be
	 * positive.
	 */
	int giveRandom(int by){
		return ((int)(Math.random() * 10000) % by)+1 ;
	}
	String randomCoinImg(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		// giveRandom(3) is 1 to 3, so a respawned sprite takes the Bonus, Wild or 7 image.
		int i = giveRandom(3);
		return  i==1?strGameID+"/Bonus_"+strGameID+".png":i==2?strGameID+"/Wild_"+strGameID+".png":
			i==3?strGameID+"/7_"+strGameID+".png":i==4?strGameID+"/A_"+strGameID+".png":i==5?strGameID+"/K_"+strGameID+".png":
				i==6?strGameID+"/Q_"+strGameID+".png":i==7?strGameID+"/J_"+strGameID+".png":
					i==8?	strGameID+"/Star_"+strGameID+".png":
						strGameID+"/Diamond_"+strGameID+".png";
	}
	
	/**
	 * Each 0.1 s tick lowers every sprite by its speed, so a speed of 11 is 110 pixels a second.
	 */
	public void handleDropCoins(float dt){
		int screenY =  (int) -(winSize.height * 0.01f);
		for (int i = 0; i < 9; i++) {
			CCSprite moveCoin = m_arrMoveCoin.get(i);
			// respawn above the screen once it has fallen below the bottom
			if(moveCoin.getPosition().y < screenY){
				moveCoinBy[i] = giveRandom(4)*10+1;
				// Opacity is drawn from 1 to 255, and the new start is 5 to 75 pixels above the
				// top edge.
				moveCoin.setOpacity(giveRandom(255));
				moveCoin.setPosition(moveCoin.getPosition().x, winSize.height + giveRandom(15)*5);
				CCSprite coins = CCSprite.sprite(randomCoinImg());
				// cleanup stops actions and scheduled selectors on the sprite before it is reused
				// with another texture.
				moveCoin.cleanup();
				moveCoin.setTexture(coins.getTexture());
				
			}
			// This also runs on the respawn tick, so a recycled sprite starts falling straight
			// away.
			moveCoin.setPosition(moveCoin.getPosition().x, moveCoin.getPosition().y-moveCoinBy[i]);
		}
		
	}

}

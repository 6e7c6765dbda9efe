/*
 * Builds a cocos2d bonus-wheel screen and runs its spin, payout and falling-symbol animations from
 * scheduled callbacks. The constructor assembles the top bar, the wheel view and nine falling
 * sprites. init then fills the labels from SharedPref and starts handleDropCoins. Tapping spin
 * chains spinSector, the moveWheel tick, manageWin and, three seconds later, finishedSpin, which
 * adds the sector's value to the stored coins and pops the scene. The SharedPref keys coins, won,
 * exp, sound and game_id are read and written here, and the int fields carry the wheel angle,
 * target and payout between ticks.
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

public class BonusView extends CCLayer {
	private CCMenuItemImage btnHome, spinWheelButton, btnBuyCoins;
	private CCSprite spinner, m_sprMenuTop, m_sprLogo, showLevel;
	
	/**
	 * amountToSpin is the number of degrees added per moveWheel tick, and spinTimes counts
	 * revolutions starting at 1. degreesWheel is the current angle from 0 to 360, winValue is the
	 * payout of the sector under that angle, and coinsAdd and currentWinCoins are the counted and
	 * queued amounts for addWinCoins.
	 */
	private int amountToSpin, spinTimes, degreesWheel, winValue, coinsAdd, currentWinCoins;
	/**
	 * Target angle chosen by spinSector: a multiple of 22.5 from 22.5 to 360.
	 */
	private float wheelSpinTo;
	private CCLabel lblAlert1, lblAlert2, displayCoins, optionXP, optionLvl;
	private CCColorLayer mainView;
	private CGSize winSize;
	/**
	 * True while a payout queue is marked active; manageWin checks it before scheduling
	 * addWinCoins, and addWinCoins clears it when counting ends.
	 */
	private boolean addWinStatus;
	private CCMenuItemToggle m_btnSound;
	/**
	 * Holds the nine falling sprites in creation order; handleDropCoins indexes it 0 to 8 in step
	 * with moveCoinBy.
	 */
	ArrayList<CCSprite> m_arrMoveCoin;
	String TAG = ">>>>> Welnelia ";
	CCSprite moveCoin1, moveCoin2, moveCoin3, moveCoin4, moveCoin5, moveCoin6, moveCoin7, moveCoin8, moveCoin9;
	/**
	 * Per-sprite fall speed in pixels per handleDropCoins tick: 11, 21, 31 or 41.
	 */
	int[] moveCoinBy = new int[9];
	/**
	 * Every node is built before init runs, because init writes into displayCoins, m_btnSound,
	 * optionXP, optionLvl and showLevel, and it schedules handleDropCoins, which reads
	 * m_arrMoveCoin.
	 */
	public BonusView() {
		
		setIsTouchEnabled( true );
		this.creatUI();
		this.init();
	}
	
	private void init() {
        winValue = 0;        
        this.sortLevelBar();
        
        displayCoins.setString( String.format( "%d", SharedPref.getIntValue("coins", 0) ));
        
        // Syncs the toggle with the stored flag: index 0 shows the sound-on image and index 1 the
        // sound-off image, matching the item order given in creatTopBar.
        if( SharedPref.getBooleanValue("sound", false) ) {
        	m_btnSound.setSelectedIndex( 0 );
        } else {
        	m_btnSound.setSelectedIndex( 1 );
        }
        int xp = SharedPref.getIntValue( "exp", 0 );
		optionXP.setString( String.format( "%d", xp ) );
		optionLvl.setString( this.returnLevel(xp) );
		// Starts the falling-symbol animation, one step every 0.1 seconds.
		this.schedule("handleDropCoins",0.1f);
	}
	
	void creatUI() {
		creatBasicUI();
		creatMainView();
	} 
	
	void creatBasicUI() {
		// winSize must be read first, because every position in the other builders is a fraction
		// of it.
		winSize = CCDirector.sharedDirector().winSize();
		
		// Translucent grey full-screen backdrop at z 0, under the top bar and the falling sprites.
		CCColorLayer background = CCColorLayer.node( ccColor4B.ccc4(166, 174, 177, 100), winSize.width, winSize.height );
		background.setPosition(0, 0);
    	addChild( background, 0 );

    	creatTopBar();
    	createMoveCoin();
	}
	
	void creatTopBar() {
		String strGameID = SharedPref.getStringValue("game_id", "");
    	                 
    	// Top bar art is chosen per game_id. Children are positioned inside the bar sprite, so
    	// fTopBarHeight, half its height, centres them vertically in the bar.
    	m_sprMenuTop = CCSprite.sprite( "menu_top_" + strGameID + "@2x.png" );
    	m_sprMenuTop.setAnchorPoint(0, 0.5f);
    	m_sprMenuTop.setPosition( 0, winSize.height*Global.TOP_BAR_POS_Y);
    	float fTopBarHeight = CGRect.height( m_sprMenuTop.getBoundingBox() ) / 2;
    	
    	m_sprLogo = CCSprite.sprite( "logo@2x.png" );
    	m_sprLogo.setPosition(winSize.width*0.5f, fTopBarHeight);
    	m_sprMenuTop.addChild(m_sprLogo, 0);
    	
    	lblAlert1 = CCLabel.makeLabel("Tap 'Spin' for Bonus", "font.ttf", 20);
        lblAlert1.setColor( ccColor3B.ccWHITE );
        lblAlert1.setPosition(winSize.width*0.5f, fTopBarHeight);
        m_sprMenuTop.addChild(lblAlert1, 1); 
        
        lblAlert2 = CCLabel.makeLabel("Some Example Test lblAlert 2", "font.ttf", 20);
        lblAlert2.setColor( ccColor3B.ccWHITE );
        lblAlert2.setPosition(winSize.width*0.5f, fTopBarHeight);
        
        showLevel = CCSprite.sprite("level_0@2x.png");
        showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
        m_sprMenuTop.addChild(showLevel,1);
        
        optionLvl = CCLabel.makeLabel("33", "digital.ttf", 20);
        optionLvl.setPosition(winSize.width*0.71f, fTopBarHeight);
        optionLvl.setColor( ccColor3B.ccBLACK );
        m_sprMenuTop.addChild(optionLvl, 2);
        
        optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
        optionXP.setPosition(winSize.width*0.85f, fTopBarHeight);
        optionXP.setColor( ccColor3B.ccWHITE );
        m_sprMenuTop.addChild(optionXP, 2);
        CCSprite spCoin = CCSprite.sprite( "coin@2x.png" );
        spCoin.setPosition(winSize.width*0.11f, fTopBarHeight);
        m_sprMenuTop.addChild(spCoin, 2);
    	
    	// Tapping the coin area calls coinsView; with a left anchor at the coin icon's x, the item
    	// extends rightward over the balance.
    	btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
    	
    	btnBuyCoins.setAnchorPoint(0, 0.5f);
    	btnBuyCoins.setScaleX(0.75f);
    	btnBuyCoins.setPosition( spCoin.getPosition().x, fTopBarHeight);
    	  	
    	displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30);
        displayCoins.setPosition(winSize.width*0.20f, fTopBarHeight);
        displayCoins.setColor( ccColor3B.ccWHITE );
        m_sprMenuTop.addChild(displayCoins, 2);
    	
    	CCMenuItem btnSoundOn =  CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png");
    	CCMenuItem btnSoundOff = CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png");

    	// The toggle calls sound on each tap; item 0 is the on image and item 1 the off image.
    	m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
    	m_btnSound.setPosition(winSize.width*0.95f, fTopBarHeight);
    	
    	btnHome = CCMenuItemImage.item( "home@2x.png", "home@2x.png", this, "home" );
    	btnHome.setPosition( winSize.width*0.05f, fTopBarHeight);
    	
    	// The menu sits at the origin, so item positions are taken directly in bar coordinates.
    	CCMenu menu = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);
    	menu.setPosition(0, 0);
    	m_sprMenuTop.addChild(menu, 1);
    	
    	
    	// z 3 keeps the bar above the backdrop, the wheel view and the falling sprites at z 1.
    	addChild(m_sprMenuTop,3);
	}
	
	
	void creatMainView() {
		String strGameID = SharedPref.getStringValue("game_id", "");
        
		// Fully transparent layer that groups the wheel screen; at z 0 it lies under the falling
		// sprites at z 1.
		mainView = CCColorLayer.node( ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height );
        CCSprite spBack = CCSprite.sprite( "feature_overlay_chest_" + strGameID + "@2x.png" );
        spBack.setPosition(winSize.width*0.5f, winSize.height*0.5f);
        mainView.addChild( spBack, 0 );

        CCSprite spBack1 = CCSprite.sprite("allcoins@2x.png");
        spBack1.setPosition(winSize.width*0.5f, winSize.height*0.5f);
        
        
        // moveWheel rotates this node; its rotation stays at the stop angle after a spin.
        spinner = CCSprite.sprite("spinner@2x.png");
        spinner.setScale(0.5f);
        spinner.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
        mainView.addChild(spinner, 1);
        
        CCSprite spBonusWintext = CCSprite.sprite("bonus_wintext@2x.png");
        spBonusWintext.setPosition(winSize.width/2, winSize.height*0.82f);
        spBonusWintext.setScale(0.7f);
        
        mainView.addChild(spBonusWintext, 1);
        // Reassigns lblAlert1, so the label made in creatTopBar stays in the bar with its initial
        // text, and moveWheel's updates go to this one.
        lblAlert1 = CCLabel.makeLabel("Tap 'Spin' for Bonus", "font.ttf", 30);
        lblAlert1.setPosition(winSize.width*0.5f, winSize.height*0.855f);
        lblAlert1.setScale(0.7f);
        lblAlert1.setColor( ccColor3B.ccWHITE );
        mainView.addChild(lblAlert1, 5);
        
        CCSprite spBottom = CCSprite.sprite( "menu_bottom@2x.png" );
        spBottom.setPosition(winSize.width*0.5f, 0);
        
        // Tapping calls spin; the Spin! label drawn at the same point carries the text.
        spinWheelButton = CCMenuItemImage.item( "spinButton@2x.png", "spinButton1@2x.png", this, "spin" );
        spinWheelButton.setPosition( winSize.width*0.5f, winSize.height*0.1f);
        mainView.addChild( spinWheelButton, 3);
        
        CCLabel lblSpin = CCLabel.makeLabel("Spin!", "font.ttf", 30);
        lblSpin.setPosition(winSize.width*0.5f, winSize.height*0.1f);
        lblSpin.setColor( ccColor3B.ccBLACK );
        mainView.addChild(lblSpin, 3);
        
        // The menu at the origin lets taps reach the button at its own position.
        CCMenu menu = CCMenu.menu(spinWheelButton );
        menu.setPosition(0, 0);
        mainView.addChild(menu, 2);
        
        mainView.setPosition( 0, 0 );
        addChild(mainView, 0);
	}
	
	
	/**
	 * Picks the progress bar image from how far exp is into the current level. The level value is
	 * (25 + sqrt(100*exp + 625)) / 50, the inverse of exp = 25*L*(L-1), so levels 1, 2 and 3 start
	 * at 0, 50 and 150 exp.
	 */
	private void sortLevelBar() {
		float fValue =  ( 25 + (float)Math.sqrt(100*SharedPref.getIntValue("exp", 0)+625) )/50;
		
		// Locale.US forces a '.' separator, which the loop below searches for; two decimals give p
		// from 0 to 99.
		String numbers = String.format(Locale.US, "%.2f", fValue);
		
		// fractional digits of the level select the progress bar image
		int p = 0;
		
		// For exp 100 the value is (25 + 103.08) / 50 = 2.56, so p = 56 and the image is level_6;
		// exp 0 gives 1.00, p = 0 and level_1.
		for (int i=0; i<numbers.length(); i++) {
			if(numbers.charAt(i) == '.') {
				 p = Integer.valueOf(numbers.substring(i+1));
				 break;
			}
		}

		String item = "";
					
		// Each band of ten picks an image from 1 to 9, and 90 or more picks the full bar.
		if(p < 10) {
			item = "1";
		} else if(p < 20) {
			item = "2";
		} else if(p < 30) {
			item = "3";
		} else if(p < 40) {
			item = "4";
		} else if(p < 50) {
			item = "5";
		} else if(p < 60) {
			item = "6";
		} else if(p < 70) {
			item = "7";
		} else if(p < 80) {
			item = "8";
		} else if(p < 90) {
			item = "9";
		} else {
			item = "full";
		}			
		
		CCSprite image = CCSprite.sprite( String.format("level_%s@2x.png", item) );
		
		// Only the texture of a temporary sprite is taken, so showLevel keeps its place in the
		// bar.
		showLevel.setTexture(image.getTexture());
	}
	
	/**
	 * Scheduled tick that moves a queued payout into storage one coin per call. Each call adds 1
	 * to both coins and won and refreshes displayCoins, until coinsAdd reaches currentWinCoins. It
	 * then unschedules itself, plays the drop sound if enabled, and resets the queue and
	 * addWinStatus so that manageWin can schedule it again.
	 */
	public void addWinCoins( float dt ) {
		
		// Equality is checked before adding, so a queue of 0 stops on the first tick; a queue of
		// 30 takes thirty adding calls and then one stopping call.
		if( coinsAdd == currentWinCoins) {
			this.unschedule("addWinCoins");
			if( SharedPref.getBooleanValue("sound", false) ) {
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			}
			currentWinCoins = 0;
			addWinStatus = false;
		} else {

			int currentWon = SharedPref.getIntValue("won", 0);
			currentWon += 1;
			SharedPref.putValue("won", currentWon);
			
			int currentCoins = SharedPref.getIntValue("coins", 0);
			currentCoins += 1;
			SharedPref.putValue("coins", currentCoins);         
			displayCoins.setString( String.format( "%d", currentCoins) );
			coinsAdd = coinsAdd + 1;
		}
		
	}
	
	/**
	 * Splits a payout between the won counter and the coin-by-coin queue. Amounts over 30 credit
	 * won with everything beyond 30 at once and queue 30, so 900 gives won += 870 and
	 * currentWinCoins += 30. Smaller amounts are queued whole. coinsAdd is reset on each call, so
	 * counting restarts against the new queue total.
	 */
	private void manageWin(int winAmount) {
		Log.e(TAG , " Win Amount: " + winAmount);
		Log.e(TAG , " Current Win Coins: " + currentWinCoins);
		int testVal = SharedPref.getIntValue("coins", 0);
		Log.e(TAG , " Coins Before - " + testVal);
		if( winAmount > 30 ) {
			int currentWon = SharedPref.getIntValue("won", 0);
			currentWon += winAmount - 30;
			SharedPref.putValue("won", currentWon);
			
			int currentCoins = SharedPref.getIntValue("coins", 0);
			// Coins are not changed in this method, so this shows the balance from before the win.
			displayCoins.setString( String.format( "%d", currentCoins) );
			currentWinCoins += 30;
			coinsAdd = 0;
			// Setting the flag here makes a later win of 30 or less only add to the queue, without
			// scheduling addWinCoins.
			addWinStatus = true;
			Log.e(TAG , " Check 1");
		} else {
			int currentCoins = SharedPref.getIntValue("coins", 0);
			displayCoins.setString( String.format( "%d", currentCoins) );
			currentWinCoins += winAmount;
			coinsAdd = 0;
			
			// The flag keeps addWinCoins from being scheduled a second time while a queue is being
			// counted.
			if( addWinStatus ) {
				Log.e(TAG , " Check 3");
			} else {
				Log.e(TAG , " Check 4");
				this.schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
		}
		int currentCoins = SharedPref.getIntValue("coins", 0);
		Log.e(TAG , " Win Amount After: " + winAmount);
		Log.e(TAG , " Current Win Coins After: " + currentWinCoins);
		Log.e(TAG , " Coins After - " + currentCoins);
	}

	
	/**
	 * Integer level from exp, using the same formula as sortLevelBar and floored: exp 100 gives
	 * 2.56, shown as 2, and exp 150 gives exactly 3.
	 */
	private String returnLevel(int exp) {   
		float e =  ( 25 + (float)Math.sqrt(100*exp+625) )/50;
		int lvl = (int)Math.floor(e);
		
		return String.format("%d", lvl);    
	}

	
	/**
	 * One-shot callback: it unschedules itself before popping the scene, so it fires only once.
	 */
	public void closeBonus(float dt) {
		this.unschedule("closeBonus");
		CCDirector.sharedDirector().popScene();
	}
	
	
	/**
	 * Disables spin and home for the rest of the screen's life. spinTimes starts at 1, so
	 * moveWheel can stop only after the angle has wrapped past 360 once.
	 */
	public void spin(Object sender) {
		spinWheelButton.setIsEnabled(false);
		btnHome.setIsEnabled(false);
		spinTimes = 1;
		this.spinSector();
	}
	
	void spinSector() {
		amountToSpin = 4;
		// Math.random()*100 is below 100, and % 16 followed by the cast gives 0 to 15, one of the
		// 16 sectors. For example, 0.37 gives 37 % 16 = 5, so wheelSpinTo = 6 * 22.5 = 135.
		int random = (int)(Math.random()*100%16); 
		wheelSpinTo = (random+1)*22.5f;
		// moveWheel's first tick comes after this method returns, so it starts from the zeroed
		// angle.
		this.schedule("moveWheel", 0.01f);
		degreesWheel = 0;
		
		if( SharedPref.getBooleanValue("sound", false) ) {
			SoundManager.sharedSoundManager().playEffect(R.raw.wheel);
		}      
		
	}
	
	/**
	 * Per-tick wheel step every 0.01 s, taking 90 ticks per revolution: advances the angle,
	 * rotates the spinner and reads the payout of the sector nearest the angle.
	 */
	public void moveWheel(float dt) {	
		// The wrap happens on the tick after the angle reaches 360, so the angle runs 4, 8, ...,
		// 360 and then 4 again.
		if( degreesWheel >= 360) {
			degreesWheel -= 360;   
			spinTimes++;
		}
		  
		degreesWheel += amountToSpin;
		spinner.setRotation(degreesWheel);
		  
		// each of the 16 wheel sectors spans 22.5 degrees
		int currently = Math.round(degreesWheel/22.5f);
		
		// Rounding gives sector indexes 0 to 16; both 0 and 16 fall through to the else and pay
		// 800.
		if( currently == 1 ) {
			winValue = 900;
		} else if( currently == 2 ) {
			winValue = 150;
		} else if( currently == 3 ) {
			winValue = 300;
		} else if( currently == 4 ) {
			winValue = 250;
		} else if( currently == 5 ) {
			winValue = 800;
		} else if( currently == 6 ) {
			winValue = 100;
		} else if( currently == 7 ) {
			winValue = 500;
		} else if( currently == 8 ) {
			winValue = 200;
		} else if( currently == 9 ) {
			winValue = 400;
		} else if( currently == 10 ) {
			winValue = 550;
		} else if( currently == 11 ) {
			winValue = 700;
		} else if( currently == 12 ) {
			winValue = 600;
		} else if( currently == 13 ) {
			winValue = 150;
		} else if( currently == 14 ) {
			winValue = 350;
		} else if( currently == 15 ) {
			winValue = 450;
		} else {
			winValue = 800;
		}


		// The label shows each sector's value as the wheel passes it, until the stop.
		lblAlert1.setString( String.format("You won %d", winValue) );
		
		// Stops once spinTimes exceeds 1 and the rounded sector equals the target's. For target 6
		// (135 degrees), the first match is at 124, since 124 / 22.5 = 5.51 rounds to 6.
		if( spinTimes > 1 && currently == Math.round(wheelSpinTo/22.5f) ) {
		
			if( SharedPref.getBooleanValue("sound", false) ) {
				SoundManager.sharedSoundManager().stopEffect(R.raw.wheel);
			}      
		
			unschedule("moveWheel");
			this.schedule("finishedSpin", 3.0f);
			// Resets only the counter; the spinner keeps the last rotation set above.
			degreesWheel = 0;
			
			// manageWin runs now, during the 3 second pause before finishedSpin.
			this.manageWin(winValue);
		}
	}  
	
	/**
	 * Runs once, 3 seconds after the stop. It credits the full winValue to the stored coins, plays
	 * the win sound if enabled, pops this scene and calls GoogleAd.showAd unless
	 * GoogleAd.isAdRemoved is set.
	 */
	public void finishedSpin(float dt) {
		unschedule("finishedSpin");
		
		int coins = SharedPref.getIntValue("coins", 0);
		coins += winValue;
		SharedPref.putValue("coins", coins);
		
		if( SharedPref.getBooleanValue("sound", false) ) {
			SoundManager.sharedSoundManager().playEffect(R.raw.won);
		}      
		
		CCDirector.sharedDirector().popScene();
		if( !GoogleAd.isAdRemoved ) {
			GoogleAd.showAd();
		}   
	}
	
	/**
	 * Replaces this layer with a new main menu through Macros.REPLACE_LAYER.
	 */
	public void home(Object sender) {
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	
	/**
	 * Pushes the coin screen on top of this one, so popping it returns here.
	 */
	public void coinsView(Object sender) {
    	CCScene scene = CCScene.node();
        scene.addChild(new CoinsView());
        CCDirector.sharedDirector().pushScene(scene);
    }
	
	/**
	 * Flips the stored sound flag and moves the toggle to match; every sound call above reads the
	 * flag again, so the change applies to the next effect.
	 */
	public void sound(Object sender) {
		if( SharedPref.getBooleanValue("sound", false) ) {
			SharedPref.putValue("sound", false);
			m_btnSound.setSelectedIndex( 1 );
		} else {
			SharedPref.putValue("sound", true);
			m_btnSound.setSelectedIndex( 0 );
		}
	}
	
	
	/**
	 * Creates the nine falling symbol sprites for the current game_id, staggers their starting
	 * heights from 1.10 to 0.30 of the screen, and gives each a random speed.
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
		
		moveCoin1.setScale(0.5f);
		moveCoin2.setScale(0.5f);
		moveCoin3.setScale(0.25f);
		moveCoin4.setScale(0.25f);  
		moveCoin5.setScale(0.25f);
		moveCoin6.setScale(0.25f);
		moveCoin7.setScale(0.25f);
		moveCoin8.setScale(0.256f);
		moveCoin9.setScale(0.256f);
		
		
		moveCoin1.setPosition(winSize.width*0.30f, winSize.height*1.10f);
		moveCoin2.setPosition(winSize.width*0.82f, winSize.height*1.00f);
		moveCoin3.setPosition(winSize.width*0.20f, winSize.height*0.90f);
		moveCoin4.setPosition(winSize.width*0.45f, winSize.height*0.80f);
		moveCoin5.setPosition(winSize.width*0.63f, winSize.height*0.70f);
		moveCoin6.setPosition(winSize.width*0.70f, winSize.height*0.60f);
		moveCoin7.setPosition(winSize.width*0.92f, winSize.height*0.50f);
		moveCoin8.setPosition(winSize.width*0.10f, winSize.height*0.40f);
		moveCoin9.setPosition(winSize.width*0.55f, winSize.height*0.30f);
		
		addChild(moveCoin1,1);
		// List order must match the moveCoinBy indexes, which handleDropCoins pairs by position.
		m_arrMoveCoin.add(moveCoin1); 
		addChild(moveCoin2,1);
		m_arrMoveCoin.add(moveCoin2);
		addChild(moveCoin3,1);
		m_arrMoveCoin.add(moveCoin3);
		addChild(moveCoin4,1);
		m_arrMoveCoin.add(moveCoin4);
		addChild(moveCoin5,1);
		m_arrMoveCoin.add(moveCoin5);
		addChild(moveCoin6,1);
		m_arrMoveCoin.add(moveCoin6);
		addChild(moveCoin7,1);
		m_arrMoveCoin.add(moveCoin7);
		addChild(moveCoin8,1);
		m_arrMoveCoin.add(moveCoin8);
		addChild(moveCoin9,1);
		m_arrMoveCoin.add(moveCoin9);
		
		for(int i=0 ; i < moveCoinBy.length; i++ ) {
			// giveRandom(4) is 1 to 4, so speeds are 11, 21, 31 or 41 pixels per tick.
			moveCoinBy[i] = this.giveRandom(4)*10+1;
		}
		
	}
	
	/**
	 * Returns an integer from 1 to by: a random 0 to 9999, taken modulo by, plus 1. A by of 0
	 * would throw ArithmeticException.
	 */
	int giveRandom(int by) {
		return (int) (Math.random()*10000)%by+1;
	}
	
	String randomCoinImg() {
    	String strGameID = SharedPref.getStringValue("game_id", "");
    	// giveRandom(3) yields 1 to 3, so this returns the Bonus, Wild or 7 image.
    	int randomNo = giveRandom(3);

    	
		if( randomNo == 1) {
			return strGameID+"/Bonus_"+strGameID+".png";
		} else if(randomNo == 2) {
			return strGameID+"/Wild_"+strGameID+".png";
		} else if(randomNo == 3) {
			return strGameID+"/7_"+strGameID+".png";
		}else if(randomNo == 4) {
			return strGameID+"/A_"+strGameID+".png";
		}else if(randomNo == 5) {
			return strGameID+"/K_"+strGameID+".png";
		}else if(randomNo == 6) {
			return strGameID+"/Q_"+strGameID+".png";
		}else if(randomNo == 7) {
			return strGameID+"/J_"+strGameID+".png";
		}else if(randomNo == 8) {
			return strGameID+"/Star_"+strGameID+".png";
		}
		return strGameID+"/Diamond_"+strGameID+".png";
	}
	
	/**
	 * Moves each of the nine sprites down by its speed and recycles any that has passed the bottom
	 * edge. The fixed count of 9 relies on createMoveCoin having filled m_arrMoveCoin and
	 * moveCoinBy with nine entries each.
	 */
	public void handleDropCoins(float dt) {
		// The cast truncates toward zero: on a 640-pixel-high screen the limit is -6.
		int minY = (int) (-winSize.height*0.010f);
		for(int i=0 ; i < 9 ; i++ ) {
			
			CCSprite moveCoin =  m_arrMoveCoin.get(i);
			// once a coin falls below the screen, respawn it above the top with a new speed and image
			if( moveCoin.getPosition().y < minY) {
				moveCoinBy[i] = this.giveRandom(4)*10+1;   
				// giveRandom(255) gives an opacity from 1 to 255, never fully transparent.
				moveCoin.setOpacity(giveRandom(255));
				// Restarts 5 to 75 pixels above the top edge at the same x; the step below then
				// moves it down on this same tick.
				moveCoin.setPosition(moveCoin.getPosition().x, winSize.height+this.giveRandom(15)*5);
				CCSprite spCoin = CCSprite.sprite(this.randomCoinImg());       
				// cleanup stops the sprite's actions and scheduled callbacks before it takes the
				// texture of a freshly made sprite.
				moveCoin.cleanup();
				moveCoin.setTexture(spCoin.getTexture());
			}   
			moveCoin.setPosition(moveCoin.getPosition().x, moveCoin.getPosition().y - moveCoinBy[i]);
		}
	}

}

/*
 * Runs the daily bonus screen. It has a top bar with coins, level, XP, sound and home buttons, a
 * wheel the player spins once for a coin prize, and nine symbol sprites that keep falling behind
 * it. The constructor builds every node first; init then fills the nodes from SharedPref and
 * starts the falling-symbol timer. Spin picks a target sector and schedules moveWheel, which turns
 * the wheel 4 degrees per tick until it reaches that sector after at least one full turn. The
 * prize then goes to manageWin for a count-up, and three seconds later finishedSpin adds the prize
 * to coins and pops the scene.
 */
package com.welnelia.game.Layers;

import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.Global;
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

public class DailyBonusView extends CCLayer {

	String TAG = ">>>>> Slots ";

	private CGSize winSize;

	private CCColorLayer mainView;

	// Menu Stuff
	private CCSprite m_sprMenuTop;
	private CCSprite m_sprLogo;
	private CCLabel lblAlert1;
	private CCLabel lblAlert2;
	private CCLabel optionLvl;
	private CCLabel optionXP;
	private CCSprite showLevel;


	private CCMenuItemToggle m_btnSound;
	private CCLabel displayCoins;
	private CCMenuItemImage btnBuyCoins;
	private CCMenuItemImage spinWheelButton;
	private CCMenuItemImage btnHome;

	private CCSprite spinner;

	/**
	 * Prize for the sector under the wheel at the latest tick; finishedSpin adds this value to the
	 * stored coins.
	 */
	private int winValue;
	/**
	 * Set to 1 by spin and raised by moveWheel each time the angle wraps past 360, so the wheel
	 * can stop only after one full turn.
	 */
	private int spinTimes;
	/**
	 * Current wheel angle in degrees, kept between 0 and 360 by the wrap in moveWheel.
	 */
	private int degreesWheel;
	private int amountToSpin;

	/**
	 * Target angle: a multiple of 22.5 from 22.5 to 360, i.e. sectors 1 to 16.
	 */
	private float wheelSpinTo;
	/**
	 * Number of one-coin steps addWinCoins counts up to before it stops; it is reset to 0 when the
	 * count finishes.
	 */
	private int currentWinCoins;

	ArrayList<CCSprite> m_arrMoveCoin;
	/**
	 * Fall distance per tick for each symbol, indexed like m_arrMoveCoin; each value is 11, 21, 31
	 * or 41.
	 */
	int moveCoinBy[] = new int[9];
	CCSprite moveCoin1, moveCoin2, moveCoin3, moveCoin4, moveCoin5;
	CCSprite moveCoin6, moveCoin7, moveCoin8, moveCoin9;


	// initialize all UI stuff
	public DailyBonusView() {
		super();

		setIsTouchEnabled(true);
		// creatUI must run before init, because init writes into displayCoins, m_btnSound,
		// optionXP and optionLvl, which creatUI creates.
		creatUI();
		init();
	}

	private void init() {
		int iCoins;

		winValue = 0;
		sortLevelBar();

		iCoins = SharedPref.getIntValue("coins", 0);
		displayCoins.setString(String.format("%d", iCoins));

		if (SharedPref.getBooleanValue("sound", false)) {
			// Index 0 is the sound-on image and 1 the sound-off image, in the order they are
			// passed to CCMenuItemToggle.item.
			m_btnSound.setSelectedIndex(0);
		} else {
			m_btnSound.setSelectedIndex(1);
		}

		int iXP = SharedPref.getIntValue("exp", 0);
		optionXP.setString(String.format("%d", iXP));
		optionLvl.setString(returnLevel(iXP));

		// Every 0.1 s, handleDropCoins moves all nine falling symbols.
		schedule("handleDropCoins", 0.1f);
	}

	// Create UI
	void creatUI() {
		creatBasicUI();
		creatMainView();
	}

	// Create Basic stuff
	void creatBasicUI() {
		// Every later position is a fraction of winSize, so it must be read before creatTopBar and
		// createMoveCoin run.
		winSize = CCDirector.sharedDirector().winSize();
		CCColorLayer baseLayer = CCColorLayer.node(ccColor4B.ccc4(166, 174, 177, 100), winSize.width,
				winSize.height);
		baseLayer.setPosition(0, 0);
		addChild(baseLayer, 0);
		creatTopBar();
		createMoveCoin();
	}

	// Create Top Bar
	void creatTopBar() {
		String strGameID = SharedPref.getStringValue("game_id", "");
		float fTopBarHeight;

		m_sprMenuTop = CCSprite.sprite("menu_top_"+strGameID+"@2x.png");
		m_sprMenuTop.setAnchorPoint(0, 0.5f);
		m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);
		// Children of m_sprMenuTop use the bar's own coordinates, so half the bar height as y
		// centres them vertically in the bar.
		fTopBarHeight = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2;

		// Top Bar Middle -> Logo
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition(winSize.width * 0.5f, fTopBarHeight);
		m_sprMenuTop.addChild(m_sprLogo, 0);

		lblAlert1 = CCLabel.makeLabel("Tap 'Spin' for Bonus", "font.ttf", 20);
		lblAlert1.setColor(ccColor3B.ccWHITE);
		lblAlert1.setPosition(winSize.width * 0.5f, fTopBarHeight);
		m_sprMenuTop.addChild(lblAlert1, 1);
		lblAlert2 = CCLabel.makeLabel("Some Example Test lblAlert 2", "font.ttf", 20);
		lblAlert2.setColor(ccColor3B.ccWHITE);
		lblAlert2.setPosition(winSize.width * 0.5f, fTopBarHeight);

		// Level Bar
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
		m_sprMenuTop.addChild(showLevel, 1);

		optionLvl = CCLabel.makeLabel("33", "digital.ttf", 20);
		optionLvl.setPosition(winSize.width * 0.71f, fTopBarHeight);
		optionLvl.setColor(ccColor3B.ccBLACK);
		m_sprMenuTop.addChild(optionLvl, 2);

		optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
		optionXP.setPosition(winSize.width * 0.85f, fTopBarHeight);
		optionXP.setColor(ccColor3B.ccWHITE);
		m_sprMenuTop.addChild(optionXP, 2);

		CCSprite spCoin;
		spCoin = CCSprite.sprite("coin@2x.png");
		spCoin.setPosition(winSize.width * 0.11f, fTopBarHeight);
		m_sprMenuTop.addChild(spCoin, 2);

		btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
		// With a left anchor at the coin's x, the scaled backing extends rightward behind the coin
		// and the coin count.
		btnBuyCoins.setAnchorPoint(0, 0.5f);
		btnBuyCoins.setScaleX(0.75f);
		btnBuyCoins.setPosition(spCoin.getPosition().x, fTopBarHeight);

		displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30);
		displayCoins.setPosition(winSize.width * 0.2f, fTopBarHeight);
		displayCoins.setColor(ccColor3B.ccWHITE);
		m_sprMenuTop.addChild(displayCoins, 2);

		// Sound & Home Button
		CCMenuItem btnSoundOn = CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png");
		CCMenuItem btnSoundOff = CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png");

		m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
		m_btnSound.setPosition(winSize.width * 0.95f, fTopBarHeight);

		btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
		btnHome.setPosition(winSize.width * 0.05f, fTopBarHeight);

		// Only items inside a CCMenu receive taps; placing the menu at (0,0) keeps the items' bar
		// coordinates unchanged.
		CCMenu menu = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);

		menu.setPosition(0, 0);
		m_sprMenuTop.addChild(menu, 1);


		addChild(m_sprMenuTop, 3);
	}

	// Create Main View
	void creatMainView() {
		String strGameID = SharedPref.getStringValue("game_id", "");
		// Alpha 0 makes the layer itself invisible, so only its children show.
		mainView = CCColorLayer.node(
				ccColor4B.ccc4(0, 0, 0, 0),
				winSize.width, winSize.height);

		CCSprite spBack;
		spBack = CCSprite.sprite("feature_overlay_chest_"+strGameID+"@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(spBack, 0);

		CCSprite spBack1;
		spBack1 = CCSprite.sprite("allcoins@2x.png");
		spBack1.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);

		spinner = CCSprite.sprite("spinner@2x.png");
		spinner.setScale(0.37f);
		spinner.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(spinner, 1);

		CCSprite spBonusWintext;
		spBonusWintext  = CCSprite.sprite("bonus_wintext@2x.png");
		spBonusWintext.setPosition(winSize.width/2,
				winSize.height * 0.82f);
		spBonusWintext.setScale(0.7f);
		mainView.addChild(spBonusWintext, 1);

		// This reassigns lblAlert1, so moveWheel's "You won" text goes to this main-view label,
		// not the top-bar one.
		lblAlert1 = CCLabel.makeLabel("Tap 'Spin' for Bonus", "font.ttf", 30);
		lblAlert1.setPosition(winSize.width * 0.5f, winSize.height * 0.855f);
		lblAlert1.setScale(0.7f);
		lblAlert1.setColor(ccColor3B.ccWHITE);
		mainView.addChild(lblAlert1, 5);

		CCSprite spBottom = CCSprite.sprite("menu_bottom@2x.png");
		spBottom.setPosition(winSize.width * 0.5f,0);

		spinWheelButton = CCMenuItemImage.item("spinButton@2x.png", "spinButton1@2x.png", this, "spin");
		spinWheelButton.setPosition(winSize.width * 0.5f, winSize.height * 0.13f);
		spinWheelButton.setScaleY(0.75f);
		mainView.addChild(spinWheelButton, 3);

		CCLabel lblSpin = CCLabel.makeLabel("Spin!", "font.ttf", 25);
		lblSpin.setPosition(winSize.width * 0.5f, winSize.height * 0.13f);
		lblSpin.setColor(ccColor3B.ccBLACK);
		mainView.addChild(lblSpin, 3);

		CCMenu menu1 = CCMenu.menu(spinWheelButton);
		menu1.setPosition(0, 0);
		mainView.addChild(menu1, 2);
		mainView.setPosition(0, 0);
		addChild(mainView, 0);
	}

	// Setting Level for User
	private void sortLevelBar() {
		int iXP = SharedPref.getIntValue("exp", 0);

		// Progress value (25 + sqrt(100·xp + 625)) / 50; for example xp 24 gives sqrt(3025) = 55,
		// so 80 / 50 = 1.60.
		float fValue = 25+(float)Math.sqrt(iXP*100+625);

		fValue /= 50;
		String strValue = String.format(Locale.US, "%.2f", fValue);

		String strLevel="0";
		int nLastNumber=0;
		// Takes the two digits after the decimal point as the progress within the level: "1.60"
		// gives 60.
		for(int i=0; i<strValue.length(); i++) {
			if(strValue.charAt(i)=='.') {
				strLevel = strValue.substring(i+1);

				nLastNumber = Integer.valueOf(strLevel);

				break;
			}
		}

		// Buckets by tens pick the bar image. For 60 the first test that holds is < 70, giving
		// "7"; xp 0 gives "1.00", i.e. 0 and "1"; 90 and above gives "full".
		if(nLastNumber < 10) {
			strLevel = "1";
		} else if(nLastNumber < 20) {
			strLevel = "2";
		} else if(nLastNumber < 30) {
			strLevel = "3";
		} else if(nLastNumber < 40) {
			strLevel = "4";
		} else if(nLastNumber < 50) {
			strLevel = "5";
		} else if(nLastNumber < 60) {
			strLevel = "6";
		} else if(nLastNumber < 70) {
			strLevel = "7";
		} else if(nLastNumber < 80) {
			strLevel = "8";
		} else if(nLastNumber < 90) {
			strLevel = "9";
		} else {
			strLevel = "full";
		}

		CCSprite image = CCSprite.sprite(String.format("level_%s@2x.png", strLevel));

		// Only the texture is swapped, so the bar keeps the position set in creatTopBar.
		showLevel.setTexture(image.getTexture());
	}

	private int coinsAdd;
	private boolean addWinStatus;
	/**
	 * Runs about every frame while a win is counted. Each call adds one coin and one "won" to
	 * SharedPref and shows the new total. When coinsAdd reaches currentWinCoins, it unschedules
	 * itself, plays the drop sound if sound is on, and clears the count. For example,
	 * currentWinCoins 20 takes 20 increments.
	 */
	public void addWinCoins(float dt) {
		if (coinsAdd == currentWinCoins) {
			unschedule("addWinCoins");
			if (SharedPref.getBooleanValue("sound", false)) {
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			}
			currentWinCoins = 0;
			addWinStatus = false;

		} else {
			int iWon = SharedPref.getIntValue("won", 0);
			iWon++;
			SharedPref.putValue("won", iWon);

			int coins = SharedPref.getIntValue("coins", 0);
			coins++;
			SharedPref.putValue("coins", coins);

			displayCoins.setString(String.format("%d", coins));

			coinsAdd++;
		}
	}

	private void manageWin(int coinsToAdd) {
		int coins = SharedPref.getIntValue("coins", 0);
		// A prize above 30 first adds (prize − 30) to "won" at once; for 250 that is 220. The
		// count-up is then scheduled from coinsAdd 0.
		if (coinsToAdd > 30) {
			int iWon = SharedPref.getIntValue("won", 0);
			iWon += (coinsToAdd - 30);
			SharedPref.putValue("won", iWon);

			coins = SharedPref.getIntValue("coins", 0);
			displayCoins.setString(String.format("%d", coins));

			coinsAdd = 0;
			addWinStatus = true;
			schedule("addWinCoins", 0.001f);

		} else {
			coins = SharedPref.getIntValue("coins", 0);
			displayCoins.setString(String.format("%d", coins));

			// A smaller prize is added to any count still pending, so repeated small wins during a
			// running count-up extend it.
			currentWinCoins += coinsToAdd;
			coinsAdd = 0;

			if (addWinStatus) {
				schedule("addWinCoins", 0.001f);
			} else {
				schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
		}

		// Shows the stored coin total again after the count-up has been scheduled.
		coins = SharedPref.getIntValue("coins", 0);
		displayCoins.setString(String.format("%d", coins));
	}

	// Return Level of User
	private String returnLevel(int iCurrentXP) {
		int iCurrentLevel;
		float fValue = 25+(float)Math.sqrt(iCurrentXP*100+625);

		fValue /= 50;
		// Whole level is the floor of the same value sortLevelBar uses; xp 24 gives 1.60, so level
		// "1", and xp 0 gives 1.
		iCurrentLevel = (int)Math.floor(fValue);

		return String.format("%d", iCurrentLevel);
	}

	// Close Bonus View
	public void closeBonus(float dt) {
		// Unscheduled first, so the scene is popped only once.
		unschedule("closeBonus");
		CCDirector.sharedDirector().popScene();
	}

	// Spin the spin wheel
	public void spin(Object sender) {
		// Spin and Home stay disabled for the rest of the screen's life, since finishedSpin pops
		// the scene when the spin ends.
		spinWheelButton.setIsEnabled(false);
		btnHome.setIsEnabled(false);
		spinTimes = 1;
		spinSector();
	}

	// Pick a random target sector and start rotating the wheel
	void spinSector() {
		amountToSpin = 4;
		// Math.random()*100 lies in [0,100), and mod 16 followed by the int cast gives 0 to 15.
		int random = (int)((Math.random()*100) % 16);

		// For example, random 3 gives 90°, which is sector 4.
		wheelSpinTo = 22.5f * (random + 1);
		schedule("moveWheel", 0.01f);
		// Restarts the wheel angle from 0 for this spin.
		degreesWheel = 0;

		if (SharedPref.getBooleanValue("sound", false)) {
			SoundManager.sharedSoundManager().playEffect(R.raw.wheel);
		}
	}

	// Rotate the wheel one step; stop on the target sector after the first full turn
	public void moveWheel(float dt) {
		// Wraps before adding the step, so the angle can reach exactly 360 (356 + 4) for one tick,
		// which rounds to sector 16.
		if (degreesWheel >= 360) {
			degreesWheel = degreesWheel - 360;
			spinTimes++;
		}
		degreesWheel = degreesWheel + amountToSpin;
		spinner.setRotation(degreesWheel);

		// Nearest sector index: an angle of 80 gives 80 / 22.5 = 3.56, which rounds to 4.
		int currently = Math.round(degreesWheel / 22.5f);

		if (currently == 1) {
			winValue = 900;
		} else if (currently == 2) {
			winValue = 150;
		} else if (currently == 3) {
			winValue = 300;
		} else if (currently == 4) {
			winValue = 250;
		} else if (currently == 5) {
			winValue = 800;
		} else if (currently == 6) {
			winValue = 100;
		} else if (currently == 7) {
			winValue = 500;
		} else if (currently == 8) {
			winValue = 200;
		} else if (currently == 9) {
			winValue = 400;
		} else if (currently == 10) {
			winValue = 550;
		} else if (currently == 11) {
			winValue = 700;
		} else if (currently == 12) {
			winValue = 600;
		} else if (currently == 13) {
			winValue = 150;
		} else if (currently == 14) {
			winValue = 350;
		} else if (currently == 15) {
			winValue = 450;
		} else {
			// Index 0 (angles below 11.25) and index 16 share this 800 prize.
			winValue = 800;
		}

		lblAlert1.setString(String.format("You won %d", winValue));
		// With target 90°, the target sector is round(4.0) = 4. On the second turn the first angle
		// rounding to 4 is 80, so the wheel stops at 80 showing 250.
		if (spinTimes > 1 && currently == Math.round(wheelSpinTo / 22.5f)) {
			// finish spinning
			if (SharedPref.getBooleanValue("sound", false)) {
				SoundManager.sharedSoundManager().stopEffect(R.raw.wheel);
			}
			unschedule("moveWheel");
			// The three-second wait keeps the result label on screen before finishedSpin leaves
			// the scene.
			schedule("finishedSpin", 3f);
			degreesWheel = 0;
			manageWin(winValue);
		}
	}

	public void finishedSpin(float dt) {
		unschedule("finishedSpin");
		// Adds the last shown winValue to the stored coins, plays the win sound if sound is on,
		// then leaves the bonus scene.
		int iCurrentCoins = SharedPref.getIntValue("coins", 0);
		iCurrentCoins += winValue;
		SharedPref.putValue("coins", iCurrentCoins);
		if (SharedPref.getBooleanValue("sound", false)) {
			SoundManager.sharedSoundManager().playEffect(R.raw.won);
		}

		CCDirector.sharedDirector().popScene();
		// Clears the stored game id after leaving; the sprite file names on this screen are built
		// from that id.
		SharedPref.putValue("game_id", "");
	}

	// Go back to home
	public void home(Object sender) {
		// Leaves without spinning and clears the stored game id, the same way finishedSpin does.
		CCDirector.sharedDirector().popScene();
		SharedPref.putValue("game_id", "");
	}

	// Open Coins View
	public void coinsView(Object sender) {
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		// pushScene keeps this scene underneath, so popping CoinsView returns here.
		CCDirector.sharedDirector().pushScene(scene);
	}

	// Set sound on / off
	public void sound(Object sender) {
		// Flips the stored flag and sets the toggle image to match: 0 is on, 1 is off.
		if (SharedPref.getBooleanValue("sound", false)) {
			SharedPref.putValue("sound", false);
			m_btnSound.setSelectedIndex(1);
		} else {
			SharedPref.putValue("sound", true);
			m_btnSound.setSelectedIndex(0);
		}
	}

	// 	Create 9 coin objects
	void createMoveCoin() {
		String strGameID = SharedPref.getStringValue("game_id", "");
		// The order of adds below sets each symbol's index in m_arrMoveCoin, which handleDropCoins
		// pairs with moveCoinBy.
		m_arrMoveCoin = new ArrayList<CCSprite>(9);
		moveCoin1 = CCSprite.sprite(strGameID+"/" + "Bonus_"+strGameID+".png");

		moveCoin2 = CCSprite.sprite(strGameID+"/" + "Wild_"+strGameID+".png");
		moveCoin3 = CCSprite.sprite(strGameID+"/" + "7_"+strGameID+".png");
		moveCoin4 = CCSprite.sprite(strGameID+"/" + "A_"+strGameID+".png");
		moveCoin5 = CCSprite.sprite(strGameID+"/" + "K_"+strGameID+".png");
		moveCoin6 = CCSprite.sprite(strGameID+"/" + "Q_"+strGameID+".png");
		moveCoin7 = CCSprite.sprite(strGameID+"/" + "J_"+strGameID+".png");
		moveCoin8 = CCSprite.sprite(strGameID+"/" + "Star_"+strGameID+".png");
		moveCoin9 = CCSprite.sprite(strGameID+"/" + "Diamond_"+strGameID+".png");

		moveCoin1.setScale(0.5f);
		moveCoin2.setScale(0.5f);
		moveCoin3.setScale(0.25f);
		moveCoin4.setScale(0.25f);
		moveCoin5.setScale(0.25f);
		moveCoin6.setScale(0.25f);
		moveCoin7.setScale(0.25f);
		moveCoin8.setScale(0.256f);
		moveCoin9.setScale(0.256f);

		moveCoin1.setPosition(winSize.width * 0.3f,
				winSize.height * 1.1f);
		moveCoin2.setPosition(winSize.width * 0.82f,
				winSize.height * 1f);
		moveCoin3.setPosition(winSize.width * 0.2f,
				winSize.height * 0.9f);
		moveCoin4.setPosition(winSize.width * 0.45f,
				winSize.height * 0.8f);
		moveCoin5.setPosition(winSize.width * 0.63f,
				winSize.height * 0.7f);
		moveCoin6.setPosition(winSize.width * 0.7f,
				winSize.height * 0.6f);
		moveCoin7.setPosition(winSize.width * 0.92f,
				winSize.height * 0.5f);
		moveCoin8.setPosition(winSize.width * 0.1f,
				winSize.height * 0.4f);
		moveCoin9.setPosition(winSize.width * 0.55f,
				winSize.height * 0.3f);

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

		for(int i=0; i < moveCoinBy.length; i++) {
			// giveRandom(4) gives 1 to 4, so each starting speed is 11, 21, 31 or 41 points per
			// tick.
			moveCoinBy[i] = (giveRandom(4) * 10) + 1;
		}

	}

	// generate random number
	int giveRandom(int by) {
		// Math.random()*10000 mod by gives 0 to by − 1, and the +1 shifts this to 1 to by.
		int randomNo = (int)((Math.random()*10000) % by);
		randomNo += 1;
		return randomNo;
	}

	// Give coin img
	String randomCoinImg() {
		String strGameID = SharedPref.getStringValue("game_id", "");
		String str;

		// giveRandom(3) yields 1, 2 or 3, so one of the first three paths is returned.
		int randomNo = giveRandom(3);

		if (randomNo == 1) {
			str = strGameID+"/" + "Bonus_"+strGameID+".png";
		} else if (randomNo == 2) {
			str = strGameID+"/" + "Wild_"+strGameID+".png";
		} else if (randomNo == 3) {
			str = strGameID+"/" + "7_"+strGameID+".png";
		} else if (randomNo == 4) {
			str = strGameID+"/" + "A_"+strGameID+".png";
		} else if (randomNo == 5) {
			str = strGameID+"/" + "K_"+strGameID+".png";
		} else if (randomNo == 6) {
			str = strGameID+"/" + "Q_"+strGameID+".png";
		} else if (randomNo == 7) {
			str = strGameID+"/" + "J_"+strGameID+".png";
		} else if (randomNo == 8) {
			str = strGameID+"/" + "Star_"+strGameID+".png";
		} else {
			str = strGameID+"/" + "Diamond_"+strGameID+".png";
		}

		return str;
	}

	// drop coins multiple times on schedule
	public void handleDropCoins(float dt) {
		// A symbol counts as gone once its centre drops below 1% of the screen height under the
		// bottom edge.
		int minY = (int)(-winSize.height * 0.01f);
		for (int i=0; i<9; i++) {
			CCSprite moveCoin = m_arrMoveCoin.get(i);

			// Recycles the symbol: a new speed, opacity from 1 to 255, a restart 5 to 75 points
			// above the top edge at the same x, and a new random texture.
			if (moveCoin.getPosition().y < minY) {
				moveCoinBy[i] = (giveRandom(4) * 10) + 1;
				moveCoin.setOpacity(giveRandom(255));
				moveCoin.setPosition(moveCoin.getPosition().x,
						winSize.height + (giveRandom(15) * 5));

				CCSprite spCoin = CCSprite.sprite(randomCoinImg());
				moveCoin.cleanup();
				moveCoin.setTexture(spCoin.getTexture());
			}

			// Each symbol moves down by its own speed every tick, including the tick on which it
			// was recycled.
			moveCoin.setPosition(moveCoin.getPosition().x, moveCoin.getPosition().y - moveCoinBy[i]);
		}
	}

}

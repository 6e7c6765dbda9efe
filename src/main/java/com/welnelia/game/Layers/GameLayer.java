package com.welnelia.game.Layers;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

	/**
	 * Static, so every GameLayer instance shares this one reference.
	 */
	public static CCColorLayer viewMoreCoins;
	/**
	 * Static, so its value carries over between GameLayer instances.
	 */
	static int adCounter = 0;

	private CGSize winSize;
	int currentWinCoins;
	int totalWinAmount;
	int winPostion;
	boolean defaultMessages, won;
	int coinsAdd, betAmount, holdCounter, linesToSpin, autoSpinAmountCounter, nudgeCounter, wonCounter,
			showWinItems, showWinItemsCounter, chestWin, lblCounter, prizeShuffleCounter;
	boolean addWinStatus, advertStatus, autoSpinStatus, autoSpinStatusMenu, bonusDoubleStatus, cheatInfo,
			cheatStatus, chestWinStatus, endNudgeStatus, nudgeLastTime, nudgeStatus, play, showWinStatus, spinSafe,
			winFlashStatus;
	boolean holdStatus, holdStatus1, holdStatus2, holdStatus3, holdStatus4, holdStatus5;
	boolean holdPressed1, holdPressed2, holdPressed3, holdPressed4, holdPressed5;
	private ArrayList<String> showWinData;
	ArrayList<CCColorLayer> m_arrSlot1;
	ArrayList<CCColorLayer> m_arrSlot2;
	private CCLabel lblSpin, lblAutoSpin, lblWon, lblMaxBet, optionLvl, optionXP, displayCoins;
	private CCLabel optionLines, optionBet, optionMaxBet, optionWon, lblPayTable, lblLines, lblBet;
	private CCLabel lblAlert1, lblAlert2, lblAlert3;
	CCLabel lblLevelUp1, lblLevelUp2, lblLevelUpLevel, lblRemoveAds;
	private CCSprite showLevel, showWin, imgA, imgK, imgQ, imgJ, imgWild, img7, imgDiamond, imgStar, imgLemon, imgBonus,
			spBottom, spCoin;
	private CCColorLayer
	//top and bottom bar
	m_LayerTopBar,
	m_LayerBottomBar,
	viewMain, viewPayTable, viewMoreGames, viewBonusWin, viewBonusXp, viewBigWin, viewAutoSpinMenu, viewLoading, viewLevelUp,//views
	slot1Set1, slot1Set2, slot2Set1, slot2Set2, slot3Set1, slot3Set2, slot4Set1, slot4Set2, slot5Set1, slot5Set2,//slots
	lines_30_left, lines_30_right,lines_20_left,lines_20_right;//pay table lines
	private CCSprite m_sprMenuTop,m_sprLogo,winBox1, winBox2, winBox3, winBox4, winBox5, winBox6, winBox7, winBox8, winBox9, winBox10, winBox11, winBox12,
	winBox13, winBox14, winBox15, m_spNull;
	CCMenuItemImage line1, line2,line3, line4, line5,line6, line7,line8, line9, line10,line11, line12,line13, line14, line15,line16, line17,line18, line19, line20;
	CCMenuItemImage line30_1, line30_2,line30_3, line30_4, line30_5, line30_6, line30_7,line30_8, line30_9, line30_10,line30_11, line30_12,line30_13, line30_14, line30_15,line30_16, line30_17,line30_18, line30_19, line30_20,line30_21, line30_22,line30_23, line30_24, line30_25,line30_26, line30_27,line30_28, line30_29, line30_30;
	private CCMenuItemToggle m_btnSound;
	float autoSpinMenuPosX, autoSpinMenuPosY, gameViewPosY;
	/* menu items used in the base menu */
	private CCMenuItem btnBuyCoins, btnSoundOn, btnSoundOff;
	private CCMenuItemImage btnBetUp,btnBetDown,btnLinesUp, btnLinesDown,btnLines, btnBet,btnBetMax,btnWon,btnHome;
	CCMenuItemImage btnPayTable, btnSpin, btnAutoSpin,btnRemoveAds;
	/**
	 * The per-reel arrays below are sized with the literal 5 rather than this constant, so
	 * changing the reel count means changing those sizes too.
	 */
	public final int MAX_SLOTCOUNT = 5;
	/**
	 * Sized 30 to match the largest payline set (line30_1 to line30_30).
	 */
	private CCSprite[] m_aWinBox = new CCSprite[30];
	private CCSprite[] m_aLine = new CCSprite[30];
	public boolean kFacebook = false;
	public boolean kBonus = true;
	public boolean kautoSpinOverride = false;
	int[] moveRowAmount = new int[5];
	int[] moveRowCounter = new int[5];
	int[] rowPostion = new int[5];
	boolean[] finished = new boolean[5];
	int cheat = 0;
	int ucheat = 0;
	int[] moveCoinBy = new int[9];
	float ptScale = 0.8f;
	int chkBonus = 0;
	String TAG = ">>>>> Studio ";
	
	
	
	public GameLayer() {

		// The field is set before creatUI() because createTopBar() and createBottomBar() place
		// every node from winSize.width and winSize.height.
		winSize = CCDirector.sharedDirector().winSize();
		// The UI is built before init(), so anything init() touches (labels, lines, slots,
		// buttons) already exists when it runs.
		creatUI();//create game object

		// init variables/lines/slots/buttons
		init();

		// Music starts only when the "sound" preference is stored as true; with no stored value it
		// stays silent.
		if (SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playMusic(R.raw.bgsound);

		ArcadiaSlotsActivity.gl = true;

		// Touch is enabled last, so no touch is delivered while the views are still being built.
		setIsTouchEnabled(true);

	}

		void creatUI() {

			createBasicUI();

			createMainView();

			createPayTableView();

			createMoreCoinsView();

			createMoreGamesView();

			createBonusWinView();

			createBigWinView();

			createBonusXpView();

			createLevelUpView();

			createAutoSpinMenuView();

			// The four payline layouts are built here, separately from the main view.
			createLines30Right();
			createLines30Left();
			createLines20Right();
			createLines20Left();

			createLoadingView();
			
			// The ad is requested only while ads have not been removed, after all views exist.
			if(!GoogleAd.isAdRemoved){
				GoogleAd.showAd();
			}

		}

		void createBasicUI() {

			winSize = CCDirector.sharedDirector().winSize();
			// A transparent full-window layer at z 0 sits under both bars.
			CCColorLayer baseLayer = CCColorLayer.node(
					ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
			baseLayer.setPosition(0, 0);

			addChild(baseLayer, 0);

			// display titles and score
			createTopBar();
			// The bottom bar is added at z 3 and the top bar at z 1, so the bottom bar draws above
			// the top bar where they overlap.
			createBottomBar();

		}

		void createBottomBar() {
			String strGameID = SharedPref.getStringValue("game_id", "");

			// Alpha 0 means only the spBottom sprite is visible. The layer covers the bottom 25%
			// of the window, e.g. 160 of 640 pixels.
			m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166,
					0), CCDirector.sharedDirector().winSize().width,
					CCDirector.sharedDirector().winSize().height * 0.25f);
			m_LayerBottomBar.setPosition(0, 0);

			// The sprite file name is built from the stored game_id, so each game id needs a
			// matching menu_bottom_<id>@2x.png asset.
			spBottom = CCSprite.sprite("menu_bottom_" + strGameID + "@2x.png");

			spBottom.setAnchorPoint(0, 0);
			spBottom.setPosition(0, 0);

			m_LayerBottomBar.addChild(spBottom, 0);

			// Menu callbacks are looked up by method name at run time. Renaming a handler such as
			// showPayTable breaks its button without a compile error.
			btnPayTable = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable1@2x.png",
					this, "showPayTable");

			btnPayTable.setPosition(winSize.width * 0.090f, winSize.height * 0.16f);

			// Button text is a separate label at z 2, above the menu at z 1, placed at the same
			// point as its button, so moving a button means moving its label too.
			lblPayTable = CCLabel.makeLabel("Pay Table", "font.ttf", 20);
			lblPayTable.setPosition(winSize.width * 0.090f, winSize.height * 0.160f);
			lblPayTable.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblPayTable, 2);

			btnAutoSpin = CCMenuItemImage.item("buttonAutoSpin@2x.png",
					"buttonAutoSpin1@2x.png", this, "autoSpin");

			btnAutoSpin.setPosition(winSize.width * 0.090f, winSize.height * 0.240f);

			lblAutoSpin = CCLabel.makeLabel("Auto Spin", "font.ttf", 20);
			lblAutoSpin.setPosition(winSize.width * 0.090f, winSize.height * 0.240f);
			lblAutoSpin.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblAutoSpin, 2);

			btnLines = CCMenuItemImage.item("buttonoptionyellow@2x.png",
					"buttonoptionyellow@2x.png", this, "changeAllLinesNull");
			btnLines.setPosition(winSize.width * 0.2550f, winSize.height * 0.2f);

			lblLines = CCLabel.makeLabel("Lines", "font.ttf", 20);
			lblLines.setPosition(winSize.width * 0.2550f, winSize.height * 0.170f);
			lblLines.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblLines, 2);

			optionLines = CCLabel.makeLabel("1", "digital.ttf", 30);
			optionLines.setPosition(winSize.width * 0.255f, winSize.height * 0.230f);
			optionLines.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionLines, 2);

			btnLinesUp = CCMenuItemImage.item("buttonLinesUp@2x.png", "buttonLinesUp1@2x.png",
					this, "changeAllLinesUp");
			// The up and down buttons sit 0.045 of the width on either side of the value at 0.255
			// (0.21 and 0.30). On a 960-pixel-wide screen that is about 43 pixels each way. The
			// bet buttons use the same spacing around 0.418.
			btnLinesUp.setPosition(winSize.width * 0.3f, winSize.height * 0.170f);

			btnLinesDown = CCMenuItemImage.item("buttonLinesDown@2x.png",
					"buttonLinesDown1@2x.png", this, "changeAllLinesDown");
			btnLinesDown.setPosition(winSize.width * 0.210f, winSize.height * 0.170f);

			btnBet = CCMenuItemImage.item("buttonoptionyellow@2x.png",
					"buttonoptionyellow@2x.png", this, "btnBetNull");
			btnBet.setPosition(winSize.width * 0.418f, winSize.height * 0.2f);

			btnBetUp = CCMenuItemImage.item("buttonLinesUp@2x.png", "buttonLinesUp1@2x.png",
					this, "changeBetUp");
			btnBetUp.setPosition(winSize.width * 0.463f, winSize.height * 0.170f);

			btnBetDown = CCMenuItemImage.item("buttonLinesDown@2x.png",
					"buttonLinesDown1@2x.png", this, "changeBetDown");
			btnBetDown.setPosition(winSize.width * 0.3730f, winSize.height * 0.170f);

			lblBet = CCLabel.makeLabel("Bet", "font.ttf", 20);
			lblBet.setPosition(winSize.width * 0.4180f, winSize.height * 0.170f);
			lblBet.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblBet, 2);

			optionBet = CCLabel.makeLabel("50", "digital.ttf", 30);
			optionBet.setPosition(winSize.width * 0.418f, winSize.height * 0.230f);
			optionBet.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionBet, 2);

			btnBetMax = CCMenuItemImage.item("buttonOptionGreen@2x.png",
					"buttonOptionGreen@2x.png", this, "maxBet");
			btnBetMax.setPosition(winSize.width * 0.582f, winSize.height * 0.2f);

			lblMaxBet = CCLabel.makeLabel("Total Bet", "font.ttf", 20);
			lblMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.170f);
			lblMaxBet.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblMaxBet, 2);

			optionMaxBet = CCLabel.makeLabel("0", "digital.ttf", 30);
			optionMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.230f);
			optionMaxBet.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionMaxBet, 2);

			// Created with no target or selector, so pressing this button calls nothing.
			btnWon = CCMenuItemImage.item("buttonOptionBlue@2x.png",
					"buttonOptionBlue@2x.png");
			btnWon.setPosition(winSize.width * 0.745f, winSize.height * 0.2f);

			lblWon = CCLabel.makeLabel("Paid", "font.ttf", 20);
			lblWon.setPosition(winSize.width * 0.745f, winSize.height * 0.170f);
			lblWon.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblWon, 2);

			optionWon = CCLabel.makeLabel("3", "digital.ttf", 30);
			optionWon.setPosition(winSize.width * 0.745f, winSize.height * 0.230f);
			optionWon.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionWon, 2);

			btnSpin = CCMenuItemImage.item("spinButton@2x.png", "spinButton1@2x.png", this, "spin");
			btnSpin.setPosition(winSize.width * 0.910f, winSize.height * 0.2f);
			lblSpin = CCLabel.makeLabel("Spin!", "font.ttf", 30);
			lblSpin.setPosition(winSize.width * 0.910f, winSize.height * 0.2f);
			lblSpin.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblSpin, 2);

			CCMenu menu = CCMenu.menu(btnPayTable, btnAutoSpin, btnLinesUp, btnLinesDown,
					btnLines, btnBetUp, btnBetDown, btnBet, btnBetMax, btnWon, btnSpin);
			// A new CCMenu is centred on the screen by default. Moving it to 0,0 makes the item
			// positions above count from the bar's corner.
			menu.setPosition(0, 0);

			m_LayerBottomBar.addChild(menu, 1);

			addChild(m_LayerBottomBar, 3);

		}

		// the bet display button does nothing when pressed
		public void btnBetNull(Object sender) {
		}

		void createTopBar() {

			m_LayerTopBar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
					winSize.width, winSize.height * 0.97f);
			String strGameID = SharedPref.getStringValue("game_id", "slot");

			m_sprMenuTop = CCSprite.sprite("menu_top_" + strGameID + "@2x.png");

			// With anchor (0, 0.5), the bar image starts at the left edge and is centred
			// vertically on the top line.
			m_sprMenuTop.setAnchorPoint(0, 0.5f);
			m_sprMenuTop.setPosition(0, winSize.height * 0.97f);
			m_LayerTopBar.addChild(m_sprMenuTop, 1);

			// add logo
			float fTopBarHeight = winSize.height * 0.97f;
			m_sprLogo = CCSprite.sprite("logo@2x.png");
			m_sprLogo.setPosition(winSize.width * 0.5f, fTopBarHeight);
			m_LayerTopBar.addChild(m_sprLogo, 1);

			// All three alert labels start at the same point as the logo.
			lblAlert1 = CCLabel.makeLabel("Some Example Test lblAlert1 Main Menu",
					"font.ttf", 20);
			lblAlert1.setColor(ccColor3B.ccWHITE);
			lblAlert1.setPosition(winSize.width * 0.5f, fTopBarHeight);
			m_LayerTopBar.addChild(lblAlert1, 1);

			lblAlert2 = CCLabel.makeLabel("Some Example Test lblAlert2 Main Menu",
					"font.ttf", 20);
			lblAlert2.setColor(ccColor3B.ccWHITE);
			lblAlert2.setPosition(winSize.width * 0.5f, fTopBarHeight);
			m_LayerTopBar.addChild(lblAlert2, 1);

			lblAlert3 = CCLabel.makeLabel("Some Example Test lblAlert3 Main Menu",
					"font.ttf", 20);
			lblAlert3.setColor(ccColor3B.ccWHITE);
			lblAlert3.setPosition(winSize.width * 0.5f, fTopBarHeight);
			m_LayerTopBar.addChild(lblAlert3, 1);

			showLevel = CCSprite.sprite("level_0@2x.png");
			showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
			m_LayerTopBar.addChild(showLevel, 1);

			optionLvl = CCLabel.makeLabel("33", "digital.ttf", 30);
			optionLvl.setPosition(winSize.width * 0.71f, fTopBarHeight);
			optionLvl.setColor(ccColor3B.ccBLACK);
			m_LayerTopBar.addChild(optionLvl, 2);

			optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
			optionXP.setPosition(winSize.width * 0.85f, fTopBarHeight);
			optionXP.setColor(ccColor3B.ccWHITE);
			m_LayerTopBar.addChild(optionXP, 2);

			CCSprite spCoin = CCSprite.sprite("coin@2x.png");
			// Added at z 2, above the menu at z 1, so the coin draws over the button background.
			spCoin.setPosition(winSize.width * 0.11f, fTopBarHeight);
			m_LayerTopBar.addChild(spCoin, 2);

			btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png",
					this, "coinsView");

			// The left-edge anchor makes the button start at the coin's centre and extend right
			// under the coin count. scaleX 0.8 narrows it without changing its height.
			btnBuyCoins.setAnchorPoint(0, 0.5f);
			btnBuyCoins.setScaleX(0.8f);

			btnBuyCoins.setPosition(spCoin.getPosition().x, fTopBarHeight);

			displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30);
			displayCoins.setPosition(winSize.width * 0.20f, fTopBarHeight);
			displayCoins.setColor(ccColor3B.ccWHITE);
			m_LayerTopBar.addChild(displayCoins, 2);

			CCMenuItem btnSoundOn = CCMenuItemImage.item("sound_on@2x.png",
					"sound_on@2x.png");
			CCMenuItem btnSoundOff = CCMenuItemImage.item("sound_off@2x.png",
					"sound_off@2x.png");
			// The toggle shows index 0 (sound_on) first, so it shows "on" until its selected index
			// is changed.
			m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
			m_btnSound.setPosition(winSize.width * 0.95f, fTopBarHeight);
			btnHome = CCMenuItemImage.item("home@2x.png", "home1@2x.png", this, "home");
			btnHome.setPosition(winSize.width * 0.05f, fTopBarHeight);
			CCMenu menu = CCMenu.menu(btnBuyCoins,
					m_btnSound, btnHome);
			menu.setPosition(0, 0);

			m_LayerTopBar.addChild(menu, 1);

			addChild(m_LayerTopBar, 1);

		}
	
}

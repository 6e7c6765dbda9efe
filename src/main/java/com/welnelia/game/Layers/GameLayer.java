/*
 * Runs the slot-machine screen: the constructor builds the game view's nodes, and the layer then
 * carries each spin from the button press to the payout. spin checks and deducts the stake, and
 * setSpinTo picks the symbol each of the five reels will show in its middle cell. setSpinTo uses
 * spinMoveToRow1-5 to turn those symbols into step counts, and moveRow then scrolls two stacked
 * strips per reel, one symbol per tick, until every reel has taken its steps. When the reels stop,
 * checkIfWon reads three cells per reel from rowPostion and scores the active paylines against the
 * payout tables. It also updates XP and level, then hands coins to manageWin and addWinCoins while
 * addShowWinLines cycles the winning lines on screen. Coins, bet, lines, XP, sound and running
 * totals live in SharedPref and are mostly read back from there on each use. Scheduled selectors
 * do the timed work, and flags such as play, spinSafe and showWinStatus keep those selectors from
 * overlapping.
 */
package com.welnelia.game.Layers;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.R;
import com.welnelia.arcadiaslots.SessionManager;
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
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * The fields fall into three groups. The first is the scene nodes made once by creatUI: bars, reel
 * strips, win boxes, line buttons and overlay panels. The second is the per-spin state passed from
 * spin to moveRow to checkIfWon: rowPostion, moveRowAmount, showWinData and totalWinAmount. The
 * third is flags that keep scheduled selectors from overlapping. Overlay panels are never removed
 * from the layer. Most are parked at (winSize.width, winSize.height) and brought in by setting
 * their position to (0, 0).
 */
public class GameLayer extends CCLayer {

	/**
	 * Static, so every GameLayer instance shares this one reference and the offer panel can be
	 * reached without this layer's instance. Each call to createMoreCoinsView replaces it.
	 */
	public static CCColorLayer viewMoreCoins;
	static int adCounter = 0;
	/**
	 * Both createMainView and createLoadingView size and place everything from this, so it must be
	 * assigned before either runs. It must also be assigned before createLines30Right runs, because
	 * its width is used to pin that panel to the right edge.
	 */
	private CGSize winSize;
	/**
	 * Coins still to be counted onto the balance one at a time by addWinCoins. manageWin adds to
	 * it, and addWinCoins sets it back to 0 once coinsAdd has caught up with it.
	 */
	int currentWinCoins;
	/**
	 * Sum of the line payouts from the last checkIfWon. It holds pay-table units until it is
	 * multiplied by betAmount, and a level-up reward is added to it before it goes to manageWin.
	 */
	int totalWinAmount;
	int winPostion;
	/**
	 * When defaultMessages is true, changeLbl may put a random tip into lblAlert2; autoSpinTimer
	 * sets it false so the remaining-spins text stays. won is true after a spin that added at
	 * least one entry to showWinData.
	 */
	boolean defaultMessages, won;
	/**
	 * showWinItems is the number of entries to cycle through. 0 turns addShowWinLines into a no-op.
	 * It must not exceed showWinData.size(), because the counter runs up to this value and is used
	 * as a 1-based index into the list.
	 * showWinItemsCounter is the 1-based position of the entry shown on the next call. 0 means no
	 * entry is shown even when showWinItems is non-zero. Once it is at least 1, addShowWinLines
	 * keeps it within 1..showWinItems, as long as it started inside that range.
	 */
	int coinsAdd, betAmount, holdCounter, linesToSpin, autoSpinAmountCounter, nudgeCounter, wonCounter,
			showWinItems, showWinItemsCounter, chestWin, lblCounter, prizeShuffleCounter;
	/**
	 * addWinStatus marks a running addWinCoins count, and autoSpinStatus marks a scheduled
	 * autoSpinTimer. autoSpinStatusMenu tracks whether the auto spin menu is on screen, and
	 * bonusDoubleStatus lets pushBonus choose the double bonus view. play is false while moveRow
	 * scrolls the reels. spinSafe blocks a second spin(Object) until checkIfWon or enableButtons
	 * sets it again, and showWinStatus marks a scheduled addShowWinLines.
	 */
	boolean addWinStatus, advertStatus, autoSpinStatus, autoSpinStatusMenu, bonusDoubleStatus, cheatInfo,
			cheatStatus, chestWinStatus, endNudgeStatus, nudgeLastTime, nudgeStatus, play, showWinStatus, spinSafe,
			winFlashStatus;
	boolean holdStatus, holdStatus1, holdStatus2, holdStatus3, holdStatus4, holdStatus5;
	boolean holdPressed1, holdPressed2, holdPressed3, holdPressed4, holdPressed5;
	/**
	 * One entry per winning payline of the last spin, written as "line,count" text. For example,
	 * "4,3" means three matching reels on payline 4. addShowWinLines splits each entry back into
	 * those two numbers, and spin clears the list before the next spin.
	 */
	private ArrayList<String> showWinData;
	/**
	 * Per reel, in reel order 0 to 4, the first and the second of the two strip layers that
	 * together form the endless reel. moveRow indexes both lists with the reel number, so the add
	 * order in createMainView must stay reel 1 to reel 5.
	 */
	ArrayList<CCColorLayer> m_arrSlot1;
	ArrayList<CCColorLayer> m_arrSlot2;
	/**
	 * lblSpin and lblAutoSpin also act as state. spin(Object) and autoSpin(Object) check whether
	 * their text contains "Stop" to decide whether a press ends an auto spin run rather than
	 * starting something.
	 */
	private CCLabel lblSpin, lblAutoSpin, lblWon, lblMaxBet, optionLvl, optionXP, displayCoins;
	private CCLabel optionLines, optionBet, optionMaxBet, optionWon, lblPayTable, lblLines, lblBet;
	/**
	 * Three labels stacked at the same point in the top bar. changeLbl shows one at a time by
	 * opacity, and sortLevelBar writes the XP-to-next-level text into lblAlert3.
	 */
	private CCLabel lblAlert1, lblAlert2, lblAlert3;
	/**
	 * Texts of the level-up panel; checkIfWon rewrites them whenever the level rises.
	 */
	CCLabel lblLevelUp1, lblLevelUp2, lblLevelUpLevel, lblRemoveAds;
	//top Sprites
	private CCSprite showLevel, showWin, imgA, imgK, imgQ, imgJ, imgWild, img7, imgDiamond, imgStar, imgLemon, imgBonus,
			spBottom, spCoin;
	//Layer for lines
	//LEFT SIDE
	//RIGHT SIDE
	//slot1
	private CCColorLayer
	//top and bottom bar
	m_LayerTopBar,
	m_LayerBottomBar,
	viewMain, viewPayTable, viewMoreGames, viewBonusWin, viewBonusXp, viewBigWin, viewAutoSpinMenu, viewLoading, viewLevelUp,//views
	slot1Set1, slot1Set2, slot2Set1, slot2Set2, slot3Set1, slot3Set2, slot4Set1, slot4Set2, slot5Set1, slot5Set2,//slots
	lines_30_left, lines_30_right,lines_20_left,lines_20_right;//pay table lines
	// box around win combination
	private CCSprite m_sprMenuTop,m_sprLogo,winBox1, winBox2, winBox3, winBox4, winBox5, winBox6, winBox7, winBox8, winBox9, winBox10, winBox11, winBox12,
	winBox13, winBox14, winBox15, m_spNull;
	//SLOT LINE BUTTONS MENU
	CCMenuItemImage line1, line2,line3, line4, line5,line6, line7,line8, line9, line10,line11, line12,line13, line14, line15,line16, line17,line18, line19, line20;
	/**
	 * The thirty payline buttons of the 30-line layout. Each carries its line number as its tag,
	 * which changeLines reads, and sortLines brightens those numbered up to the active line count.
	 */
	CCMenuItemImage line30_1, line30_2,line30_3, line30_4, line30_5, line30_6, line30_7,line30_8, line30_9, line30_10,line30_11, line30_12,line30_13, line30_14, line30_15,line30_16, line30_17,line30_18, line30_19, line30_20,line30_21, line30_22,line30_23, line30_24, line30_25,line30_26, line30_27,line30_28, line30_29, line30_30;
	/**
	 * Two-state toggle built in createTopBar. Index 0 shows the sound-on image and index 1 the
	 * sound-off image, and init and sound(Object) select the index from the saved setting.
	 */
	private CCMenuItemToggle m_btnSound;
	/**
	 * gameViewPosY is the bottom edge, in this layer's coordinates, shared by both line panels.
	 */
	float autoSpinMenuPosX, autoSpinMenuPosY, gameViewPosY;
	/* menu items used in the base menu */
	private CCMenuItem btnBuyCoins, btnSoundOn, btnSoundOff;
	/**
	 * btnLines and btnBet are only backdrops for the line and bet numbers. The up and down buttons
	 * change the values, and btnBetMax selects all lines and spins.
	 */
	private CCMenuItemImage btnBetUp,btnBetDown,btnLinesUp, btnLinesDown,btnLines, btnBet,btnBetMax,btnWon,btnHome;
	/**
	 * btnSpin, btnAutoSpin and btnPayTable are among the controls that disableButtons turns off
	 * while a manual spin runs.
	 */
	CCMenuItemImage btnPayTable, btnSpin, btnAutoSpin,btnRemoveAds;
	/**
	 * Number of reels; the per-reel arrays and loops are sized by it.
	 */
	public final int MAX_SLOTCOUNT = 5;
	/**
	 * Sized 30 to match the largest payline set (line30_1 to line30_30).
	 * Indexed by line number minus one. Element line-1 supplies the texture painted onto every box
	 * that line covers, so the array needs at least as many elements as the highest line number in
	 * showWinData.
	 */
	private CCSprite[] m_aWinBox = new CCSprite[30];
	// winning line sprites (line1@2x.png ... or 30_line1@2x.png ...)
	private CCSprite[] m_aLine = new CCSprite[30];
	public boolean kFacebook = false;
	/**
	 * When true, checkIfWon looks for three or more Bonus symbols to start the bonus round, and
	 * otherwise for a big win.
	 */
	public boolean kBonus = true;
	/**
	 * When true, autoSpinByAmount ignores the pressed button's tag and starts a run of 50000
	 * spins.
	 */
	public boolean kautoSpinOverride = false;
	/**
	 * Per reel, ten times the number of one-symbol steps the next spin needs. setSpinTo fills it,
	 * and both spin and moveRow divide it by 10 before use.
	 */
	int[] moveRowAmount = new int[MAX_SLOTCOUNT];
	/**
	 * Steps each reel has already scrolled in the current spin. setSpinTo resets it to 0, and
	 * moveRow stops a reel when it reaches that reel's target.
	 */
	int[] moveRowCounter = new int[MAX_SLOTCOUNT];
	// Current stop position (1-20) of each of the five reels
	int[] rowPostion = new int[MAX_SLOTCOUNT];
	/**
	 * Per reel, true once that reel has reached its step target. moveRow ends the spin when all
	 * five are true.
	 */
	boolean[] finished = new boolean[MAX_SLOTCOUNT];
	int cheat = 0;
	int ucheat = 0;
	int[] moveCoinBy = new int[9];
	/**
	 * Scale applied to every symbol image in the pay table.
	 */
	float ptScale = 0.8f;
	/**
	 * Install bonus count that installBonusCalc copies from ArcadiaSlotsActivity. It decides how
	 * many coin icons show, and checkIfWon adds twice this value to the XP of every spin.
	 */
	int chkBonus = 0;
	String TAG = ">>>>> Studio ";
	
	
	
	/**
	 * Build order matters. winSize is read first because every create method sizes nodes from it.
	 * creatUI must finish before init, since init sets textures, visibility and positions on nodes
	 * from every create method. installBonusCalc sets chkBonus before the first checkIfWon reads
	 * it.
	 */
	public GameLayer() {

		winSize = CCDirector.sharedDirector().winSize();
		creatUI();//create game object

		// init variables/lines/slots/buttons
		init();
		installBonusCalc();

		// Music starts only when the saved sound setting is on; a missing key counts as off.
		if (SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playMusic(R.raw.bgsound);

		ArcadiaSlotsActivity.gl = true;

		setIsTouchEnabled(true);

	}

		/**
		 * Builds every part of the screen once. The order matters: createMainView sets
		 * gameViewPosY, which createAutoSpinMenuView and the four line panels read for their
		 * vertical position, so it must come before them.
		 */
		void creatUI() {

			// The top and bottom bars come first. The bottom bar layer goes in at z 3, so it draws
			// above the reel view that createMainView adds at z 0.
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

			// All four line panels are built in both layouts. init shows the pair that matches
			// game_lines and hides the other pair.
			createLines30Right();
			createLines30Left();
			createLines20Right();
			createLines20Left();

			// The loading view is added last among the z 100 overlays, so at equal z it draws
			// above them when home() brings it in.
			createLoadingView();
			
			// The banner ad is shown only while GoogleAd.isAdRemoved is false. showPayTable,
			// hidePayTable, pushBonus and hideGamesPopup check the same flag.
			if(!GoogleAd.isAdRemoved){
				GoogleAd.showAd();
			}

		}

		/**
		 * Adds a transparent full-screen base at z 0, then the top bar at z 1 and the bottom bar
		 * at z 3.
		 */
		void createBasicUI() {

			winSize = CCDirector.sharedDirector().winSize();
			CCColorLayer baseLayer = CCColorLayer.node(
					ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
			baseLayer.setPosition(0, 0);

			addChild(baseLayer, 0);

			// display titles and score
			createTopBar();
			createBottomBar();

		}

		/**
		 * Builds the control strip across the bottom quarter of the screen. Each button's text is
		 * a separate label added to the bar at z 2, above the menu at z 1, so the text draws over
		 * the button image. The menu sits at (0, 0), so item positions use the bar's own
		 * coordinates.
		 */
		void createBottomBar() {
			String strGameID = SharedPref.getStringValue("game_id", "");

			m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166,
					0), CCDirector.sharedDirector().winSize().width,
					CCDirector.sharedDirector().winSize().height * 0.25f);
			m_LayerBottomBar.setPosition(0, 0);

			// The stored game id picks the themed bottom bar image, anchored at its lower-left
			// corner at the bar origin.
			spBottom = CCSprite.sprite("menu_bottom_" + strGameID + "@2x.png");

			spBottom.setAnchorPoint(0, 0);
			spBottom.setPosition(0, 0);

			m_LayerBottomBar.addChild(spBottom, 0);

			// Menu callbacks are named by string and resolved at run time. Renaming a target
			// method such as showPayTable breaks the button without any compile error, and each
			// target takes a single Object parameter.
			btnPayTable = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable1@2x.png",
					this, "showPayTable");

			// Positions are fractions of the screen size. Each label uses the same point as its
			// button, so the text sits on the image.
			btnPayTable.setPosition(winSize.width * 0.090f, winSize.height * 0.16f);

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

			// btnLines and btnBet are backgrounds for the line and bet counters, and their
			// callbacks do nothing. Only the up and down buttons beside them change the values.
			btnLines = CCMenuItemImage.item("buttonoptionyellow@2x.png",
					"buttonoptionyellow@2x.png", this, "changeAllLinesNull");
			btnLines.setPosition(winSize.width * 0.2550f, winSize.height * 0.2f);

			lblLines = CCLabel.makeLabel("Lines", "font.ttf", 20);
			lblLines.setPosition(winSize.width * 0.2550f, winSize.height * 0.170f);
			lblLines.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblLines, 2);

			// Placeholder text; init replaces it with the saved line count, and sortLines keeps it
			// current afterwards.
			optionLines = CCLabel.makeLabel("1", "digital.ttf", 30);
			optionLines.setPosition(winSize.width * 0.255f, winSize.height * 0.230f);
			optionLines.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionLines, 2);

			btnLinesUp = CCMenuItemImage.item("buttonLinesUp@2x.png", "buttonLinesUp1@2x.png",
					this, "changeAllLinesUp");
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

			// Placeholder text; init and changeBetUp/changeBetDown write the saved line bet here.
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

			// Total bet display. calBet fills it with line bet times line count, the amount spin
			// charges per spin.
			optionMaxBet = CCLabel.makeLabel("0", "digital.ttf", 30);
			optionMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.230f);
			optionMaxBet.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionMaxBet, 2);

			// Created without a target, so pressing it calls nothing. spin and checkIfWon still
			// switch its enabled state with the other controls.
			btnWon = CCMenuItemImage.item("buttonOptionBlue@2x.png",
					"buttonOptionBlue@2x.png");
			btnWon.setPosition(winSize.width * 0.745f, winSize.height * 0.2f);

			lblWon = CCLabel.makeLabel("Paid", "font.ttf", 20);
			lblWon.setPosition(winSize.width * 0.745f, winSize.height * 0.170f);
			lblWon.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblWon, 2);

			// Last spin's payout in coins. init and spin reset it to "0", and checkIfWon writes
			// the win.
			optionWon = CCLabel.makeLabel("3", "digital.ttf", 30);
			optionWon.setPosition(winSize.width * 0.745f, winSize.height * 0.230f);
			optionWon.setColor(ccColor3B.ccGREEN);
			m_LayerBottomBar.addChild(optionWon, 2);

			// The spin button calls spin(Object), which checks spinSafe and the Stop label before
			// the private spin() runs.
			btnSpin = CCMenuItemImage.item("spinButton@2x.png", "spinButton1@2x.png", this, "spin");
			btnSpin.setPosition(winSize.width * 0.910f, winSize.height * 0.2f);
			lblSpin = CCLabel.makeLabel("Spin!", "font.ttf", 30);
			lblSpin.setPosition(winSize.width * 0.910f, winSize.height * 0.2f);
			lblSpin.setColor(ccColor3B.ccBLACK);
			m_LayerBottomBar.addChild(lblSpin, 2);

			// Only these items respond to touches. Labels added straight to the bar are not part
			// of the menu.
			CCMenu menu = CCMenu.menu(btnPayTable, btnAutoSpin, btnLinesUp, btnLinesDown,
					btnLines, btnBetUp, btnBetDown, btnBet, btnBetMax, btnWon, btnSpin);
			menu.setPosition(0, 0);

			m_LayerBottomBar.addChild(menu, 1);

			// The bottom bar goes in at z 3, above the reel view at z 0 and the line panels at z
			// 1.
			addChild(m_LayerBottomBar, 3);

		}

		// the bet display button does nothing when pressed
		public void btnBetNull(Object sender) {
		}

		/**
		 * Builds the top strip: theme image, logo, the three rotating alert labels, level bar,
		 * level and XP numbers, coin balance with its buy button, sound toggle and home button.
		 * All of them share one height.
		 */
		void createTopBar() {

			m_LayerTopBar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
					winSize.width, winSize.height * 0.97f);
			// The default game id here is "slot", while the other create methods default to an
			// empty id.
			String strGameID = SharedPref.getStringValue("game_id", "slot");

			m_sprMenuTop = CCSprite.sprite("menu_top_" + strGameID + "@2x.png");

			m_sprMenuTop.setAnchorPoint(0, 0.5f);
			// Global.TOP_BAR_POS_Y is a fraction of the screen height. Every item in the top bar
			// uses that same product as its y.
			m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);
			m_LayerTopBar.addChild(m_sprMenuTop, 1);

			// add logo
			float fTopBarHeight = winSize.height * Global.TOP_BAR_POS_Y;
			m_sprLogo = CCSprite.sprite("logo@2x.png");
			m_sprLogo.setPosition(winSize.width * 0.5f, fTopBarHeight);
			m_LayerTopBar.addChild(m_sprLogo, 1);

			// Placeholder texts: init sets the first two, sortLevelBar sets the third, and
			// changeLbl and the spin code rewrite them later.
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

			// Initial level bar image; sortLevelBar swaps in the texture for the saved XP during
			// init.
			showLevel = CCSprite.sprite("level_0@2x.png");
			showLevel.setPosition(winSize.width * 0.8f, fTopBarHeight);
			m_LayerTopBar.addChild(showLevel, 1);

			// Placeholder; init shows the level that returnLevel derives from the saved XP.
			optionLvl = CCLabel.makeLabel("33", "digital.ttf", 30);
			optionLvl.setPosition(winSize.width * 0.71f, fTopBarHeight);
			optionLvl.setColor(ccColor3B.ccBLACK);
			m_LayerTopBar.addChild(optionLvl, 2);

			optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
			optionXP.setPosition(winSize.width * 0.85f, fTopBarHeight);
			optionXP.setColor(ccColor3B.ccWHITE);
			m_LayerTopBar.addChild(optionXP, 2);

			// Local sprite whose position anchors the buy-coins button created below.
			CCSprite spCoin = CCSprite.sprite("coin@2x.png");
			spCoin.setPosition(winSize.width * 0.11f, fTopBarHeight);
			m_LayerTopBar.addChild(spCoin, 2);

			// Anchored on its left edge at the coin icon's x and narrowed to 0.8 of its width,
			// this button lies behind the coin count. Pressing it opens CoinsView.
			btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png",
					this, "coinsView");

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
			// The toggle items are listed in setSelectedIndex order: index 0 is sound on and index
			// 1 is sound off. A tap calls sound(Object).
			m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
			m_btnSound.setPosition(winSize.width * 0.95f, fTopBarHeight);
			// The home button calls home(Object), which shows the loading view and swaps to the
			// main menu after one second.
			btnHome = CCMenuItemImage.item("home@2x.png", "home1@2x.png", this, "home");
			btnHome.setPosition(winSize.width * 0.05f, fTopBarHeight);
			CCMenu menu = CCMenu.menu(btnBuyCoins,
					m_btnSound, btnHome);
			menu.setPosition(0, 0);

			m_LayerTopBar.addChild(menu, 1);

			// The top bar goes in at z 1; the bottom bar uses z 3.
			addChild(m_LayerTopBar, 1);

		}

    /**
     * Builds the reel window. Each of the five reels is two identical 20-symbol strips stacked one
     * above the other, which moveRow scrolls and leapfrogs to form an endless column. The method
     * then adds the overlays, the side spacers, the payline image and the 3x5 grid of win boxes.
     * It also sets gameViewPosY, which later create methods read.
     */
    void createMainView(){
        // Fresh per-reel strip lists; the five reel blocks below append to them in reel order.
        m_arrSlot1 = new ArrayList<CCColorLayer>();
        m_arrSlot2 = new ArrayList<CCColorLayer>();

        // Full-screen transparent container for everything on the reel window.
        viewMain = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        // m_spNull's texture is used wherever a sprite should show nothing, such as showWin and
        // the win boxes between wins.
        m_spNull = CCSprite.sprite("null.png");
        // loadImages fills m_aLine and m_aWinBox, which addShowWinLines reads when a win is shown.
        loadImages();
        // Symbols per strip. The reel tables in checkIfWon and spinMoveToRow1-5 have the same 20
        // entries, and moveRow's step of one strip height divided by 20 equals one symbol.
        final int iCount = 20;

        // create set
        CCSprite spTemp = CCSprite.sprite("slot/7_slot.png"); // just to get width/height of a symbol
        String strSlot = SharedPref.getStringValue("game_id", "");
        // Symbol images are read from game_id/Name_game_id.png, so each game id needs a folder
        // holding all ten symbols.
        String str7 = strSlot + "/7_" + strSlot + ".png" ;
        String strA = strSlot + "/A_" + strSlot + ".png" ;
        String strBonus = strSlot + "/Bonus_" + strSlot + ".png" ;
        String strDiamond = strSlot + "/Diamond_" + strSlot + ".png" ;
        String strJ = strSlot + "/J_" + strSlot + ".png" ;
        String strK = strSlot + "/K_" + strSlot + ".png" ;
        String strLemon = strSlot + "/Lemon_" + strSlot + ".png" ;
        String strQ = strSlot + "/Q_" + strSlot + ".png" ;
        String strStar = strSlot + "/Star_" + strSlot + ".png" ;
        String strWild = strSlot + "/Wild_" + strSlot + ".png" ;
        // Width and height come from the probe sprite created just above. They set the strip size,
        // column spacing and win box x for every theme, so every theme's symbols are laid out at
        // this size.
        float fWidth = spTemp.getContentSize().width;
        float fHeight = spTemp.getContentSize().height;

        // The reels, overlays, spacers, line panels and auto spin menu all start at this height:
        // 28% of the screen, just above the 25% bottom bar.
        gameViewPosY = winSize.height * 0.28f;

            // Columns are 1.175 symbol widths apart, and fDeltaWidth shifts every reel right by
            // 14/160 of a symbol width. A 160-pixel symbol gives 188-pixel columns and a 14-pixel
            // shift.
            float fSlotWidth = fWidth * 1.175f;
            float fDeltaWidth = 14f/160f*fWidth;

            // Each strip is one symbol wide and 20 symbols tall.
            slot1Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot1Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arraySlot1 = new ArrayList<CCSprite>(iCount);

            // Reel 1 from bottom to top: J, 7, Star, A, Lemon, Diamond, Q, Lemon, J, K, K, Q,
            // Star, Lemon, J, A, Star, Diamond, 7, J. winLine1 in checkIfWon and row1 in
            // spinMoveToRow1 list the same strip starting from its third entry. Changing this
            // order means changing both tables in the same way.
            CCSprite spSet1Temp1 = CCSprite.sprite(strJ );
            CCSprite spSet1Temp2 = CCSprite.sprite(str7 );
            CCSprite spSet1Temp3 = CCSprite.sprite(strStar );
            CCSprite spSet1Temp4 = CCSprite.sprite(strA );
            CCSprite spSet1Temp5 = CCSprite.sprite(strLemon );
            CCSprite spSet1Temp6 = CCSprite.sprite(strDiamond );
            CCSprite spSet1Temp7 = CCSprite.sprite(strQ );
            CCSprite spSet1Temp8 = CCSprite.sprite(strLemon );
            CCSprite spSet1Temp9 = CCSprite.sprite(strJ );
            CCSprite spSet1Temp10 = CCSprite.sprite(strK );
            CCSprite spSet1Temp11 = CCSprite.sprite(strK );
            CCSprite spSet1Temp12 = CCSprite.sprite(strQ );
            CCSprite spSet1Temp13 = CCSprite.sprite(strStar );
            CCSprite spSet1Temp14 = CCSprite.sprite(strLemon );
            CCSprite spSet1Temp15 = CCSprite.sprite(strJ );
            CCSprite spSet1Temp16 = CCSprite.sprite(strA );
            CCSprite spSet1Temp17 = CCSprite.sprite(strStar );
            CCSprite spSet1Temp18 = CCSprite.sprite(strDiamond );
            CCSprite spSet1Temp19 = CCSprite.sprite(str7 );
            CCSprite spSet1Temp20 = CCSprite.sprite(strJ );
            arraySlot1.add(spSet1Temp1);
            arraySlot1.add(spSet1Temp2);
            arraySlot1.add(spSet1Temp3);
            arraySlot1.add(spSet1Temp4);
            arraySlot1.add(spSet1Temp5);
            arraySlot1.add(spSet1Temp6);
            arraySlot1.add(spSet1Temp7);
            arraySlot1.add(spSet1Temp8);
            arraySlot1.add(spSet1Temp9);
            arraySlot1.add(spSet1Temp10);
            arraySlot1.add(spSet1Temp11);
            arraySlot1.add(spSet1Temp12);
            arraySlot1.add(spSet1Temp13);
            arraySlot1.add(spSet1Temp14);
            arraySlot1.add(spSet1Temp15);
            arraySlot1.add(spSet1Temp16);
            arraySlot1.add(spSet1Temp17);
            arraySlot1.add(spSet1Temp18);
            arraySlot1.add(spSet1Temp19);
            arraySlot1.add(spSet1Temp20);


            // Symbol i is centred at (i + 0.5) symbol heights, so index 0 is the bottom cell of
            // the strip.
            for (int i=0; i<arraySlot1.size(); i++)
            {
                CCSprite sprite = arraySlot1.get(i);
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot1Set1.addChild(sprite);
                slot1Set2.addChild(sprite);
            }

            // Reel 1's left edge is 2.5 columns left of the screen centre plus the shift. Reels 2
            // to 5 use 1.5 and 0.5 columns left, then 0.5 and 1.5 right, so the five columns sit
            // centred on the screen.
            slot1Set1.setPosition(winSize.width * 0.5f - fSlotWidth * 2.5f + fDeltaWidth, gameViewPosY);
            // The second strip starts exactly one strip height above the first. Together they form
            // one continuous 40-symbol column that repeats the same 20 symbols.
            slot1Set2.setPosition(CGPoint.ccpAdd(slot1Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));



            // The position in m_arrSlot1 and m_arrSlot2 is the reel number that moveRow,
            // rowPostion and moveRowAmount share.
            m_arrSlot1.add(slot1Set1);
            m_arrSlot2.add(slot1Set2);

            // The strips sit at z 2 inside viewMain, between the back overlay at z 1 and the front
            // overlay at z 3.
            viewMain.addChild(slot1Set1, 2);
            viewMain.addChild(slot1Set2, 2);

        // slot2 = Star,J,Lemon,J,Q,K,Diamond,7,Wild,K,Star,7,Bonus,A,Diamond,J,Lemon,Q,Star,K

            slot2Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot2Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arraySlot2 = new ArrayList<CCSprite>(iCount);

            // As with reel 1, winLine2 and row2 hold this strip starting from its third entry,
            // here Lemon.
            CCSprite spSet2Temp1 = CCSprite.sprite(strStar );
            CCSprite spSet2Temp2 = CCSprite.sprite(strJ );
            CCSprite spSet2Temp3 = CCSprite.sprite(strLemon );
            CCSprite spSet2Temp4 = CCSprite.sprite(strJ );
            CCSprite spSet2Temp5 = CCSprite.sprite(strQ );
            CCSprite spSet2Temp6 = CCSprite.sprite(strK );
            CCSprite spSet2Temp7 = CCSprite.sprite(strDiamond );
            CCSprite spSet2Temp8 = CCSprite.sprite(str7 );
            CCSprite spSet2Temp9 = CCSprite.sprite(strWild);
            CCSprite spSet2Temp10 = CCSprite.sprite(strK);
            CCSprite spSet2Temp11 = CCSprite.sprite(strStar);
            CCSprite spSet2Temp12 = CCSprite.sprite(str7);
            CCSprite spSet2Temp13 = CCSprite.sprite(strBonus);
            CCSprite spSet2Temp14 = CCSprite.sprite(strA);
            CCSprite spSet2Temp15 = CCSprite.sprite(strDiamond);
            CCSprite spSet2Temp16 = CCSprite.sprite(strJ);
            CCSprite spSet2Temp17 = CCSprite.sprite(strLemon);
            CCSprite spSet2Temp18 = CCSprite.sprite(strQ);
            CCSprite spSet2Temp19 = CCSprite.sprite(strStar);
            CCSprite spSet2Temp20 = CCSprite.sprite(strK);

            arraySlot2.add(spSet2Temp1);
            arraySlot2.add(spSet2Temp2);
            arraySlot2.add(spSet2Temp3);
            arraySlot2.add(spSet2Temp4);
            arraySlot2.add(spSet2Temp5);
            arraySlot2.add(spSet2Temp6);
            arraySlot2.add(spSet2Temp7);
            arraySlot2.add(spSet2Temp8);
            arraySlot2.add(spSet2Temp9);
            arraySlot2.add(spSet2Temp10);
            arraySlot2.add(spSet2Temp11);
            arraySlot2.add(spSet2Temp12);
            arraySlot2.add(spSet2Temp13);
            arraySlot2.add(spSet2Temp14);
            arraySlot2.add(spSet2Temp15);
            arraySlot2.add(spSet2Temp16);
            arraySlot2.add(spSet2Temp17);
            arraySlot2.add(spSet2Temp18);
            arraySlot2.add(spSet2Temp19);
            arraySlot2.add(spSet2Temp20);


            for (int i=0; i< arraySlot2.size(); i++)
            {
                CCSprite sprite = arraySlot2.get(i);
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot2Set1.addChild(sprite);
                slot2Set2.addChild(sprite);
            }

            // Second column: its left edge is 1.5 columns left of centre plus the shift.
            slot2Set1.setPosition(winSize.width * 0.5f - fSlotWidth * 1.5f + fDeltaWidth, gameViewPosY);
            slot2Set2.setPosition(CGPoint.ccpAdd(slot2Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));


            m_arrSlot1.add(slot2Set1);
            m_arrSlot2.add(slot2Set2);

            viewMain.addChild(slot2Set1, 2);
            viewMain.addChild(slot2Set2, 2);


        // slot3 = wild J,Lemon,Diamond,K,Q,A,K,7,Lemon,J,7,Star,A,Bonus,Diamond,Q,Lemon,J,K

            slot3Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot3Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arrayslot3 = new ArrayList<CCSprite>(iCount);
            // Reel 3 strip. winLine3 and row3 start from its third entry, Lemon, and end with Wild
            // and J, its first two.
            CCSprite spSet3Temp1 = CCSprite.sprite(strWild );
            CCSprite spSet3Temp2 = CCSprite.sprite(strJ );
            CCSprite spSet3Temp3 = CCSprite.sprite(strLemon );
            CCSprite spSet3Temp4 = CCSprite.sprite(strDiamond );
            CCSprite spSet3Temp5 = CCSprite.sprite(strK );
            CCSprite spSet3Temp6 = CCSprite.sprite(strQ );
            CCSprite spSet3Temp7 = CCSprite.sprite(strA );
            CCSprite spSet3Temp8 = CCSprite.sprite(strK );
            CCSprite spSet3Temp9 = CCSprite.sprite(str7 );
            CCSprite spSet3Temp10 = CCSprite.sprite(strLemon );
            CCSprite spSet3Temp11 = CCSprite.sprite(strJ );
            CCSprite spSet3Temp12 = CCSprite.sprite(str7 );
            CCSprite spSet3Temp13 = CCSprite.sprite(strStar );
            CCSprite spSet3Temp14 = CCSprite.sprite(strA );
            CCSprite spSet3Temp15 = CCSprite.sprite(strBonus );
            CCSprite spSet3Temp16 = CCSprite.sprite(strDiamond );
            CCSprite spSet3Temp17 = CCSprite.sprite(strQ );
            CCSprite spSet3Temp18 = CCSprite.sprite(strLemon );
            CCSprite spSet3Temp19 = CCSprite.sprite(strJ );
            CCSprite spSet3Temp20 = CCSprite.sprite(strK );

            arrayslot3.add(spSet3Temp1);
            arrayslot3.add(spSet3Temp2);
            arrayslot3.add(spSet3Temp3);
            arrayslot3.add(spSet3Temp4);
            arrayslot3.add(spSet3Temp5);
            arrayslot3.add(spSet3Temp6);
            arrayslot3.add(spSet3Temp7);
            arrayslot3.add(spSet3Temp8);
            arrayslot3.add(spSet3Temp9);
            arrayslot3.add(spSet3Temp10);
            arrayslot3.add(spSet3Temp11);
            arrayslot3.add(spSet3Temp12);
            arrayslot3.add(spSet3Temp13);
            arrayslot3.add(spSet3Temp14);
            arrayslot3.add(spSet3Temp15);
            arrayslot3.add(spSet3Temp16);
            arrayslot3.add(spSet3Temp17);
            arrayslot3.add(spSet3Temp18);
            arrayslot3.add(spSet3Temp19);
            arrayslot3.add(spSet3Temp20);


            for (int i=0; i< arrayslot3.size(); i++)
            {
                CCSprite sprite = arrayslot3.get(i);
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot3Set1.addChild(sprite);
                slot3Set2.addChild(sprite);
            }

            slot3Set1.setPosition(winSize.width * 0.5f - fSlotWidth * 0.5f + fDeltaWidth, gameViewPosY);
            slot3Set2.setPosition(CGPoint.ccpAdd(slot3Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));


            m_arrSlot1.add(slot3Set1);
            m_arrSlot2.add(slot3Set2);

            viewMain.addChild(slot3Set1, 2);
            viewMain.addChild(slot3Set2, 2);

        // slot4 = K,Q,Star,Wild,J,A,Bonus,Diamond,7,J,Star,J,Bonus,Diamond,K,Q,A,K,7,Lemon

            slot4Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot4Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arrayslot4 = new ArrayList<CCSprite>(iCount);
            // Reel 4 strip. winLine4 and row4 start from its third entry, Star, and end with K and
            // Q, its first two.
            CCSprite spSet4Temp1 = CCSprite.sprite(strK);
            CCSprite spSet4Temp2 = CCSprite.sprite(strQ);
            CCSprite spSet4Temp3 = CCSprite.sprite(strStar);
            CCSprite spSet4Temp4 = CCSprite.sprite(strWild);
            CCSprite spSet4Temp5 = CCSprite.sprite(strJ);
            CCSprite spSet4Temp6 = CCSprite.sprite(strA);
            CCSprite spSet4Temp7 = CCSprite.sprite(strBonus);
            CCSprite spSet4Temp8 = CCSprite.sprite(strDiamond);
            CCSprite spSet4Temp9 = CCSprite.sprite(str7);
            CCSprite spSet4Temp10 = CCSprite.sprite(strJ);
            CCSprite spSet4Temp11 = CCSprite.sprite(strStar);
            CCSprite spSet4Temp12 = CCSprite.sprite(strJ);
            CCSprite spSet4Temp13 = CCSprite.sprite(strBonus);
            CCSprite spSet4Temp14 = CCSprite.sprite(strDiamond);
            CCSprite spSet4Temp15 = CCSprite.sprite(strK);
            CCSprite spSet4Temp16 = CCSprite.sprite(strQ);
            CCSprite spSet4Temp17 = CCSprite.sprite(strA);
            CCSprite spSet4Temp18 = CCSprite.sprite(strK);
            CCSprite spSet4Temp19 = CCSprite.sprite(str7);
            CCSprite spSet4Temp20 = CCSprite.sprite(strLemon);

            arrayslot4.add(spSet4Temp1);
            arrayslot4.add(spSet4Temp2);
            arrayslot4.add(spSet4Temp3);
            arrayslot4.add(spSet4Temp4);
            arrayslot4.add(spSet4Temp5);
            arrayslot4.add(spSet4Temp6);
            arrayslot4.add(spSet4Temp7);
            arrayslot4.add(spSet4Temp8);
            arrayslot4.add(spSet4Temp9);
            arrayslot4.add(spSet4Temp10);
            arrayslot4.add(spSet4Temp11);
            arrayslot4.add(spSet4Temp12);
            arrayslot4.add(spSet4Temp13);
            arrayslot4.add(spSet4Temp14);
            arrayslot4.add(spSet4Temp15);
            arrayslot4.add(spSet4Temp16);
            arrayslot4.add(spSet4Temp17);
            arrayslot4.add(spSet4Temp18);
            arrayslot4.add(spSet4Temp19);
            arrayslot4.add(spSet4Temp20);


            for (int i=0; i< arrayslot4.size(); i++)
            {
                CCSprite sprite = arrayslot4.get(i);
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot4Set1.addChild(sprite);
                slot4Set2.addChild(sprite);
            }

            slot4Set1.setPosition(winSize.width * 0.5f + fSlotWidth * 0.5f + fDeltaWidth, gameViewPosY);
            slot4Set2.setPosition(CGPoint.ccpAdd(slot4Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));


            m_arrSlot1.add(slot4Set1);
            m_arrSlot2.add(slot4Set2);

            viewMain.addChild(slot4Set1, 2);
            viewMain.addChild(slot4Set2, 2);

        // slot5 = Star,7,Bonus,A,Diamond,J,Lemon,Q,Star,K,Star,Wild,Lemon,J,Q,K,Diamond,7,A,Bonus

            slot5Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot5Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arrayslot5 = new ArrayList<CCSprite>(iCount);
            // Reel 5 strip. winLine5 and row5 start from its third entry, Bonus, and end with Star
            // and 7, its first two.
            CCSprite spSet5Temp1 = CCSprite.sprite(strStar);
            CCSprite spSet5Temp2 = CCSprite.sprite(str7);
            CCSprite spSet5Temp3 = CCSprite.sprite(strBonus);
            CCSprite spSet5Temp4 = CCSprite.sprite(strA);
            CCSprite spSet5Temp5 = CCSprite.sprite(strDiamond);
            CCSprite spSet5Temp6 = CCSprite.sprite(strJ);
            CCSprite spSet5Temp7 = CCSprite.sprite(strLemon);
            CCSprite spSet5Temp8 = CCSprite.sprite(strQ);
            CCSprite spSet5Temp9 = CCSprite.sprite(strStar);
            CCSprite spSet5Temp10 = CCSprite.sprite(strK);
            CCSprite spSet5Temp11 = CCSprite.sprite(strStar);
            CCSprite spSet5Temp12 = CCSprite.sprite(strWild);
            CCSprite spSet5Temp13 = CCSprite.sprite(strLemon);
            CCSprite spSet5Temp14 = CCSprite.sprite(strJ);
            CCSprite spSet5Temp15 = CCSprite.sprite(strQ);
            CCSprite spSet5Temp16 = CCSprite.sprite(strK);
            CCSprite spSet5Temp17 = CCSprite.sprite(strDiamond);
            CCSprite spSet5Temp18 = CCSprite.sprite(str7);
            CCSprite spSet5Temp19 = CCSprite.sprite(strA);
            CCSprite spSet5Temp20 = CCSprite.sprite(strBonus);

            arrayslot5.add(spSet5Temp1);
            arrayslot5.add(spSet5Temp2);
            arrayslot5.add(spSet5Temp3);
            arrayslot5.add(spSet5Temp4);
            arrayslot5.add(spSet5Temp5);
            arrayslot5.add(spSet5Temp6);
            arrayslot5.add(spSet5Temp7);
            arrayslot5.add(spSet5Temp8);
            arrayslot5.add(spSet5Temp9);
            arrayslot5.add(spSet5Temp10);
            arrayslot5.add(spSet5Temp11);
            arrayslot5.add(spSet5Temp12);
            arrayslot5.add(spSet5Temp13);
            arrayslot5.add(spSet5Temp14);
            arrayslot5.add(spSet5Temp15);
            arrayslot5.add(spSet5Temp16);
            arrayslot5.add(spSet5Temp17);
            arrayslot5.add(spSet5Temp18);
            arrayslot5.add(spSet5Temp19);
            arrayslot5.add(spSet5Temp20);

            for (int i=0; i< arrayslot5.size(); i++)
            {
                CCSprite sprite = arrayslot5.get(i);
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot5Set1.addChild(sprite);
                slot5Set2.addChild(sprite);
            }

            slot5Set1.setPosition(winSize.width * 0.5f + fSlotWidth * 1.5f + fDeltaWidth, gameViewPosY);
            slot5Set2.setPosition(CGPoint.ccpAdd(slot5Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));


            m_arrSlot1.add(slot5Set1);
            m_arrSlot2.add(slot5Set2);

            viewMain.addChild(slot5Set1, 2);
            viewMain.addChild(slot5Set2, 2);
        // game overlays
        CCSprite spGameBack = CCSprite.sprite("game_overlay_" + strSlot + "@2x.png");
        // Two overlay images frame the reels. This one sits at z 3 over the strips, and the "1"
        // variant below sits at z 1 behind them. Both are centred horizontally with their bottom
        // edge at gameViewPosY.
        spGameBack.setAnchorPoint(0.5f, 0f);
        spGameBack.setPosition(winSize.width * 0.5f, gameViewPosY);
        viewMain.addChild(spGameBack, 3);

        spGameBack = CCSprite.sprite("game_overlay_" + strSlot + "1@2x.png");
        spGameBack.setAnchorPoint(0.5f, 0f);
        spGameBack.setPosition(winSize.width * 0.5f, gameViewPosY);
        viewMain.addChild(spGameBack, 1);

        // The side pieces sit at z 0 and fill the space left and right of the reel window. The
        // right piece reuses the left image, anchored on its right edge at the screen edge.
        CCSprite spSpaceLeft = CCSprite.sprite("spacer_left@2x.png");
        spSpaceLeft.setAnchorPoint(0f, 0f);
        spSpaceLeft.setPosition(0, gameViewPosY);
        viewMain.addChild(spSpaceLeft, 0);

        CCSprite spSpaceRight = CCSprite.sprite("spacer_left@2x.png");
        spSpaceRight.setAnchorPoint(1f, 0f);
        spSpaceRight.setPosition(winSize.width, gameViewPosY);
        viewMain.addChild(spSpaceRight, 0);

        // showWin shows one payline image over the reels at z 5. init blanks it, and
        // addShowWinLines, changeLines and changeAllLinesUp/Down swap its texture.
        showWin = CCSprite.sprite("30_line20@2x.png");
        showWin.setPosition(winSize.width * 0.5f, winSize.height * 0.60f);
        viewMain.addChild(showWin, 5);


        // The box height comes from a throwaway box_1 sprite. The three rows are centred 2.5, 1.5
        // and 0.5 box heights above gameViewPosY.
        float fBoxHeight = CCSprite.sprite("box_1@2x.png").getContentSize().height;

        // Win boxes are numbered row by row from the top: 1-5 top, 6-10 middle, 11-15 bottom, each
        // centred on its reel's column. addShowWinLines relies on this numbering to light a
        // payline's cells.
        winBox1 = CCSprite.sprite("box_1@2x.png");
        winBox1.setPosition(slot1Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 2.5f * fBoxHeight);
        viewMain.addChild(winBox1, 3);

        winBox2 = CCSprite.sprite("box_1@2x.png");
        winBox2.setPosition(slot2Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 2.5f * fBoxHeight);
        viewMain.addChild(winBox2, 3);

        winBox3 = CCSprite.sprite("box_1@2x.png");
        winBox3.setPosition(slot3Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 2.5f * fBoxHeight);
        viewMain.addChild(winBox3, 3);

        winBox4 = CCSprite.sprite("box_1@2x.png");
        winBox4.setPosition(slot4Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 2.5f * fBoxHeight);
        viewMain.addChild(winBox4, 3);

        winBox5 = CCSprite.sprite("box_1@2x.png");
        winBox5.setPosition(slot5Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 2.5f * fBoxHeight);
        viewMain.addChild(winBox5, 3);

        //second row of boxes
        winBox6 = CCSprite.sprite("box_1@2x.png");
        // Middle row, boxes 6 to 10. These are the cells checkIfWon reads as rowCurrentWin.
        winBox6.setPosition(slot1Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 1.5f * fBoxHeight);
        viewMain.addChild(winBox6, 3);

        winBox7 = CCSprite.sprite("box_1@2x.png");
        winBox7.setPosition(slot2Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 1.5f * fBoxHeight);
        viewMain.addChild(winBox7, 3);

        winBox8 = CCSprite.sprite("box_1@2x.png");
        winBox8.setPosition(slot3Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 1.5f * fBoxHeight);
        viewMain.addChild(winBox8, 3);

        winBox9 = CCSprite.sprite("box_1@2x.png");
        winBox9.setPosition(slot4Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 1.5f * fBoxHeight);
        viewMain.addChild(winBox9, 3);

        winBox10 = CCSprite.sprite("box_1@2x.png");
        winBox10.setPosition(slot5Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 1.5f * fBoxHeight);
        viewMain.addChild(winBox10, 3);

        //third row
        winBox11 = CCSprite.sprite("box_1@2x.png");
        // Bottom row, boxes 11 to 15. These are the cells checkIfWon reads as rowCurrentWinAfter.
        winBox11.setPosition(slot1Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 0.5f * fBoxHeight);
        viewMain.addChild(winBox11, 3);

        winBox12 = CCSprite.sprite("box_1@2x.png");
        winBox12.setPosition(slot2Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 0.5f * fBoxHeight);
        viewMain.addChild(winBox12, 3);

        winBox13 = CCSprite.sprite("box_1@2x.png");
        winBox13.setPosition(slot3Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 0.5f * fBoxHeight);
        viewMain.addChild(winBox13, 3);

        winBox14 = CCSprite.sprite("box_1@2x.png");
        winBox14.setPosition(slot4Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 0.5f * fBoxHeight);
        viewMain.addChild(winBox14, 3);

        winBox15 = CCSprite.sprite("box_1@2x.png");
        winBox15.setPosition(slot5Set1.getPosition().x + 0.5f * fWidth, gameViewPosY + 0.5f * fBoxHeight);
        viewMain.addChild(winBox15, 3);



        // viewMain goes in at z 0, below the top and bottom bars.
        this.addChild(viewMain, 0);
        viewMain.setPosition(0f, 0f);
    }

    //Switch to the main menu layer
    public void launchGame(float dt){
        //remove Schedule
        unschedule("launchGame");

        // Unscheduled first, so the one-second timer set by home() fires once. This layer and a
        // new MainMenuLayer are then handed to Macros.REPLACE_LAYER.
        Macros.REPLACE_LAYER(this, new MainMenuLayer());

    }

    //Create loading view with Loading image
    void createLoadingView(){
        viewLoading = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite spBack = CCSprite.sprite("loading@2x.png");
        spBack.setPosition(winSize.width / 2, winSize.height / 2);
        viewLoading.addChild(spBack);

        // z 100, parked off screen until home() moves it to (0, 0) while launchGame waits.
        this.addChild(viewLoading, 100);
        viewLoading.setPosition(winSize.width, winSize.height);
    }

    /**
     * Fills m_aLine with the payline images for the current layout and m_aWinBox with thirty box
     * images. Any game_lines value other than 30, including the missing-key default 0, selects the
     * 20-line images and leaves m_aLine entries 20 to 29 null.
     */
    void loadImages(){
        int iGameLines = SharedPref.getIntValue("game_lines", 0);
        String strName;

        // The check is "not 30" rather than "is 20", so every layout other than 30 uses the
        // 20-line images.
        boolean b20Line = (iGameLines != 30);

        if ( b20Line )
        {
            for (int i = 0; i < 20; i++)
            {
                strName = String.format("line%d@2x.png", i + 1);
                m_aLine[i] = CCSprite.sprite(strName);
            }
        }
        else
        {
            for (int i = 0; i < 30; i++)
            {
                strName = String.format("30_line%d@2x.png", i + 1);
                m_aLine[i] = CCSprite.sprite(strName);
            }
        }

        // All thirty box images load in both layouts, because addShowWinLines indexes this array
        // by line number directly.
        for (int i = 0; i < 30; i++)
        {
            strName = String.format("box_%d@2x.png", i + 1);
            m_aWinBox[i] = CCSprite.sprite(strName);
        }
    }

    /**
     * Builds the full-screen pay table: two rows of four symbol cells, a row with the Wild and
     * Bonus notes, and a back button. It starts off screen, and showPayTable moves it to (0, 0).
     */
    @SuppressWarnings("SuspiciousNameCombination")
    void createPayTableView() {
        final int fontSize = 20;
        viewPayTable = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        CCSprite spBack = CCSprite.sprite("feature_overlay_paytable@2x.png");
        spBack.setPosition(winSize.width/2, winSize.height/2);
        viewPayTable.addChild(spBack, 0);

        CCSprite spTitle = CCSprite.sprite("text_paytable@2x.png");
        spTitle.setPosition(winSize.width/2, winSize.height * 0.88f);
        viewPayTable.addChild(spTitle, 1);

        CCLabel lblTop = CCLabel.makeLabel("All line payouts are multiplied by line bet", "font.ttf", fontSize*1.2f);
        lblTop.setPosition(winSize.width/2, winSize.height * 0.8f);
        viewPayTable.addChild(lblTop, 1);

        // Row 1
        CCColorLayer layerA = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);
        // All eight four-symbol cells have the same size, so the width and height read from layerA
        // place the contents of every one of them. Row 3 reads them again because its cells are
        // twice as wide.
        float fWidth = layerA.getContentSize().width;
        float fHeight = layerA.getContentSize().height;

        String strGameID = SharedPref.getStringValue("game_id", "");

        imgA = CCSprite.sprite(strGameID+"/A_"+strGameID+".png");
        imgA.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgA.setScale(ptScale);
        layerA.addChild(imgA, 1);

        // Counts sit at 55% of the cell width and payouts at 70%. Symbols with three entries use
        // heights of 30, 50 and 70%, and those with four use 20, 40, 60 and 80%.
        CCLabel lblA_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblA_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layerA.addChild(lblA_3, 1);

        // These payout numbers are literal text. They match no3 to no5 in checkIfWon (A pays 10,
        // 20 and 40 for 3, 4 and 5), and any change to the tables needs the same change here.
        CCLabel lblA_3_Value = CCLabel.makeLabel("10", "font.ttf", fontSize);
        lblA_3_Value.setPosition(0.7f*fWidth, 0.3f*fHeight);
        layerA.addChild(lblA_3_Value, 1);

        CCLabel lblA_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblA_4.setPosition(0.55f*fWidth, 0.5f*fHeight);
        layerA.addChild(lblA_4, 1);

        CCLabel lblA_4_Value = CCLabel.makeLabel("20", "font.ttf", fontSize);
        lblA_4_Value.setPosition(0.7f*fWidth, 0.5f*fHeight);
        layerA.addChild(lblA_4_Value, 1);

        CCLabel lblA_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblA_5.setPosition(0.55f*fWidth, 0.7f*fHeight);
        layerA.addChild(lblA_5, 1);

        CCLabel lblA_5_Value = CCLabel.makeLabel("40", "font.ttf", fontSize);
        lblA_5_Value.setPosition(0.7f*fWidth, 0.7f*fHeight);
        layerA.addChild(lblA_5_Value, 1);

        // Row 1 cells sit at 30% of the height and at x 5%, 28%, 51% and 74%, each 25% wide.
        layerA.setPosition(winSize.width * 0.05f, winSize.height * 0.3f);
        viewPayTable.addChild(layerA, 2);

        CCColorLayer layerK = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgK = CCSprite.sprite(strGameID+"/K_"+strGameID+".png");
        imgK.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgK.setScale(ptScale);
        layerK.addChild(imgK, 1);

        CCLabel lblK_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblK_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layerK.addChild(lblK_3, 1);

        CCLabel lblK_3_Value = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblK_3_Value.setPosition(0.7f*fWidth, 0.3f*fHeight);
        layerK.addChild(lblK_3_Value, 1);

        CCLabel lblK_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblK_4.setPosition(0.55f*fWidth, 0.5f*fHeight);
        layerK.addChild(lblK_4, 1);

        CCLabel lblK_4_Value = CCLabel.makeLabel("10", "font.ttf", fontSize);
        lblK_4_Value.setPosition(0.7f*fWidth, 0.5f*fHeight);
        layerK.addChild(lblK_4_Value, 1);

        CCLabel lblK_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblK_5.setPosition(0.55f*fWidth, 0.7f*fHeight);
        layerK.addChild(lblK_5, 1);

        CCLabel lblK_5_Value = CCLabel.makeLabel("20", "font.ttf", fontSize);
        lblK_5_Value.setPosition(0.7f*fWidth, 0.7f*fHeight);
        layerK.addChild(lblK_5_Value, 1);

        layerK.setPosition(winSize.width * 0.28f, winSize.height * 0.3f);
        viewPayTable.addChild(layerK, 2);

        CCColorLayer layerQ = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgQ = CCSprite.sprite(strGameID+"/Q_"+strGameID+".png");
        imgQ.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgQ.setScale(ptScale);
        layerQ.addChild(imgQ, 1);

        // Q, J and Star have a fourth entry because checkIfWon also pays them for two matching
        // reels (4, 2 and 10).
        CCLabel lblQ_2 = CCLabel.makeLabel("2", "font.ttf", fontSize);
        lblQ_2.setPosition(0.55f*fWidth, 0.2f*fHeight);
        layerQ.addChild(lblQ_2, 1);

        CCLabel lblQ_2_Value = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblQ_2_Value.setPosition(0.7f*fWidth, 0.2f*fHeight);
        layerQ.addChild(lblQ_2_Value, 1);

        CCLabel lblQ_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblQ_3.setPosition(0.55f*fWidth, 0.4f*fHeight);
        layerQ.addChild(lblQ_3, 1);

        CCLabel lblQ_3_Value = CCLabel.makeLabel("8", "font.ttf", fontSize);
        lblQ_3_Value.setPosition(0.7f*fWidth, 0.4f*fHeight);
        layerQ.addChild(lblQ_3_Value, 1);

        CCLabel lblQ_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblQ_4.setPosition(0.55f*fWidth, 0.6f*fHeight);
        layerQ.addChild(lblQ_4, 1);

        CCLabel lblQ_4_Value = CCLabel.makeLabel("16", "font.ttf", fontSize);
        lblQ_4_Value.setPosition(0.7f*fWidth, 0.6f*fHeight);
        layerQ.addChild(lblQ_4_Value, 1);

        CCLabel lblQ_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblQ_5.setPosition(0.55f*fWidth, 0.8f*fHeight);
        layerQ.addChild(lblQ_5, 1);

        CCLabel lblQ_5_Value = CCLabel.makeLabel("32", "font.ttf", fontSize);
        lblQ_5_Value.setPosition(0.7f*fWidth, 0.8f*fHeight);
        layerQ.addChild(lblQ_5_Value, 1);

        layerQ.setPosition(winSize.width * 0.51f, winSize.height * 0.3f);
        viewPayTable.addChild(layerQ, 2);

        CCColorLayer layerJ = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgJ = CCSprite.sprite(strGameID+"/J_"+strGameID+".png");
        imgJ.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgJ.setScale(ptScale);
        layerJ.addChild(imgJ, 1);

        CCLabel lblJ_2 = CCLabel.makeLabel("2", "font.ttf", fontSize);
        lblJ_2.setPosition(0.55f*fWidth, 0.2f*fHeight);
        layerJ.addChild(lblJ_2, 1);

        CCLabel lblJ_2_Value = CCLabel.makeLabel("2", "font.ttf", fontSize);
        lblJ_2_Value.setPosition(0.7f*fWidth, 0.2f*fHeight);
        layerJ.addChild(lblJ_2_Value, 1);

        CCLabel lblJ_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblJ_3.setPosition(0.55f*fWidth, 0.4f*fHeight);
        layerJ.addChild(lblJ_3, 1);

        CCLabel lblJ_3_Value = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblJ_3_Value.setPosition(0.7f*fWidth, 0.4f*fHeight);
        layerJ.addChild(lblJ_3_Value, 1);

        CCLabel lblJ_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblJ_4.setPosition(0.55f*fWidth, 0.6f*fHeight);
        layerJ.addChild(lblJ_4, 1);

        CCLabel lblJ_4_Value = CCLabel.makeLabel("8", "font.ttf", fontSize);
        lblJ_4_Value.setPosition(0.7f*fWidth, 0.6f*fHeight);
        layerJ.addChild(lblJ_4_Value, 1);

        CCLabel lblJ_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblJ_5.setPosition(0.55f*fWidth, 0.8f*fHeight);
        layerJ.addChild(lblJ_5, 1);

        CCLabel lblJ_5_Value = CCLabel.makeLabel("16", "font.ttf", fontSize);
        lblJ_5_Value.setPosition(0.7f*fWidth, 0.8f*fHeight);
        layerJ.addChild(lblJ_5_Value, 1);

        layerJ.setPosition(winSize.width * 0.74f, winSize.height * 0.3f);
        viewPayTable.addChild(layerJ, 2);

        // Row 2

        CCColorLayer layerDiamond = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgDiamond = CCSprite.sprite(strGameID+"/Diamond_"+strGameID+".png");
        imgDiamond.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgDiamond.setScale(ptScale);
        layerDiamond.addChild(imgDiamond, 1);

        CCLabel lblDiamond_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblDiamond_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layerDiamond.addChild(lblDiamond_3, 1);

        CCLabel lblDiamond_3_Value = CCLabel.makeLabel("100", "font.ttf", fontSize);
        lblDiamond_3_Value.setPosition(0.7f*fWidth, 0.3f*fHeight);
        layerDiamond.addChild(lblDiamond_3_Value, 1);

        CCLabel lblDiamond_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblDiamond_4.setPosition(0.55f*fWidth, 0.5f*fHeight);
        layerDiamond.addChild(lblDiamond_4, 1);

        CCLabel lblDiamond_4_Value = CCLabel.makeLabel("200", "font.ttf", fontSize);
        lblDiamond_4_Value.setPosition(0.7f*fWidth, 0.5f*fHeight);
        layerDiamond.addChild(lblDiamond_4_Value, 1);

        CCLabel lblDiamond_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblDiamond_5.setPosition(0.55f*fWidth, 0.7f*fHeight);
        layerDiamond.addChild(lblDiamond_5, 1);

        CCLabel lblDiamond_5_Value = CCLabel.makeLabel("400", "font.ttf", fontSize);
        lblDiamond_5_Value.setPosition(0.7f*fWidth, 0.7f*fHeight);
        layerDiamond.addChild(lblDiamond_5_Value, 1);

        // Row 2 sits at 55% of the height: Diamond, 7, Lemon and Star, in the same x slots as row
        // 1.
        layerDiamond.setPosition(winSize.width * 0.05f, winSize.height * 0.55f);
        viewPayTable.addChild(layerDiamond, 2);

        CCColorLayer layer7 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        img7 = CCSprite.sprite(strGameID+"/7_"+strGameID+".png");
        img7.setPosition(0.25f*fWidth, 0.5f*fHeight);
        img7.setScale(ptScale);
        layer7.addChild(img7, 1);

        CCLabel lbl7_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lbl7_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layer7.addChild(lbl7_3, 1);

        CCLabel lbl7_3_Value = CCLabel.makeLabel("25", "font.ttf", fontSize);
        lbl7_3_Value.setPosition(0.7f*fWidth, 0.3f*fHeight);
        layer7.addChild(lbl7_3_Value, 1);

        CCLabel lbl7_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lbl7_4.setPosition(0.55f*fWidth, 0.5f*fHeight);
        layer7.addChild(lbl7_4, 1);

        CCLabel lbl7_4_Value = CCLabel.makeLabel("50", "font.ttf", fontSize);
        lbl7_4_Value.setPosition(0.7f*fWidth, 0.5f*fHeight);
        layer7.addChild(lbl7_4_Value, 1);

        CCLabel lbl7_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lbl7_5.setPosition(0.55f*fWidth, 0.7f*fHeight);
        layer7.addChild(lbl7_5, 1);

        CCLabel lbl7_5_Value = CCLabel.makeLabel("100", "font.ttf", fontSize);
        lbl7_5_Value.setPosition(0.7f*fWidth, 0.7f*fHeight);
        layer7.addChild(lbl7_5_Value, 1);

        layer7.setPosition(winSize.width * 0.28f, winSize.height * 0.55f);
        viewPayTable.addChild(layer7, 2);

        CCColorLayer layerLemon = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgLemon = CCSprite.sprite(strGameID+"/Lemon_"+strGameID+".png");
        imgLemon.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgLemon.setScale(ptScale);
        layerLemon.addChild(imgLemon, 1);

        CCLabel lblLemon_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblLemon_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layerLemon.addChild(lblLemon_3, 1);

        CCLabel lblLemon_3_Value = CCLabel.makeLabel("20", "font.ttf", fontSize);
        lblLemon_3_Value.setPosition(0.7f*fWidth, 0.3f*fHeight);
        layerLemon.addChild(lblLemon_3_Value, 1);

        CCLabel lblLemon_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblLemon_4.setPosition(0.55f*fWidth, 0.5f*fHeight);
        layerLemon.addChild(lblLemon_4, 1);

        CCLabel lblLemon_4_Value = CCLabel.makeLabel("40", "font.ttf", fontSize);
        lblLemon_4_Value.setPosition(0.7f*fWidth, 0.5f*fHeight);
        layerLemon.addChild(lblLemon_4_Value, 1);

        CCLabel lblLemon_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblLemon_5.setPosition(0.55f*fWidth, 0.7f*fHeight);
        layerLemon.addChild(lblLemon_5, 1);

        CCLabel lblLemon_5_Value = CCLabel.makeLabel("80", "font.ttf", fontSize);
        lblLemon_5_Value.setPosition(0.7f*fWidth, 0.7f*fHeight);
        layerLemon.addChild(lblLemon_5_Value, 1);

        layerLemon.setPosition(winSize.width * 0.51f, winSize.height * 0.55f);
        viewPayTable.addChild(layerLemon, 2);

        CCColorLayer layerStar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.25f, winSize.height *0.25f);

        imgStar = CCSprite.sprite(strGameID+"/Star_"+strGameID+".png");
        imgStar.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgStar.setScale(ptScale);
        layerStar.addChild(imgStar, 1);

        CCLabel lblStar_2 = CCLabel.makeLabel("2", "font.ttf", fontSize);
        lblStar_2.setPosition(0.55f*fWidth, 0.2f*fHeight);
        layerStar.addChild(lblStar_2, 1);

        CCLabel lblStar_2_Value = CCLabel.makeLabel("10", "font.ttf", fontSize);
        lblStar_2_Value.setPosition(0.7f*fWidth, 0.2f*fHeight);
        layerStar.addChild(lblStar_2_Value, 1);

        CCLabel lblStar_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        lblStar_3.setPosition(0.55f*fWidth, 0.4f*fHeight);
        layerStar.addChild(lblStar_3, 1);

        CCLabel lblStar_3_Value = CCLabel.makeLabel("30", "font.ttf", fontSize);
        lblStar_3_Value.setPosition(0.7f*fWidth, 0.4f*fHeight);
        layerStar.addChild(lblStar_3_Value, 1);

        CCLabel lblStar_4 = CCLabel.makeLabel("4", "font.ttf", fontSize);
        lblStar_4.setPosition(0.55f*fWidth, 0.6f*fHeight);
        layerStar.addChild(lblStar_4, 1);

        CCLabel lblStar_4_Value = CCLabel.makeLabel("60", "font.ttf", fontSize);
        lblStar_4_Value.setPosition(0.7f*fWidth, 0.6f*fHeight);
        layerStar.addChild(lblStar_4_Value, 1);

        CCLabel lblStar_5 = CCLabel.makeLabel("5", "font.ttf", fontSize);
        lblStar_5.setPosition(0.55f*fWidth, 0.8f*fHeight);
        layerStar.addChild(lblStar_5, 1);

        CCLabel lblStar_5_Value = CCLabel.makeLabel("120", "font.ttf", fontSize);
        lblStar_5_Value.setPosition(0.7f*fWidth, 0.8f*fHeight);
        layerStar.addChild(lblStar_5_Value, 1);

        layerStar.setPosition(winSize.width * 0.74f, winSize.height * 0.55f);
        viewPayTable.addChild(layerStar, 2);

        // Row 3
        CCColorLayer layerWild = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.5f, winSize.height *0.25f);
        // Row 3 cells are half the screen wide, so the shared width and height are read again
        // before the symbol and text are placed.
        fWidth = layerWild.getContentSize().width;
        fHeight = layerWild.getContentSize().height;

        imgWild = CCSprite.sprite(strGameID+"/Wild_"+strGameID+".png");
        imgWild.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgWild.setScale(ptScale);
        layerWild.addChild(imgWild, 1);

        CCLabel lblWildTop = CCLabel.makeLabel("Wild counts any", "Heltecia", fontSize * 1.5f);
        CCLabel lblWildBottom = CCLabel.makeLabel("symbol except Bonus", "font.ttf", fontSize*1.5f);
        lblWildTop.setAnchorPoint(0, 0.5f);
        lblWildBottom.setAnchorPoint(0, 0.5f);

        lblWildTop.setPosition(0.4f*fWidth, 0.6f*fHeight);
        lblWildBottom.setPosition(0.4f*fWidth, 0.4f*fHeight);
        layerWild.addChild(lblWildTop, 1);
        layerWild.addChild(lblWildBottom, 1);

        // Wild sits at the left edge and Bonus starts at 45% of the width. Both have their text
        // anchored on the left at 40% of the cell width.
        layerWild.setPosition(winSize.width * 0f, winSize.height * 0.12f);
        viewPayTable.addChild(layerWild, 2);

        CCColorLayer layerBonus = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.5f, winSize.height *0.25f);

        imgBonus = CCSprite.sprite(strGameID+"/Bonus_"+strGameID+".png");
        imgBonus.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgBonus.setScale(ptScale);
        layerBonus.addChild(imgBonus, 1);

        CCLabel lblBonusTop = CCLabel.makeLabel("3 or more 'Bonus'", "Heltecia", fontSize * 1.5f);
        CCLabel lblBonusBottom = CCLabel.makeLabel("plays Bonus Games", "font.ttf", fontSize * 1.5f);
        lblBonusTop.setAnchorPoint(0, 0.5f);
        lblBonusBottom.setAnchorPoint(0, 0.5f);

        lblBonusTop.setPosition(0.4f*fWidth, 0.6f*fHeight);
        lblBonusBottom.setPosition(0.4f*fWidth, 0.4f*fHeight);
        layerBonus.addChild(lblBonusTop, 1);
        layerBonus.addChild(lblBonusBottom, 1);

        layerBonus.setPosition(winSize.width * 0.45f, winSize.height * 0.12f);
        viewPayTable.addChild(layerBonus, 2);

        // The back button calls hidePayTable, which parks the panel and asks for the banner ad
        // again.
        CCMenuItemImage btnBack =
                CCMenuItemImage.item("tinyButton@2x.png", "tinyButton1@2x.png", this, "hidePayTable");
        btnBack.setPosition(winSize.width * 0.5f, winSize.height * 0.08f);
        btnBack.setScaleY(1.2f);

        CCMenu menu = CCMenu.menu(btnBack);
        menu.setPosition(0, 0);
        viewPayTable.addChild(menu, 1);

        CCLabel lblButton = CCLabel.makeLabel("Back to Game", "font.ttf", fontSize*1.5f);
        lblButton.setPosition(winSize.width * 0.5f, winSize.height * 0.08f);
        lblButton.setColor(ccColor3B.ccBLACK);
        viewPayTable.addChild(lblButton, 2);

        // z 100, above the game view. The panel is parked at (winSize.width, winSize.height) until
        // it is shown.
        addChild(viewPayTable, 100);
        viewPayTable.setPosition(winSize.width, winSize.height);
    }
	/**
	 * Builds the level-up panel. It is placed at (0, 0) here, but init moves it off screen before
	 * the layer is used. checkIfWon fills its three labels and brings it in, and the close button
	 * and spin() hide it through hideLevel.
	 */
	void createLevelUpView(){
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
		
		// Placeholder texts; checkIfWon writes the reached level, the coin reward or unlock
		// message, and a second line.
		lblLevelUpLevel = CCLabel.makeLabel("Congratulations on Level 22", "font.ttf", 20);
		lblLevelUpLevel.setPosition(winSize.width*0.5f, winSize.height*0.42f);
		viewLevelUp.addChild(lblLevelUpLevel, 2);
		
		lblLevelUp1 = CCLabel.makeLabel("You have been awarded 200 coins", "font.ttf", 18);
		lblLevelUp1.setPosition(winSize.width*0.5f, winSize.height*0.35f);
		viewLevelUp.addChild(lblLevelUp1, 2);
		
		lblLevelUp2 = CCLabel.makeLabel("and unlocked all 20 lines", "font.ttf", 20);
		lblLevelUp2.setPosition(winSize.width*0.5f, winSize.height*0.31f);
		viewLevelUp.addChild(lblLevelUp2, 2);
		
		CCMenuItemImage btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideLevel");
		btnClose.setPosition(winSize.width * 0.755f, winSize.height * 0.74f);
		CCMenu menu = CCMenu.menu(btnClose);
		menu.setPosition(0, 0);
		viewLevelUp.addChild(menu, 2);
		
		addChild(viewLevelUp, 100);
		viewLevelUp.setPosition(0, 0);
	}
		
	/**
	 * Builds the not-enough-coins panel that spin shows when the balance cannot cover lines times
	 * bet. Later and the close button call hideCoinPopup, and Buy calls coinsView, which also
	 * parks this panel.
	 */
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
		
		// Later and Buy reuse the spin button image, with their text as separate labels at the
		// same point.
		CCMenuItemImage btnLater = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png", this, "hideCoinPopup");
		btnLater.setPosition(winSize.width * 0.42f, winSize.height * 0.37f);
		CCLabel lblLater = CCLabel.makeLabel("Later", "font.ttf", 20);
		lblLater.setPosition(btnLater.getPosition());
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
		
		// z 100, parked off screen until spin or showMoreGames moves it to (0, 0).
		addChild(viewMoreCoins, 100);
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Builds a second panel with the same artwork and text as the coins panel. Its Buy button
	 * opens GamesView, and its Later and close buttons call hideGamesPopup.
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
	
	/**
	 * Full-screen image panel parked off screen; removeBonusXp parks it again.
	 */
	void createBonusXpView(){
		viewBonusXp = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bonus_xp@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewBonusXp.addChild(spBack,0);
		addChild(viewBonusXp, 100);
		viewBonusXp.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Themed bonus banner. checkIfWon brings it in when three or more Bonus symbols are visible,
	 * and pushBonus parks it again 1.4 seconds later.
	 */
	void createBonusWinView(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		viewBonusWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bonus_popup_" + strGameID + "@2x.png");
		spBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewBonusWin.addChild(spBack, 0);
		addChild(viewBonusWin, 100);
		viewBonusWin.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Themed big-win banner. checkIfWon brings it in when a spin pays more than 99 line bets, and
	 * removeBigWin or the next spin parks it again.
	 */
	void createBigWinView(){
		String strGameID = SharedPref.getStringValue("game_id", "");
		viewBigWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite spBack = CCSprite.sprite("bigwin_popup_" + strGameID + "@2x.png");
		spBack.setPosition(winSize.width/2, winSize.height/2);
		viewBigWin.addChild(spBack);
		addChild(viewBigWin, 100);
		viewBigWin.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Builds the auto spin menu, 20% of the screen wide and 30% tall, with four buttons for 5, 10,
	 * 20 and 40 spins. Its open position is (0, gameViewPosY), so createMainView must already have
	 * run.
	 */
	void createAutoSpinMenuView(){
		viewAutoSpinMenu = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * 0.20f, winSize.height * 0.30f);
		
		float fWidth = viewAutoSpinMenu.getContentSize().width;
		float fHeight = viewAutoSpinMenu.getContentSize().height;
		// autoSpin(Object) toggles the menu between these coordinates and the same point one
		// screen height higher.
		autoSpinMenuPosX = 0;
		autoSpinMenuPosY = gameViewPosY;
		CCSprite spBack = CCSprite.sprite("menu_autospin@2x.png");
		spBack.setPosition(fWidth * 0.5f, fHeight * 0.5f);
		viewAutoSpinMenu.addChild(spBack, 0);
		
		CCMenuItemImage btnButton40 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin1@2x.png", this, "autoSpinByAmount");
		btnButton40.setPosition(fWidth * 0.5f, fHeight * 0.15f);
		// The tag is the spin count that autoSpinByAmount reads. The label is separate text, so
		// the tag and the label must change together.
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
		
		// z 2 puts the menu above the reel view and line panels but below the bottom bar at z 3.
		addChild(viewAutoSpinMenu, 2);
		
		// Parked off screen here; init then parks it one screen height above its open position.
		viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
	}

    /**
     * Builds the right-hand panel of fifteen line buttons for the 30-line layout, in two staggered
     * columns. Each button's tag is its line number.
     */
    void createLines30Right() {

        ccColor3B fc = ccColor3B.ccBLACK;

        CCSprite spTemp = CCSprite.sprite("line_button_11@2x.png");

        // The panel is 1.8 button widths wide, and the columns are centred at 0.5 and 1.3 widths.
        // Rows are 1.3 heights apart.
        float fWidth = spTemp.getContentSize().width * 1.8f;
        float fHeight = spTemp.getContentSize().height;
        float fRightWidth = spTemp.getContentSize().width * 1.3f;
        float fLeftWidth = spTemp.getContentSize().width * 0.5f;
        float fBetHeight = spTemp.getContentSize().height * 1.3f;
        // The right column starts at 1.45 heights and the left at 0.8, so the right buttons sit
        // 0.65 heights higher and the two columns interleave.
        float firstRightPos_Y = spTemp.getContentSize().height * 1.45f;
        float firstLeftPos_Y = spTemp.getContentSize().height * 0.8f;

        // 11 button heights tall. The highest centre is the eighth left-column button at 0.8 + 7 ×
        // 1.3 = 9.9 heights.
        lines_30_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, 11*fHeight);

        CCSprite spBack = CCSprite.sprite("line_cover@2x.png");
        spBack.setPosition(fWidth * 0.5f, fHeight * 5.5f);
        lines_30_right.addChild(spBack, 0);

        // Left column from the bottom: 15, 13, 27, 20, 11, 16, 12, 14. Right column from the
        // bottom: 29, 19, 17, 26, 30, 28, 18. changeLines passes the tag to sortLines as the new
        // line count.
        line30_15 = CCMenuItemImage.item("line_button_15@2x.png", "line_button_15@2x.png", this, "changeLines");
        line30_15.setPosition(fLeftWidth, firstLeftPos_Y);
        line30_15.setTag(15);
        CCLabel lblLine15 = CCLabel.makeLabel("15", "font.ttf", 15);
        lblLine15.setPosition(line30_15.getPosition());
        lblLine15.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine15, 2);
        line30_29 = CCMenuItemImage.item("line_button_29@2x.png", "line_button_29@2x.png", this, "changeLines");
        line30_29.setPosition(fRightWidth, firstRightPos_Y);
        line30_29.setTag(29);
        CCLabel lblLine29 = CCLabel.makeLabel("29", "font.ttf", 15);
        lblLine29.setPosition(line30_29.getPosition());
        lblLine29.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine29, 2);
        line30_13 = CCMenuItemImage.item("line_button_13@2x.png", "line_button_13@2x.png", this, "changeLines");
        line30_13.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight);
        line30_13.setTag(13);
        CCLabel lblLine13 = CCLabel.makeLabel("13", "font.ttf", 15);
        lblLine13.setPosition(line30_13.getPosition());
        lblLine13.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine13, 2);
        line30_19 = CCMenuItemImage.item("line_button_19@2x.png", "line_button_19@2x.png", this, "changeLines");
        line30_19.setPosition(fRightWidth, firstRightPos_Y + fBetHeight);
        line30_19.setTag(19);
        CCLabel lblLine19 = CCLabel.makeLabel("19", "font.ttf", 15);
        lblLine19.setPosition(line30_19.getPosition());
        lblLine19.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine19, 2);
        line30_27 = CCMenuItemImage.item("line_button_27@2x.png", "line_button_27@2x.png", this, "changeLines");
        line30_27.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 2);
        line30_27.setTag(27);
        CCLabel lblLine27 = CCLabel.makeLabel("27", "font.ttf", 15);
        lblLine27.setPosition(line30_27.getPosition());
        lblLine27.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine27, 2);
        line30_17 = CCMenuItemImage.item("line_button_17@2x.png", "line_button_17@2x.png", this, "changeLines");
        line30_17.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 2);
        line30_17.setTag(17);
        CCLabel lblLine17 = CCLabel.makeLabel("17", "font.ttf", 15);
        lblLine17.setPosition(line30_17.getPosition());
        lblLine17.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine17, 2);
        line30_20 = CCMenuItemImage.item("line_button_20@2x.png", "line_button_20@2x.png", this, "changeLines");
        line30_20.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 3);
        line30_20.setTag(20);
        CCLabel lblLine20 = CCLabel.makeLabel("20", "font.ttf", 15);
        lblLine20.setPosition(line30_20.getPosition());
        lblLine20.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine20, 2);
        line30_26 = CCMenuItemImage.item("line_button_26@2x.png", "line_button_26@2x.png", this, "changeLines");
        line30_26.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 3);
        line30_26.setTag(26);
        CCLabel lblLine26 = CCLabel.makeLabel("26", "font.ttf", 15);
        lblLine26.setPosition(line30_26.getPosition());
        lblLine26.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine26, 2);
        line30_11 = CCMenuItemImage.item("line_button_11@2x.png", "line_button_11@2x.png", this, "changeLines");
        line30_11.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 4);
        line30_11.setTag(11);
        CCLabel lblLine11 = CCLabel.makeLabel("11", "font.ttf", 15);
        lblLine11.setPosition(line30_11.getPosition());
        lblLine11.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine11, 2);
        line30_30 = CCMenuItemImage.item("line_button_30@2x.png", "line_button_30@2x.png", this, "changeLines");
        line30_30.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 4);
        line30_30.setTag(30);
        CCLabel lblLine30 = CCLabel.makeLabel("30", "font.ttf", 15);
        lblLine30.setPosition(line30_30.getPosition());
        lblLine30.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine30, 2);
        line30_16 = CCMenuItemImage.item("line_button_16@2x.png", "line_button_16@2x.png", this, "changeLines");
        line30_16.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 5);
        line30_16.setTag(16);
        CCLabel lblLine16 = CCLabel.makeLabel("16", "font.ttf", 15);
        lblLine16.setPosition(line30_16.getPosition());
        lblLine16.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine16, 2);
        line30_28 = CCMenuItemImage.item("line_button_28@2x.png", "line_button_28@2x.png", this, "changeLines");
        line30_28.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 5);
        line30_28.setTag(28);
        CCLabel lblLine28 = CCLabel.makeLabel("28", "font.ttf", 15);
        lblLine28.setPosition(line30_28.getPosition());
        lblLine28.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine28, 2);
        line30_12 = CCMenuItemImage.item("line_button_12@2x.png", "line_button_12@2x.png", this, "changeLines");
        line30_12.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 6);
        line30_12.setTag(12);
        CCLabel lblLine12 = CCLabel.makeLabel("12", "font.ttf", 15);
        lblLine12.setPosition(line30_12.getPosition());
        lblLine12.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine12, 2);
        line30_18 = CCMenuItemImage.item("line_button_18@2x.png", "line_button_18@2x.png", this, "changeLines");
        line30_18.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 6);
        line30_18.setTag(18);
        CCLabel lblLine18 = CCLabel.makeLabel("18", "font.ttf", 15);
        lblLine18.setPosition(line30_18.getPosition());
        lblLine18.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine18, 2);
        line30_14 = CCMenuItemImage.item("line_button_14@2x.png", "line_button_14@2x.png", this, "changeLines");
        line30_14.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 7);
        line30_14.setTag(14);
        CCLabel lblLine14 = CCLabel.makeLabel("14", "font.ttf", 15);
        lblLine14.setPosition(line30_14.getPosition());
        lblLine14.setColor(ccColor3B.ccBLACK);
        lines_30_right.addChild(lblLine14, 2);

        // The menu order does not matter for layout, because each item's position was set above.
        CCMenu menu = CCMenu.menu(line30_15, line30_29,
                line30_13, line30_19,
                line30_27, line30_17,
                line30_20, line30_26,
                line30_11, line30_30,
                line30_16, line30_28,
                line30_12, line30_18,
                line30_14);

        menu.setPosition(0, 0);
        lines_30_right.addChild(menu, 1);

        addChild(lines_30_right, 1);
        lines_30_right.setPosition(winSize.width - fWidth, gameViewPosY);
    }

    /**
     * Left-hand panel of the 30-line layout, built like the right one but with the column starts
     * swapped. Here the left column starts higher, at 1.45 heights, and the right column lower, at
     * 0.8.
     */
    void createLines30Left() {

        ccColor3B fc = ccColor3B.ccBLACK;

        CCSprite spTemp = CCSprite.sprite("line_button_1@2x.png");

        float fWidth = spTemp.getContentSize().width * 1.8f;
        float fHeight = spTemp.getContentSize().height;
        float fRightWidth = spTemp.getContentSize().width * 1.3f;
        float fLeftWidth = spTemp.getContentSize().width * 0.5f;
        float fBetHeight = spTemp.getContentSize().height * 1.3f;
        float firstRightPos_Y = spTemp.getContentSize().height * 0.8f;
        float firstLeftPos_Y = spTemp.getContentSize().height * 1.45f;

        lines_30_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, 11*fHeight);

        CCSprite spBack = CCSprite.sprite("line_cover@2x.png");
        spBack.setPosition(fWidth * 0.5f, fHeight * 5.5f);
        lines_30_left.addChild(spBack, 0);

        // Right column from the bottom: 5, 3, 9, 10, 1, 6, 8, 4. Left column from the bottom: 23,
        // 25, 7, 21, 24, 22, 2.
        line30_5 = CCMenuItemImage.item("line_button_5@2x.png", "line_button_5@2x.png", this, "changeLines");
        line30_5.setPosition(fRightWidth, firstRightPos_Y);
        line30_5.setTag(5);
        CCLabel lblLine5 = CCLabel.makeLabel("5", "font.ttf", 15);
        lblLine5.setPosition(line30_5.getPosition());
        lblLine5.setColor(fc);
        lines_30_left.addChild(lblLine5, 2);
        line30_23 = CCMenuItemImage.item("line_button_23@2x.png", "line_button_23@2x.png", this, "changeLines");
        line30_23.setPosition(fLeftWidth, firstLeftPos_Y);
        line30_23.setTag(23);
        CCLabel lblLine23 = CCLabel.makeLabel("23", "font.ttf", 15);
        lblLine23.setPosition(line30_23.getPosition());
        lblLine23.setColor(fc);
        lines_30_left.addChild(lblLine23, 2);
        line30_3 = CCMenuItemImage.item("line_button_3@2x.png", "line_button_3@2x.png", this, "changeLines");
        line30_3.setPosition(fRightWidth, firstRightPos_Y + fBetHeight);
        line30_3.setTag(3);
        CCLabel lblLine3 = CCLabel.makeLabel("3", "font.ttf", 15);
        lblLine3.setPosition(line30_3.getPosition());
        lblLine3.setColor(fc);
        lines_30_left.addChild(lblLine3, 2);
        line30_25 = CCMenuItemImage.item("line_button_25@2x.png", "line_button_25@2x.png", this, "changeLines");
        line30_25.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight);
        line30_25.setTag(25);
        CCLabel lblLine25 = CCLabel.makeLabel("25", "font.ttf", 15);
        lblLine25.setPosition(line30_25.getPosition());
        lblLine25.setColor(fc);
        lines_30_left.addChild(lblLine25, 2);
        line30_9 = CCMenuItemImage.item("line_button_9@2x.png", "line_button_9@2x.png", this, "changeLines");
        line30_9.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 2);
        line30_9.setTag(9);
        CCLabel lblLine9 = CCLabel.makeLabel("9", "font.ttf", 15);
        lblLine9.setPosition(line30_9.getPosition());
        lblLine9.setColor(fc);
        lines_30_left.addChild(lblLine9, 2);
        line30_7 = CCMenuItemImage.item("line_button_7@2x.png", "line_button_7@2x.png", this, "changeLines");
        line30_7.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 2);
        line30_7.setTag(7);
        CCLabel lblLine7 = CCLabel.makeLabel("7", "font.ttf", 15);
        lblLine7.setPosition(line30_7.getPosition());
        lblLine7.setColor(fc);
        lines_30_left.addChild(lblLine7, 2);
        line30_10 = CCMenuItemImage.item("line_button_10@2x.png", "line_button_10@2x.png", this, "changeLines");
        line30_10.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 3);
        line30_10.setTag(10);
        CCLabel lblLine10 = CCLabel.makeLabel("10", "font.ttf", 15);
        lblLine10.setPosition(line30_10.getPosition());
        lblLine10.setColor(fc);
        lines_30_left.addChild(lblLine10, 2);
        line30_21 = CCMenuItemImage.item("line_button_21@2x.png", "line_button_21@2x.png", this, "changeLines");
        line30_21.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 3);
        line30_21.setTag(21);
        CCLabel lblLine21 = CCLabel.makeLabel("21", "font.ttf", 15);
        lblLine21.setPosition(line30_21.getPosition());
        lblLine21.setColor(fc);
        lines_30_left.addChild(lblLine21, 2);
        line30_1 = CCMenuItemImage.item("line_button_1@2x.png", "line_button_1@2x.png", this, "changeLines");
        line30_1.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 4);
        line30_1.setTag(1);
        CCLabel lblLine1 = CCLabel.makeLabel("1", "font.ttf", 15);
        lblLine1.setPosition(line30_1.getPosition());
        lblLine1.setColor(fc);
        lines_30_left.addChild(lblLine1, 2);
        line30_24 = CCMenuItemImage.item("line_button_24@2x.png", "line_button_24@2x.png", this, "changeLines");
        line30_24.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 4);
        line30_24.setTag(24);
        CCLabel lblLine24 = CCLabel.makeLabel("24", "font.ttf", 15);
        lblLine24.setPosition(line30_24.getPosition());
        lblLine24.setColor(fc);
        lines_30_left.addChild(lblLine24, 2);
        line30_6 = CCMenuItemImage.item("line_button_6@2x.png", "line_button_6@2x.png", this, "changeLines");
        line30_6.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 5);
        line30_6.setTag(6);
        CCLabel lblLine6 = CCLabel.makeLabel("6", "font.ttf", 15);
        lblLine6.setPosition(line30_6.getPosition());
        lblLine6.setColor(fc);
        lines_30_left.addChild(lblLine6, 2);
        line30_22 = CCMenuItemImage.item("line_button_22@2x.png", "line_button_22@2x.png", this, "changeLines");
        line30_22.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 5);
        line30_22.setTag(22);
        CCLabel lblLine22 = CCLabel.makeLabel("22", "font.ttf", 15);
        lblLine22.setPosition(line30_22.getPosition());
        lblLine22.setColor(fc);
        lines_30_left.addChild(lblLine22, 2);
        line30_8 = CCMenuItemImage.item("line_button_8@2x.png", "line_button_8@2x.png", this, "changeLines");
        line30_8.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 6);
        line30_8.setTag(8);
        CCLabel lblLine8 = CCLabel.makeLabel("8", "font.ttf", 15);
        lblLine8.setPosition(line30_8.getPosition());
        lblLine8.setColor(fc);
        lines_30_left.addChild(lblLine8, 2);
        line30_2 = CCMenuItemImage.item("line_button_2@2x.png", "line_button_2@2x.png", this, "changeLines");
        line30_2.setPosition(fLeftWidth, firstLeftPos_Y + fBetHeight * 6);
        line30_2.setTag(2);
        CCLabel lblLine2 = CCLabel.makeLabel("2", "font.ttf", 15);
        lblLine2.setPosition(line30_2.getPosition());
        lblLine2.setColor(fc);
        lines_30_left.addChild(lblLine2, 2);
        line30_4 = CCMenuItemImage.item("line_button_4@2x.png", "line_button_4@2x.png", this, "changeLines");
        line30_4.setPosition(fRightWidth, firstRightPos_Y + fBetHeight * 7);
        line30_4.setTag(4);
        CCLabel lblLine4 = CCLabel.makeLabel("4", "font.ttf", 15);
        lblLine4.setPosition(line30_4.getPosition());
        lblLine4.setColor(fc);
        lines_30_left.addChild(lblLine4, 2);

        CCMenu menu = CCMenu.menu(line30_5, line30_23,
                line30_3, line30_25,
                line30_9, line30_7,
                line30_10, line30_21,
                line30_1, line30_24,
                line30_6, line30_22,
                line30_8, line30_2,
                line30_4);

        menu.setPosition(0, 0);
        lines_30_left.addChild(menu, 1);

        addChild(lines_30_left, 1);
        // Sits at the left screen edge, with its bottom level with the reels.
        lines_30_left.setPosition(0, gameViewPosY);
    }
    
	/**
	 * Sets up play state after creatUI has built the nodes. It clears the win graphics, parks
	 * every overlay, reapplies the pay table textures and picks the line panels for the layout. It
	 * then restores coins, sound, XP, level, lines and bet from SharedPref and starts the alert
	 * rotation. It must not run before creatUI, because it touches nodes from every create method.
	 */
	void init()
	{
		// sortLevelBar sets the level bar image and lblAlert3 from the saved XP.
		sortLevelBar();
        
        showWin.setTexture(m_spNull.getTexture());
        setWinBoxNull();
        // A fresh list, so showWinData stays empty until the first spin records winners.
        showWinData = new ArrayList<String>();
        
        // play true means no reel is moving, and spinSafe true lets the first spin(Object)
        // through.
        play = true;
        autoSpinStatusMenu = false;
        spinSafe = true;
        // Cleared here so that an old flag does not make changeLbl leave for the main menu on its
        // first tick.
        SharedPref.putValue("backbutton", false);
        // The auto spin menu parks one screen height above its open position, (0, gameViewPosY);
        // autoSpin(Object) toggles between the two.
        viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY+winSize.height);
        viewMoreCoins.setPosition(winSize.width, winSize.height);
        viewMoreGames.setPosition(winSize.width, winSize.height);
        viewPayTable.setPosition(winSize.width, winSize.height);
        viewLevelUp.setPosition(winSize.width, winSize.height);
        viewBigWin.setPosition(winSize.width, winSize.height);
        viewBonusWin.setPosition(winSize.width, winSize.height);
        viewBonusXp.setPosition(winSize.width, winSize.height);
        prizeShuffleCounter = 0;
        // Starts at 1 so that the first addShowWinLines call shows showWinData's first entry.
        showWinItemsCounter = 1;
        
        //GET STRING OF GAME ID IN 'game_id'
        String strGameID = SharedPref.getStringValue("game_id", "");
        // Textures for the pay table symbols come from the current game id's folder.
        CCSprite spTempA = CCSprite.sprite(strGameID+"/A_"+strGameID+".png");
        imgA.setTexture(spTempA.getTexture());
 
        CCSprite spTempK = CCSprite.sprite(strGameID+"/K_"+strGameID+".png");
        imgK.setTexture(spTempK.getTexture());
      
        CCSprite spTempQ = CCSprite.sprite(strGameID+"/Q_"+strGameID+".png");
        imgQ.setTexture(spTempQ.getTexture());
        
        CCSprite spTempJ = CCSprite.sprite(strGameID+"/J_"+strGameID+".png");
        imgJ.setTexture(spTempJ.getTexture());
        
        CCSprite spTempLemon = CCSprite.sprite(strGameID+"/Lemon_"+strGameID+".png");
        imgLemon.setTexture(spTempLemon.getTexture());
        
        CCSprite spTempDiamond = CCSprite.sprite(strGameID+"/Diamond_"+strGameID+".png");
        imgDiamond.setTexture(spTempDiamond.getTexture());
        
        CCSprite spTempStar = CCSprite.sprite(strGameID+"/Star_"+strGameID+".png");
        imgStar.setTexture(spTempStar.getTexture());
        
        CCSprite spTemp7 = CCSprite.sprite(strGameID+"/7_"+strGameID+".png");
        img7.setTexture(spTemp7.getTexture());
        
        CCSprite spTempWild = CCSprite.sprite(strGameID+"/Wild_"+strGameID+".png");
        imgWild.setTexture(spTempWild.getTexture());
  
        CCSprite spTempBonus = CCSprite.sprite(strGameID+"/Bonus_"+strGameID+".png");
        imgBonus.setTexture(spTempBonus.getTexture());
        
        //HIDE SLOT LINES NOT AVAILABLE
        if(SharedPref.getIntValue("game_lines", 0)==30)
        {
        	// Only the panel pair for the current layout is visible. A game_lines value of 30
        	// shows the 30-line panels, and any other value, including a missing key, shows the
        	// 20-line panels.
        	lines_20_left.setVisible(false);
        	lines_20_right.setVisible(false);
        	lines_30_left.setVisible(true);
        	lines_30_right.setVisible(true);
        }
        else{
        	lines_20_left.setVisible(true);
        	lines_20_right.setVisible(true);
        	lines_30_left.setVisible(false);
        	lines_30_right.setVisible(false);
        }        
        // Coin balance from SharedPref. changeLbl refreshes this label on each of its ticks as
        // well.
        displayCoins.setString(String.format("%d",SharedPref.getIntValue("coins", 0)));
        
        //GET SOUND STATUS
        if(SharedPref.getBooleanValue("sound", false))
        {
        	// Index 0 shows the sound-on image, to match the saved setting.
        	m_btnSound.setSelectedIndex(0);
        }
        else{
        	m_btnSound.setSelectedIndex(1);
        }
        
        //GET XP DISPLAY
        int xp = SharedPref.getIntValue("exp", 0);
        optionXP.setString(String.format("%d",xp));
        // returnLevel derives the level text from XP. checkIfWon later compares this text plus one
        // with the new level to detect a level-up, so it must hold the current level.
        optionLvl.setString(returnLevel(xp));
        
        //GET LINE AND BET OPTIONS
        optionLines.setString(String.format("%d", SharedPref.getIntValue("optionLines", 0)));
        // The saved line count is limited to the game's line count, so 30 saved with a 20-line
        // game becomes 20.
        if(SharedPref.getIntValue("game_lines", 0) < SharedPref.getIntValue("optionLines", 0)){
        	SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
        	optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        else if (SharedPref.getIntValue("game_lines", 0) == 30 && SharedPref.getIntValue("optionLines", 0) == 20){
        	// A 30-line game with 20 saved is raised to 30, so a switch to the 30-line layout
        	// starts with every line active.
        	SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
        	optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        
        optionBet.setString(String.format("%d", SharedPref.getIntValue("optionBet", 0)));
        optionWon.setString("0");
        // The fields load from SharedPref, and sortLines then saves optionLines again and updates
        // the opacities and total bet.
        linesToSpin = SharedPref.getIntValue("optionLines", 0);
        betAmount = SharedPref.getIntValue("optionBet", 0);
        sortLines(linesToSpin);
        
        //GET STARTING PIECE OF SLOT
        for(int i=0; i<MAX_SLOTCOUNT; i++)
		{
			// With every reel at 20, checkIfWon reads table entries 0, 19 and 18 for the top,
			// middle and bottom cells. Those are strip entries 2, 1 and 0, the three lowest
			// symbols of each strip before any scrolling.
			rowPostion[i] = 20;
		}
        
        // Idle texts; lblAlert1 is shown first, and changeLbl rotates the other two in.
        lblAlert1.setString("Arcadia Slots!");
        lblAlert2.setString("Tap Spin to Play");
        lblAlert1.setOpacity(255);
        lblAlert2.setOpacity(0);
        lblAlert3.setOpacity(0);
        currentWinCoins = 0;
        defaultMessages = true;
        lblCounter = 0;
        // changeLbl runs every 2 seconds, and nothing in this class unschedules it.
        schedule("changeLbl", 2);
        
        if(SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playEffect(R.raw.finsihedspin);

	}
	
    /**
     * spin schedules this every 0.005 s. Each call moves every reel that has not reached its
     * target down by one symbol height and leapfrogs that reel's strips. Once all five reels are
     * done, it stops itself, sets play back to true and calls checkIfWon.
     */
    public void moveRow(float dt)
    {
    	// One step is one symbol height (strip height / 20), so a step count is a count of
    	// symbols.
    	float fSpeed = slot1Set1.getContentSize().height/20;
    	for(int i=0; i<MAX_SLOTCOUNT; i++)
		{
			CCColorLayer slot1 = m_arrSlot1.get(i);
			CCColorLayer slot2 = m_arrSlot2.get(i);
			// Target steps are moveRowAmount / 10 plus 20 per reel index, so reel 0 stops first
			// and each later reel one full turn later, landing on the same symbol. For example, a
			// 5-step spin on every reel gives targets of 5, 25, 45, 65 and 85.
			int amount = moveRowAmount[i]/10 + i*20;
			// On the first tick at the target, finished is still false from the last moving step,
			// so the stop sound plays once. On later ticks finished is already true and nothing
			// else happens.
			if(moveRowCounter[i]==amount)
    		{
    			if(finished[i])
    			{
    				finished[i] = true;
    			}
    			else{
    				if(SharedPref.getBooleanValue("sound", false))
    				{
    					SoundManager.sharedSoundManager().playEffect(R.raw.finsihedspin);
    				}
    				finished[i] = true;
    			}
    			
    		}
    		else{
    			//add 1 to counter
    			moveRowCounter[i] = moveRowCounter[i] + 1;
    			// play stays false while any reel moves. That blocks spin() and keeps
    			// autoSpinTimer from counting down.
    			play = false;
    			// Marks the reel as moving again, which is what lets the stop sound play on the
    			// tick it arrives.
    			finished[i] = false;
    			// Both strips of the reel drop by one symbol height together, keeping one directly
    			// above the other.
    			slot1.setPosition(slot1.getPosition().x, slot1.getPosition().y-fSpeed);
    			slot2.setPosition(slot2.getPosition().x, slot2.getPosition().y-fSpeed);
    			
    		}
    		
    		// Leapfrog: once a strip's bottom edge reaches the bottom of the window, the other
    		// strip is stacked straight on top of it, so the column never runs out of symbols.
    		if(slot2.getPosition().y <= gameViewPosY)
			{
				slot1.setPosition(CGPoint.ccpAdd(slot2.getPosition(), CGPoint.ccp(0, slot2.getContentSize().height)));
			}
			if(slot1.getPosition().y <= gameViewPosY)
			{
				slot2.setPosition(CGPoint.ccpAdd(slot1.getPosition(), CGPoint.ccp(0, slot1.getContentSize().height)));
			}
		}
    	
    	// All five reels are done, so the spin sound stops, this selector is unscheduled and the
    	// result is scored.
    	if(finished[0] && finished[1] && finished[2] && finished[3] && finished[4])
		{
    		
			if(SharedPref.getBooleanValue("sound", false))
			{
				SoundManager.sharedSoundManager().stopEffect(R.raw.spin4);
			}
			
 			
			unschedule("moveRow");
			// play is set back to true before checkIfWon, so a spin started from within scoring,
			// such as by auto spin, is not refused.
			play = true;
			checkIfWon();
		}
    }
    
    /**
     * Credits winAmount coins. Wins above 30 are split: everything but the last 30 goes straight
     * into the saved coins and won totals, and the last 30 are counted on by addWinCoins. Smaller
     * wins are counted on in full. For example, a 100-coin win adds 70 at once and then counts 30
     * more one by one.
     */
    private void manageWin(int winAmount)
    {
    	int currentCoins = SharedPref.getIntValue("coins", 0);
    	// The 30-coin limit keeps the one-coin-per-tick count short whatever the win size.
    	if(winAmount > 30){
    		//SAVE WON IN PREF
    		int currentWon = SharedPref.getIntValue("won", 0);
    		// The saved won total also feeds spin's payout-ratio check, which compares it with 90%
    		// of the saved bet total.
    		currentWon = currentWon + (winAmount-30);
    		SharedPref.putValue("won", currentWon);
    		
    		//ADD TO COINS
    		currentCoins = SharedPref.getIntValue("coins", 0);
    		currentCoins = currentCoins + (winAmount-30);
    		SharedPref.putValue("coins", currentCoins);
    		//ADJUST DISPLAY
    		displayCoins.setString(String.format("%d",currentCoins));
    		
    		// currentWinCoins grows by 30 on top of any count still running, and coinsAdd starts
    		// again at 0.
    		currentWinCoins = currentWinCoins + 30;
			coinsAdd = 0;
			
			addWinStatus = true;
			// A 0.001 s interval makes addWinCoins run on every scheduler tick until the count
			// ends.
			schedule("addWinCoins", 0.001f);
    	}else{
    		//ADD TO COINS
    		 currentCoins = SharedPref.getIntValue("coins", 0);
    		displayCoins.setString(String.format("%d",currentCoins));
    		// The whole win goes through the animated count; the balance here is only read for
    		// display.
    		currentWinCoins = currentWinCoins + winAmount;
    		coinsAdd = 0;
    		// Both branches schedule addWinCoins; addWinStatus only records that a count is
    		// running.
    		if(addWinStatus)
    		{
    			schedule("addWinCoins", 0.001f);
    		}
    		else{
    			schedule("addWinCoins", 0.001f);
    			addWinStatus = true;
    		}
    		
    		
    	}
    	currentCoins = SharedPref.getIntValue("coins", 0);
    	SharedPref.getIntValue("won", 0);
    }
    
    /* SLOTS */
    
    void createLines20Left()
    {
    	// Single-column panel of ten buttons for the 20-line layout. The buttons are one button
    	// height apart, starting at 0.8 heights.
    	CCSprite spTemp = CCSprite.sprite("line_button_1@2x.png");
    	float fWidth = spTemp.getContentSize().width;
    	float fHeight = spTemp.getContentSize().height;
    	
    	lines_20_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, fHeight*11);
    	//ADD MENU ITEMS
		line5 = CCMenuItemImage.item("line_button_5@2x.png",
				"line_button_5@2x.png", this, "changeLines");
		// From the bottom, the lines are 5, 3, 9, 7, 10, 1, 6, 8, 2, 4, and each tag is the line
		// number that changeLines reads.
		line5.setPosition(fWidth * .5f, fHeight * .8f);
		line5.setTag(5);
		
		CCLabel lblLine5 = CCLabel.makeLabel("5", "font.ttf", 15);
		lblLine5.setPosition(line5.getPosition());
		lblLine5.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine5, 2);
		
		line3 = CCMenuItemImage.item("line_button_3@2x.png",
				"line_button_3@2x.png", this, "changeLines");
		line3.setPosition(fWidth * .5f, fHeight * 1.8f);
		line3.setTag(3);
		
		CCLabel lblLine3 = CCLabel.makeLabel("3", "font.ttf", 15);
		lblLine3.setPosition(line3.getPosition());
		lblLine3.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine3, 2);

		line9 = CCMenuItemImage.item("line_button_9@2x.png",
				"line_button_9@2x.png", this, "changeLines");
		line9.setPosition(fWidth * .5f, fHeight * 2.8f);
		line9.setTag(9);
		
		CCLabel lblLine9 = CCLabel.makeLabel("9", "font.ttf", 15);
		lblLine9.setPosition(line9.getPosition());
		lblLine9.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine9, 2);
		
		line7 = CCMenuItemImage.item("line_button_7@2x.png",
				"line_button_7@2x.png", this, "changeLines");
		line7.setPosition(fWidth * .5f, fHeight * 3.8f);
		line7.setTag(7);
		
		CCLabel lblLine7 = CCLabel.makeLabel("7", "font.ttf", 15);
		lblLine7.setPosition(line7.getPosition());
		lblLine7.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine7, 2);
		
		line10 = CCMenuItemImage.item("line_button_10@2x.png",
				"line_button_10@2x.png", this, "changeLines");
		line10.setPosition(fWidth * .5f, fHeight * 4.8f);
		line10.setTag(10);
		
		CCLabel lblLine10 = CCLabel.makeLabel("10", "font.ttf", 15);
		lblLine10.setPosition(line10.getPosition());
		lblLine10.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine10, 2);
		
		line1 = CCMenuItemImage.item("line_button_1@2x.png",
				"line_button_1@2x.png", this, "changeLines");
		line1.setPosition(fWidth * .5f, fHeight * 5.8f);
		line1.setTag(1);	
		
		CCLabel lblLine1 = CCLabel.makeLabel("1", "font.ttf", 15);
		lblLine1.setPosition(line1.getPosition());
		lblLine1.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine1, 2);	
		
		line6 = CCMenuItemImage.item("line_button_6@2x.png",
				"line_button_6@2x.png", this, "changeLines");
		line6.setPosition(fWidth * .5f, fHeight * 6.8f);
		line6.setTag(6);
		
		CCLabel lblLine6 = CCLabel.makeLabel("6", "font.ttf", 15);
		lblLine6.setPosition(line6.getPosition());
		lblLine6.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine6, 2);
		
		line8 = CCMenuItemImage.item("line_button_8@2x.png",
				"line_button_8@2x.png", this, "changeLines");
		line8.setPosition(fWidth * .5f, fHeight * 7.8f);
		line8.setTag(8);
		
		CCLabel lblLine8 = CCLabel.makeLabel("8", "font.ttf", 15);
		lblLine8.setPosition(line8.getPosition());
		lblLine8.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine8, 2);
		
		line2 = CCMenuItemImage.item("line_button_2@2x.png",
				"line_button_2@2x.png", this, "changeLines");
		line2.setPosition(fWidth * .5f, fHeight * 8.8f);
		line2.setTag(2);
		
		CCLabel lblLine2 = CCLabel.makeLabel("2", "font.ttf", 15);
		lblLine2.setPosition(line2.getPosition());
		lblLine2.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine2, 2);
		
		line4 = CCMenuItemImage.item("line_button_4@2x.png",
				"line_button_4@2x.png", this, "changeLines");
		line4.setPosition(fWidth * .5f, fHeight * 9.8f);
		line4.setTag(4);
		
		CCLabel lblLine4 = CCLabel.makeLabel("4", "font.ttf", 15);
		lblLine4.setPosition(line4.getPosition());
		lblLine4.setColor(ccColor3B.ccBLACK);
		lines_20_left.addChild(lblLine4, 2);
		
		// The menu list is in numeric order, but the screen positions come from each item's
		// setPosition above.
		CCMenu menu = CCMenu.menu(line1, line2, line3, line4, line5,
				line6, line7, line8, line9, line10);
		menu.setPosition(0, 0);
		lines_20_left.addChild(menu,1);
		
		//ADD TO GAMELAYER
    	addChild(lines_20_left,1);
    	
    	// Placed 2% of the screen width in from the left edge, level with the reels.
    	lines_20_left.setPosition(winSize.width*0.02f, gameViewPosY);
    }
    
    /**
     * Right-hand ten buttons for the 20-line layout. From the bottom: 15, 13, 19, 17, 20, 11, 16,
     * 18, 12, 14.
     */
    void createLines20Right()
    {
    	ccColor3B fc = ccColor3B.ccBLACK;
    	CCSprite spTemp = CCSprite.sprite("line_button_11@2x.png");
    	float fWidth = spTemp.getContentSize().width;
    	float fHeight = spTemp.getContentSize().height;
    	
    	lines_20_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, fHeight*11);
    	
    	//CREATE BUTTONS
		line15 = CCMenuItemImage.item("line_button_15@2x.png",
				"line_button_15@2x.png", this, "changeLines");
		line15.setPosition(fWidth * .5f, fHeight * .8f);
		line15.setTag(15);
		
		CCLabel lblLine15 = CCLabel.makeLabel("15", "font.ttf", 15);
		lblLine15.setPosition(line15.getPosition());
		lblLine15.setColor(fc);
		lines_20_right.addChild(lblLine15, 2);
		
		line13 = CCMenuItemImage.item("line_button_13@2x.png",
				"line_button_13@2x.png", this, "changeLines");
		line13.setPosition(fWidth * .5f, fHeight * 1.8f);
		line13.setTag(13);
		
		CCLabel lblLine13 = CCLabel.makeLabel("13", "font.ttf", 15);
		lblLine13.setPosition(line13.getPosition());
		lblLine13.setColor(fc);
		lines_20_right.addChild(lblLine13, 2);

		line19 = CCMenuItemImage.item("line_button_19@2x.png",
				"line_button_19@2x.png", this, "changeLines");
		line19.setPosition(fWidth * .5f, fHeight * 2.8f);
		line19.setTag(19);
		
		CCLabel lblLine19 = CCLabel.makeLabel("19", "font.ttf", 15);
		lblLine19.setPosition(line19.getPosition());
		lblLine19.setColor(fc);
		lines_20_right.addChild(lblLine19, 2);
		
		line17 = CCMenuItemImage.item("line_button_17@2x.png",
				"line_button_17@2x.png", this, "changeLines");
		line17.setPosition(fWidth * .5f, fHeight * 3.8f);
		line17.setTag(17);
		
		CCLabel lblLine17 = CCLabel.makeLabel("17", "font.ttf", 15);
		lblLine17.setPosition(line17.getPosition());
		lblLine17.setColor(fc);
		lines_20_right.addChild(lblLine17, 2);
		
		line20 = CCMenuItemImage.item("line_button_20@2x.png",
				"line_button_20@2x.png", this, "changeLines");
		line20.setPosition(fWidth * .5f, fHeight * 4.8f);
		line20.setTag(20);
		
		CCLabel lblLine20 = CCLabel.makeLabel("20", "font.ttf", 15);
		lblLine20.setPosition(line20.getPosition());
		lblLine20.setColor(fc);
		lines_20_right.addChild(lblLine20, 2);
		
		line11 = CCMenuItemImage.item("line_button_11@2x.png",
				"line_button_11@2x.png", this, "changeLines");
		line11.setPosition(fWidth * .5f, fHeight * 5.8f);
		line11.setTag(11);	
		
		CCLabel lblLine11 = CCLabel.makeLabel("11", "font.ttf", 15);
		lblLine11.setPosition(line11.getPosition());
		lblLine11.setColor(fc);
		lines_20_right.addChild(lblLine11, 2);	
		
		line16 = CCMenuItemImage.item("line_button_16@2x.png",
				"line_button_16@2x.png", this, "changeLines");
		line16.setPosition(fWidth * .5f, fHeight * 6.8f);
		line16.setTag(16);
		
		CCLabel lblLine16 = CCLabel.makeLabel("16", "font.ttf", 15);
		lblLine16.setPosition(line16.getPosition());
		lblLine16.setColor(fc);
		lines_20_right.addChild(lblLine16, 2);
		
		line18 = CCMenuItemImage.item("line_button_18@2x.png",
				"line_button_18@2x.png", this, "changeLines");
		line18.setPosition(fWidth * .5f, fHeight * 7.8f);
		line18.setTag(18);
		
		CCLabel lblLine18 = CCLabel.makeLabel("18", "font.ttf", 15);
		lblLine18.setPosition(line18.getPosition());
		lblLine18.setColor(fc);
		lines_20_right.addChild(lblLine18, 2);
		
		line12 = CCMenuItemImage.item("line_button_12@2x.png",
				"line_button_12@2x.png", this, "changeLines");
		line12.setPosition(fWidth * .5f, fHeight * 8.8f);
		line12.setTag(12);
		
		CCLabel lblLine12 = CCLabel.makeLabel("12", "font.ttf", 15);
		lblLine12.setPosition(line12.getPosition());
		lblLine12.setColor(fc);
		lines_20_right.addChild(lblLine12, 2);
		
		line14 = CCMenuItemImage.item("line_button_14@2x.png",
				"line_button_14@2x.png", this, "changeLines");
		line14.setPosition(fWidth * .5f, fHeight * 9.8f);
		line14.setTag(14);
		
		CCLabel lblLine14 = CCLabel.makeLabel("14", "font.ttf", 15);
		lblLine14.setPosition(line14.getPosition());
		lblLine14.setColor(fc);
		lines_20_right.addChild(lblLine14, 2);
		
		CCMenu menu = CCMenu.menu(line11, line12, line13, line14, line15,
				line16, line17, line18, line19, line20);
		menu.setPosition(0, 0);
		lines_20_right.addChild(menu,1);
		
		//ADD TO GAMELAYER
    	addChild(lines_20_right,1);
    	
    	// The panel's right edge sits 2% of the screen width in from the right edge.
    	lines_20_right.setPosition(winSize.width*.98f - fWidth, gameViewPosY);
    }

	/**
	 * Scores the stopped reels once per spin, called from moveRow. It reads a top, middle and
	 * bottom cell per reel from rowPostion, counts Bonus symbols over all fifteen cells and checks
	 * each active payline from reel 1 to the right. It pays line wins times the bet, adds XP and
	 * handles a level-up, then starts the win display and coin count. Last, it decides between the
	 * bonus round, the big-win banner or neither, and unlocks the controls.
	 */
	private void checkIfWon() {

		ArrayList<String[]> arrWinLine = new ArrayList<String[]>();

		// Reel tables: winLineN[k] is entry (k + 2) mod 20 of reel N's strip in createMainView, in
		// the same order as rowN in spinMoveToRowN. For example, winLine1[0] is Star, the third
		// symbol of reel 1.
		String[] winLine1 = new String[20];
		winLine1[0] = "Star";
		winLine1[1] = "A";
		winLine1[2] = "Lemon";
		winLine1[3] = "Diamond";
		winLine1[4] = "Q";

		winLine1[5] = "Lemon";
		winLine1[6] = "J";
		winLine1[7] = "K";
		winLine1[8] = "K";
		winLine1[9] = "Q";

		winLine1[10] = "Star";
		winLine1[11] = "Lemon";
		winLine1[12] = "J";
		winLine1[13] = "A";
		winLine1[14] = "Star";

		winLine1[15] = "Diamond";
		winLine1[16] = "7";
		winLine1[17] = "J";
		winLine1[18] = "J";
		winLine1[19] = "7";
		arrWinLine.add(winLine1);

		String[] winLine2 = new String[20];
		winLine2[0] = "Lemon";
		winLine2[1] = "J";
		winLine2[2] = "Q";
		winLine2[3] = "K";
		winLine2[4] = "Diamond";

		winLine2[5] = "7";
		winLine2[6] = "Wild";
		winLine2[7] = "K";
		winLine2[8] = "Star";
		winLine2[9] = "7";

		winLine2[10] = "Bonus";
		winLine2[11] = "A";
		winLine2[12] = "Diamond";
		winLine2[13] = "J";
		winLine2[14] = "Lemon";

		winLine2[15] = "Q";
		winLine2[16] = "Star";
		winLine2[17] = "K";
		winLine2[18] = "Star";
		winLine2[19] = "J";
		arrWinLine.add(winLine2);

		String[] winLine3 = new String[20];
		winLine3[0] = "Lemon";
		winLine3[1] = "Diamond";
		winLine3[2] = "K";
		winLine3[3] = "Q";
		winLine3[4] = "A";

		winLine3[5] = "K";
		winLine3[6] = "7";
		winLine3[7] = "Lemon";
		winLine3[8] = "J";
		winLine3[9] = "7";

		winLine3[10] = "Star";
		winLine3[11] = "A";
		winLine3[12] = "Bonus";
		winLine3[13] = "Diamond";
		winLine3[14] = "Q";

		winLine3[15] = "Lemon";
		winLine3[16] = "J";
		winLine3[17] = "K";
		winLine3[18] = "Wild";
		winLine3[19] = "J";
		arrWinLine.add(winLine3);

		String[] winLine4 = new String[20];
		winLine4[0] = "Star";
		winLine4[1] = "Wild";
		winLine4[2] = "J";
		winLine4[3] = "A";
		winLine4[4] = "Bonus";

		winLine4[5] = "Diamond";
		winLine4[6] = "7";
		winLine4[7] = "J";
		winLine4[8] = "Star";
		winLine4[9] = "J";

		winLine4[10] = "Bonus";
		winLine4[11] = "Diamond";
		winLine4[12] = "K";
		winLine4[13] = "Q";
		winLine4[14] = "A";

		winLine4[15] = "K";
		winLine4[16] = "7";
		winLine4[17] = "Lemon";
		winLine4[18] = "K";
		winLine4[19] = "Q";
		arrWinLine.add(winLine4);

		String[] winLine5 = new String[20];
		winLine5[0] = "Bonus";
		winLine5[1] = "A";
		winLine5[2] = "Diamond";
		winLine5[3] = "J";
		winLine5[4] = "Lemon";

		winLine5[5] = "Q";
		winLine5[6] = "Star";
		winLine5[7] = "K";
		winLine5[8] = "Star";
		winLine5[9] = "Wild";

		winLine5[10] = "Lemon";
		winLine5[11] = "J";
		winLine5[12] = "Q";
		winLine5[13] = "K";
		winLine5[14] = "Diamond";

		winLine5[15] = "7";
		winLine5[16] = "A";
		winLine5[17] = "Bonus";
		winLine5[18] = "Star";
		winLine5[19] = "7";
		arrWinLine.add(winLine5);

		int[] localPos 			= new int[MAX_SLOTCOUNT];
		int[] localPosBefore 	= new int[MAX_SLOTCOUNT];
		int[] localPosAfter 	= new int[MAX_SLOTCOUNT];

		String[] rowCurrentWin 			= new String[MAX_SLOTCOUNT];
		String[] rowCurrentWinBefore 	= new String[MAX_SLOTCOUNT];
		String[] rowCurrentWinAfter 	= new String[MAX_SLOTCOUNT];

		// Bonus symbols are counted over every visible cell, whatever lines are active.
		int bonusCount = 0;
		totalWinAmount=0;

		for (int i = 0; i < MAX_SLOTCOUNT; i++) {

			// Middle cell: a reel at position p (1 to 20) shows table entry p - 1.
			localPos[i] = rowPostion[i]-1;		

			String winLine[] = arrWinLine.get(i);

			rowCurrentWin[i] = winLine[localPos[i]];					

			// Symbol one step further on the reel, wrapping to the start
			localPosBefore[i]  = rowPostion[i];		
			// Position 20 wraps to entry 0. The "before" cells are drawn in the top row of win
			// boxes (1-5) and the "after" cells in the bottom row (11-15), as the box patterns in
			// addShowWinLines show.
			if(localPosBefore[i]==20){
				localPosBefore[i] = 0;
			}
			rowCurrentWinBefore[i] = winLine[localPosBefore[i]];

			// Symbol one step back on the reel, wrapping to the end
			localPosAfter[i] = rowPostion[i]-2;
			// p = 1 gives -1, which wraps to entry 19. For p from 1 to 20 no other index leaves
			// the table.
			if(localPosAfter[i]==-1){
				localPosAfter[i] = 19;
			}			
			rowCurrentWinAfter[i] = winLine[localPosAfter[i]];

			// Each visible Bonus adds one, on any reel and in any row, so two on one reel count
			// twice. Three or more start the bonus round further down.
			if(rowCurrentWinBefore[i].contentEquals("Bonus")){
				bonusCount++;
			}	

			if(rowCurrentWin[i].contentEquals("Bonus")){
				bonusCount++;
			}	

			if(rowCurrentWinAfter[i].contentEquals("Bonus")){
				bonusCount++;
			}	

		}

		int grabCoins;
		int winAmount;

		// payout maps a symbol to its column in no2 to no5: J 0, Q 1, K 2, A 3, Star 4, Diamond 5,
		// Lemon 6, 7 7, Bonus 8.
		ArrayList<String> payout = new ArrayList<String>(9);
		String strName[] = {"J", "Q", "K", "A", "Star", "Diamond","Lemon", "7", "Bonus"};
		for (int i = 0; i < 9; i++) {
			payout.add(strName[i]);
		}

		// Two matching reels pay only for J, Q and Star (2, 4 and 10). Bonus pays 0 at every
		// count, so a Bonus run on reel 1 is recorded in showWinData but adds no coins.
		int no2[] = {2, 4, 0, 0, 10, 0, 0, 0, 0};
		int no3[] = {4, 8, 5, 10, 30, 100, 20, 25, 0};

		int[] payout_2 = no2;
		int[] payout_3 = no3;

		// Four- and five-reel payouts; each five-reel value is double the four-reel one.
		int no4[] = new int[9];
		no4[0] = 8;
		no4[1] = 16;
		no4[2] = 10;
		no4[3] = 20;
		no4[4] = 60;
		no4[5] = 200;
		no4[6] = 40;
		no4[7] = 50;
		no4[8] = 0;

		int[] payout_4 = no4;

		int no5[] = new int[9];
		no5[0] = 16;
		no5[1] = 32;
		no5[2] = 20;
		no5[3] = 40;
		no5[4] = 120;
		no5[5] = 400;
		no5[6] = 80;
		no5[7] = 100;
		no5[8] = 0;

		int[] payout_5 = no5;

		String strRow1;
		String strRow2;
		String strRow3;
		String strRow4;
		String strRow5;

		// i is the zero-based payline. Only lines below linesToSpin are checked, so with 9 lines
		// selected, i runs from 0 to 8.
		for (int i = 0; i < 30; i++) {

			strRow1 = "";
			strRow2 = "";
			strRow3 = "";
			strRow4 = "";
			strRow5 = "";
			
			if(linesToSpin>i){		

				// For each reel, a case picks the middle cell (rowCurrentWin), the top cell
				// (Before) or the bottom cell (After). Case i is payline i + 1, and it must match
				// that line's box pattern in addShowWinLines and the line's image.
				switch (i) {

				// Payline 1: middle row straight across.
				case 0:

					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];

					break;
				// Payline 2: top row straight across.
				case 1:

					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];

					break;
				// Payline 3: bottom row straight across.
				case 2:

					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinAfter[4];

					break;

				// Payline 4: top, middle, bottom, middle, top.
				case 3:

					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 5: bottom, middle, top, middle, bottom.
				case 4:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 6: middle, top, top, top, middle.
				case 5:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 7: middle, bottom, bottom, bottom, middle.
				case 6:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 8: top, top, middle, bottom, bottom.
				case 7:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 9: bottom, bottom, middle, top, top.
				case 8:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 10: middle, top, middle, bottom, middle.
				case 9:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 11: middle, bottom, middle, top, middle.
				case 10:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 12: top, middle, middle, middle, top.
				case 11:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 13: bottom, middle, middle, middle, bottom.
				case 12:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 14: top, middle, top, middle, top.
				case 13:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 15: bottom, middle, bottom, middle, bottom.
				case 14:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 16: middle, middle, top, middle, middle.
				case 15:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 17: middle, middle, bottom, middle, middle.
				case 16:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 18: top, top, middle, top, top.
				case 17:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 19: bottom, bottom, middle, bottom, bottom.
				case 18:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 19:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 21: middle, top, bottom, top, middle.
				case 20:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 22: top, bottom, top, bottom, top.
				case 21:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 23: bottom, top, bottom, top, bottom.
				case 22:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 24: top, bottom, bottom, bottom, top.
				case 23:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 25: bottom, top, top, top, bottom.
				case 24:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 26: middle, top, middle, top, middle.
				case 25:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 27: middle, bottom, middle, bottom, middle.
				case 26:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				// Payline 28: bottom on reels 1-4, top on reel 5.
				case 27:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				// Payline 29: top on reels 1-4, bottom on reel 5.
				case 28:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				// Payline 30: bottom on reel 1, top on reels 2-5.
				case 29:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				default:
					break;
				}

				// A reel counts if its symbol equals reel 1's or is Wild. Runs are counted from
				// reel 1 only, and the longest run is tested first, so a line pays once at its
				// best count. For example, Q, Wild, Q, K, Q stops at the K, counts as three Q and
				// pays no3's 8.
				if (((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
						&& 
						((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))
						&&
						((strRow1.contentEquals(strRow4)) || (strRow4.contentEquals("Wild")))
						&&
						((strRow1.contentEquals(strRow5)) || (strRow5.contentEquals("Wild")))
						) 
				{

					// The payout column comes from reel 1's symbol alone, whatever the Wilds after
					// it.
					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_5[grabCoins];
					// Records the one-based line number and the run length for addShowWinLines.
					showWinData.add(String.format("%d,5",i+1));
					totalWinAmount += winAmount;

				} else if (
						(((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
								&& 
								((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))
								&&
								((strRow1.contentEquals(strRow4)) || (strRow4.contentEquals("Wild")))) ) 
				{

					// Four-reel run: reels 1 to 4 match and reel 5 does not.
					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_4[grabCoins];
					showWinData.add(String.format("%d,4",i+1));
					totalWinAmount += winAmount;

				} else if (
						(((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
								&& 
								((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))) ) 
				{

					// Three-reel run: reels 1 to 3 match and reel 4 does not.
					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_3[grabCoins];
					showWinData.add(String.format("%d,3",i+1));
					totalWinAmount += winAmount;

				} else if ( ( (strRow1.contentEquals("J") 
						|| strRow1.contentEquals("Q") 
						|| strRow1.contentEquals("Star"))) 
						&& 
						((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) )
				{
					// Reached only when reel 1 shows J, Q or Star and reel 2 matches it or is
					// Wild. It pays no2: 2, 4 or 10.
					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_2[grabCoins];
					showWinData.add(String.format("%d,2",i+1));
					totalWinAmount += winAmount;
				}
			}
		}

		if (totalWinAmount == 0) {
			optionWon.setString("0");
		} else {
			// Line payouts are in line-bet units. For example, one three-Diamond run (100) at
			// betAmount 5 pays 500.
			totalWinAmount = totalWinAmount*betAmount;
			optionWon.setString(String.format("%d",totalWinAmount));
			// lblAlert1 keeps this text until init or another win changes it.
			lblAlert1.setString(String.format("Last Win %d Coins",totalWinAmount));

		}

		int XP = SharedPref.getIntValue("exp", 0);
		// XP gain is the win divided by the bet and by 6 in integer steps, plus 5. A 500-coin win
		// at bet 5 adds 100 / 6 = 16, plus 5, for 21, and the install bonus adds more below.
		XP = XP  + (totalWinAmount /betAmount/6 ) + 5;

		// Each install bonus counted in chkBonus adds 2 XP to every spin, win or not.
		XP += (chkBonus * 2);

		SharedPref.putValue("exp", XP);

		optionXP.setString(String.format("%d",XP));


		// optionLvl still shows the level before this spin, so a one-level rise shows as its text
		// plus one equalling the level for the new XP.
		if (Integer.valueOf(optionLvl.getString())+1 == Integer.valueOf(returnLevel(XP))) {

			// A level-up ends any auto spin run: the timer is removed, the counter is cleared and
			// the spin labels return to their idle text.
			autoSpinStatus = true;
			unschedule("autoSpinTimer");
			autoSpinStatus = false;
			autoSpinAmountCounter = 0;
			defaultMessages = true;
			lblAlert1.setString("Tap Spin to Play");
			lblAlert2.setString("Tap Spin to Play");
			lblAlert3.setString("Tap Spin to Play");
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");

			// The level-up panel is brought in on top of the reels; hideLevel or the next spin()
			// parks it again.
			viewLevelUp.setPosition(0,0);

			int cLevel = Integer.valueOf(returnLevel(XP));
			
			// The reward is 50 coins per level reached, capped at 1000. Level 5 gives 250, and
			// level 20 or higher gives 1000.
			int giveCoins = Integer.valueOf(returnLevel(XP));
			giveCoins = giveCoins * 50;
			if(giveCoins > 1000){
				giveCoins=1000;
			}
			// The reward joins this spin's win and is paid through manageWin with it.
			totalWinAmount = totalWinAmount + giveCoins;
			
			// MainMenuLayer.isLevelUnlocked returns the text "NO" when the new level unlocks
			// nothing. Any other text is shown as the unlock message.
			String unlockedItem = MainMenuLayer.isLevelUnlocked(cLevel);
			
			if(unlockedItem.contentEquals("NO")){
				lblLevelUpLevel.setString( String.format("Congratulations! Reached Level %d", Integer.valueOf(returnLevel(XP)))  );
				lblLevelUp1.setString( String.format("You have been awarded %d coins", giveCoins)  );
				lblLevelUp2.setString(" "); 
				
				if( SharedPref.getStringValue("a", "").contentEquals("called") ){
				}
				
			} else {
				
				lblLevelUpLevel.setString( String.format("Congratulations! Reached Level %d", Integer.valueOf(returnLevel(XP)))  );
				lblLevelUp1.setString(  unlockedItem );
				lblLevelUp2.setString("Go to Back Home to Play!"); 
				
			}
			
		} 
		
		// Only a non-zero total, which can be just a level-up reward, goes to manageWin.
		if(totalWinAmount!=0){
			manageWin(totalWinAmount);
		}	

		// spin() locks these controls and the line buttons; the ones disableButtons turned off
		// come back through enableButtons.
		btnHome.setIsEnabled(true);
		btnBet.setIsEnabled(true);
		btnLines.setIsEnabled(true);
		btnBetMax.setIsEnabled(true);
		btnWon.setIsEnabled(true);
		btnBuyCoins.setIsEnabled(true);

		line1.setIsEnabled(true);
		line2.setIsEnabled(true);
		line3.setIsEnabled(true);
		line4.setIsEnabled(true);
		line5.setIsEnabled(true);
		line6.setIsEnabled(true);
		line7.setIsEnabled(true);
		line8.setIsEnabled(true);
		line9.setIsEnabled(true);
		line10.setIsEnabled(true);
		line11.setIsEnabled(true);
		line12.setIsEnabled(true);
		line13.setIsEnabled(true);
		line14.setIsEnabled(true);
		line15.setIsEnabled(true);
		line16.setIsEnabled(true);
		line17.setIsEnabled(true);
		line18.setIsEnabled(true);
		line19.setIsEnabled(true);
		line20.setIsEnabled(true);

		line30_1.setIsEnabled(true);
		line30_2.setIsEnabled(true);
		line30_3.setIsEnabled(true);
		line30_4.setIsEnabled(true);
		line30_5.setIsEnabled(true);
		line30_6.setIsEnabled(true);
		line30_7.setIsEnabled(true);
		line30_8.setIsEnabled(true);
		line30_9.setIsEnabled(true);
		line30_10.setIsEnabled(true);
		line30_11.setIsEnabled(true);
		line30_12.setIsEnabled(true);
		line30_13.setIsEnabled(true);
		line30_14.setIsEnabled(true);
		line30_15.setIsEnabled(true);
		line30_16.setIsEnabled(true);
		line30_17.setIsEnabled(true);
		line30_18.setIsEnabled(true);
		line30_19.setIsEnabled(true);
		line30_20.setIsEnabled(true);

		line30_21.setIsEnabled(true);
		line30_22.setIsEnabled(true);
		line30_23.setIsEnabled(true);
		line30_24.setIsEnabled(true);
		line30_25.setIsEnabled(true);
		line30_26.setIsEnabled(true);
		line30_27.setIsEnabled(true);
		line30_28.setIsEnabled(true);
		line30_29.setIsEnabled(true);
		line30_30.setIsEnabled(true);

		// The level text is updated only after the level-up check above has used the old value.
		optionLvl.setString(returnLevel(XP));

		sortLevelBar();

		// won is driven by the recorded winners, so a Bonus run on reel 1 with no payout still
		// counts as a win here.
		if(showWinData.size()>0){
			won = true;
		} else {
			won = false;
		}

		if(won){
			wonCounter = 0;
			// removeBigWin is scheduled to park the big-win banner 3 seconds after any win.
			schedule( "removeBigWin", 3);
			if(SharedPref.getBooleanValue("sound", false)){
				SoundManager.sharedSoundManager().playEffect(R.raw.won);
			}
			if(SharedPref.getBooleanValue("sound", false)){
			}


			// The cycle length is fixed before the first addShowWinLines call, which reads
			// showWinItems.
			showWinItems = showWinData.size();

			// The first winner shows at once and the next one every 0.6 s. showWinStatus keeps a
			// second schedule from being added while one runs.
			if(!showWinStatus){
				addShowWinLines(0);
				schedule("addShowWinLines", 0.6f);
			}

			showWinStatus = true;

		}

		if(displayCoins.getString().contentEquals("0")){
		}

		if(kBonus){
			// Three or more Bonus cells start the bonus round. Auto spin is stopped first, in the
			// same way as on a level-up.
			if(bonusCount >= 3){
				autoSpinStatus = true;
				unschedule("autoSpinTimer");
				autoSpinStatus = false;
				autoSpinAmountCounter = 0;
				defaultMessages = true;
				lblAlert1.setString("Tap Spin to Play");
				lblAlert2.setString("Tap Spin to Play");
				lblAlert3.setString("Tap Spin to Play");
				lblAutoSpin.setString("Auto Spin");
				lblSpin.setString("Spin!");

				// Shows the bonus banner; pushBonus parks it again when it fires.
				viewBonusWin.setPosition(0, 0);

				schedule( "removeBigWin", 1.5f);
				if(won){
					// After a paying bonus spin, pushBonus may choose the double bonus view, and
					// the win is saved under lastWin.
					bonusDoubleStatus = true;
					SharedPref.putValue("lastWin", totalWinAmount);
				}

				// pushBonus runs 1.4 seconds later and opens one of the bonus scenes.
				schedule( "pushBonus", 1.4f);

			} else {
				// Big win means more than 99 line bets; at bet 10, the spin must pay over 990.
				// This test is inside the kBonus block, so it needs kBonus too.
				if(totalWinAmount>(betAmount*99)){
					viewBigWin.setPosition(0, 0);

					schedule( "removeBigWin", 2.0f);
				}
			}
		}

		// Lets the next spin(Object) through.
		spinSafe = true;

		// On a bonus spin the controls stay off until pushBonus calls enableButtons.
		if(bonusCount<3){
			enableButtons();
		}

	}
	
	
	/**
	 * Turns off the controls that start a spin, change the stake or leave the screen. spin(Object)
	 * calls it before each manual spin.
	 */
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
	/**
	 * Reverses disableButtons. It also sets spinSafe true, so checkIfWon, pushBonus and the coin
	 * panel handlers use it to end a locked state.
	 */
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
	/**
	 * Each bonus view runs in its own pushed scene. pushScene keeps this scene underneath, so
	 * popping the bonus scene returns to the reels.
	 */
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
		// Unscheduled first, so one bonus round is opened per trigger in checkIfWon.
		unschedule("pushBonus");
		
		// The banner is hidden for the bonus scene when ads are not removed.
		if(!GoogleAd.isAdRemoved)
			GoogleAd.hideAd();
		// This re-enables the controls that checkIfWon left off for the bonus spin.
		enableButtons();
		viewBonusWin.setPosition(winSize.width, winSize.height);
		if (bonusDoubleStatus){
			// (int)(random × 100) gives 0 to 99. Modulo 3 gives 0 for 34 of those values and 1 or
			// 2 for 33 each, so the double view comes up 34% of the time, the plain bonus 33% and
			// the chest 33%.
			int r = (int) ((float) Math.random() * 100.0F) % 3;
			if(r==0)
				showBonusDoubleView();
			else if (r==2)
				showBonusChestView();
			else
				showBonusView();
			
			// Cleared so that a later bonus without a win cannot choose the double view.
			bonusDoubleStatus = false;
		}
		else{
			// Without a win the choice is the chest view or the plain bonus, 50 of the 100 values
			// each.
			int r = (int) ((float) Math.random() * 100.0F) % 2;
			if(r==0)
				showBonusChestView();
			else
				showBonusView();
		}
	}


	/**
	 * Unscheduled first, so it parks the big-win banner once per schedule.
	 */
	public void removeBigWin(float dt){
		unschedule("removeBigWin");
		viewBigWin.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Unscheduled first, then the XP bonus panel is parked off screen.
	 */
	public void removeBonusXp(float dt){
		unschedule("removeBonusXp");
		viewBonusXp.setPosition(winSize.width, winSize.height);
	}

    /**
     * Shows one winning line per call. It puts that line's image in showWin and paints that line's
     * first winCount boxes with the line's box texture, then moves the 1-based counter on,
     * wrapping to 1 after the last entry. checkIfWon calls it once directly and schedules it every
     * 0.6 s.
     */
    public void addShowWinLines(float dt)
    {
        // showWinItems of 0 means there is nothing to show, so the call does nothing.
        if (showWinItems != 0)
        {
            // All boxes are blanked first, so only the current line's boxes show.
            setWinBoxNull();

            if (showWinItemsCounter !=0)
            {
                String[] winItem = showWinData.get(showWinItemsCounter -1).split(",");
                int line = Integer.valueOf(winItem[0]);
                int winCount = Integer.valueOf(winItem[1]);
                // m_aLine is indexed by line - 1; in the 20-line layout its entries above 19 are
                // null.
                CCSprite spShowWin = m_aLine[line-1];
                showWin.setTexture(spShowWin.getTexture());

                // With 3 winners the counter goes 1, 2, 3 and back to 1.
                if (showWinItems == showWinItemsCounter)
                {
                    showWinItemsCounter = 1;
                }
                else
                {
                    showWinItemsCounter++;
                }

                //套路有机会可以换成一个array
                CCSprite spWinBox = m_aWinBox[line-1];

                // Each line lights the same cells its case in checkIfWon reads: top row boxes 1-5,
                // middle 6-10, bottom 11-15, one box per reel. A run of n lights the boxes of the
                // first n reels, from the left.
                if (line == 1)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 2)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 3)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 4)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 5)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 6)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 7)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 8)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 9)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 10)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 11)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 12)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 13)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 14)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 15)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 16)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 17)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 18)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 19)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 20)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 21)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 22)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 23)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 24)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 25)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 26)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 27)
                {
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 28)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 29)
                {
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 30)
                {
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
            }
        }
    }
	/**
	 * Returns a random table index on reel 1 whose symbol equals spinTo, which setSpinTo turns
	 * into a step count. The symbol must be in the table. With no match arrValue is empty, and the
	 * modulo by its size throws ArithmeticException. setSpinTo never asks reel 1 for Wild or
	 * Bonus, and neither is in this table.
	 */
	private int spinMoveToRow1(String spinTo) {
		// Same order as winLine1 in checkIfWon, so the two tables must change together.
		String row1[] = { "Star", "A", "Lemon", "Diamond", "Q", "Lemon", "J", "K", "K", "Q", "Star", "Lemon", "J", "A",
				"Star", "Diamond", "7", "J", "J", "7" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		// Collects every index holding the wanted symbol, so symbols that appear more than once on
		// the reel can land at any of their positions.
		for (int i = 0; i < row1.length; i++) {
			if (row1[i].equals(spinTo)) {
				arrValue.add(counter);
			}
			counter++;
		}

		// (int)(random × 100) gives 0 to 99. For J, with four entries at 6, 12, 17 and 18, each
		// index comes from 25 of the 100 values.
		int randRow = (int) (Math.random() * 100) % arrValue.size();
		return arrValue.get(randRow);
	}

	/**
	 * Reel 2 version. Its table holds all ten symbols, with one Wild (index 6) and one Bonus
	 * (index 10).
	 */
	private int spinMoveToRow2(String spinTo) {
		String row2[] = { "Lemon", "J", "Q", "K", "Diamond", "7", "Wild", "K", "Star", "7", "Bonus", "A", "Diamond",
				"J", "Lemon", "Q", "Star", "K", "Star", "J" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row2.length; i++) {
			if (row2[i].equals(spinTo)) {
				arrValue.add(counter);
			}
			counter++;
		}

		int randRow = (int) (Math.random() * 100) % arrValue.size();
		return arrValue.get(randRow);
	}

	/**
	 * Reel 3 version, with one Bonus (index 12) and one Wild (index 18).
	 */
	private int spinMoveToRow3(String spinTo) {
		String row3[] = { "Lemon", "Diamond", "K", "Q", "A", "K", "7", "Lemon", "J", "7", "Star", "A", "Bonus",
				"Diamond", "Q", "Lemon", "J", "K", "Wild", "J" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row3.length; i++) {
			if (row3[i].equals(spinTo)) {
				arrValue.add(counter);
			}
			counter++;
		}

		int randRow = (int) (Math.random() * 100) % arrValue.size();
		return arrValue.get(randRow);
	}

	/**
	 * Reel 4 version, with one Wild (index 1) and two Bonus (indices 4 and 10).
	 */
	private int spinMoveToRow4(String spinTo) {
		String row4[] = { "Star", "Wild", "J", "A", "Bonus", "Diamond", "7", "J", "Star", "J", "Bonus", "Diamond", "K",
				"Q", "A", "K", "7", "Lemon", "K", "Q" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row4.length; i++) {
			if (row4[i].equals(spinTo)) {
				arrValue.add(counter);
			}
			counter++;
		}

		int randRow = (int) (Math.random() * 100) % arrValue.size();
		return arrValue.get(randRow);
	}

	/**
	 * Reel 5 version, with two Bonus (indices 0 and 17) and one Wild (index 9).
	 */
	private int spinMoveToRow5(String spinTo) {
		String row5[] = { "Bonus", "A", "Diamond", "J", "Lemon", "Q", "Star", "K", "Star", "Wild", "Lemon", "J", "Q",
				"K", "Diamond", "7", "A", "Bonus", "Star", "7" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row5.length; i++) {
			if (row5[i].equals(spinTo)) {
				arrValue.add(counter);
			}
			counter++;
		}

		int randRow = (int) (Math.random() * 100) % arrValue.size();
		return arrValue.get(randRow);
	}

	/**
	 * Chooses the symbol each reel will show in its middle cell and turns it into a step count in
	 * moveRowAmount, which spin and moveRow then use. An argument of "random" picks on its own.
	 * Any argument containing "diff" switches all five reels to a pick where reels 1 to 3 get
	 * three different symbols. Any other argument is used as a symbol name, which must be in that
	 * reel's table.
	 */
	private void setSpinTo(String spinTo1, String spinTo2, String spinTo3, String spinTo4, String spinTo5) {

		// The spin sound starts here; moveRow stops it when all five reels are done.
		if (SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playEffect(R.raw.spin4);

		if (spinTo1.contains("diff") || spinTo2.contains("diff") || spinTo3.contains("diff") || spinTo4.contains("diff")
				|| spinTo5.contains("diff")) {
			// first three reels get three different symbols
			ArrayList<String> tmpRow2 = new ArrayList<String>();
			ArrayList<String> tmpRow3 = new ArrayList<String>();

			// Candidates for reels 2 and 3 in the diff case have no J and no Wild. After the
			// removals below, neither reel can match reel 1's middle symbol, so payline 1 cannot
			// pay.
			String strTmpRow2[] = { "A", "K", "Q", "7", "Bonus", "Diamond", "Lemon", "Star" };

			for (int i = 0; i < strTmpRow2.length; i++) {
				tmpRow2.add(strTmpRow2[i]);
				tmpRow3.add(strTmpRow2[i]);
			}

			// Reel 1 pick: ranVal is 0 to 7 over 100 values, and 4 has no branch, so it falls to
			// J. Reel 1 therefore never gets Wild or Bonus. A, K, Q and 7 come from 13 values
			// each, and the other four symbols from 12.
			int ranVal = (int) ((Math.random() * 100));
			ranVal = ranVal % 8;

			if (ranVal == 0)
				spinTo1 = "A";
			else if (ranVal == 1)
				spinTo1 = "K";
			else if (ranVal == 2)
				spinTo1 = "Q";
			else if (ranVal == 3)
				spinTo1 = "7";
			else if (ranVal == 5)
				spinTo1 = "Diamond";
			else if (ranVal == 6)
				spinTo1 = "Lemon";
			else if (ranVal == 7)
				spinTo1 = "Star";
			else
				spinTo1 = "J";

			// remove(Object) drops the first equal entry. When spinTo1 is J nothing is removed, so
			// all eight entries stay.
			tmpRow2.remove(spinTo1);
			tmpRow3.remove(spinTo1);

			// The modulo is applied to the double before the cast, giving an index from 0 to size
			// - 1.
			ranVal = (int) ((Math.random() * 100)%tmpRow2.size());
			spinTo2 = tmpRow2.get(ranVal);
			// Reel 2's symbol is taken out of reel 3's candidates, so reels 1 to 3 all differ.
			tmpRow3.remove(spinTo2);

			ranVal = (int) ((Math.random() * 100)%(tmpRow3.size()));
			spinTo3 = tmpRow3.get(ranVal);

			// Reels 4 and 5 are not limited in the diff case. Each of the ten symbols, Wild and
			// Bonus included, comes from 10 of the 100 values.
			ranVal = (int) ((Math.random() * 100));
			ranVal = ranVal % 10;

			if (ranVal == 0)
				spinTo4 = "A";
			else if (ranVal == 1)
				spinTo4 = "K";
			else if (ranVal == 2)
				spinTo4 = "Q";
			else if (ranVal == 3)
				spinTo4 = "7";
			else if (ranVal == 4)
				spinTo4 = "Bonus";
			else if (ranVal == 5)
				spinTo4 = "Diamond";
			else if (ranVal == 6)
				spinTo4 = "Lemon";
			else if (ranVal == 7)
				spinTo4 = "Star";
			else if (ranVal == 8)
				spinTo4 = "Wild";
			else
				spinTo4 = "J";

			ranVal = (int) ((Math.random() * 100));
			ranVal = ranVal % 10;

			if (ranVal == 0)
				spinTo5 = "A";
			else if (ranVal == 1)
				spinTo5 = "K";
			else if (ranVal == 2)
				spinTo5 = "Q";
			else if (ranVal == 3)
				spinTo5 = "7";
			else if (ranVal == 4)
				spinTo5 = "Bonus";
			else if (ranVal == 5)
				spinTo5 = "Diamond";
			else if (ranVal == 6)
				spinTo5 = "Lemon";
			else if (ranVal == 7)
				spinTo5 = "Star";
			else if (ranVal == 8)
				spinTo5 = "Wild";
			else
				spinTo5 = "J";

		} else {
			// SET row1
			if (spinTo1.contains("random")) {

				// Free pick for reel 1, by the same rule as above: no Wild or Bonus, and 4 falls
				// to J.
				int ranVal = (int) (Math.random() * 100);
				ranVal = ranVal % 8;

				if (ranVal == 0)
					spinTo1 = "A";
				else if (ranVal == 1)
					spinTo1 = "K";
				else if (ranVal == 2)
					spinTo1 = "Q";
				else if (ranVal == 3)
					spinTo1 = "7";
				else if (ranVal == 5)
					spinTo1 = "Diamond";
				else if (ranVal == 6)
					spinTo1 = "Lemon";
				else if (ranVal == 7)
					spinTo1 = "Star";
				else
					spinTo1 = "J";

			}
			// SET row2
			if (spinTo2.contains("random")) {

				// Reels 2 to 5 pick each of ten symbols from 10 of the 100 values; 9 has no branch
				// of its own and falls to J.
				int ranVal = (int) (Math.random() * 100);
				ranVal = ranVal % 10;

				if (ranVal == 0)
					spinTo2 = "A";
				else if (ranVal == 1)
					spinTo2 = "K";
				else if (ranVal == 2)
					spinTo2 = "Q";
				else if (ranVal == 3)
					spinTo2 = "7";
				else if (ranVal == 4)
					spinTo2 = "Bonus";
				else if (ranVal == 5)
					spinTo2 = "Diamond";
				else if (ranVal == 6)
					spinTo2 = "Lemon";
				else if (ranVal == 7)
					spinTo2 = "Star";
				else if (ranVal == 8)
					spinTo2 = "Wild";
				else
					spinTo2 = "J";

			}

			// SET row3
			if (spinTo3.contains("random")) {

				int ranVal = (int) (Math.random() * 100);
				ranVal = ranVal % 10;

				if (ranVal == 0)
					spinTo3 = "A";
				else if (ranVal == 1)
					spinTo3 = "K";
				else if (ranVal == 2)
					spinTo3 = "Q";
				else if (ranVal == 3)
					spinTo3 = "7";
				else if (ranVal == 4)
					spinTo3 = "Bonus";
				else if (ranVal == 5)
					spinTo3 = "Diamond";
				else if (ranVal == 6)
					spinTo3 = "Lemon";
				else if (ranVal == 7)
					spinTo3 = "Star";
				else if (ranVal == 8)
					spinTo3 = "Wild";
				else
					spinTo3 = "J";

			}

			// SET row4
			if (spinTo4.contains("random")) {

				int ranVal = (int) (Math.random() * 100);
				ranVal = ranVal % 10;

				if (ranVal == 0)
					spinTo4 = "A";
				else if (ranVal == 1)
					spinTo4 = "K";
				else if (ranVal == 2)
					spinTo4 = "Q";
				else if (ranVal == 3)
					spinTo4 = "7";
				else if (ranVal == 4)
					spinTo4 = "Bonus";
				else if (ranVal == 5)
					spinTo4 = "Diamond";
				else if (ranVal == 6)
					spinTo4 = "Lemon";
				else if (ranVal == 7)
					spinTo4 = "Star";
				else if (ranVal == 8)
					spinTo4 = "Wild";
				else
					spinTo4 = "J";

			}

			// SET row5
			if (spinTo5.contains("random")) {

				int ranVal = (int) (Math.random() * 100);
				ranVal = ranVal % 10;

				if (ranVal == 0)
					spinTo5 = "A";
				else if (ranVal == 1)
					spinTo5 = "K";
				else if (ranVal == 2)
					spinTo5 = "Q";
				else if (ranVal == 3)
					spinTo5 = "7";
				else if (ranVal == 4)
					spinTo5 = "Bonus";
				else if (ranVal == 5)
					spinTo5 = "Diamond";
				else if (ranVal == 6)
					spinTo5 = "Lemon";
				else if (ranVal == 7)
					spinTo5 = "Star";
				else if (ranVal == 8)
					spinTo5 = "Wild";
				else
					spinTo5 = "J";

			}

		}

		// Steps for reel 0 are the chosen index + 1 + (20 - current position), stored times 10.
		// From position 20 with index 4, that is (4 + 1 + 0) × 10 = 50, five steps. spin then adds
		// 5 to 20 and wraps to 5, so checkIfWon reads entry 4, the chosen symbol.
		moveRowAmount[0] = 0;
        // The counter is reset so that moveRow counts this spin's steps from zero.
        moveRowCounter[0] = 0;

		moveRowAmount[0] = spinMoveToRow1(spinTo1) + 1;
		moveRowAmount[0] += (20 - rowPostion[0]);
		moveRowAmount[0] *= 10;

		moveRowAmount[1] = 0;
        moveRowCounter[1] = 0;

		moveRowAmount[1] = spinMoveToRow2(spinTo2) + 1;
		moveRowAmount[1] += (20 - rowPostion[1]);
		moveRowAmount[1] *= 10;

		moveRowAmount[2] = 0;
        moveRowCounter[2] = 0;

		moveRowAmount[2] = spinMoveToRow3(spinTo3) + 1;
		moveRowAmount[2] += (20 - rowPostion[2]);
		moveRowAmount[2] *= 10;

		moveRowAmount[3] = 0;
        moveRowCounter[3] = 0;

		moveRowAmount[3] = spinMoveToRow4(spinTo4) + 1;
		moveRowAmount[3] += (20 - rowPostion[3]);
		moveRowAmount[3] *= 10;

		moveRowAmount[4] = 0;
        moveRowCounter[4] = 0;

		moveRowAmount[4] = spinMoveToRow5(spinTo5) + 1;
		moveRowAmount[4] += (20 - rowPostion[4]);
		moveRowAmount[4] *= 10;

	}

	/**
	 * Sets the level bar image from the fractional part of the level value and writes the XP still
	 * needed into lblAlert3. For example, 300 XP gives (25 + sqrt(30625)) / 50 = 4.00: level 4 and
	 * fraction 00, so level_1. Level 5 starts at 500, which leaves 200 XP.
	 */
	private void sortLevelBar() {
		int currentExp = 0;

		currentExp = SharedPref.getIntValue("exp", 0);

		// level n is reached at 25 * n * (n - 1) xp
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		// Two decimals give the fraction as a whole number from 0 to 99.
		String tmpStr = String.format(Locale.US, "%.2f", levelBar);

		int decLevel = 0;

		// The two digits after '.' pick the bar image in steps of ten: 56 selects level_6. US
		// formatting keeps the '.' in every locale.
		for (int i = 0; i < tmpStr.length(); i++) {
			if (tmpStr.charAt(i) == '.') {
				tmpStr = tmpStr.substring(i + 1);
				decLevel = Integer.valueOf(tmpStr);
				break;

			}
		}

		CCSprite levelTmp;

		// Fractions 0 to 9 show level_1, and each further ten moves up one image, to level_full at
		// 90 to 99.
		if (decLevel < 10) {
			levelTmp = CCSprite.sprite("level_1@2x.png");
		} else if (decLevel < 20) {
			levelTmp = CCSprite.sprite("level_2@2x.png");
		} else if (decLevel < 30) {
			levelTmp = CCSprite.sprite("level_3@2x.png");
		} else if (decLevel < 40) {
			levelTmp = CCSprite.sprite("level_4@2x.png");
		} else if (decLevel < 50) {
			levelTmp = CCSprite.sprite("level_5@2x.png");
		} else if (decLevel < 60) {
			levelTmp = CCSprite.sprite("level_6@2x.png");
		} else if (decLevel < 70) {
			levelTmp = CCSprite.sprite("level_7@2x.png");
		} else if (decLevel < 80) {
			levelTmp = CCSprite.sprite("level_8@2x.png");
		} else if (decLevel < 90) {
			levelTmp = CCSprite.sprite("level_9@2x.png");
		} else {
			levelTmp = CCSprite.sprite("level_full@2x.png");
		}

		// The texture is copied from a fresh sprite, so showLevel keeps its position and parent.
		showLevel.setTexture(levelTmp.getTexture());

		// The integer part is the current level, the same value returnLevel gives.
		decLevel = (int) Math.floor(levelBar);

		// calculate xp for next level
		decLevel = decLevel + 1;

		// XP at which level n starts, 25 × n × (n - 1); for n = 5 that is 500.
		int xpForNext = decLevel * 25 * decLevel - (25 * decLevel);

		// calculate remaining xp for next level
		int remainingXp = xpForNext - currentExp;

		// lblAlert3 is one of the three labels that changeLbl rotates, so the XP text appears
		// every third tick.
		lblAlert3.setString(String.format("%d XP for Next Level", remainingXp));
	}

	/**
	 * Level as text: the floor of (25 + sqrt(100 × xp + 625)) / 50. 0 XP gives level 1, 50 gives 2
	 * and 150 gives 3.
	 */
	private String returnLevel(int currentExp) {
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		int decLevel = (int) Math.floor(levelBar);

		return String.format("%d", decLevel);

	}

	/**
	 * Returns the two hundredths digits as text, for example "56" for 100 xp. US formatting keeps
	 * the '.' that the split needs in every locale.
	 */
	private String returnExp(int currentExp) {
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		String[] x = String.format(Locale.US, "%.2f", levelBar).split("\\.");
		return x[1];

	}

	private void showAppLovinAd() {
	}

	/**
	 * Starts one spin when no reels are moving. It checks that the balance covers linesToSpin ×
	 * betAmount, locks the controls, deducts the stake and updates the saved bet and spin totals.
	 * It then clears the last win display, picks the outcome, advances rowPostion and schedules
	 * moveRow. spin(Object) and autoSpinTimer both call it.
	 */
	private void spin() {

		// Any open level-up panel or pay table is closed first. hidePayTable also asks for the
		// banner ad when ads are not removed.
		hideLevel("");
		hidePayTable("");

		// An open auto spin menu is parked off screen and its button text reset.
		if (autoSpinStatusMenu) {
			viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
			autoSpinStatusMenu = false;
			lblAutoSpin.setString("Auto Spin");
		}

		// play is false while moveRow runs, so a call during a spin does nothing.
		if (play) {

			// CHECK COINS AMOUNT
			int currentCoins = SharedPref.getIntValue("coins", 0);
			// For example, 20 lines at bet 5 costs 100. With exactly 100 coins the spin goes ahead
			// and leaves 0.
			int countBet = linesToSpin * betAmount;

			// A negative saved balance or one too small for the stake shows the coins panel and
			// ends any auto spin run. The controls that spin(Object) turned off come back through
			// hideCoinPopup or coinsView.
			if (currentCoins < 0) {
				viewMoreCoins.setPosition(0, 0);
				autoSpinAmountCounter = 0;
			} else if ((currentCoins - countBet) < 0) {
				viewMoreCoins.setPosition(0, 0);
				autoSpinAmountCounter = 0;
			} else {
				// DISABLE ALL BUTTONS ONCE SPIN START
				btnHome.setIsEnabled(false);
				// Controls that disableButtons does not cover are locked here, and checkIfWon
				// turns them back on.
				btnBet.setIsEnabled(false);
				btnLines.setIsEnabled(false);
				btnBetMax.setIsEnabled(false);
				btnWon.setIsEnabled(false);
				btnBuyCoins.setIsEnabled(false);

				line1.setIsEnabled(false);
				line2.setIsEnabled(false);
				line3.setIsEnabled(false);
				line4.setIsEnabled(false);
				line5.setIsEnabled(false);
				line6.setIsEnabled(false);
				line7.setIsEnabled(false);
				line8.setIsEnabled(false);
				line9.setIsEnabled(false);
				line10.setIsEnabled(false);
				line11.setIsEnabled(false);
				line12.setIsEnabled(false);
				line13.setIsEnabled(false);
				line14.setIsEnabled(false);
				line15.setIsEnabled(false);
				line16.setIsEnabled(false);
				line17.setIsEnabled(false);
				line18.setIsEnabled(false);
				line19.setIsEnabled(false);
				line20.setIsEnabled(false);

				line30_1.setIsEnabled(false);
				line30_2.setIsEnabled(false);
				line30_3.setIsEnabled(false);
				line30_4.setIsEnabled(false);
				line30_5.setIsEnabled(false);
				line30_6.setIsEnabled(false);
				line30_7.setIsEnabled(false);
				line30_8.setIsEnabled(false);
				line30_9.setIsEnabled(false);
				line30_10.setIsEnabled(false);
				line30_11.setIsEnabled(false);
				line30_12.setIsEnabled(false);
				line30_13.setIsEnabled(false);
				line30_14.setIsEnabled(false);
				line30_15.setIsEnabled(false);
				line30_16.setIsEnabled(false);
				line30_17.setIsEnabled(false);
				line30_18.setIsEnabled(false);
				line30_19.setIsEnabled(false);
				line30_20.setIsEnabled(false);
				line30_21.setIsEnabled(false);
				line30_22.setIsEnabled(false);
				line30_23.setIsEnabled(false);
				line30_24.setIsEnabled(false);
				line30_25.setIsEnabled(false);
				line30_26.setIsEnabled(false);
				line30_27.setIsEnabled(false);
				line30_28.setIsEnabled(false);
				line30_29.setIsEnabled(false);
				line30_30.setIsEnabled(false);

				// The stake is taken and saved before the reels move.
				currentCoins = currentCoins - countBet;
				SharedPref.putValue("coins", currentCoins);
				displayCoins.setString(String.format("%d", currentCoins));

				// Running totals of coins staked and spins played are kept in SharedPref. The won
				// total read below is compared with the staked total to choose how the outcome is
				// picked.
				int currentBet = SharedPref.getIntValue("bet", 0);
				currentBet = currentBet + countBet;
				SharedPref.putValue("bet", currentBet);

				int currentSpins = SharedPref.getIntValue("spins", 0);
				currentSpins = currentSpins + 1;
				SharedPref.putValue("spins", currentSpins);

				int currentWon = SharedPref.getIntValue("won", 0);
                 // Banners and win boxes from the last spin are cleared before the reels move.
                 setWinBoxNull();
				viewBigWin.setPosition(winSize.width, winSize.height);
                 viewBonusWin.setPosition(winSize.width, winSize.height);

				nudgeCounter = 0;
				optionWon.setString("0");

				// Win display reset: the counter goes back to 1, the list is cleared, the line
				// image is blanked and any running addShowWinLines cycle is stopped.
				showWinItemsCounter = 1;
				showWinData.clear();
				showWin.setTexture(m_spNull.getTexture());
				
				holdStatus = false;
				nudgeStatus = false;

				if (showWinStatus) {
					unschedule("addShowWinLines");
					showWinStatus = false;
				}

				// ranVal is 0 to 9, with 10 values each. When the won total is above 90% of the
				// staked total, only 3 still gives a free pick, so one spin in ten picks freely
				// and nine use diff.
				int ranVal = (int) ((Math.random() * 100)%10);

				// once total winnings pass 90% of total bets, mostly force a losing spin
				if (currentWon > (currentBet * 0.9f)) {
					if (ranVal == 3) {
						setSpinTo("random", "random", "random", "random", "random");
					} else {
						setSpinTo("diff", "diff", "diff", "diff", "diff");
					}

				} else {
					setSpinTo("random", "random", "random", "random", "random");

				}
				nudgeStatus = false;
				holdStatus = false;

				// Each reel advances by its step count and wraps past 20. For a start position
				// from 1 to 20, the new position is the chosen index + 1, which checkIfWon then
				// reads.
				for (int i = 0; i < MAX_SLOTCOUNT; i++) {

					int spins = moveRowAmount[i] / 10;
					rowPostion[i] = rowPostion[i] + spins;

					if (rowPostion[i] > 20) {
						rowPostion[i] = rowPostion[i] - 20;
					}

				}

				// moveRow moves every reel one symbol per call until each has taken its steps.
				schedule("moveRow", 0.005f);

			}

		}

	}
    
    /**
     * Runs every 3.4 s while auto spin is on. A counter of zero ends the run and restores the idle
     * labels. Otherwise it starts a spin, counts down, and shows the remaining count in all three
     * alert labels.
     */
    public void autoSpinTimer(float dt) {
        if (autoSpinAmountCounter == 0) {
            this.unschedule("autoSpinTimer");
            autoSpinStatus = false;
            autoSpinAmountCounter = 0;
            defaultMessages = true;
            lblAlert1.setString("Tap Spin to Play");
            lblAlert2.setString("Tap Spin to Play");
            lblAlert3.setString("Tap Spin to Play");
            lblAutoSpin.setString("Auto Spin");
            lblSpin.setString("Spin!");
        } else {
            // While a run is active, both buttons read Stop, which spin(Object) and
            // autoSpin(Object) check.
            lblAutoSpin.setString("Stop");
            lblSpin.setString("Stop");
            // Calls the private spin() directly, bypassing spinSafe and disableButtons. If the
            // reels are still moving, play is false and the spin is skipped without using up a
            // count.
            spin();
            // play is still true just after a spin starts, because moveRow has not ticked yet, so
            // both a started spin and a refused one count. A refused spin sets the counter to 0 in
            // spin(), so this makes it -1, which is handled below.
            if (play) {
                autoSpinAmountCounter--;

            }
            // Stops changeLbl from putting tips over the remaining-spins text.
            defaultMessages = false;
            if (autoSpinAmountCounter == 1) {
                lblAlert1.setString(String.format("%d Spin Remaining", autoSpinAmountCounter));
                lblAlert2.setString(String.format("%d Spin Remaining", autoSpinAmountCounter));
                lblAlert3.setString(String.format("%d Spin Remaining", autoSpinAmountCounter));
            } else if (autoSpinAmountCounter == 0) {
                lblAlert1.setString("Tap Spin to Play");
                lblAlert2.setString("Tap Spin to Play");
                lblAlert3.setString("Tap Spin to Play");
            } else if (autoSpinAmountCounter < 0) {
                lblAlert1.setString("Tap Spin to Play");
                lblAlert2.setString("Tap Spin to Play");
                lblAlert3.setString("Tap Spin to Play");
                defaultMessages = true;
                autoSpinAmountCounter = 0;
            } else {
                lblAlert1.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
                lblAlert2.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
                lblAlert3.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
            }
        }
    }
    
    
    
    /**
     * Adds one coin to both the saved balance and the won total per call until coinsAdd reaches
     * currentWinCoins, then plays the coin sound and resets. With 30 to count, it adds on 30 calls
     * and stops on the 31st.
     */
    public void addWinCoins(float dt) {
        if (coinsAdd == currentWinCoins) {
            this.unschedule("addWinCoins");
            if (SharedPref.getBooleanValue("sound", false)) {
                SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
            }
            currentWinCoins = 0;
            addWinStatus = false;
        } else {
            // Each tick reads, increments and writes SharedPref, so the saved balance is current
            // at every step of the count.
            int currentWon = SharedPref.getIntValue("won", 0);
            currentWon++;
            
            SharedPref.putValue("won", currentWon);
            
            int currentCoins = SharedPref.getIntValue("coins", 0);
            currentCoins++;
            
            SharedPref.putValue("coins", currentCoins);
            
            displayCoins.setString(String.format("%d",currentCoins));
            coinsAdd++;
        }
    }
    
    
    /**
     * Sets and saves the active line count. It dims all fifty line buttons to opacity 100 and
     * brightens those numbered 1 to lines in both layouts, then refreshes the line label and total
     * bet. For example, 7 brightens buttons 1 to 7 in whichever panel is visible.
     */
    private void sortLines(int lines) {
        linesToSpin = lines;
        // Saved here because calBet, changeAllLinesUp/Down and init read the line count back from
        // SharedPref.
        SharedPref.putValue("optionLines", linesToSpin);
        
        // Every button is dimmed first, so lowering the count dims the buttons above it.
        line1.setOpacity(100);
        line2.setOpacity(100);
        line3.setOpacity(100);
        line4.setOpacity(100);
        line5.setOpacity(100);
        line6.setOpacity(100);
        line7.setOpacity(100);
        line8.setOpacity(100);
        line9.setOpacity(100);
        line10.setOpacity(100);
        line11.setOpacity(100);
        line12.setOpacity(100);
        line13.setOpacity(100);
        line14.setOpacity(100);
        line15.setOpacity(100);
        line16.setOpacity(100);
        line17.setOpacity(100);
        line18.setOpacity(100);
        line19.setOpacity(100);
        line20.setOpacity(100);
        
        line30_1.setOpacity(100);
        line30_2.setOpacity(100);
        line30_3.setOpacity(100);
        line30_4.setOpacity(100);
        line30_5.setOpacity(100);
        line30_6.setOpacity(100);
        line30_7.setOpacity(100);
        line30_8.setOpacity(100);
        line30_9.setOpacity(100);
        line30_10.setOpacity(100);
        line30_11.setOpacity(100);
        line30_12.setOpacity(100);
        line30_13.setOpacity(100);
        line30_14.setOpacity(100);
        line30_15.setOpacity(100);
        line30_16.setOpacity(100);
        line30_17.setOpacity(100);
        line30_18.setOpacity(100);
        line30_19.setOpacity(100);
        line30_20.setOpacity(100);
        line30_21.setOpacity(100);
        line30_22.setOpacity(100);
        line30_23.setOpacity(100);
        line30_24.setOpacity(100);
        line30_25.setOpacity(100);
        line30_26.setOpacity(100);
        line30_27.setOpacity(100);
        line30_28.setOpacity(100);
        line30_29.setOpacity(100);
        line30_30.setOpacity(100);
        
        if (linesToSpin >= 1) {
            line1.setOpacity(255);
        }
        if (linesToSpin >= 2) {
            line2.setOpacity(255);
        }
        if (linesToSpin >= 3) {
            line3.setOpacity(255);
        }
        if (linesToSpin >= 4) {
            line4.setOpacity(255);
        }
        if (linesToSpin >= 5) {
            line5.setOpacity(255);
        }
        if (linesToSpin >= 6) {
            line6.setOpacity(255);
        }
        if (linesToSpin >= 7) {
            line7.setOpacity(255);
        }
        if (linesToSpin >= 8) {
            line8.setOpacity(255);
        }
        if (linesToSpin >= 9) {
            line9.setOpacity(255);
        }
        if (linesToSpin >= 10) {
            line10.setOpacity(255);
        }
        if (linesToSpin >= 11) {
            line11.setOpacity(255);
        }
        if (linesToSpin >= 12) {
            line12.setOpacity(255);
        }
        if (linesToSpin >= 13) {
            line13.setOpacity(255);
        }
        if (linesToSpin >= 14) {
            line14.setOpacity(255);
        }
        if (linesToSpin >= 15) {
            line15.setOpacity(255);
        }
        if (linesToSpin >= 16) {
            line16.setOpacity(255);
        }
        if (linesToSpin >= 17) {
            line17.setOpacity(255);
        }
        if (linesToSpin >= 18) {
            line18.setOpacity(255);
        }
        if (linesToSpin >= 19) {
            line19.setOpacity(255);
        }
        if (linesToSpin >= 20) {
            line20.setOpacity(255);
        }
        
        // The 30-line buttons follow the same rule, so switching layouts needs no extra update.
        if (linesToSpin >= 1) {
            line30_1.setOpacity(255);
        }
        if (linesToSpin >= 2) {
            line30_2.setOpacity(255);
        }
        if (linesToSpin >= 3) {
            line30_3.setOpacity(255);
        }
        if (linesToSpin >= 4) {
            line30_4.setOpacity(255);
        }
        if (linesToSpin >= 5) {
            line30_5.setOpacity(255);
        }
        if (linesToSpin >= 6) {
            line30_6.setOpacity(255);
        }
        if (linesToSpin >= 7) {
            line30_7.setOpacity(255);
        }
        if (linesToSpin >= 8) {
            line30_8.setOpacity(255);
        }
        if (linesToSpin >= 9) {
            line30_9.setOpacity(255);
        }
        if (linesToSpin >= 10) {
            line30_10.setOpacity(255);
        }
        if (linesToSpin >= 11) {
            line30_11.setOpacity(255);            
        }
        if (linesToSpin >= 12) {
            line30_12.setOpacity(255);
        }
        if (linesToSpin >= 13) {
            line30_13.setOpacity(255);
        }
        if (linesToSpin >= 14) {
            line30_14.setOpacity(255);
        }
        if (linesToSpin >= 15) {
            line30_15.setOpacity(255);
        }
        if (linesToSpin >= 16) {
            line30_16.setOpacity(255);
        }
        if (linesToSpin >= 17) {
            line30_17.setOpacity(255);
        }
        if (linesToSpin >= 18) {
            line30_18.setOpacity(255);
        }
        if (linesToSpin >= 19) {
            line30_19.setOpacity(255);
        }
        if (linesToSpin >= 20) {
            line30_20.setOpacity(255);
        }
        if (linesToSpin >= 21) {
            line30_21.setOpacity(255);
        }
        if (linesToSpin >= 22) {
            line30_22.setOpacity(255);
        }
        if (linesToSpin >= 23) {
            line30_23.setOpacity(255);
        }
        if (linesToSpin >= 24) {
            line30_24.setOpacity(255);
        }
        if (linesToSpin >= 25) {
            line30_25.setOpacity(255);
        }
        if (linesToSpin >= 26) {
            line30_26.setOpacity(255);
        }
        if (linesToSpin >= 27) {
            line30_27.setOpacity(255);
        }
        if (linesToSpin >= 28) {
            line30_28.setOpacity(255);
        }
        if (linesToSpin >= 29) {
            line30_29.setOpacity(255);
        }
        if (linesToSpin >= 30) {
            line30_30.setOpacity(255);
        }
        
        optionLines.setString(String.format("%d", linesToSpin));
        // calBet reads optionLines back from SharedPref, which is why it is saved at the top of
        // this method.
        calBet();
    }
    
    
    /**
     * Stops the auto spin timer and the win-line cycle if they are scheduled; viewWillDisappear
     * calls it.
     */
    private void cleanUpOnClose() {
        if (autoSpinStatus) {
            unschedule("autoSpinTimer");
            autoSpinStatus = false;
        }
        
        if (showWinStatus) {
            unschedule("addShowWinLines");
            showWinStatus = false;
        }
    }
    
    // Returns a number from 1 to By.
    private int giveRandom(int By) {
        // For By = 3, the 100 base values give 1, 2 and 3 from 34, 33 and 33 of them.
        return (int)(Math.random()*100) % By + 1;
    }
    
    /**
     * Picks one of three coin images through giveRandom(3).
     */
    private String randomCoinImg() {
        int randomNo = giveRandom(3);
        
        if (randomNo == 1) {
            return "move_coin_left@2x.png";
        } else if (randomNo == 2) {
            return "move_coin_right@2x.png";
        } else {
            return "move_coin@2x.png";
        }
    }
    
    /**
     * init schedules this every 2 s. lblCounter holds the next step, and each step shows
     * lblAlert1, then lblAlert2, then lblAlert3 by opacity. Every tick also refreshes the coin
     * display from SharedPref and goes home if the backbutton flag is set.
     */
    public void changeLbl(float dt) {
        if (lblCounter  == 0) {
            lblAlert1.setOpacity(255);
            lblAlert2.setOpacity(0);
            lblAlert3.setOpacity(0);
            lblCounter = 1;
        } else if (lblCounter == 1) {
            // The index is (0 to 99) % 5, 20 values each, so the entry listed twice appears 40% of
            // the time.
            String[] defaultMessage = {"Tap Spin to Play","3 'Bonus' for Bonus Game","Wild plays anything!","Bet More, Win More!","Bet More, Win More!"};
            int random = (int)(Math.random()*100) % defaultMessage.length;
            // During auto spin defaultMessages is false, so lblAlert2 keeps the remaining-spins
            // text.
            if (defaultMessages) {
                lblAlert2.setString(defaultMessage[random]);
            }
            lblAlert1.setOpacity(0);
            lblAlert2.setOpacity(255);
            lblAlert3.setOpacity(0);
            lblCounter = 2;
        } else if (lblCounter == 2) {
            lblAlert1.setOpacity(0);
            lblAlert2.setOpacity(0);
            lblAlert3.setOpacity(255);
            lblCounter = 0;
        }
         // The coin label follows SharedPref even when the balance was changed outside this layer.
         int currentCoins = SharedPref.getIntValue("coins", 0);
        displayCoins.setString(String.format("%d",currentCoins));
        // The backbutton flag is a hand-off through SharedPref. When it is set, this tick calls
        // home and clears it.
        Boolean myBool = SharedPref.getBooleanValue("backbutton", false);
        if (myBool) {
            this.home(this);
            SharedPref.putValue("backbutton", false);
        }
    }
    
    /**
     * Stops the timers that would otherwise keep firing while the screen is away.
     */
    void viewWillDisappear() {
        cleanUpOnClose();
    }
    
    /**
     * Refreshes the coin display from SharedPref when the screen shows again.
     */
    void viewWillAppear() {
        prizeShuffleCounter = 0;
        
        int coins = SharedPref.getIntValue("coins", 0);
        displayCoins.setString(String.format("%d",coins));
    }
 
    //------------------> INTERACTION <--------------------
    
    public void play(Object sender) {
        
    }
    
    /**
     * Handler for every payline button. It sets the active lines to 1 through the pressed button's
     * tag and shows that line's image. In a 20-line game, tags above 20 are ignored.
     */
    public void changeLines(Object sender) {
        CCMenuItem  button = (CCMenuItem) sender;
        int tagNum = button.getTag();
        int gameLines = SharedPref.getIntValue("game_lines", 0);
        
        if (gameLines == 30 || tagNum <= 20) {
            
            // The win-line cycle is stopped so that it cannot replace the line image set below.
            if (showWinStatus) {
                this.unschedule("addShowWinLines");
                showWinStatus = false;
            }
            
            sortLines(tagNum);
            setWinBoxNull();
            // The image set is chosen by layout, as in loadImages: "line" images unless game_lines
            // is 30.
            if (SharedPref.getIntValue("game_lines", 0) != 30) {
                CCSprite sprite = CCSprite.sprite(String.format("line%d@2x.png",tagNum));
                showWin.setTexture(sprite.getTexture());
            } else {
                CCSprite sprite = CCSprite.sprite(String.format("30_line%d@2x.png",tagNum));
                showWin.setTexture(sprite.getTexture());
            }
        }
    }
    
    /**
     * Selects every line of the current game and spins through spin(Object), so spinSafe still
     * applies; the line bet is unchanged.
     */
    public void maxBet(Object sender) {
        sortLines(SharedPref.getIntValue("game_lines", 0));
        spin("");
    }
    
    /**
     * Leaves the game: it pauses the music, shows the loading view, and after one second
     * launchGame swaps in the main menu.
     */
    public void home(Object sender) {
        ArcadiaSlotsActivity.gl = false;
        SoundManager.sharedSoundManager().pauseMusic();
        viewLoading.setPosition(0, 0);
        schedule("launchGame", 1.0f);
        // The interstitial check reads the isAdRemoved preference, while the banner calls
        // elsewhere read GoogleAd.isAdRemoved.
        if(!SharedPref.getBooleanValue("isAdRemoved", false)){
                GoogleAd.showInterstitial();
            }
    }
    
    /**
     * Opens the coin store as a pushed scene and sets CoinsView.g_fFromGame. It parks the
     * not-enough-coins panel and re-enables the controls that spin(Object) locked.
     */
    public void coinsView(Object sender) {
        CCScene scene = CCScene.node();
            scene.addChild(new CoinsView());
            CoinsView.g_fFromGame = true;
            CCDirector.sharedDirector().pushScene(scene);
            viewMoreCoins.setPosition(winSize.width, winSize.height);
            enableButtons();
    }
    
    /**
     * Opens GamesView as a pushed scene and parks viewMoreGames.
     */
    public void gamesView(Object sender) {
       CCScene scene = CCScene.node();
        scene.addChild(new GamesView());
        CCDirector.sharedDirector().pushScene(scene);
        viewMoreGames.setPosition(winSize.width, winSize.height);
    }
    
    public void registerWithFacebook(Object sender) {
        registerFacebook();
    }
    
    public void registerFacebook() {
        
    }
    
    public void downloadFacebookFriends() {
        
    }
    
    /**
     * Pushes a CoinsView scene without setting g_fFromGame.
     */
    public void connection() {
        CCScene scene = CCScene.node();
        scene.addChild(new CoinsView());
        CCDirector.sharedDirector().pushScene(scene);
        
    }
    
    /**
     * Flips the saved sound setting and keeps the toggle image and the music in step. Off selects
     * index 1 and pauses the music; on selects index 0 and resumes it.
     */
    public void sound(Object sender) {
        if (SharedPref.getBooleanValue("sound", false)) {
            SharedPref.putValue("sound", false);
            m_btnSound.setSelectedIndex(1);
            SoundManager.sharedSoundManager().pauseMusic();
        } else {
            SharedPref.putValue("sound", true);
            m_btnSound.setSelectedIndex(0);
            SoundManager.sharedSoundManager().resumeMusic();
        }
    }
    
    public void playAgain(Object sender) {
        
    }
    
    /**
     * Spin button handler. During an auto spin run the button reads Stop, and a press zeroes the
     * counter so that autoSpinTimer ends the run on its next tick.
     */
    public void spin(Object sender) {
        if (lblSpin.getString().contains("Stop")) {
            autoSpinAmountCounter = 0;
            lblAutoSpin.setString("Auto Spin");
            lblSpin.setString("Spin!");
        } else if (spinSafe) {
            spinSafe = false;
            disableButtons();
            spin();
        }
        
        
    }
    
    /**
     * Auto Spin button handler with three states. A Stop label ends the run by zeroing the
     * counter, an open menu is closed, and otherwise the menu opens and the button reads Close.
     */
    public void autoSpin(Object sender) {
        if(lblAutoSpin.getString().contains("Stop")) {
            autoSpinAmountCounter = 0;
            lblAutoSpin.setString("Auto Spin");
            lblSpin.setString("Spin!");
        } else if (autoSpinStatusMenu) {
            viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);
            autoSpinStatusMenu = false;
            lblAutoSpin.setString("Auto Spin");
        } else {
            // The menu opens at (0, gameViewPosY), over the left line panel.
            viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY);
            autoSpinStatusMenu = true;
            lblAutoSpin.setString("Close");
        }

    }
    
    
    /**
     * Target of btnLines, which only backs the line count display; pressing it does nothing.
     */
    public void changeAllLinesNull(Object sender) {
        
    }
    
    /**
     * Raises the line count by one, wrapping from the game's line count back to 1 (20 → 1 in a
     * 20-line game), and shows the new top line's image.
     */
    public void changeAllLinesUp(Object sender) {
        setWinBoxNull();
        if (showWinStatus) {
            this.unschedule("addShowWinLines");
            showWinStatus = false;
        }
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int nextLine;
        // The wrap test is equality, so it relies on the saved count never being above game_lines,
        // which init ensures.
        if (currentLine == SharedPref.getIntValue("game_lines", 0)) {
            nextLine = 1;
        } else {
            nextLine = currentLine + 1;
        }
        sortLines(nextLine);
        
        if (SharedPref.getIntValue("game_lines", 0) != 30) {
            CCSprite sprite = CCSprite.sprite(String.format("line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        } else {
            CCSprite sprite = CCSprite.sprite(String.format("30_line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        }
    }
    
    /**
     * Lowers the line count by one, wrapping from 1 to the game's line count, and shows the new
     * top line's image.
     */
    public void changeAllLinesDown(Object sender) {
        setWinBoxNull();
        if (showWinStatus) {
            this.unschedule("addShowWinLines");
            showWinStatus = false;
        }
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int nextLine;
        if (currentLine == 1) {
            nextLine = SharedPref.getIntValue("game_lines", 0);
        } else {
            nextLine = currentLine - 1;
        }
        sortLines(nextLine);
        if (SharedPref.getIntValue("game_lines", 0) != 30) {
            CCSprite sprite = CCSprite.sprite(String.format("line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        } else {
            CCSprite sprite = CCSprite.sprite(String.format("30_line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        }
        
    }
    
    /**
     * The line bet cycles 1 → 2 → 5 → 10 → 25 → 50 → 1. A saved value outside this cycle, such as
     * the missing-key default 0, leaves nextBet at 0.
     */
    public void changeBetUp(Object sender) {
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        int nextBet = 0;
        if (currentBet == 1) {
            nextBet = 2;
        } else if (currentBet == 2) {
            nextBet = 5;
        } else if (currentBet == 5) {
            nextBet = 10;
        } else if (currentBet == 10) {
            nextBet = 25;
        } else if (currentBet == 25) {
            nextBet = 50;
        } else if (currentBet == 50) {
            nextBet = 1;
        }
        // The saved value is written before calBet, which reads it back from SharedPref.
        optionBet.setString(String.format("%d", nextBet));
        SharedPref.putValue("optionBet", nextBet);
        betAmount = nextBet;
        calBet();
    }
    
    /**
     * The line bet cycles 50 → 25 → 10 → 5 → 2 → 1 → 50; as with raising, a value outside the
     * cycle gives 0.
     */
    public void changeBetDown(Object sender) {
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        int nextBet = 0;
        
        if (currentBet == 50) {
            nextBet = 25;
        } else if (currentBet == 25) {
            nextBet = 10;
        } else if (currentBet == 10) {
            nextBet = 5;
        } else if (currentBet == 5) {
            nextBet = 2;
        } else if (currentBet == 2) {
            nextBet = 1;
        } else if (currentBet == 1) {
            nextBet = 50;
        }
        optionBet.setString(String.format("%d", nextBet));
        SharedPref.putValue("optionBet", nextBet);
        betAmount = nextBet;
        calBet();
    }
    
    public void spinWheel(Object sender) {
        
    }
    
    /**
     * Shown total bet is the saved line bet times the saved line count, for example 5 × 20 = 100.
     * spin charges the same product from betAmount and linesToSpin.
     */
    private void calBet() {
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        
        optionMaxBet.setString(String.format("%d", currentBet * currentLine));
    }
	
	// Toggles auto spin; the spin count comes from the pressed button's tag unless overridden
	public void autoSpinByAmount(Object sender) {
    	// A second press while a run is active stops the timer and clears the counter.
    	if(autoSpinStatus) {
    		unschedule("autoSpinTimer");
    		autoSpinStatus = false;
    		autoSpinAmountCounter = 0;
    	} else {
    		// The override ignores the button tag and starts 50000 spins.
    		if(kautoSpinOverride) {
    			autoSpinAmountCounter = 50000;
    			// autoSpin must run before the labels change to Stop. With the menu open it closes
    			// the menu, but with a Stop label it would zero the counter instead.
    			autoSpin("");
    			// The first spin comes 3.4 s after the press, when autoSpinTimer first fires.
    			schedule("autoSpinTimer",3.4f);
    			autoSpinStatus = true;
    			lblAutoSpin.setString("Stop");
    			lblSpin.setString("Stop");
    		} else {
    			CCMenuItem button = (CCMenuItem) sender;
    			// The tag set in createAutoSpinMenuView is the number of spins: 5, 10, 20 or 40.
    			autoSpinAmountCounter = button.getTag();
    			autoSpin("");
    			schedule("autoSpinTimer",3.4f);
    			autoSpinStatus = true;
    			lblAutoSpin.setString("Stop");
    			lblSpin.setString("Stop");
    		}
    	}
    }
	
	/**
	 * Brings in the coins panel.
	 */
	public void showMoreGames(Object sender) {
		viewMoreCoins.setPosition(0, 0);
	}
	
	/**
	 * Starts the remove-ads purchase. The two calls are posted with runOnUiThread so they run on
	 * the activity's UI thread instead of the thread that delivered the menu callback.
	 */
	public void removeAdsFromGame(Object sender) {
		final ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
        activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.actuallyBuyProduct("com.welnelia.game.removeads");
                    SessionManager.setSKUToBePurchased("com.welnelia.game.removeads");
                }
            });	
	}
	
	/**
	 * Same as the buy-coins button: opens the coin store.
	 */
	public void showFreeCoins(Object sender) {
		coinsView(sender);
	}
	
	/**
	 * Hides the banner ad while the pay table is open, when ads are not removed.
	 */
	public void showPayTable(Object sender) {
		if(!GoogleAd.isAdRemoved) {
			GoogleAd.hideAd();
		}
		viewPayTable.setPosition(0, 0);
	}
	
	/**
	 * Parks the pay table and asks for the banner ad again. spin() calls it too, so every spin
	 * makes that request when ads are not removed.
	 */
	public void hidePayTable(Object sender) {
		viewPayTable.setPosition(winSize.width, winSize.height);
		if(!GoogleAd.isAdRemoved) {
			GoogleAd.showAd();
		}
	}
	
	/**
	 * Parks the level-up panel; spin() calls it before each spin.
	 */
	public void hideLevel(Object sender) {
		viewLevelUp.setPosition(winSize.width, winSize.height);
	}
	public void hideFacebook(Object sender) {
		
	}
	
	/**
	 * Closes the coins panel and re-enables the controls, spinSafe included, that spin(Object)
	 * locked before the refused spin.
	 */
	public void hideCoinPopup(Object sender) {
		viewMoreCoins.setPosition(winSize.width, winSize.height);
		enableButtons();
	}
	
	/**
	 * Parks viewMoreCoins, re-enables the controls and shows the banner ad when ads are not
	 * removed.
	 */
	public void hideGamesPopup(Object sender) {
		viewMoreCoins.setPosition(winSize.width, winSize.height);
		enableButtons();
		spinSafe = true;
		if(!GoogleAd.isAdRemoved) {
			GoogleAd.showAd();
		}
	}
            
	/**
	 * Blanks all fifteen win boxes with the empty texture. Callers use it before a new line is
	 * drawn, when a spin starts and when the line selection changes.
	 */
	public void setWinBoxNull() {
		winBox1.setTexture(m_spNull.getTexture());
		winBox2.setTexture(m_spNull.getTexture());
		winBox3.setTexture(m_spNull.getTexture());
		winBox4.setTexture(m_spNull.getTexture());
		winBox5.setTexture(m_spNull.getTexture());
		winBox6.setTexture(m_spNull.getTexture());
		winBox7.setTexture(m_spNull.getTexture());
		winBox8.setTexture(m_spNull.getTexture());
		winBox9.setTexture(m_spNull.getTexture());
		winBox10.setTexture(m_spNull.getTexture());
		winBox11.setTexture(m_spNull.getTexture());
		winBox12.setTexture(m_spNull.getTexture());
		winBox13.setTexture(m_spNull.getTexture());
		winBox14.setTexture(m_spNull.getTexture());
		winBox15.setTexture(m_spNull.getTexture());
	}
	
	/**
	 * Reads the install bonus count into chkBonus and shows that many coin icons near the top
	 * right, in six slots from 78% to 88% of the width in 2% steps. For counts 1 to 6 the layer is
	 * added at z 99. For 0 or any other value it is never added.
	 */
	private void installBonusCalc() {
		final ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
		// chkBonus also adds 2 XP per count to every spin in checkIfWon.
		chkBonus = ArcadiaSlotsActivity.installBonus;
		
		CCColorLayer viewXpBonus = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite xpBonus1 = CCSprite.sprite("coinBonus.png");
		// The slots sit at 93% of the screen height, inside the top bar, right of the level bar.
		xpBonus1.setPosition(winSize.width * 0.78f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus1);
        CCSprite xpBonus2 = CCSprite.sprite("coinBonus.png");
        xpBonus2.setPosition(winSize.width * 0.80f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus2);
        CCSprite xpBonus3 = CCSprite.sprite("coinBonus.png");
        xpBonus3.setPosition(winSize.width * 0.82f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus3);
        CCSprite xpBonus4 = CCSprite.sprite("coinBonus.png");
        xpBonus4.setPosition(winSize.width * 0.84f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus4);
        CCSprite xpBonus5 = CCSprite.sprite("coinBonus.png");
        xpBonus5.setPosition(winSize.width * 0.86f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus5);
        CCSprite xpBonus6 = CCSprite.sprite("coinBonus.png");
        xpBonus6.setPosition(winSize.width * 0.88f, winSize.height * 0.93f);
        viewXpBonus.addChild(xpBonus6);
        
        // Show as many bonus coins as the install bonus count; the rest are moved off screen
        switch (chkBonus) {
		case 0: 
			// An x of twice the screen width places the unused icons off screen.
			xpBonus1.setPosition(winSize.width * 2, winSize.height);
			xpBonus2.setPosition(winSize.width * 2, winSize.height);
			xpBonus3.setPosition(winSize.width * 2, winSize.height);
			xpBonus4.setPosition(winSize.width * 2, winSize.height);
			xpBonus5.setPosition(winSize.width * 2, winSize.height);
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			break;
		case 1:
            xpBonus2.setPosition(winSize.width * 2, winSize.height);
			xpBonus3.setPosition(winSize.width * 2, winSize.height);
			xpBonus4.setPosition(winSize.width * 2, winSize.height);
			xpBonus5.setPosition(winSize.width * 2, winSize.height);
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			// z 99 puts the icons just below the z 100 overlays, so open panels cover them.
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		case 2:
			xpBonus3.setPosition(winSize.width * 2, winSize.height);
			xpBonus4.setPosition(winSize.width * 2, winSize.height);
			xpBonus5.setPosition(winSize.width * 2, winSize.height);
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		case 3:
			xpBonus4.setPosition(winSize.width * 2, winSize.height);
			xpBonus5.setPosition(winSize.width * 2, winSize.height);
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		case 4:
			xpBonus5.setPosition(winSize.width * 2, winSize.height);
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		case 5:
			xpBonus6.setPosition(winSize.width * 2, winSize.height);
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		case 6:
			this.addChild(viewXpBonus, 99);
			viewXpBonus.setPosition(0, 0);
			break;
		}
	}
}

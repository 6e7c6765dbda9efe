/*
 * A cocos2d layer for a bonus game in which the player picks one of three cards. Each card hides
 * one of the multipliers 2, 5 and 10, shuffled in init. A pick either shows a no-win face, when
 * the stored "won" exceeds "bet", or multiplies the stored "lastWin" and credits the result
 * through manageWin and the addWinCoins ticker. A top bar shows coins, level and XP, with sound,
 * home and buy-coins buttons, while handleDropCoins keeps themed symbols falling in the
 * background. After a pick, closeBonus runs 2.5 seconds later to pop the scene.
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

public class BonusDoubleView extends CCLayer{
	
	String TAG=">>>>> Bonusworks ";
	
	private CCSprite m_sprMenuTop;
	private CCSprite m_sprLogo;
	private CCMenuItemToggle m_btnSound;
	private CCMenuItemImage btnHome;
	private CCMenuItemImage btnBuyCoins;
	private CCLabel displayCoins;
	private CCSprite showLevel;
	private CCLabel optionLvl;
	private CCLabel optionXP;
	private CCLabel lblAlert1,lblAlert2;
	private CCColorLayer mainView;
	/**
	 * The card values hold the multipliers behind the cards tagged 1 to 3. coinsAdd counts coins
	 * credited so far by the running addWinCoins ticker.
	 */
	int card1,card2,card3,coinsAdd;
	private CCMenuItemImage prizeChest1,prizeChest2,prizeChest3;
	private CGSize winSize;
	/**
	 * True while addWinCoins is scheduled, so a small win that arrives meanwhile only raises
	 * currentWinCoins instead of scheduling the ticker again.
	 */
	boolean addWinStatus;
	/**
	 * Target number of coins the ticker must credit one at a time; addWinCoins stops when coinsAdd
	 * reaches it.
	 */
	int currentWinCoins;
	ArrayList<CCSprite> m_arrMoveCoin;
	CCSprite moveCoin1,moveCoin2,moveCoin3,moveCoin4,moveCoin5,moveCoin6,moveCoin7,moveCoin8,moveCoin9;
	/**
	 * Per-sprite fall step in points per tick, indexed like m_arrMoveCoin; each value is 11, 21,
	 * 31 or 41.
	 */
	int moveCoinBy[]=new int[9];
	
	public BonusDoubleView()
    {
		this.setIsTouchEnabled(true);
		// creatUI must run before init, because init writes to labels and the sound toggle that
		// only exist once the UI is built.
		creatUI();
		
		init();
		
    }
	
	private void init()
	{
		// This picks 0, 1 or 2 to choose card1's multiplier, then a second draw orders the
		// remaining two. The three cards therefore always hold 2, 5 and 10 once each, in one of
		// six arrangements.
		int random = (int)((float)Math.random() * (float)100) % 3;
		
		if(random == 0){
			
			card1 = 2;
			random = (int)((float)Math.random() * (float)100) % 2;
			if(random == 0 ){
				card2 = 5;
				card3 = 10;
			}else{
				card2 = 10;
				card3 = 5;
			}
		}
		else if(random == 1){
			card1 = 5;
			random = (int)((float)Math.random() * (float)100) % 2;
			if(random == 0){
				card2 = 10;
				card3 = 2;
			}else{
				card2 = 2;
				card3 = 10;
			}
		}
		else{
			card1 = 10;
			random = (int)((float)Math.random() * (float)100) % 2;
			if(random == 0){
				card2 = 2;
				card3 = 5;
			}else{
				card2 = 5;
				card3 = 2;
			}
		}
		
		
		sortLevelBar();
		displayCoins.setString(String.format("%d", SharedPref.getIntValue("coins", 0)));
		// Toggle index 0 is the sound_on image and index 1 the sound_off image, matching the order
		// passed to CCMenuItemToggle.item.
		if(SharedPref.getBooleanValue("sound", false))
			m_btnSound.setSelectedIndex(0);
		else
			m_btnSound.setSelectedIndex(1);

		int xp = SharedPref.getIntValue("exp", 0);
		optionXP.setString(String.format("%d", xp));
		optionLvl.setString(returnLevel(xp));
		
		lblAlert1.setString("Tap a card to multiply win");
		// Starts the background animation, which moves the falling symbols every 0.1 seconds for
		// the life of the layer.
		schedule("handleDropCoins", 0.1f);
		
		
	}
	
	void creatUI()
	{
		creatBasicUI();
		creatMainView();
	}
	
	void creatBasicUI()
	{
		winSize = CCDirector.sharedDirector().winSize();
		
        CCColorLayer background = CCColorLayer.node(ccColor4B.ccc4(166, 174, 177, 100),
				winSize.width, winSize.height);
        background.setPosition(0,0);
        
        addChild(background, 0);
        
        creatTopBar();
        createMoveCoin();
	}
	
	void creatTopBar()
	{
		String strGameID = SharedPref.getStringValue("game_id", "");

		// The stored game_id selects the themed asset names for this screen.
		m_sprMenuTop = CCSprite.sprite("menu_top_" + strGameID + "@2x.png");
		m_sprMenuTop.setAnchorPoint(0, 0.5f);
		m_sprMenuTop.setPosition(0, winSize.height*Global.TOP_BAR_POS_Y);
		
		// Half the bar's height, so children placed at this y in the bar's own coordinates sit
		// vertically centred in it.
		float fTopBarHeight = CGRect.height(m_sprMenuTop.getBoundingBox())/2;

		// logo
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition(winSize.width*0.5f, fTopBarHeight);
		m_sprMenuTop.addChild(m_sprLogo, 0);
		
		// alert text
		lblAlert2 = CCLabel.makeLabel("Bonus Game", "font.ttf", 20);
		lblAlert2.setColor(ccColor3B.ccWHITE);
		lblAlert2.setPosition(winSize.width*0.5f, fTopBarHeight);
		m_sprMenuTop.addChild(lblAlert2, 1);
		
		// level sprite 
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width*0.80f,fTopBarHeight);
		m_sprMenuTop.addChild(showLevel, 1);
		
		// level no. 
		optionLvl = CCLabel.makeLabel("33", "digital.ttf", 20);
		optionLvl.setPosition(winSize.width*0.71f,fTopBarHeight);
		optionLvl.setColor(ccColor3B.ccBLACK);
		m_sprMenuTop.addChild(optionLvl, 2);

		// exp
		optionXP = CCLabel.makeLabel("0", "digital.ttf", 30);
		optionXP.setPosition(winSize.width*0.85f, fTopBarHeight);
		optionXP.setColor(ccColor3B.ccWHITE);
		m_sprMenuTop.addChild(optionXP, 2);
		
		// coins sprite 
		CCSprite spCoin = CCSprite.sprite("coin@2x.png");
		spCoin.setPosition(winSize.width*0.11f, fTopBarHeight);
		m_sprMenuTop.addChild(spCoin, 2);
		
		btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png","coin_behind@2x.png" ,this,"coinsView");
		// With a left-edge anchor, the button starts at the coin icon's x and extends rightward
		// from it.
		btnBuyCoins.setAnchorPoint(0, 0.5f);
		btnBuyCoins.setScaleX(0.8f);
		btnBuyCoins.setPosition(spCoin.getPosition().x, fTopBarHeight);
		
		// coins display
		displayCoins = CCLabel.makeLabel("0", "digital.ttf", 30);
		displayCoins.setPosition(winSize.width*0.2f,fTopBarHeight);
		displayCoins.setColor(ccColor3B.ccWHITE);
		m_sprMenuTop.addChild(displayCoins, 2);
		
		CCMenuItem btnSoundOn = CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png");
        CCMenuItem btnSoundOff = CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png");
        // Tapping the toggle calls sound(), which flips the stored flag and resets the shown
        // index.
        m_btnSound = CCMenuItemToggle.item(this, "sound", btnSoundOn, btnSoundOff);
        m_btnSound.setPosition(winSize.width*0.95f, fTopBarHeight);
        
        btnHome = CCMenuItemImage.item("home@2x.png","home@2x.png" ,this,"home");
		btnHome.setPosition(winSize.width*0.05f,fTopBarHeight);

        CCMenu menu = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);
        // A menu at the origin lets its items' positions act directly as coordinates within the
        // bar.
        menu.setPosition(0, 0);
        m_sprMenuTop.addChild(menu, 1);
        
        addChild(m_sprMenuTop,3);
	}
	
	void creatMainView()
	{
		String strGameID = SharedPref.getStringValue("game_id", "");

		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
			winSize.width, winSize.height);
		
		CCSprite spBack = CCSprite.sprite("feature_overlay_chest_"+ strGameID + "@2x.png");
		spBack.setPosition(winSize.width*0.5f,winSize.height*0.5f);
		mainView.addChild(spBack	, 0);
		
		CCSprite spBack1 = CCSprite.sprite("allcoins@2x.png");
		spBack1.setPosition(winSize.width*0.5f,winSize.height*0.5f);
		mainView.addChild(spBack1	, 1);
		
		CCSprite spBack2 = CCSprite.sprite("bonus_textarea@2x.png");
		spBack2.setPosition(winSize.width*0.5f,winSize.height*0.65f);
		mainView.addChild(spBack2	, 1);
		
		lblAlert1 = CCLabel.makeLabel("Label", "font.ttf", 20);
		lblAlert1.setPosition(winSize.width*0.5f,winSize.height*0.65f);
		mainView.addChild(lblAlert1,5);
		
		prizeChest1 = CCMenuItemImage.item(strGameID+"/design_card@2x.png",strGameID+ "/design_card@2x.png",this, "prizeChest");
		prizeChest1.setPosition(winSize.width*0.25f, winSize.height*0.35f);
		// Tags 1 to 3 let prizeChest tell which card was tapped and choose card1, card2 or card3.
		prizeChest1.setTag(1);
		mainView.addChild(prizeChest1, 1);
		
		prizeChest2 = CCMenuItemImage.item(strGameID+"/design_card@2x.png",strGameID+ "/design_card@2x.png",this, "prizeChest");
		prizeChest2.setPosition(winSize.width*0.5f, winSize.height*0.35f);
		prizeChest2.setTag(2);
		mainView.addChild(prizeChest2, 1);
		
		prizeChest3 = CCMenuItemImage.item(strGameID+"/design_card@2x.png",strGameID+ "/design_card@2x.png",this, "prizeChest");
		prizeChest3.setPosition(winSize.width*0.75f, winSize.height*0.35f);
		prizeChest3.setTag(3);
		mainView.addChild(prizeChest3, 1);
		
		CCMenu menu = CCMenu.menu(prizeChest1,prizeChest2,prizeChest3);
		menu.setPosition(0, 0);
		mainView.addChild(menu,1);
		
		mainView.setPosition(0,0);
		addChild(mainView, 0);
	}
	
	private void sortLevelBar() {

		int expr = SharedPref.getIntValue("exp", 0);
		// The level curve is value = (25 + sqrt(625 + 100*exp)) / 50. The integer part is the
		// level, and the first two decimals give progress through it. For example, exp 1000 gives
		// sqrt(100625) ≈ 317.21, so value ≈ 6.84, progress 84 and the image "level_9".
		float value = (25 + (float) Math.sqrt(625 + (100 * expr))) / 50;
		// Locale.US guarantees a '.' separator, so the loop below finds it and always reads
		// exactly two digits.
		String strValue = String.format(Locale.US, "%.2f", value);
		int nLastNumber = 0;
		for (int i = 0; i < strValue.length(); i++) {
			if (strValue.charAt(i) == '.') {
				nLastNumber = Integer.valueOf(strValue.substring(i + 1));
				break;
			}
		}
		String imageName;
		// Progress buckets of ten map to images 1 to 9, and 90 to 99 maps to "full". Exp 0 gives
		// "1.00", so progress 0 and "level_1".
		if (nLastNumber < 10)
			imageName = "1";
		else if (nLastNumber < 20)
			imageName = "2";
		else if (nLastNumber < 30)
			imageName = "3";
		else if (nLastNumber < 40)
			imageName = "4";
		else if (nLastNumber < 50)
			imageName = "5";
		else if (nLastNumber < 60)
			imageName = "6";
		else if (nLastNumber < 70)
			imageName = "7";
		else if (nLastNumber < 80)
			imageName = "8";
		else if (nLastNumber < 90)
			imageName = "9";
		else
			imageName = "full";

		CCSprite image = CCSprite.sprite("level_" + imageName + "@2x.png");
		// Copying the texture onto the existing showLevel sprite keeps its position and parent.
		showLevel.setTexture(image.getTexture());

	}
	
	/**
	 * Runs about every frame while scheduled. Each call adds one coin to both "won" and "coins"
	 * and refreshes the label, until coinsAdd equals currentWinCoins. Then it plays the drop
	 * sound, clears the target and the running flag, and unschedules itself. A target of 0 stops
	 * on the first tick.
	 */
	public void addWinCoins(float dt)
	{
		if(coinsAdd == currentWinCoins)
		{
			unschedule("addWinCoins");

			if(SharedPref.getBooleanValue("sound", false))
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			
			currentWinCoins = 0;
			addWinStatus = false;
		}
		else
		{
			int currentWon = SharedPref.getIntValue("won", 0);
			currentWon++;
			SharedPref.putValue("won", currentWon);
			
			int currentCoins = SharedPref.getIntValue("coins", 0);
			currentCoins++;
			SharedPref.putValue("coins", currentCoins);
			displayCoins.setString(String.format("%d",currentCoins ));
			
			coinsAdd ++;
		}
	}
	
	/**
	 * Queues a win for the tick-by-tick counter. A win above 30 is split: the part over 30 goes
	 * straight into "won" and "coins", and only 30 coins are queued for animation.
	 */
	private void manageWin(int winAmount)
	{
		Log.e(TAG, " Win Amount: "+winAmount);
		Log.e(TAG, " Current Win Coins: "+currentWinCoins);
		
		int testVal = SharedPref.getIntValue("coins", 0);
		Log.e(TAG, " Coins Before - "+testVal);
		
		if(winAmount > 30)
		{
			int currentWon = SharedPref.getIntValue("won", 0);
			// For example, a win of 50 adds 20 to "won" and "coins" here, and the other 30 arrive
			// one at a time through addWinCoins.
			currentWon = currentWon + winAmount - 30;
			SharedPref.putValue("won", currentWon);
			
			int currentCoins = SharedPref.getIntValue("coins", 0);
			currentCoins = currentCoins + winAmount - 30;
			SharedPref.putValue("coins", currentCoins);
			displayCoins.setString(String.format("%d",currentCoins ));
			
			currentWinCoins += 30;
			coinsAdd = 0;
			addWinStatus = true;
			schedule("addWinCoins", 0.001f);
			Log.e(TAG, " Check 1");
		}
		else
		{
			// A win of 30 or less is queued whole; only the label is refreshed here from the
			// stored total.
			int currentCoins = SharedPref.getIntValue("coins", 0);
			displayCoins.setString(String.format("%d",currentCoins ));
			
			currentWinCoins += winAmount;
			coinsAdd = 0;
			// When the ticker is already running, the raised target is enough, since the next tick
			// compares against the new currentWinCoins.
			if(addWinStatus == true)
			{
				Log.e(TAG, " Check 3");
			}
			else
			{
				Log.e(TAG, " Check 4");
				schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
		}
		
		// This value is read again only for the log lines below.
		int coins = SharedPref.getIntValue("coins", 0);
		
		Log.e(TAG, " Win Amount After: "+winAmount);
		Log.e(TAG, " Current Win Coins After: "+currentWinCoins);
		Log.e(TAG, " Coins After - "+coins);
	}
	
	public void prizeChest(Object sender)
	{		

		CCMenuItemImage menuItem = (CCMenuItemImage) sender;
		String strGameID = SharedPref.getStringValue("game_id", "");
		
		int hitvalue = menuItem.getTag();
		int currentWon = SharedPref.getIntValue("won", 0);
		int currentBet = SharedPref.getIntValue("bet", 0);
		
		// When the stored "won" exceeds "bet", the tapped card shows the no-win face and nothing
		// is credited.
		if(currentWon > currentBet)
		{
			if(hitvalue==1)
				prizeChest1.setNormalImage(CCSprite.sprite(strGameID+"/design_xnowin@2x.png"));
			else if(hitvalue==2)
				prizeChest2.setNormalImage(CCSprite.sprite(strGameID+"/design_xnowin@2x.png"));
			else
				prizeChest3.setNormalImage(CCSprite.sprite(strGameID+"/design_xnowin@2x.png"));
			
			if(SharedPref.getBooleanValue("sound", false))
			{
				SoundManager.sharedSoundManager().playEffect(R.raw.warning);
			}
			lblAlert1.setString("0x bonus! No Win");
		}
		else
		{
			int multiplier;
			// The chosen card stays fully opaque while the other two fade to 80, and its face is
			// swapped for the image of its multiplier.
			if(hitvalue == 1)
			{
				prizeChest1.setOpacity(255);
				prizeChest2.setOpacity(80);
				prizeChest3.setOpacity(80);
				
				prizeChest1.setNormalImage(CCSprite.sprite(String.format(strGameID+"/design_x%d@2x.png", card1)));
				if(SharedPref.getBooleanValue("sound", false))
				{
					SoundManager.sharedSoundManager().playEffect(R.raw.won);
				}
				multiplier = card1;
			}
			else if(hitvalue == 2)
			{
				prizeChest2.setOpacity(255);
				prizeChest1.setOpacity(80);
				prizeChest3.setOpacity(80);
				
				prizeChest2.setNormalImage(CCSprite.sprite(String.format(strGameID+"/design_x%d@2x.png", card2)));
				if(SharedPref.getBooleanValue("sound", false))
				{
					SoundManager.sharedSoundManager().playEffect(R.raw.won);
				}
				multiplier = card2;
			}
			else
			{
				prizeChest3.setOpacity(255);
				prizeChest1.setOpacity(80);
				prizeChest2.setOpacity(80);
				
				prizeChest3.setNormalImage(CCSprite.sprite(String.format(strGameID+"/design_x%d@2x.png", card3)));
				if(SharedPref.getBooleanValue("sound", false))
				{
					SoundManager.sharedSoundManager().playEffect(R.raw.won);
				}
				multiplier = card3;
			}
								
			// The stored lastWin is the base that the revealed multiplier scales.
			int lastWin = SharedPref.getIntValue("lastWin", 0);
			// For example, a lastWin of 20 on the x5 card gives 100. manageWin then adds 70 to
			// "won" and "coins" directly and queues 30 coins.
			int total = lastWin * multiplier;
						
			lblAlert1.setString(String.format("%d x %d = Win %d", lastWin,multiplier,total));
			
			// The total goes through manageWin, so amounts above 30 are partly credited at once
			// and partly animated.
			manageWin(total);
			
			// Disabling all three cards makes only the first pick count.
			prizeChest1.setIsEnabled(false);
			prizeChest2.setIsEnabled(false);
			prizeChest3.setIsEnabled(false);
		}
		// Both outcomes close the bonus after 2.5 seconds, leaving time to read the result label.
		schedule("closeBonus", 2.5f);
	}
	
	/**
	 * Uses the same curve as sortLevelBar and floors it. Exp 0 gives level 1, and exp 1200 gives
	 * sqrt(120625) ≈ 347.3, value ≈ 7.45 and level 7.
	 */
	private String returnLevel(int exp) {

		float value = (25 + (float) Math.sqrt(625 + (100 * exp))) / 50;
		int level = (int) Math.floor(value);

		return String.format("%d", level);
	}
	
	public void closeBonus(float dt)
	{
		// Unscheduling first keeps the timer from firing again, so popScene runs once.
		unschedule("closeBonus");
		// Pops back to the scene that pushed this bonus, then shows an ad unless
		// GoogleAd.isAdRemoved is set.
		CCDirector.sharedDirector().popScene();
		if (!GoogleAd.isAdRemoved)
			GoogleAd.showAd();
	}
	
	public void home(Object sender)
	{
		// Hands this layer and a new MainMenuLayer to Macros.REPLACE_LAYER.
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	
	public void coinsView(Object sender)
	{
		// The coin shop is pushed as a new scene, so popping it returns to this bonus screen.
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	public void sound(Object sender)
	{
		// The stored flag is the source of truth; the toggle index is set to match, 1 for off and
		// 0 for on.
		if(SharedPref.getBooleanValue("sound", false))	// sound on
		{
			SharedPref.putValue("sound", false);
        	m_btnSound.setSelectedIndex(1);
		}
		else
		{
			SharedPref.putValue("sound", true);
            m_btnSound.setSelectedIndex(0);
		}
	}
	
	/**
	 * Builds nine themed symbol sprites at staggered heights, two starting at or above the top
	 * edge. Each is added both as a child and to m_arrMoveCoin, whose order matches the moveCoinBy
	 * indexes used by handleDropCoins.
	 */
	void createMoveCoin()
	{
		String strGameID = SharedPref.getStringValue("game_id", "");
		m_arrMoveCoin = new ArrayList<CCSprite>(9);
		moveCoin1=CCSprite.sprite(strGameID+"/Bonus_"+strGameID+".png");
		moveCoin2=CCSprite.sprite(strGameID+"/Wild_"+strGameID+".png");
		moveCoin3=CCSprite.sprite(strGameID+"/7_"+strGameID+".png");
		moveCoin4=CCSprite.sprite(strGameID+"/A_"+strGameID+".png");
		moveCoin5=CCSprite.sprite(strGameID+"/K_"+strGameID+".png");
		moveCoin6=CCSprite.sprite(strGameID+"/Q_"+strGameID+".png");
		moveCoin7=CCSprite.sprite(strGameID+"/J_"+strGameID+".png");
		moveCoin8=CCSprite.sprite(strGameID+"/Star_"+strGameID+".png");
		moveCoin9=CCSprite.sprite(strGameID+"/Diamond_"+strGameID+".png");
		
		moveCoin1.setScale(0.5f);
		moveCoin2.setScale(0.5f);
		moveCoin3.setScale(0.25f);
		moveCoin4.setScale(0.25f);
		moveCoin5.setScale(0.25f);
		moveCoin6.setScale(0.25f);
		moveCoin7.setScale(0.25f);
		moveCoin8.setScale(0.256f);
		moveCoin9.setScale(0.256f);
		
		moveCoin1.setPosition(winSize.width*0.3f,winSize.height*1.1f);
		moveCoin2.setPosition(winSize.width*0.82f,winSize.height*1.0f);
		moveCoin3.setPosition(winSize.width*0.2f,winSize.height*0.9f);
		moveCoin4.setPosition(winSize.width*0.45f,winSize.height*0.8f);
		moveCoin5.setPosition(winSize.width*0.63f,winSize.height*0.7f);
		moveCoin6.setPosition(winSize.width*0.7f,winSize.height*0.6f);
		moveCoin7.setPosition(winSize.width*0.92f,winSize.height*0.5f);
		moveCoin8.setPosition(winSize.width*0.1f,winSize.height*0.4f);
		moveCoin9.setPosition(winSize.width*0.55f,winSize.height*0.3f);
		
		addChild(moveCoin1,1); m_arrMoveCoin.add(moveCoin1);
		addChild(moveCoin2,1); m_arrMoveCoin.add(moveCoin2);
		addChild(moveCoin3,1); m_arrMoveCoin.add(moveCoin3);
		addChild(moveCoin4,1); m_arrMoveCoin.add(moveCoin4);
		addChild(moveCoin5,1); m_arrMoveCoin.add(moveCoin5);
		addChild(moveCoin6,1); m_arrMoveCoin.add(moveCoin6);
		addChild(moveCoin7,1); m_arrMoveCoin.add(moveCoin7);
		addChild(moveCoin8,1); m_arrMoveCoin.add(moveCoin8);
		addChild(moveCoin9,1); m_arrMoveCoin.add(moveCoin9);
		
		for(int i=0;i<moveCoinBy.length;i++)
			moveCoinBy[i] = (giveRandom(4)*10)+1;
		
	}
	
	int giveRandom(int by)
	{
		// Returns a value from 1 to by inclusive; for example, by 4 yields 1, 2, 3 or 4.
		return ((int)(Math.random()*10000)%by)+1;
	}
	
	String randomCoinImg()
	{
		String strGameID = SharedPref.getStringValue("game_id", "");
		String imgName;
		
		// The drawn number, from 1 to 3, selects one of the themed symbol image names below.
		int randomNo = giveRandom(3);
		
		if(randomNo==1)
			imgName=strGameID+"/Bonus_"+strGameID+".png";
		else if(randomNo==2)
			imgName=strGameID+"/Wild_"+strGameID+".png";
		else if(randomNo==3)
			imgName=strGameID+"/7_"+strGameID+".png";
		else if(randomNo==4)
			imgName=strGameID+"/A_"+strGameID+".png";
		else if(randomNo==5)
			imgName=strGameID+"/K_"+strGameID+".png";
		else if(randomNo==6)
			imgName=strGameID+"/Q_"+strGameID+".png";
		else if(randomNo==7)
			imgName=strGameID+"/J_"+strGameID+".png";
		else if(randomNo==8)
			imgName=strGameID+"/Star_"+strGameID+".png";
		else
			imgName=strGameID+"/Diamond_"+strGameID+".png";
		
		return imgName;
	}
	
	public void handleDropCoins(float dt)
	{
		CCSprite moveCoin;
		
		// The recycle threshold sits just below the bottom edge; for a height of 320 it is -3.2,
		// truncated to -3.
		int minY = (int) (- winSize.height*0.01f);
		
		for(int i=0;i<9;i++)
		{
			moveCoin = m_arrMoveCoin.get(i);
			// A sprite below the threshold gets a new speed and a random opacity from 1 to 255. It
			// is lifted 5 to 75 points above the top edge and given a fresh random texture before
			// this tick's move.
			if(moveCoin.getPosition().y < (minY))
			{
				moveCoinBy[i] = (giveRandom(4)*10)+1;
				
				moveCoin.setOpacity(giveRandom(255));
				
				moveCoin.setPosition(moveCoin.getPosition().x, winSize.height + (giveRandom(15))*5);
				
				CCSprite spCoin = CCSprite.sprite(randomCoinImg());
				// cleanup stops any running actions and schedules on the sprite before its texture
				// is replaced.
				moveCoin.cleanup();
				moveCoin.setTexture(spCoin.getTexture());
			}
			
			// Every sprite, including one just recycled, moves down by its own step each tick, so
			// sprites of different speeds drift apart.
			moveCoin.setPosition(moveCoin.getPosition().x , moveCoin.getPosition().y - moveCoinBy[i]);
		}
	}
}

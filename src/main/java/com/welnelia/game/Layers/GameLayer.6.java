package com.welnelia.game.Layers;

import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer
{
	private CCLabel optionXP = null;
	private CCLabel optionLvl = null;
	private CCLabel optionLines = null;
	public  static CCColorLayer viewMoreCoins = null;
	private CCColorLayer viewMoreGames = null;
	private CCColorLayer viewPayTable = null;
	private CCColorLayer viewLevelUp = null;
	private CCColorLayer viewBigWin = null;
	private CCColorLayer viewBonusWin = null;
	private CCColorLayer viewBonusXp = null;
	private CCColorLayer viewAutoSpinMenu = null;
	float autoSpinMenuPosX, autoSpinMenuPosY;
	boolean autoSpinStatusMenu;
	private CCLabel optionWon = null;
	private CCLabel optionBet = null;
	private CCSprite showWin = null;
	int coinsAdd = 0;
	int currentWinCoins;
	boolean addWinStatus;
	private ArrayList<String> showWinData;
	int showWinItemsCounter;
	private CCLabel displayCoins = null;
	
	//Layer for lines
	//LEFT SIDE
	private CCColorLayer lines_20_left = null;
	private CCColorLayer lines_30_left = null;
	//RIGHT SIDE
	private CCColorLayer lines_20_right = null;
	private CCColorLayer lines_30_right = null;
	
	//top Sprites
	private CCSprite imgA = null;
	private CCSprite imgK = null;
	private CCSprite imgQ = null;
	private CCSprite imgJ = null;
	private CCSprite imgLemon = null;
	private CCSprite imgDiamond = null;
	private CCSprite imgStar = null;
	private CCSprite img7 = null;
	private CCSprite imgWild = null;
	private CCSprite imgBonus = null;
	
	//slot1
	private CCColorLayer slot1Set1 = null;
	ArrayList<CCColorLayer> m_arrSlot1;
	ArrayList<CCColorLayer> m_arrSlot2;
	int moveRowAmount[];
	int moveRowCounter[];
	int rowPostion[];
	boolean finished[];
	float gameViewPosY;
	private CGSize winSize;
    int lblCounter;
    private CCLabel lblAlert1 = null;
    private CCLabel lblAlert2 = null;
    private CCLabel lblAlert3 = null;
    private CCMenuItemToggle m_btnSound = null;
    private CCSprite m_spNull;
    boolean play, spinSafe;
    //SLOT LINE BUTTONS MENU
    CCMenuItemImage line1,line2,line3,line4,line5,line6,line7,line8,line9,line10;
    CCMenuItemImage line11,line12,line13,line14,line15,line16,line17,line18,line19,line20;
    int linesToSpin;
    int prizeShuffleCounter;
    int betAmount;
    boolean defaultMessages;
    
	void init()
	{
		sortLevelBar();
        
        // Blanks the win box by giving it the placeholder sprite's texture.
        showWin.setTexture(m_spNull.getTexture());
        setWinBoxNull();
        showWinData = new ArrayList<String>();
        
        play = true;
        autoSpinStatusMenu = false;
        spinSafe = true;
        SharedPref.putValue("backbutton", false);
        // Starts the auto spin menu one screen height above its resting position so it is out of
        // sight.
        viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY+winSize.height);
        // Every popup view is parked at the top right corner of the screen until it is needed.
        viewMoreCoins.setPosition(winSize.width, winSize.height);
        viewMoreGames.setPosition(winSize.width, winSize.height);
        viewPayTable.setPosition(winSize.width, winSize.height);
        viewLevelUp.setPosition(winSize.width, winSize.height);
        viewBigWin.setPosition(winSize.width, winSize.height);
        viewBonusWin.setPosition(winSize.width, winSize.height);
        viewBonusXp.setPosition(winSize.width, winSize.height);
        prizeShuffleCounter = 0;
        showWinItemsCounter = 1;
        
        //GET STRING OF GAME ID IN 'game_id'
        String strGameID = SharedPref.getStringValue("game_id", "");
        // Symbol images are read from a folder named after the game ID. With game_id "x", this
        // loads "x/A_x.png".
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
        displayCoins.setString(String.format("%d",SharedPref.getIntValue("coins", 0)));
        
        //GET SOUND STATUS
        if(SharedPref.getBooleanValue("sound", false))
        {
        	// Index 0 is the sound-on state and index 1 the sound-off state.
        	m_btnSound.setSelectedIndex(0);
        }
        else{
        	m_btnSound.setSelectedIndex(1);
        }
        
        //GET XP DISPLAY
        int xp = SharedPref.getIntValue("exp", 0);
        optionXP.setString(String.format("%d",xp));
        optionLvl.setString(returnLevel(xp));
        
        //GET LINE AND BET OPTIONS
        optionLines.setString(String.format("%d", SharedPref.getIntValue("optionLines", 0)));
        // The saved line count is capped at the number of lines this game has. With game_lines 20
        // and optionLines 30, both the pref and the label become 20.
        if(SharedPref.getIntValue("game_lines", 0) < SharedPref.getIntValue("optionLines", 0)){
        	SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
        	optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        else if (SharedPref.getIntValue("game_lines", 0) == 30 && SharedPref.getIntValue("optionLines", 0) == 20){
        	SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
        	optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        
        optionBet.setString(String.format("%d", SharedPref.getIntValue("optionBet", 0)));
        optionWon.setString("0");
        // This must be read after the clamping above so the spin uses the corrected line count.
        linesToSpin = SharedPref.getIntValue("optionLines", 0);
        betAmount = SharedPref.getIntValue("optionBet", 0);
        sortLines(linesToSpin);
        
        //GET STARTING PIECE OF SLOT
        for(int i=0; i<5; i++)
		{
			// Every reel starts at piece 20.
			rowPostion[i] = 20;
		}
        
        lblAlert1.setString("Arcadia Slots!");
        lblAlert2.setString("Tap Spin to Play");
        lblAlert1.setOpacity(255);
        // Only the first alert line is visible at first. changeLbl cycles the messages every 2
        // seconds.
        lblAlert2.setOpacity(0);
        lblAlert3.setOpacity(0);
        currentWinCoins = 0;
        defaultMessages = true;
        lblCounter = 0;
        schedule("changeLbl", 2);
        
        if(SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playEffect(R.raw.finsihedspin);

	}
	
    public void moveRow(float dt)
    {
    	// Each tick moves both strips of every reel by one twentieth of the strip height, so 20
    	// ticks scroll exactly one strip length.
    	float fSpeed = slot1Set1.getContentSize().height/20;
    	for(int i=0; i<5; i++)
		{
			CCColorLayer slot1 = m_arrSlot1.get(i);
			CCColorLayer slot2 = m_arrSlot2.get(i);
			// The stop tick is staggered by 20 ticks per reel so the reels stop left to right;
			// with moveRowAmount[i] = 300, reel 0 stops at tick 30 and reel 4 at tick 110.
			int amount = moveRowAmount[i]/10 + i*20;
			// This is an equality test, so the counter must start at or below the target; a
			// counter already past it would keep the reel moving on every tick.
			if(moveRowCounter[i]==amount)
    		{
    			// The stop sound plays only on the first tick a reel reaches its target; later
    			// ticks leave the flag set and stay silent.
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
    			// Any reel still moving keeps play false, which blocks a new spin until the last
    			// reel has stopped.
    			play = false;
    			finished[i] = false;
    			slot1.setPosition(slot1.getPosition().x, slot1.getPosition().y-fSpeed);
    			slot2.setPosition(slot2.getPosition().x, slot2.getPosition().y-fSpeed);
    			
    		}
    		
    		// The two strips of a reel leapfrog. Once one drops to or below the view's base, the
    		// other is stacked directly on top of it by one content height, so the reel scrolls
    		// without end.
    		if(slot2.getPosition().y <= gameViewPosY)
			{
				slot1.setPosition(CGPoint.ccpAdd(slot2.getPosition(), CGPoint.ccp(0, slot2.getContentSize().height)));
			}
			if(slot1.getPosition().y <= gameViewPosY)
			{
				slot2.setPosition(CGPoint.ccpAdd(slot1.getPosition(), CGPoint.ccp(0, slot1.getContentSize().height)));
			}
		}
    	
    	// Results are checked only after all five reels have stopped, and moveRow is unscheduled
    	// first so it does not run again.
    	if(finished[0] && finished[1] && finished[2] && finished[3] && finished[4])
		{
    		
			if(SharedPref.getBooleanValue("sound", false))
			{
				SoundManager.sharedSoundManager().stopEffect(R.raw.spin4);
			}
			
 			
			unschedule("moveRow");
			play = true;
			checkIfWon();
		}
    }
    
    private void manageWin(int winAmount)
    {
    	int currentCoins = SharedPref.getIntValue("coins", 0);
    	// A win above 30 is split. Everything over 30 goes straight into the "won" and "coins"
    	// prefs, and only 30 is left for addWinCoins to count up on screen. A win of 100 saves 70
    	// now and animates 30.
    	if(winAmount > 30){
    		//SAVE WON IN PREF
    		int currentWon = SharedPref.getIntValue("won", 0);
    		// Only the part above 30 is saved to "won" here.
    		currentWon = currentWon + (winAmount-30);
    		SharedPref.putValue("won", currentWon);
    		
    		//ADD TO COINS
    		currentCoins = SharedPref.getIntValue("coins", 0);
    		currentCoins = currentCoins + (winAmount-30);
    		SharedPref.putValue("coins", currentCoins);
    		//ADJUST DISPLAY
    		displayCoins.setString(String.format("%d",currentCoins));
    		
    		// Adds to any amount still being counted rather than replacing it, so wins that arrive
    		// close together are summed.
    		currentWinCoins = currentWinCoins + 30;
			coinsAdd = 0;
			
			addWinStatus = true;
			// An interval of 0.001 seconds makes addWinCoins run on effectively every frame.
			schedule("addWinCoins", 0.001f);
    	}else{
    		//ADD TO COINS
    		 currentCoins = SharedPref.getIntValue("coins", 0);
    		displayCoins.setString(String.format("%d",currentCoins));
    		// A win of 30 or less is not saved here; the whole amount is left to addWinCoins.
    		currentWinCoins = currentWinCoins + winAmount;
    		coinsAdd = 0;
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
    	CCSprite spTemp = CCSprite.sprite("line_button_1@2x.png");
    	float fWidth = spTemp.getContentSize().width;
    	float fHeight = spTemp.getContentSize().height;
    	
    	// The transparent holder is 11 button heights tall for 10 buttons. Button k sits at (k +
    	// 0.8) button heights, so the buttons stack from 0.8 to 9.8 heights.
    	lines_20_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, fHeight*11);
    	//ADD MENU ITEMS
		line5 = CCMenuItemImage.item("line_button_5@2x.png",
				"line_button_5@2x.png", this, "changeLines");
		// Buttons are not in numeric order. From bottom to top they read 5, 3, 9, 7, 10, 1, 6, 8,
		// 2, 4.
		line5.setPosition(fWidth * .5f, fHeight * .8f);
		// The tag matches the number shown on the button.
		line5.setTag(5);
		
		CCLabel lblLine5 = CCLabel.makeLabel("5", "font.ttf", 15);
		lblLine5.setPosition(line5.getPosition());
		lblLine5.setColor(ccColor3B.ccBLACK);
		// Labels are drawn at z 2, above the menu at z 1, so the number stays visible on top of
		// the button image.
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
		
		CCMenu menu = CCMenu.menu(line1, line2, line3, line4, line5,
				line6, line7, line8, line9, line10);
		// Placing the menu at the origin makes item positions relative to the holder's corner
		// rather than to the menu's own default position.
		menu.setPosition(0, 0);
		lines_20_left.addChild(menu,1);
		
		//ADD TO GAMELAYER
    	addChild(lines_20_left,1);
    	
    	// The left column sits 2% of the screen width in from the left edge, level with the base
    	// of the game view.
    	lines_20_left.setPosition(winSize.width*0.02f, gameViewPosY);
    }
    
    void createLines20Right()
    {
    	ccColor3B fc = ccColor3B.ccBLACK;
    	CCSprite spTemp = CCSprite.sprite("line_button_11@2x.png");
    	float fWidth = spTemp.getContentSize().width;
    	float fHeight = spTemp.getContentSize().height;
    	
    	// Same layout as the left column, with line numbers 11 to 20. From bottom to top they read
    	// 15, 13, 19, 17, 20, 11, 16, 18, 12, 14.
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
    	
    	// Subtracting the column width puts its right edge 2% of the screen width in from the
    	// right edge, mirroring the left column.
    	lines_20_right.setPosition(winSize.width*.98f - fWidth, gameViewPosY);
    }
}

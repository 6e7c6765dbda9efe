package com.welnelia.game.Layers;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * Slot machine screen. It keeps the balance, bet and line settings in SharedPref, and runs auto
 * spin, coin payout and message rotation on scheduled timers.
 */
public class GameLayer extends CCLayer {
    
    /**
     * Static so the offer panel can be reached without this layer's instance.
     */
    public static CCColorLayer viewMoreCoins;
    
    private CCLabel displayCoins;
    private CCLabel optionLines;
    private CCLabel optionBet;
    private CCLabel optionMaxBet;
    private CCLabel lblAlert1;
    private CCLabel lblAlert2;
    private CCLabel lblAlert3;
    private CCLabel lblSpin;
    private CCLabel lblAutoSpin;
    
    private CGSize winSize;
    private CCMenuItemToggle m_btnSound;
    
    private CCSprite showWin;
    private CCColorLayer viewAutoSpinMenu;
    private CCColorLayer viewLoading;
    private CCColorLayer viewMoreGames;
    
    boolean addWinStatus;
    int autoSpinAmountCounter;
    float autoSpinMenuPosX;
    float autoSpinMenuPosY;
    boolean autoSpinStatus;
    boolean autoSpinStatusMenu;
    int betAmount;
    int coinsAdd;
    int currentWinCoins;
    boolean defaultMessages;
    int lblCounter;
    int linesToSpin;
    boolean play;
    int prizeShuffleCounter;
    boolean showWinStatus;
    boolean spinSafe;
    
    CCMenuItemImage line1;
    CCMenuItemImage line2;
    CCMenuItemImage line3;
    CCMenuItemImage line4;
    CCMenuItemImage line5;
    CCMenuItemImage line6;
    CCMenuItemImage line7;
    CCMenuItemImage line8;
    CCMenuItemImage line9;
    CCMenuItemImage line10;
    CCMenuItemImage line11;
    CCMenuItemImage line12;
    CCMenuItemImage line13;
    CCMenuItemImage line14;
    CCMenuItemImage line15;
    CCMenuItemImage line16;
    CCMenuItemImage line17;
    CCMenuItemImage line18;
    CCMenuItemImage line19;
    CCMenuItemImage line20;
    
    CCMenuItemImage line30_1;
    CCMenuItemImage line30_2;
    CCMenuItemImage line30_3;
    CCMenuItemImage line30_4;
    CCMenuItemImage line30_5;
    CCMenuItemImage line30_6;
    CCMenuItemImage line30_7;
    CCMenuItemImage line30_8;
    CCMenuItemImage line30_9;
    CCMenuItemImage line30_10;
    CCMenuItemImage line30_11;
    CCMenuItemImage line30_12;
    CCMenuItemImage line30_13;
    CCMenuItemImage line30_14;
    CCMenuItemImage line30_15;
    CCMenuItemImage line30_16;
    CCMenuItemImage line30_17;
    CCMenuItemImage line30_18;
    CCMenuItemImage line30_19;
    CCMenuItemImage line30_20;
    CCMenuItemImage line30_21;
    CCMenuItemImage line30_22;
    CCMenuItemImage line30_23;
    CCMenuItemImage line30_24;
    CCMenuItemImage line30_25;
    CCMenuItemImage line30_26;
    CCMenuItemImage line30_27;
    CCMenuItemImage line30_28;
    CCMenuItemImage line30_29;
    CCMenuItemImage line30_30;
    
    public void autoSpinTimer(float dt) {
        if (autoSpinAmountCounter == 0) {
            // Reached on the tick after the count hits zero, so the last spin is given a full
            // interval before auto spin resets the labels.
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
            lblAutoSpin.setString("Stop");
            lblSpin.setString("Stop");
            spin();
            if (play) {
                // The counter only drops when the spin actually played, so a spin that could not
                // start does not use up one of the auto spins.
                autoSpinAmountCounter--;

            }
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
                // Clamps a negative count back to zero so the next tick takes the stop branch
                // instead of counting further down.
                autoSpinAmountCounter = 0;
            } else {
                lblAlert1.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
                lblAlert2.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
                lblAlert3.setString(String.format("%d Spins Remaining", autoSpinAmountCounter));
            }
        }
    }
    
    
    
    public void addWinCoins(float dt) {
        // Pays out one coin per tick. With currentWinCoins 5 and coinsAdd 0, five ticks each add a
        // coin, and the sixth plays the sound and stops. coinsAdd is not reset here.
        if (coinsAdd == currentWinCoins) {
            this.unschedule("addWinCoins");
            if (SharedPref.getBooleanValue("sound", false)) {
                SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
            }
            currentWinCoins = 0;
            addWinStatus = false;
        } else {
            // Both the lifetime "won" total and the balance are stored on every tick, so leaving
            // mid-payout keeps the coins already counted.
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
    
    
    private void sortLines(int lines) {
        linesToSpin = lines;
        // Must be stored before calBet runs, because calBet reads the line count from SharedPref
        // rather than from linesToSpin.
        SharedPref.putValue("optionLines", linesToSpin);
        
        // Dims every indicator in both the 20-line and 30-line sets first, so lowering the count
        // leaves none of the higher lines lit.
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
        
        // Lights indicators 1 to N in both sets whatever the game mode. With 7 lines, line1 to
        // line7 and line30_1 to line30_7 go to full opacity.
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
        calBet();
    }
    
    
    /**
     * Unschedules only the timers whose status flags are set, and clears the flags so a later
     * start schedules them again.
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
        // Math.random()*100 is cast to 0..99 before the modulo. For By = 3 that is 34 draws of 1
        // and 33 each of 2 and 3. By must be positive; 0 throws ArithmeticException.
        int randis = (int)(Math.random()*100) % By + 1;
        return randis;
    }
    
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
    
    public void changeLbl(float dt) {
        if (lblCounter  == 0) {
            lblAlert1.setOpacity(255);
            lblAlert2.setOpacity(0);
            lblAlert3.setOpacity(0);
            lblCounter = 1;
        } else if (lblCounter == 1) {
            // "Bet More, Win More!" appears twice, so it is picked two times in five. Since 100
            // divides evenly by 5, each slot is otherwise equally likely.
            String[] defaultMessage = {"Tap Spin to Play","3 'Bonus' for Bonus Game","Wild plays anything!","Bet More, Win More!","Bet More, Win More!"};
            int random = (int)(Math.random()*100) % defaultMessage.length;
            // Only lblAlert2 gets a tip, and only while defaultMessages is true, so the auto spin
            // count stays visible during auto spin.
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
         // This timer also refreshes the balance and checks the "backbutton" flag, which is
         // cleared after home() runs so it fires once.
         int currentCoins = SharedPref.getIntValue("coins", 0);
        displayCoins.setString(String.format("%d",currentCoins));
        Boolean myBool = SharedPref.getBooleanValue("backbutton", false);
        if (myBool) {
            this.home(this);
            SharedPref.putValue("backbutton", false);
        }
    }
    
    void viewWillDisappear() {
        cleanUpOnClose();
    }
    
    void viewWillAppear() {
        // Resets the shuffle counter and redraws the stored balance whenever the view comes back.
        prizeShuffleCounter = 0;
        
        int coins = SharedPref.getIntValue("coins", 0);
        displayCoins.setString(String.format("%d",coins));
    }
 
    //------------------> INTERACTION <--------------------
    
    public void play(Object sender) {
        
    }
    
    public void changeLines(Object sender) {
        CCMenuItem  button = (CCMenuItem) sender;
        int tagNum = button.getTag();
        int gameLines = SharedPref.getIntValue("game_lines", 0);
        
        // The tag is the line count. In 20-line mode, buttons tagged above 20 do nothing.
        if (gameLines == 30 || tagNum <= 20) {
            
            if (showWinStatus) {
                this.unschedule("addShowWinLines");
                showWinStatus = false;
            }
            
            sortLines(tagNum);
            setWinBoxNull();
            if (SharedPref.getIntValue("game_lines", 0) != 30) {
                CCSprite sprite = CCSprite.sprite(String.format("line%d@2x.png",tagNum));
                showWin.setTexture(sprite.getTexture());
            } else {
                CCSprite sprite = CCSprite.sprite(String.format("30_line%d@2x.png",tagNum));
                showWin.setTexture(sprite.getTexture());
            }
        }
    }
    
    public void maxBet(Object sender) {
        // Sets lines to the game's maximum before spinning; the bet per line stays as it is.
        sortLines(SharedPref.getIntValue("game_lines", 0));
        spin("");
    }
    
    public void home(Object sender) {
        ArcadiaSlotsActivity.gl = false;
        SoundManager.sharedSoundManager().pauseMusic();
        // Moves the loading cover on screen, and launchGame is scheduled one second later.
        viewLoading.setPosition(0, 0);
        schedule("launchGame", 1.0f);
        // The interstitial is skipped once "isAdRemoved" is stored as true.
        if(!SharedPref.getBooleanValue("isAdRemoved", false)){
                GoogleAd.showInterstitial();
            }
    }
    
    public void coinsView(Object sender) {
        CCScene scene = CCScene.node();
            scene.addChild(new CoinsView());
            // Set when opening the coins screen from here, so CoinsView can tell it was opened
            // from a game.
            CoinsView.g_fFromGame = true;
            CCDirector.sharedDirector().pushScene(scene);
            // Moves the offer panel out of view by one screen size, to the top right.
            viewMoreCoins.setPosition(winSize.width, winSize.height);
    }
    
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
    
    public void connection() {
        CCScene scene = CCScene.node();
        scene.addChild(new CoinsView());
        CCDirector.sharedDirector().pushScene(scene);
        
    }
    
    public void sound(Object sender) {
        // Toggle index 1 shows sound off and 0 shows sound on. Music is paused or resumed to match
        // the stored flag.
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
    
    public void spin(Object sender) {
        if (lblSpin.getString().contains("Stop")) {
            // Pressing Spin while it reads "Stop" only zeroes the count; the running autoSpinTimer
            // sees zero on its next tick and unschedules itself.
            autoSpinAmountCounter = 0;
            lblAutoSpin.setString("Auto Spin");
            lblSpin.setString("Spin!");
        } else if (spinSafe) {
            // Cleared before the spin starts so a second tap cannot start another spin; this
            // method never sets it back to true.
            spinSafe = false;
            disableButtons();
            spin();
        }
        
        
    }
    
    public void autoSpin(Object sender) {
        // The button has three states: "Stop" cancels a running auto spin, "Close" hides the menu,
        // and otherwise the menu opens.
        if(lblAutoSpin.getString().contains("Stop")) {
            autoSpinAmountCounter = 0;
            lblAutoSpin.setString("Auto Spin");
            lblSpin.setString("Spin!");
        } else if (autoSpinStatusMenu) {
            // Hides the open menu by moving it one screen height up, and opens it again at its
            // stored position.
            viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);
            autoSpinStatusMenu = false;
            lblAutoSpin.setString("Auto Spin");
        } else {
            viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY);
            autoSpinStatusMenu = true;
            lblAutoSpin.setString("Close");
        }

    }
    
    
    public void changeAllLinesNull(Object sender) {
        
    }
    
    public void changeAllLinesUp(Object sender) {
        setWinBoxNull();
        if (showWinStatus) {
            this.unschedule("addShowWinLines");
            showWinStatus = false;
        }
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int nextLine;
        // Wraps from the game's maximum lines back to 1. Changing lines also stops the win-line
        // display, so a stale line is not shown.
        if (currentLine == SharedPref.getIntValue("game_lines", 0)) {
            nextLine = 1;
        } else {
            nextLine = currentLine + 1;
        }
        sortLines(nextLine);
        
        // The 30-line game uses its own preview images, prefixed "30_".
        if (SharedPref.getIntValue("game_lines", 0) != 30) {
            CCSprite sprite = CCSprite.sprite(String.format("line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        } else {
            CCSprite sprite = CCSprite.sprite(String.format("30_line%d@2x.png",nextLine));
            showWin.setTexture(sprite.getTexture());
        }
    }
    
    public void changeAllLinesDown(Object sender) {
        setWinBoxNull();
        if (showWinStatus) {
            this.unschedule("addShowWinLines");
            showWinStatus = false;
        }
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int nextLine;
        // Wraps from 1 up to the game's maximum lines.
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
    
    public void changeBetUp(Object sender) {
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        // Steps through 1, 2, 5, 10, 25, 50 and wraps back to 1. A stored value outside that list,
        // including the default 0, gives a bet of 0.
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
        optionBet.setString(String.format("%d", nextBet));
        SharedPref.putValue("optionBet", nextBet);
        betAmount = nextBet;
        calBet();
    }
    
    public void changeBetDown(Object sender) {
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        // Same ladder as changeBetUp in reverse, wrapping from 1 to 50; an unknown stored value
        // also gives 0.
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
     * Shows bet per line times lines, both read from SharedPref: 10 lines at a bet of 5 shows 50.
     */
    private void calBet() {
        int currentLine = SharedPref.getIntValue("optionLines", 0);
        int currentBet = SharedPref.getIntValue("optionBet", 0);
        
        optionMaxBet.setString(String.format("%d", currentBet * currentLine));
    }

}

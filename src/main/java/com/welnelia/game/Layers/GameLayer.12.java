package com.welnelia.game.Layers;

import com.torletor.Google.GoogleAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.SessionManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {
	private CGSize winSize;
	
	public static CCColorLayer viewMoreCoins;
	private CCColorLayer viewLevelUp;
	private CCColorLayer viewPayTable;
	private CCSprite m_spNull;
	
	private CCSprite winBox1;
	private CCSprite winBox2;
	private CCSprite winBox3;
	private CCSprite winBox4;
	private CCSprite winBox5;
	private CCSprite winBox6;
	private CCSprite winBox7;
	private CCSprite winBox8;
	private CCSprite winBox9;
	private CCSprite winBox10;
	private CCSprite winBox11;
	private CCSprite winBox12;
	private CCSprite winBox13;
	private CCSprite winBox14;
	private CCSprite winBox15;
	
	private CCLabel lblAutoSpin;
	private CCLabel lblSpin;
	
	boolean spinSafe;
	boolean autoSpinStatus;
	int autoSpinAmountCounter;
	public boolean kautoSpinOverride;
	
	int chkBonus;
	
	// Toggles auto spin; the spin count comes from the pressed button's tag unless overridden
	public void autoSpinByAmount(Object sender) {
    	// A second press while auto spin is running stops it and resets the remaining count, so
    	// the same button both starts and stops.
    	if(autoSpinStatus) {
    		unschedule("autoSpinTimer");
    		autoSpinStatus = false;
    		autoSpinAmountCounter = 0;
    	} else {
    		// With the override set the count is fixed at 50000 and the sender is never read.
    		if(kautoSpinOverride) {
    			autoSpinAmountCounter = 50000;
    			autoSpin("");
    			schedule("autoSpinTimer",3.4f);
    			autoSpinStatus = true;
    			lblAutoSpin.setString("Stop");
    			lblSpin.setString("Stop");
    		} else {
    			// The sender must be a CCMenuItem, or this cast throws; its tag is the number of
    			// spins.
    			CCMenuItem button = (CCMenuItem) sender;
    			autoSpinAmountCounter = button.getTag();
    			// The first spin runs at once; the timer then fires every 3.4 seconds, so 10 spins
    			// take about 30.6 seconds after the first.
    			autoSpin("");
    			schedule("autoSpinTimer",3.4f);
    			autoSpinStatus = true;
    			lblAutoSpin.setString("Stop");
    			lblSpin.setString("Stop");
    		}
    	}
    }
	
	public void showMoreGames(Object sender) {
		viewMoreCoins.setPosition(0, 0);
	}
	
	public void removeAdsFromGame(Object sender) {
		final ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
        // Menu callbacks run on the cocos2d render thread, so the purchase is posted to the
        // Android UI thread.
        activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.actuallyBuyProduct("com.welnelia.game.removeads");
                    SessionManager.setSKUToBePurchased("com.welnelia.game.removeads");
                }
            });	
	}
	
	public void showFreeCoins(Object sender) {
		coinsView(sender);
	}
	
	public void showPayTable(Object sender) {
		// The banner is hidden only while ads are still enabled, and hidePayTable brings it back
		// under the same check.
		if(!GoogleAd.isAdRemoved) {
			GoogleAd.hideAd();
		}
		viewPayTable.setPosition(0, 0);
	}
	
	public void hidePayTable(Object sender) {
		// Popups are hidden by moving their origin to the top-right corner, fully off screen, and
		// shown again at (0, 0).
		viewPayTable.setPosition(winSize.width, winSize.height);
		if(!GoogleAd.isAdRemoved) {
			GoogleAd.showAd();
		}
	}
	
	public void hideLevel(Object sender) {
		viewLevelUp.setPosition(winSize.width, winSize.height);
	}
	public void hideFacebook(Object sender) {
		
	}
	
	public void hideCoinPopup(Object sender) {
		viewMoreCoins.setPosition(winSize.width, winSize.height);
		enableButtons();
	}
	
	/**
	 * This shares the viewMoreCoins layer with hideCoinPopup; only this path also sets spinSafe
	 * and restores the banner.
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
	 * Swaps every win box to m_spNull's texture, so m_spNull must be created before this is
	 * called.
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
	
	private void installBonusCalc() {
		final ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
		chkBonus = ArcadiaSlotsActivity.installBonus;
		
		// Transparent full-screen layer holding up to six coin icons in a row.
		CCColorLayer viewXpBonus = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite xpBonus1 = CCSprite.sprite("coinBonus.png");
		// Icons step 2% of the width apart: on an 800 pixel wide screen they sit at x = 624, 640,
		// 656, 672, 688 and 704.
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
		// For 0, and for any value outside 1 to 6, the layer is never added, so no coins appear.
		case 0: 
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
			// The layer is added at z-order 99 so it draws above the other children.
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

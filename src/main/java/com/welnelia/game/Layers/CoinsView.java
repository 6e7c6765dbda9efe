/*
 * Builds a full-window coin shop with six coin packs and a Close button, and starts an in-app
 * purchase when a pack is tapped. The constructor registers the layer on the host activity and
 * lays out the UI. creatMainView saves the previous "game_id" preference, marks the shop as active
 * and polls the "backbutton" preference once a second through chkBack. Each pack button's tag
 * holds its coin amount, which purchaseCoins maps to a product id on the UI thread; it also turns
 * on per-frame update. Closing by the button, the back flag or isBuying pops the scene and puts
 * back "game_id".
 */
package com.welnelia.game.Layers;

import android.os.Bundle;
import android.os.Message;

import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.SessionManager;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CoinsView extends CCLayer {

    String TAG = ">>>>> Welnelia ";
    // the game_id of the screen below, put back when the shop closes
    String strGameID;
    /**
     * Full-window colour layer with alpha 0, so it draws nothing itself. It parents every sprite,
     * label and the menu, and is the only child added to this layer.
     */
    CCColorLayer mainView;

    /**
     * Public and only read here, in update. purchaseCoins resets it to false. Once it becomes true
     * while update is scheduled, the next frame closes the shop.
     */
    public boolean isBuying;

    CGSize winSize;

    /**
     * Static, so one value is shared by every instance. actionClose always leaves it false.
     */
    public static boolean g_fFromGame = false;

    /**
     * Only the six amounts offered in creatMainView get a label assigned. Each holds fixed price
     * text and is tinted with coinColor.
     */
    CCLabel cost1000, cost3200, cost8000, cost20000, cost50000, cost80000, cost160000,
    cost200000, cost400000, cost1000000, cost4000000, cost10000000;

    public CoinsView() {
        // The cast requires the director's activity to be an ArcadiaSlotsActivity, or construction
        // throws ClassCastException. Storing this in buyCoinLayer lets the activity reach the open
        // shop.
        ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity) CCDirector.sharedDirector().getActivity();
        activity.buyCoinLayer = this;

        creatUI();
    }

    void creatUI() {

        creatMainView();
    }

    void creatMainView () {

        winSize = CCDirector.sharedDirector().winSize();
        // Sized to the window read just above. Every position below is a fraction of winSize, so
        // the layout scales with the screen.
        mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        CCSprite spBack = CCSprite.sprite("feature_overlay_default@2x.png");
        spBack.setPosition(winSize.width / 2, winSize.height / 2);
        mainView.addChild(spBack, 0);

        // spTemp is never added to the scene. It only supplies the pack button's height, fHeight,
        // which spaces the icon and labels of each pack.
        CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
        float fHeight = spTemp.getContentSize().height;
        // All six price labels take this green tint.
        ccColor3B coinColor = ccColor3B.ccGREEN;

        //Caption
        CCSprite btnMoreCoins = CCSprite.sprite("menu_bottom_profile@2x.png");
        // The caption plate and its text share the point at 90% of the height. The text's z of 2
        // keeps it above the plate.
        btnMoreCoins.setPosition(winSize.width / 2, winSize.height * 0.9f);
        mainView.addChild(btnMoreCoins, 1);

        CCLabel lblCaption = CCLabel.makeLabel("More Coins", "font.ttf", 30);
        lblCaption.setPosition(winSize.width * 0.5f, winSize.height * 0.9f);
        mainView.addChild(lblCaption, 2);

        //Buy coin button 1
        CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        // Packs form a 3-by-2 grid: x at 0.2, 0.5 and 0.8 of the width, with y at 0.7 for the top
        // row and 0.35 for the bottom. On a 960x640 window this button sits at (192, 448).
        button1.setPosition(winSize.width * 0.2f, winSize.height * 0.7f);
        // The tag is the coin amount and is the key purchaseCoins uses to pick the product id, so
        // it must match a branch there. Example: tag 50000 selects
        // "com.welnelia.arcadiaslots.coin50000".
        button1.setTag(50000);
        CCSprite sprBtn1 = CCSprite.sprite("coins_1_icon@2x.png");
        // Offsets are relative to the button centre and scale with fHeight. With fHeight 200 they
        // are: icon +60, "Bag of" +20, coin count -5, price -30. The same offsets are reused for
        // every pack.
        sprBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn1, 2);

        CCLabel lblBtn1 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        // Text goes at z 3, above the icons at z 2 and the menu at z 1, so it stays visible over
        // the button image.
        mainView.addChild(lblBtn1, 3);

        CCLabel lblCoinBtn1 = CCLabel.makeLabel("50,000 Coins", "font.ttf", 20);
        lblCoinBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn1, 3);

        cost50000 = CCLabel.makeLabel("0.99", "font.ttf", 20);
        cost50000.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost50000, 3);
        cost50000.setColor(coinColor);


        //Buy coin button 2
        CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button2.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);
        button2.setTag(160000);
        CCSprite sprBtn2 = CCSprite.sprite("coins_2_icon@2x.png");
        sprBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn2, 2);

        CCLabel lblBtn2 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        mainView.addChild(lblBtn2, 3);

        CCLabel lblCoinBtn2 = CCLabel.makeLabel("160,000 Coins", "font.ttf", 20);
        lblCoinBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn2, 3);

        cost160000 = CCLabel.makeLabel("1.99", "font.ttf", 20);
        cost160000.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost160000, 3);
        cost160000.setColor(coinColor);

        //Buy coin button 3
        CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button3.setPosition(winSize.width * 0.8f, winSize.height * 0.7f);
        button3.setTag(400000);
        CCSprite sprBtn3 = CCSprite.sprite("coins_3_icon@2x.png");
        sprBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn3, 2);

        CCLabel lblBtn3 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        mainView.addChild(lblBtn3, 3);

        CCLabel lblCoinBtn3 = CCLabel.makeLabel("400,000 Coins", "font.ttf", 20);
        lblCoinBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn3, 3);

        cost400000 = CCLabel.makeLabel("2.99", "font.ttf", 20);
        cost400000.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost400000, 3);
        cost400000.setColor(coinColor);

        //Buy coin button 4
        CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button4.setPosition(winSize.width * 0.2f, winSize.height * 0.35f);
        button4.setTag(1000000);
        CCSprite sprBtn4 = CCSprite.sprite("coins_4_icon@2x.png");
        sprBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn4, 2);

        CCLabel lblBtn4 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        mainView.addChild(lblBtn4, 3);

        CCLabel lblCoinBtn4 = CCLabel.makeLabel("1,000,000 Coins", "font.ttf", 20);
        lblCoinBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn4, 3);

        cost1000000 = CCLabel.makeLabel("9.99", "font.ttf", 20);
        cost1000000.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost1000000, 3);
        cost1000000.setColor(coinColor);

        //Buy coin button 5
        CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button5.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
        button5.setTag(4000000);
        CCSprite sprBtn5 = CCSprite.sprite("coins_5_icon@2x.png");
        sprBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn5, 2);

        CCLabel lblBtn5 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        mainView.addChild(lblBtn5, 3);

        CCLabel lblCoinBtn5 = CCLabel.makeLabel("4,000,000 Coins", "font.ttf", 20);
        lblCoinBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn5, 3);

        cost4000000 = CCLabel.makeLabel("19.99", "font.ttf", 20);
        cost4000000.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost4000000, 3);
        cost4000000.setColor(coinColor);

        //Buy coin button 6
        CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button6.setPosition(winSize.width * 0.8f, winSize.height * 0.35f);
        button6.setTag(10000000);
        CCSprite sprBtn6 = CCSprite.sprite("coins_6_icon@2x.png");
        sprBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fHeight * 0.3f)));
        mainView.addChild(sprBtn6, 2);

        CCLabel lblBtn6 = CCLabel.makeLabel("Bag of", "font.ttf", 20);
        lblBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fHeight * 0.1f)));
        mainView.addChild(lblBtn6, 3);

        CCLabel lblCoinBtn6 = CCLabel.makeLabel("10,000,000 Coins", "font.ttf", 20);
        lblCoinBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fHeight * 0.025f)));
        mainView.addChild(lblCoinBtn6, 3);

        cost10000000 = CCLabel.makeLabel("29.99", "font.ttf", 20);
        cost10000000.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fHeight * 0.15f)));
        mainView.addChild(cost10000000, 3);
        cost10000000.setColor(coinColor);

        // This image is added as a plain child, not a menu item. It only sits behind the "Close"
        // label, and taps reach actionClose through btnClose in the menu.
        CCMenuItemImage buttonClose = CCMenuItemImage.item("buttonPayTable@2x.png",
                "buttonPayTable@2x.png", this, "actionClose");
        buttonClose.setPosition(winSize.width * 0.5f, winSize.height * 0.15f);
        mainView.addChild(buttonClose, 3);
        CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close",
                this, "actionClose");
        btnClose.setPosition(winSize.width * 0.5f, winSize.height * 0.15f);
        // Black text, so the label reads against the button image below it.
        btnClose.setColor(ccColor3B.ccBLACK);

        mainView.addChild(btnClose, 3);

        // Only items in this menu receive touches. Its position is set to (0, 0) so each item's
        // position above counts as window coordinates.
        CCMenu menu =  CCMenu.menu(button1, button2, button3, button4, button5, button6, btnClose);
        menu.setPosition(0, 0);
        mainView.addChild(menu, 1);

        mainView.setPosition(0, 0);
        addChild(mainView, 0);

        // "game_id" marks the shop as the active screen. actionClose puts back the screen
        // below's id when the shop closes.
        strGameID = SharedPref.getStringValue("game_id", "");
        SharedPref.putValue("game_id", "coinsView");

        // Polls chkBack once per second for as long as the layer is scheduled, until chkBack
        // unschedules itself.
        this.schedule("chkBack", 1);

    }

    void creatLoadingView () {
    }

    void creatConnectView () {
    }

    public void purchaseCoins(Object sender) {
        final ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity();
        Message msg = new Message();
        Bundle b = new Bundle();
        isBuying = false;
        // Starts per-frame calls to update, which closes the shop once isBuying is true. Before
        // any pack is tapped, update is not running.
        this.scheduleUpdate();
        // final so the Runnable below can read the tag on the other thread.
        final CCMenuItem button = (CCMenuItem)sender;
        b.putInt("BUYCOIN_KIND", button.getTag());
        msg.setData(b);

        // The button tag holds the coin amount, which selects the product SKU
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // For the six buttons built here, the id passed to actuallyBuyProduct and the one
                // stored through setSKUToBePurchased are both built from the tag. Example: tag
                // 160000 gives "com.welnelia.arcadiaslots.coin160000".
                int buttonTagValue = button.getTag();

                if (buttonTagValue == 1000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin1000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin1000");
                }
                else if (buttonTagValue == 3200) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin3200");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin3200");
                }
                else if (buttonTagValue == 8000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin8000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin8000");
                }
                else if (buttonTagValue == 20000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin20000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin20000");
                }
                else if (buttonTagValue == 80000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin80000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin8000");
                }
                else if (buttonTagValue == 200000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin200000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin200000");
                }
                else if (buttonTagValue == 50000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin50000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin50000");
                }
                else if (buttonTagValue == 160000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin160000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin160000");
                }
                else if (buttonTagValue == 400000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin400000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin400000");
                }
                else if (buttonTagValue == 1000000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin1000000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin1000000");
                }
                else if (buttonTagValue == 4000000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin4000000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin4000000");
                }
                else if (buttonTagValue == 10000000) {
                    activity.actuallyBuyProduct("com.welnelia.arcadiaslots.coin10000000");
                    SessionManager.setSKUToBePurchased("com.welnelia.arcadiaslots.coin10000000");
                }
            }
        });
    }

    public void actionClose(Object sender) {
        // popScene returns to the scene below. The preference writes after it still run within
        // this call.
        CCDirector.sharedDirector().popScene();
        if(g_fFromGame)
            g_fFromGame = false;
        // Clearing the flag stops chkBack from treating an old back press as new and closing
        // again.
        SharedPref.putValue("backbutton", false);
        // Puts back the id saved in creatMainView. This runs after chkBack clears "game_id", so
        // that id is what ends up stored.
        SharedPref.putValue("game_id", strGameID);
    }

    /**
     * Called every frame only after scheduleUpdate in purchaseCoins. The check is just the
     * isBuying flag.
     */
    public void update(float dt) {
        if (isBuying)
            actionClose(null);
    }

    public void chkBack(float dt) {
        // Returns false when the key is absent, so the shop stays open until "backbutton" is
        // written as true.
        Boolean myBool = SharedPref.getBooleanValue("backbutton",false);
        if(myBool) {
            SharedPref.putValue("backbutton", false);
            SharedPref.putValue("game_id", "");
            // Unscheduling before actionClose stops the one-second poll from firing again while
            // the scene is being popped. The flag is already cleared two lines above.
            this.unschedule("chkBack");
            actionClose(this);
        }
    }
}

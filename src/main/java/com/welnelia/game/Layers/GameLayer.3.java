package com.welnelia.game.Layers;

import com.welnelia.game.common.SharedPref;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

    private CCSprite img7;
    private CCSprite imgA;
    private CCSprite imgDiamond;
    private CCSprite imgK;
    private CCSprite imgLemon;
    private CCSprite imgQ;
    private CCSprite imgStar;
    private CCSprite imgWild;
    private CCSprite imgBonus;
    private CCSprite imgJ;
    float ptScale;

    private CGSize winSize;
    private CCColorLayer viewPayTable;

    @SuppressWarnings("SuspiciousNameCombination")
    void createPayTableView() {
        final int fontSize = 20;
        // winSize must be set before this call. The container itself is fully transparent (alpha
        // 0). The visible backdrop is spBack at z 0, with title and text at z 1 and the symbol
        // cells at z 2.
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
        // Every symbol cell in rows 1 and 2 is 0.25 x 0.25 of the window. These two sizes, read
        // once from layerA, position the sprites and labels in all eight cells. Resizing one cell
        // without re-reading them would misplace its contents.
        float fWidth = layerA.getContentSize().width;
        float fHeight = layerA.getContentSize().height;

        // All ten symbol sprites load as "<id>/<Symbol>_<id>.png" using the stored game id. Every
        // game folder must hold images for A, K, Q, J, Diamond, 7, Lemon, Star, Wild and Bonus
        // under exactly these names.
        String strGameID = SharedPref.getStringValue("game_id", "");

        imgA = CCSprite.sprite(strGameID+"/A_"+strGameID+".png");
        imgA.setPosition(0.25f*fWidth, 0.5f*fHeight);
        // ptScale must be assigned before this method runs. As a float field it is 0 until then,
        // and a scale of 0 draws the symbol at zero size.
        imgA.setScale(ptScale);
        layerA.addChild(imgA, 1);

        CCLabel lblA_3 = CCLabel.makeLabel("3", "font.ttf", fontSize);
        // Inside a cell, counts sit at 0.55 of the cell width and payouts at 0.7. Higher counts go
        // higher up: 3, 4 and 5 are at 0.3, 0.5 and 0.7 of the cell height.
        lblA_3.setPosition(0.55f*fWidth, 0.3f*fHeight);
        layerA.addChild(lblA_3, 1);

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

        // Y grows upward, so this row at 0.3 of the height sits below "Row 2" at 0.55. The four
        // columns start at 0.05, 0.28, 0.51 and 0.74 of the width, 0.23 apart. Each cell is 0.25
        // wide, so neighbouring cells overlap by 0.02, and the last one reaches 0.99.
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

        CCLabel lblQ_2 = CCLabel.makeLabel("2", "font.ttf", fontSize);
        // Symbols that also list two of a kind use four lines, at 0.2, 0.4, 0.6 and 0.8 of the
        // cell height, instead of three.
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
        // Row 3 cells are twice as wide (0.5 of the window), so the sizes are re-read here, and
        // layerBonus, which has the same size, reuses them. On a 960 x 640 window this gives 480 x
        // 160, putting each symbol at x 120 and the text at x 192 inside its cell.
        fWidth = layerWild.getContentSize().width;
        fHeight = layerWild.getContentSize().height;

        imgWild = CCSprite.sprite(strGameID+"/Wild_"+strGameID+".png");
        imgWild.setPosition(0.25f*fWidth, 0.5f*fHeight);
        imgWild.setScale(ptScale);
        layerWild.addChild(imgWild, 1);

        CCLabel lblWildTop = CCLabel.makeLabel("Wild counts any", "Heltecia", fontSize * 1.5f);
        CCLabel lblWildBottom = CCLabel.makeLabel("symbol except Bonus", "font.ttf", fontSize*1.5f);
        // Anchoring at the left edge makes both text lines start at the same x whatever their
        // length.
        lblWildTop.setAnchorPoint(0, 0.5f);
        lblWildBottom.setAnchorPoint(0, 0.5f);

        lblWildTop.setPosition(0.4f*fWidth, 0.6f*fHeight);
        lblWildBottom.setPosition(0.4f*fWidth, 0.4f*fHeight);
        layerWild.addChild(lblWildTop, 1);
        layerWild.addChild(lblWildBottom, 1);

        // Row 3 spans 0.12 to 0.37 of the height, so it reaches into row 1, which starts at 0.3.
        // The Wild cell covers the left half of the width, and the Bonus cell starts at 0.45,
        // overlapping it by 0.05.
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

        // The tap callback is found by the method name string, so this layer must have a method
        // named hidePayTable. Renaming it without updating this string only fails when the button
        // is tapped.
        CCMenuItemImage btnBack =
                CCMenuItemImage.item("tinyButton@2x.png", "tinyButton1@2x.png", this, "hidePayTable");
        btnBack.setPosition(winSize.width * 0.5f, winSize.height * 0.08f);
        // Only the height is stretched, by 20%, so the button's width stays as in the image.
        btnBack.setScaleY(1.2f);

        CCMenu menu = CCMenu.menu(btnBack);
        // A menu is centred on the screen by default. Moving it to the origin makes btnBack's
        // position count from the overlay's corner, the same frame that lblButton uses.
        menu.setPosition(0, 0);
        viewPayTable.addChild(menu, 1);

        CCLabel lblButton = CCLabel.makeLabel("Back to Game", "font.ttf", fontSize*1.5f);
        lblButton.setPosition(winSize.width * 0.5f, winSize.height * 0.08f);
        lblButton.setColor(ccColor3B.ccBLACK);
        // The caption sits at the button's position with a higher z than the menu, so it is drawn
        // over the button image. It is a plain label, not a menu item.
        viewPayTable.addChild(lblButton, 2);

        // z 100 keeps the overlay above this layer's other children. Each call builds and adds a
        // new overlay, and viewPayTable then refers only to the newest one.
        addChild(viewPayTable, 100);
        // The overlay is as large as the window, and its corner is placed at the window's
        // top-right. So it starts entirely outside the visible area, and none of its children,
        // including the Back button, can be seen while it sits there.
        viewPayTable.setPosition(winSize.width, winSize.height);
    }
}

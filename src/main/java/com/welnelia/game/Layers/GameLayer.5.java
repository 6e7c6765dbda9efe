package com.welnelia.game.Layers;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Layer that holds two side panels of numbered line buttons, 15 on each, numbered 1 to 30. Every
 * button's tag equals the number on its image and label.
 */
public class GameLayer extends CCLayer{
    /**
     * Must be assigned before createLines30Right runs, because its width is used to pin that panel
     * to the right edge.
     */
    private CGSize winSize;
    /**
     * Bottom edge, in this layer's coordinates, shared by both panels.
     */
    float gameViewPosY;
    private CCColorLayer lines_30_right;
    private CCColorLayer lines_30_left;

    CCMenuItemImage line30_15, line30_29, line30_13, line30_19, line30_27, line30_17, line30_20, line30_26, line30_11, line30_30, line30_16, line30_28, line30_12, line30_18, line30_14;
    CCMenuItemImage line30_1, line30_23, line30_3, line30_25, line30_9, line30_7, line30_10, line30_21, line30_5, line30_24, line30_6, line30_22, line30_8, line30_2, line30_4;

    /**
     * Builds the right panel and adds it to this layer. Each call adds another panel; the field
     * then points to the newest one and earlier panels stay attached.
     */
    void createLines30Right() {

        ccColor3B fc = ccColor3B.ccBLACK;

        // Measured only for its size. The layout assumes every line_button image matches it. For
        // example, a 40x30 button gives a panel 72 wide and 330 tall.
        CCSprite spTemp = CCSprite.sprite("line_button_11@2x.png");

        // Two columns sit in a panel 1.8 button widths wide, centred at 0.5 and 1.3 widths. With a
        // 40-wide button that is x=20 and x=52, leaving 20 to spare on the right.
        float fWidth = spTemp.getContentSize().width * 1.8f;
        float fHeight = spTemp.getContentSize().height;
        float fRightWidth = spTemp.getContentSize().width * 1.3f;
        float fLeftWidth = spTemp.getContentSize().width * 0.5f;
        float fBetHeight = spTemp.getContentSize().height * 1.3f;
        // The right column starts 0.65 heights above the left one, which is half the 1.3-height
        // step, so the two columns interleave. With h=30 the left column is at y=24, 63, ... 297
        // and the right column at y=43.5, 82.5, ... 277.5.
        float firstRightPos_Y = spTemp.getContentSize().height * 1.45f;
        float firstLeftPos_Y = spTemp.getContentSize().height * 0.8f;

        // Fully transparent, so only the cover sprite and buttons show. It is 11 heights tall,
        // which holds the top left button at 9.9 heights.
        lines_30_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, 11*fHeight);

        CCSprite spBack = CCSprite.sprite("line_cover@2x.png");
        // Centred in the panel, at half the width and half of 11 heights.
        spBack.setPosition(fWidth * 0.5f, fHeight * 5.5f);
        lines_30_right.addChild(spBack, 0);

        // The selector is looked up by name on this layer when the button is pressed, so renaming
        // changeLines breaks every button. The normal and selected images are the same file, so a
        // press shows no image change.
        line30_15 = CCMenuItemImage.item("line_button_15@2x.png", "line_button_15@2x.png", this, "changeLines");
        // The column at 0.5 widths holds 8 buttons (15, 13, 27, 20, 11, 16, 12, 14) and the column
        // at 1.3 widths holds 7, so the longer column faces the screen centre.
        line30_15.setPosition(fLeftWidth, firstLeftPos_Y);
        line30_15.setTag(15);
        CCLabel lblLine15 = CCLabel.makeLabel("15", "font.ttf", 15);
        // Labels are children of the panel, not of the menu. They line up only because the menu is
        // placed at the panel origin below.
        lblLine15.setPosition(line30_15.getPosition());
        lblLine15.setColor(ccColor3B.ccBLACK);
        // Z order 2 draws the number above the menu at 1 and the cover at 0.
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

        // The argument order only sets child order; every position is already set above.
        CCMenu menu = CCMenu.menu(line30_15, line30_29,
                line30_13, line30_19,
                line30_27, line30_17,
                line30_20, line30_26,
                line30_11, line30_30,
                line30_16, line30_28,
                line30_12, line30_18,
                line30_14);

        // Puts menu space at the panel origin so item positions match the label positions. Without
        // it, the buttons would shift away from their numbers.
        menu.setPosition(0, 0);
        lines_30_right.addChild(menu, 1);

        addChild(lines_30_right, 1);
        // The panel sits flush with the right edge: x = winSize.width - 1.8 button widths.
        lines_30_right.setPosition(winSize.width - fWidth, gameViewPosY);
    }

    /**
     * Mirror of createLines30Right for the left edge. The same sizing applies, with the columns
     * swapped.
     */
    void createLines30Left() {

        ccColor3B fc = ccColor3B.ccBLACK;

        // The same size assumption applies, measured from a different image. If the two templates
        // differ in size, the panels differ too.
        CCSprite spTemp = CCSprite.sprite("line_button_1@2x.png");

        float fWidth = spTemp.getContentSize().width * 1.8f;
        float fHeight = spTemp.getContentSize().height;
        float fRightWidth = spTemp.getContentSize().width * 1.3f;
        float fLeftWidth = spTemp.getContentSize().width * 0.5f;
        float fBetHeight = spTemp.getContentSize().height * 1.3f;
        // The starts are swapped compared with the right panel. Here the 1.3-width column starts
        // lower and holds 8 buttons (5, 3, 9, 10, 1, 6, 8, 4), so the longer column again faces
        // the centre.
        float firstRightPos_Y = spTemp.getContentSize().height * 0.8f;
        float firstLeftPos_Y = spTemp.getContentSize().height * 1.45f;

        // Same transparent 1.8 x 11 button-size frame as the right panel, so both panels match
        // when the images share a size.
        lines_30_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, 11*fHeight);

        CCSprite spBack = CCSprite.sprite("line_cover@2x.png");
        spBack.setPosition(fWidth * 0.5f, fHeight * 5.5f);
        lines_30_left.addChild(spBack, 0);

        // Same pattern as the right panel: the tag, image and label all carry the line number, and
        // the label goes into the panel at z 2 over the menu at z 1.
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

        // Needed for the same reason as in the right panel, or the buttons drift away from their
        // labels.
        menu.setPosition(0, 0);
        lines_30_left.addChild(menu, 1);

        addChild(lines_30_left, 1);
        // Pinned to the left edge at the same height as the right panel.
        lines_30_left.setPosition(0, gameViewPosY);
    }
}

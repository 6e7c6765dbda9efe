package com.welnelia.game.Layers;

import com.welnelia.game.common.Macros;
import com.welnelia.game.common.SharedPref;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/**
 * Game screen layer holding the five reels, their overlays, the win boxes and a loading view that
 * sits above everything.
 */
public class GameLayer extends CCLayer {

    private CCSprite m_spNull;

    private CCColorLayer viewLoading;
    private CCColorLayer viewMain;

    private CCColorLayer slot1Set1;
    private CCColorLayer slot1Set2;
    private CCColorLayer slot2Set1;
    private CCColorLayer slot2Set2;
    private CCColorLayer slot3Set1;
    private CCColorLayer slot3Set2;
    private CCColorLayer slot4Set1;
    private CCColorLayer slot4Set2;
    private CCColorLayer slot5Set1;
    private CCColorLayer slot5Set2;
    /**
     * Lower strip layer of each reel, in reel order. m_arrSlot2 holds the matching upper strips.
     */
    ArrayList<CCColorLayer> m_arrSlot1;
    ArrayList<CCColorLayer> m_arrSlot2;
    // box around win combination
    private CCSprite winBox1, winBox2, winBox3, winBox4, winBox5, winBox6, winBox7, winBox8, winBox9, winBox10, winBox11, winBox12, winBox13, winBox14, winBox15;
    private CCSprite[] m_aWinBox;

    // winning line sprites (line1@2x.png ... or 30_line1@2x.png ...)
    private CCSprite[] m_aLine;

    private CCSprite showWin;


    /**
     * Both createMainView and createLoadingView size and place everything from this, so it must be
     * assigned before either runs.
     */
    private CGSize winSize;

    float gameViewPosY;

    /**
     * Builds the main view: five reels, each made of two stacked strip layers, plus overlays,
     * spacers, the win display and a 5x3 grid of win boxes. winSize must be set before this is
     * called.
     */
    void createMainView(){
        m_arrSlot1 = new ArrayList<CCColorLayer>();
        m_arrSlot2 = new ArrayList<CCColorLayer>();

        viewMain = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        m_spNull = CCSprite.sprite("null.png");
        // Called at this point, so the line images follow the game_lines value stored when the
        // view is built.
        loadImages();
        // Strip length. Layer heights and the offset of each upper strip derive from it, so every
        // reel list must hold exactly this many sprites.
        final int iCount = 20;

        // create set
        CCSprite spTemp = CCSprite.sprite("slot/7_slot.png"); // just to get width/height of a symbol
        // The game id picks both the symbol folder and the file suffix; for example, id "x" gives
        // "x/7_x.png". The same id also names the overlay images below.
        String strSlot = SharedPref.getStringValue("game_id", "");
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
        // Every symbol position, strip height and reel column is sized from this one image, so the
        // symbols of each set must share its size.
        float fWidth = spTemp.getContentSize().width;
        float fHeight = spTemp.getContentSize().height;

        // Bottom edge of the reel window. Strips, overlays and spacers are all aligned to 28% of
        // the screen height.
        gameViewPosY = winSize.height * 0.28f;

            float fSlotWidth = fWidth * 1.175f;
            // Half the gap between reel columns. With fWidth 160, fSlotWidth is 188 and the gap is
            // 28, so each reel shifts 14 right to sit centered in its 188-wide column.
            float fDeltaWidth = 14f/160f*fWidth;

            // Transparent layers serve as movable strip containers, one symbol wide and a full
            // strip tall.
            slot1Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot1Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arraySlot1 = new ArrayList<CCSprite>(iCount);

            // Reel 1 holds no Wild or Bonus symbol, unlike the other four reels.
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


            for (int i=0; i<arraySlot1.size(); i++)
            {
                CCSprite sprite = arraySlot1.get(i);
                // Symbols stack upward from the layer bottom, the first listed at the bottom. With
                // fHeight 160, symbol i is centered at 80 + 160 * i.
                sprite.setPosition(0.5f * fWidth, (0.5f + i) * fHeight);
                slot1Set1.addChild(sprite);
                slot1Set2.addChild(sprite);
            }

            // A layer's position is its lower-left corner. Reels step by fSlotWidth from -2.5 to
            // +1.5 columns around the screen center. With fWidth 160 on a 1024-wide screen, reel 1
            // starts at 512 - 470 + 14 = 56 and reel 5 ends at 808 + 160 = 968, leaving 56 on each
            // side.
            slot1Set1.setPosition(winSize.width * 0.5f - fSlotWidth * 2.5f + fDeltaWidth, gameViewPosY);
            // The second strip sits exactly one strip height (iCount symbols) above the first, so
            // the two form one continuous column twice as long.
            slot1Set2.setPosition(CGPoint.ccpAdd(slot1Set1.getPosition(), CGPoint.ccp(0, iCount * fHeight)));



            // Both lists are filled in reel order, so index k in each refers to the lower and
            // upper strip of the same reel.
            m_arrSlot1.add(slot1Set1);
            m_arrSlot2.add(slot1Set2);

            // z 2 places the strips between the back overlay (z 1) and the front overlay (z 3).
            viewMain.addChild(slot1Set1, 2);
            viewMain.addChild(slot1Set2, 2);

        // slot2 = Star,J,Lemon,J,Q,K,Diamond,7,Wild,K,Star,7,Bonus,A,Diamond,J,Lemon,Q,Star,K

            slot2Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);
            slot2Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), fWidth, iCount * fHeight);

            ArrayList<CCSprite> arraySlot2 = new ArrayList<CCSprite>(iCount);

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
        spGameBack.setAnchorPoint(0.5f, 0f);
        spGameBack.setPosition(winSize.width * 0.5f, gameViewPosY);
        // The front overlay draws over the strips. Its bottom-center anchor puts its lower edge on
        // gameViewPosY.
        viewMain.addChild(spGameBack, 3);

        spGameBack = CCSprite.sprite("game_overlay_" + strSlot + "1@2x.png");
        spGameBack.setAnchorPoint(0.5f, 0f);
        spGameBack.setPosition(winSize.width * 0.5f, gameViewPosY);
        // This second overlay at z 1 is drawn behind the strips.
        viewMain.addChild(spGameBack, 1);

        CCSprite spSpaceLeft = CCSprite.sprite("spacer_left@2x.png");
        spSpaceLeft.setAnchorPoint(0f, 0f);
        spSpaceLeft.setPosition(0, gameViewPosY);
        // Spacers at z 0 are the lowest children of viewMain.
        viewMain.addChild(spSpaceLeft, 0);

        CCSprite spSpaceRight = CCSprite.sprite("spacer_left@2x.png");
        // Anchor (1,0) puts this sprite's right edge on the screen's right edge.
        spSpaceRight.setAnchorPoint(1f, 0f);
        spSpaceRight.setPosition(winSize.width, gameViewPosY);
        viewMain.addChild(spSpaceRight, 0);

        showWin = CCSprite.sprite("30_line20@2x.png");
        showWin.setPosition(winSize.width * 0.5f, winSize.height * 0.60f);
        // z 5 draws this above the overlays and win boxes.
        viewMain.addChild(showWin, 5);


        // Box rows are spaced by the box image height, not fHeight, so the boxes line up with the
        // symbols only when the two heights match.
        float fBoxHeight = CCSprite.sprite("box_1@2x.png").getContentSize().height;

        winBox1 = CCSprite.sprite("box_1@2x.png");
        // Top row, centered 2.5 box heights above gameViewPosY. Together the rows cover a window
        // three boxes tall, and each x is the reel's left edge plus half a symbol, which is the
        // reel's center.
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
        // Middle row, 1.5 box heights up.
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
        // Bottom row, half a box height up, resting on gameViewPosY.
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



        // At z 0, viewMain stays below the loading view, which is added at z 100.
        this.addChild(viewMain, 0);
        viewMain.setPosition(0f, 0f);
    }

    //Switch to the main menu layer
    public void launchGame(float dt){
        //remove Schedule
        unschedule("launchGame");

        // The unschedule above makes this a one-shot callback; the name given there must match the
        // name this method was scheduled under. dt is unused.
        Macros.REPLACE_LAYER(this, new MainMenuLayer());

    }

    //Create loading view with Loading image
    void createLoadingView(){
        // Full-screen transparent container for the loading image.
        viewLoading = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite spBack = CCSprite.sprite("loading@2x.png");
        spBack.setPosition(winSize.width / 2, winSize.height / 2);
        viewLoading.addChild(spBack);

        this.addChild(viewLoading, 100);
        // Moving the lower-left corner to (width, height) puts the whole layer off screen at the
        // upper right, so it stays hidden until moved back to the origin.
        viewLoading.setPosition(winSize.width, winSize.height);
    }

    /**
     * Fills m_aLine with the line images for the chosen line count and m_aWinBox with box_1 to
     * box_30. m_aLine needs room for 30 entries in the 30-line case, and m_aWinBox always needs
     * 30.
     */
    void loadImages(){
        int iGameLines = SharedPref.getIntValue("game_lines", 0);
        String strName;

        // Only a stored value of exactly 30 selects the 30-line set. Any other value, including
        // the default 0 when unset, selects 20 lines.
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

        for (int i = 0; i < 30; i++)
        {
            strName = String.format("box_%d@2x.png", i + 1);
            m_aWinBox[i] = CCSprite.sprite(strName);
        }
    }



}

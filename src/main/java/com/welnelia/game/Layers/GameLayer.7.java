package com.welnelia.game.Layers;
import com.welnelia.arcadiaslots.R;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;

/*
 * Slot game screen.
 */
public class GameLayer extends CCLayer {

	private CCLabel lblAlert1;
	private CCLabel lblAlert2;
	private CCLabel lblAlert3;

	
	private CCLabel lblAutoSpin;
	
	private ArrayList<String> showWinData;

	private CCColorLayer viewBigWin;

	private CCColorLayer viewBonusWin;


	int totalWinAmount;
	int wonCounter;
	int betAmount; 
	int linesToSpin; 
	boolean won;
	private CCLabel optionWon;
	private CCLabel optionXP;
	private CCLabel optionLvl;
	boolean autoSpinStatus;
	int autoSpinAmountCounter;
	private  CCLabel displayCoins; 
	
	int chkBonus;
	boolean bonusDoubleStatus;

	private CCColorLayer viewLevelUp;

	CCLabel lblLevelUp1; 
	CCLabel lblLevelUp2;
	CCLabel lblLevelUpLevel;
	int showWinItems;
	boolean showWinStatus;
	private CCLabel lblSpin;
	public boolean kBonus;
	boolean spinSafe; 
	boolean defaultMessages;

	// Current stop position (1-20) of each of the five reels
	int[] rowPostion;

	private CCMenuItemImage btnHome;
	private CCMenuItemImage btnBet;
	private CCMenuItemImage btnLines;
	private CCMenuItemImage btnBetMax;
	private CCMenuItemImage btnWon;
	private CCMenuItem btnBuyCoins;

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

	/**
	 * Scores the spin that just stopped. It reads three visible cells per reel, pays up to
	 * linesToSpin paylines, awards XP and level-up coins, and starts the win, big-win and bonus
	 * displays. Every rowPostion entry must be 1-20, or the strip lookups below go out of bounds.
	 */
	private void checkIfWon() {

		ArrayList<String[]> arrWinLine = new ArrayList<String[]>();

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

		int[] localPos 			= new int[5];
		int[] localPosBefore 	= new int[5];
		int[] localPosAfter 	= new int[5];

		String[] rowCurrentWin 			= new String[5];
		String[] rowCurrentWinBefore 	= new String[5];
		String[] rowCurrentWinAfter 	= new String[5];

		int bonusCount = 0;
		totalWinAmount=0;

		// Reel i reads strip i. Bonus symbols are counted in all 15 visible cells, whether or not
		// they lie on a paid line.
		for (int i = 0; i < 5; i++) {

			localPos[i] = rowPostion[i]-1;		

			String winLine[] = arrWinLine.get(i);

			rowCurrentWin[i] = winLine[localPos[i]];					

			// Symbol one step further on the reel, wrapping to the start
			localPosBefore[i]  = rowPostion[i];		
			// A stop of 20 wraps the next-position row to strip index 0.
			if(localPosBefore[i]==20){
				localPosBefore[i] = 0;
			}
			rowCurrentWinBefore[i] = winLine[localPosBefore[i]];

			// Symbol one step back on the reel, wrapping to the end
			localPosAfter[i] = rowPostion[i]-2;
			// A stop of 1 wraps the previous-position row to strip index 19.
			if(localPosAfter[i]==-1){
				localPosAfter[i] = 19;
			}			
			rowCurrentWinAfter[i] = winLine[localPosAfter[i]];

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

		ArrayList<String> payout = new ArrayList<String>(9);
		String strName[] = {"J", "Q", "K", "A", "Star", "Diamond","Lemon", "7", "Bonus"};
		for (int i = 0; i < 9; i++) {
			payout.add(strName[i]);
		}

		// Each table is indexed in the same order as strName, and each value is a multiplier of
		// the bet. Example: three Diamonds pay 100, and five pay 400. Bonus sits at index 8 with 0
		// in every table, so a Bonus run adds nothing to the total but is still recorded in
		// showWinData.
		int no2[] = {2, 4, 0, 0, 10, 0, 0, 0, 0};
		int no3[] = {4, 8, 5, 10, 30, 100, 20, 25, 0};

		int[] payout_2 = no2;
		int[] payout_3 = no3;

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

		for (int i = 0; i < 30; i++) {

			strRow1 = "";
			strRow2 = "";
			strRow3 = "";
			strRow4 = "";
			strRow5 = "";
			
			// Only the first linesToSpin patterns are scored. Values above 30 add nothing.
			if(linesToSpin>i){		

				// Case 0 is the middle row, case 1 the row at the next strip position and case 2
				// the row at the previous one. The other cases zigzag between the three rows.
				switch (i) {

				case 0:

					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];

					break;
				case 1:

					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];

					break;
				case 2:

					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinAfter[4];

					break;

				case 3:

					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 4:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 5:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 6:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 7:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 8:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 9:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 10:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 11:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 12:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 13:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 14:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 15:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 16:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWin[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWin[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 17:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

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

				case 20:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 21:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 22:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 23:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 24:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

				case 25:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 26:
					strRow1 = rowCurrentWin[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWin[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWin[4];
					break;

				case 27:
					strRow1 = rowCurrentWinAfter[0];
					strRow2 = rowCurrentWinAfter[1];
					strRow3 = rowCurrentWinAfter[2];
					strRow4 = rowCurrentWinAfter[3];
					strRow5 = rowCurrentWinBefore[4];
					break;

				case 28:
					strRow1 = rowCurrentWinBefore[0];
					strRow2 = rowCurrentWinBefore[1];
					strRow3 = rowCurrentWinBefore[2];
					strRow4 = rowCurrentWinBefore[3];
					strRow5 = rowCurrentWinAfter[4];
					break;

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

				// A run is counted from reel 1. Only reels 2-5 can stand in as Wild, so strRow1
				// must hold a real symbol for the indexOf lookup. The 5-, 4- and 3-reel checks are
				// tried in that order, so each line is paid once, at its longest run.
				if (((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
						&& 
						((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))
						&&
						((strRow1.contentEquals(strRow4)) || (strRow4.contentEquals("Wild")))
						&&
						((strRow1.contentEquals(strRow5)) || (strRow5.contentEquals("Wild")))
						) 
				{

					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_5[grabCoins];
					// Each entry is "line,count" with a 1-based line number. For example, "7,3"
					// means a 3-symbol run on the seventh pattern.
					showWinData.add(String.format("%d,5",i+1));
					totalWinAmount += winAmount;

				} else if (
						(((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
								&& 
								((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))
								&&
								((strRow1.contentEquals(strRow4)) || (strRow4.contentEquals("Wild")))) ) 
				{

					grabCoins = payout.indexOf(strRow1);
					winAmount = payout_4[grabCoins];
					showWinData.add(String.format("%d,4",i+1));
					totalWinAmount += winAmount;

				} else if (
						(((strRow1.contentEquals(strRow2)) || (strRow2.contentEquals("Wild"))) 
								&& 
								((strRow1.contentEquals(strRow3)) || (strRow3.contentEquals("Wild")))) ) 
				{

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
			// The multiplier is applied once, to the sum over all lines. Example: three Diamonds
			// (100) plus a J pair (2) at bet 5 gives 510.
			totalWinAmount = totalWinAmount*betAmount;
			optionWon.setString(String.format("%d",totalWinAmount));
			lblAlert1.setString(String.format("Last Win %d Coins",totalWinAmount));

		}

		int XP = SharedPref.getIntValue("exp", 0);
		// Integer division, so betAmount must be non-zero even when nothing was won. Example: a
		// total of 510 at bet 5 gives 102 / 6 = 17, plus 5, adding 22 XP.
		XP = XP  + (totalWinAmount /betAmount/6 ) + 5;

		XP += (chkBonus * 2);

		SharedPref.putValue("exp", XP);

		optionXP.setString(String.format("%d",XP));


		// The stored level is compared before optionLvl is overwritten further down, so moving
		// that update above this check would stop the level-up screen from appearing. The popup
		// shows only when the level rises by exactly one. returnLevel must return a numeric
		// string.
		if (Integer.valueOf(optionLvl.getString())+1 == Integer.valueOf(returnLevel(XP))) {

			// Reaching a new level stops auto spin and puts the labels back to their idle text.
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

			viewLevelUp.setPosition(0,0);

			int cLevel = Integer.valueOf(returnLevel(XP));
			
			// The coin reward is 50 per level.
			int giveCoins = Integer.valueOf(returnLevel(XP));
			giveCoins = giveCoins * 50;
			if(giveCoins > 1000){
				giveCoins=1000;
			}
			// Added after optionWon was set, so the Won label leaves the level-up coins out, but
			// manageWin receives them. Example: level 12 gives 600 coins; level 20 and above is
			// capped at 1000.
			totalWinAmount = totalWinAmount + giveCoins;
			
			String unlockedItem = MainMenuLayer.isLevelUnlocked(cLevel);
			
			// isLevelUnlocked returns "NO" when nothing new opens at this level. Otherwise its
			// text is shown on the popup.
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
		
		// Only called for a non-zero total, which may include the level-up coins.
		if(totalWinAmount!=0){
			manageWin(totalWinAmount);
		}	

		// The bet, line and menu buttons are re-enabled once scoring is done.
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

		optionLvl.setString(returnLevel(XP));

		sortLevelBar();

		if(showWinData.size()>0){
			won = true;
		} else {
			won = false;
		}

		if(won){
			wonCounter = 0;
			schedule( "removeBigWin", 3);
			// Sound plays only when the "sound" preference is true. It defaults to off.
			if(SharedPref.getBooleanValue("sound", false)){
				SoundManager.sharedSoundManager().playEffect(R.raw.won);
			}
			if(SharedPref.getBooleanValue("sound", false)){
			}


			showWinItems = showWinData.size();

			// The first win line is drawn at once, then the lines rotate every 0.6 s. The flag
			// keeps a later win from scheduling a second cycle.
			if(!showWinStatus){
				addShowWinLines(0);
				schedule("addShowWinLines", 0.6f);
			}

			showWinStatus = true;

		}

		if(displayCoins.getString().contentEquals("0")){
		}

		// The bonus round and the big-win banner are both checked only when kBonus is set.
		if(kBonus){
			// Three or more Bonus cells anywhere on screen trigger the bonus round. This also ends
			// auto spin.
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

				viewBonusWin.setPosition(0, 0);

				schedule( "removeBigWin", 1.5f);
				if(won){
					bonusDoubleStatus = true;
					// The line win is saved so the bonus screen can read it, and bonusDoubleStatus
					// marks that it exists.
					SharedPref.putValue("lastWin", totalWinAmount);
				}

				schedule( "pushBonus", 1.4f);

			} else {
				// The big-win banner needs more than 99 times the bet. Example: at bet 5 the total
				// must exceed 495.
				if(totalWinAmount>(betAmount*99)){
					viewBigWin.setPosition(0, 0);

					schedule( "removeBigWin", 2.0f);
				}
			}
		}

		spinSafe = true;

		// With three or more Bonus cells the buttons are not re-enabled here, even when kBonus is
		// off.
		if(bonusCount<3){
			enableButtons();
		}

	}

}

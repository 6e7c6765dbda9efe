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
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * Layer for the slot screen. It charges each spin, picks where each of five 20-symbol reels stops,
 * and shows the level bar from stored xp.
 */
public class GameLayer extends CCLayer {

	private CCLabel displayCoins;

    private CCLabel optionWon;

    private CCLabel lblAutoSpin;
	private CCLabel lblAlert3;

    private CCMenuItemImage btnHome;
    private CCMenuItemImage btnBet;
    private CCMenuItemImage btnLines;
	private CCMenuItemImage btnBetMax;
	private CCMenuItemImage btnWon;
    private CCMenuItem btnBuyCoins;
    private CCSprite showWin;
	private CCSprite showLevel;

	private CCColorLayer viewAutoSpinMenu;

	private CCColorLayer viewBigWin;
    private CCColorLayer viewBonusWin;
 	public static CCColorLayer viewMoreCoins;

    private CCSprite m_spNull;

	private CGSize winSize;

	private ArrayList<String> showWinData;
	int showWinItemsCounter;
	boolean showWinStatus;

	int autoSpinAmountCounter;
	boolean autoSpinStatusMenu;
	boolean play;

	boolean holdStatus;
	boolean nudgeStatus;
	int nudgeCounter;

	int betAmount;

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

	int linesToSpin;

	int[] moveRowAmount;
	int[] moveRowCounter;
	int[] rowPostion;
	/**
	 * Returns a random index into this reel's 20-symbol strip whose symbol equals spinTo. The name
	 * must appear in the strip: if it does not, arrValue is empty and the modulo by its size
	 * throws ArithmeticException.
	 */
	private int spinMoveToRow1(String spinTo) {
		// This strip holds no Bonus or Wild, so setSpinTo never asks reel 1 for either one.
		String row1[] = { "Star", "A", "Lemon", "Diamond", "Q", "Lemon", "J", "K", "K", "Q", "Star", "Lemon", "J", "A",
				"Star", "Diamond", "7", "J", "J", "7" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row1.length; i++) {
			if (row1[i].equals(spinTo)) {
				arrValue.add(Integer.valueOf(counter));
			}
			counter++;
		}

		int randRow;
		do{
			randRow = (int) (Math.random() * 100) % arrValue.size();
		}while(false);
		randRow = arrValue.get(randRow).intValue();
		return randRow;
	}

	private int spinMoveToRow2(String spinTo) {
		String row2[] = { "Lemon", "J", "Q", "K", "Diamond", "7", "Wild", "K", "Star", "7", "Bonus", "A", "Diamond",
				"J", "Lemon", "Q", "Star", "K", "Star", "J" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row2.length; i++) {
			if (row2[i].equals(spinTo)) {
				arrValue.add(Integer.valueOf(counter));
			}
			counter++;
		}

		int randRow;
		do{
			randRow = (int) (Math.random() * 100) % arrValue.size();
		}while(false);
		randRow = arrValue.get(randRow).intValue();
		return randRow;
	}

	private int spinMoveToRow3(String spinTo) {
		String row3[] = { "Lemon", "Diamond", "K", "Q", "A", "K", "7", "Lemon", "J", "7", "Star", "A", "Bonus",
				"Diamond", "Q", "Lemon", "J", "K", "Wild", "J" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row3.length; i++) {
			if (row3[i].equals(spinTo)) {
				arrValue.add(Integer.valueOf(counter));
			}
			counter++;
		}

		int randRow;
		do{
			randRow = (int) (Math.random() * 100) % arrValue.size();
		}while(false);
		randRow = arrValue.get(randRow).intValue();
		return randRow;
	}

	private int spinMoveToRow4(String spinTo) {
		String row4[] = { "Star", "Wild", "J", "A", "Bonus", "Diamond", "7", "J", "Star", "J", "Bonus", "Diamond", "K",
				"Q", "A", "K", "7", "Lemon", "K", "Q" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row4.length; i++) {
			if (row4[i].equals(spinTo)) {
				arrValue.add(Integer.valueOf(counter));
			}
			counter++;
		}

		int randRow;
		do{
			randRow = (int) (Math.random() * 100) % arrValue.size();
		}while(false);
		randRow = arrValue.get(randRow).intValue();
		return randRow;
	}

	private int spinMoveToRow5(String spinTo) {
		String row5[] = { "Bonus", "A", "Diamond", "J", "Lemon", "Q", "Star", "K", "Star", "Wild", "Lemon", "J", "Q",
				"K", "Diamond", "7", "A", "Bonus", "Star", "7" };

		int counter = 0;
		ArrayList<Integer> arrValue = new ArrayList<Integer>();
		for (int i = 0; i < row5.length; i++) {
			if (row5[i].equals(spinTo)) {
				arrValue.add(Integer.valueOf(counter));
			}
			counter++;
		}

		int randRow;
		do{
			randRow = (int) (Math.random() * 100) % arrValue.size();
		}while(false);
		randRow = arrValue.get(randRow).intValue();
		return randRow;
	}

	/**
	 * Sets how far each reel must move to stop on the chosen symbol. Its inputs are symbol names,
	 * "random" or "diff".
	 */
	private void setSpinTo(String spinTo1, String spinTo2, String spinTo3, String spinTo4, String spinTo5) {

		if (SharedPref.getBooleanValue("sound", false))
			SoundManager.sharedSoundManager().playEffect(R.raw.spin4);

		// If any one reel asks for "diff", all five inputs are replaced. The values "random" and
		// "diff" are matched with contains; any other string is used as an exact symbol name.
		if (spinTo1.contains("diff") || spinTo2.contains("diff") || spinTo3.contains("diff") || spinTo4.contains("diff")
				|| spinTo5.contains("diff")) {
			// first three reels get three different symbols
			ArrayList<String> tmpRow2 = new ArrayList<String>();
			ArrayList<String> tmpRow3 = new ArrayList<String>();

			// J and Wild are left out, so reels 2 and 3 never land on them in this branch.
			String strTmpRow2[] = { "A", "K", "Q", "7", "Bonus", "Diamond", "Lemon", "Star" };

			for (int i = 0; i < strTmpRow2.length; i++) {
				tmpRow2.add(strTmpRow2[i]);
				tmpRow3.add(strTmpRow2[i]);
			}

			int ranVal = (int) ((Math.random() * 100));
			ranVal = ranVal % 8;

			// Values 4 and 8..9 both give J, so reel 1 can draw any of eight symbols but never
			// Bonus or Wild.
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

			// Removing reel 1's symbol from both lists, and then reel 2's from the third list,
			// keeps the first three reels distinct. If reel 1 drew J, nothing is removed, and
			// since J is not in these lists the three reels still differ.
			tmpRow2.remove(spinTo1);
			tmpRow3.remove(spinTo1);

			ranVal = (int) ((Math.random() * 100)%tmpRow2.size());
			spinTo2 = tmpRow2.get(ranVal);
			tmpRow3.remove(spinTo2);

			ranVal = (int) ((Math.random() * 100)%(tmpRow3.size()));
			spinTo3 = tmpRow3.get(ranVal);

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

				double d = (Math.random() * 100);
				int ranVal = (int) d;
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

				double d = (Math.random() * 100);
				int ranVal = (int) d;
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

				double d = (Math.random() * 100);
				int ranVal = (int) d;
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

				double d = (Math.random() * 100);
				int ranVal = (int) d;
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

				double d = (Math.random() * 100);
				int ranVal = (int) d;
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

		// Each reel's step counter is reset so a new spin counts from zero.
		moveRowAmount[0] = 0;
        moveRowCounter[0] = 0;

		// The steps are the target index plus one, plus the steps left to wrap past 20. Example:
		// rowPostion 5 and target index 3 give (3 + 1) + 15 = 19 steps, stored as 190 at ten units
		// per step.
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

	private void sortLevelBar() {
		int currentExp = 0;

		currentExp = SharedPref.getIntValue("exp", 0);

		// level n is reached at 25 * n * (n - 1) xp
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		String tmpStr = String.format("%.2f", levelBar);

		int decLevel = 0;

		// The two digits after '.' pick the bar image in steps of ten: 56 selects level_6. If the
		// text has no '.', decLevel stays 0 and the first image is shown.
		for (int i = 0; i < tmpStr.length(); i++) {
			if (tmpStr.charAt(i) == '.') {
				tmpStr = tmpStr.substring(i + 1);
				decLevel = Integer.valueOf(tmpStr);
				break;

			}
		}

		CCSprite levelTmp;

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

		showLevel.setTexture(levelTmp.getTexture());

		decLevel = (int) Math.floor(levelBar);

		// calculate xp for next level
		decLevel = decLevel + 1;

		// Example: at level 2, the next level is 3, which needs 3 * 25 * 3 - 75 = 150 xp. With 100
		// xp, 50 remain.
		int xpForNext = decLevel * 25 * decLevel - (25 * decLevel);

		// calculate remaining xp for next level
		int remainingXp = xpForNext - currentExp;

		lblAlert3.setString(String.format("%d XP for Next Level", remainingXp));
	}

	/**
	 * Returns the whole level only. 0 xp gives sqrt(625) = 25, so (25 + 25) / 50 = level 1, and 49
	 * xp still gives level 1 (1.98).
	 */
	private String returnLevel(int currentExp) {
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		int decLevel = (int) Math.floor(levelBar);

		return String.format("%d", decLevel);

	}

	/**
	 * Returns the two hundredths digits as text, for example "56" for 100 xp. The result relies on
	 * the formatted number containing '.'.
	 */
	private String returnExp(int currentExp) {
		float levelBar = (25.0f + (float) Math.sqrt(currentExp * 100 + 625)) / 50.0f;

		String[] x = String.format("%.2f", levelBar).split("\\.");
		String result = x[1];

		return result;

	}

	private void showAppLovinAd() {
	}

	private void spin() {

		hideLevel("");
		hidePayTable("");

		// An open auto spin menu is moved offscreen and its label reset before the spin starts.
		if (autoSpinStatusMenu) {
			viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
			autoSpinStatusMenu = false;
			lblAutoSpin.setString("Auto Spin");
		}

		if (play) {

			// CHECK COINS AMOUNT
			int currentCoins = SharedPref.getIntValue("coins", 0);
			int countBet = linesToSpin * betAmount;

			// Both cases, a negative balance and too few coins for lines times bet, show the buy
			// coins view and stop auto spin by zeroing its counter; no coins are taken.
			if (currentCoins < 0) {
				viewMoreCoins.setPosition(0, 0);
				autoSpinAmountCounter = 0;
			} else if ((currentCoins - countBet) < 0) {
				viewMoreCoins.setPosition(0, 0);
				autoSpinAmountCounter = 0;
			} else {
				// DISABLE ALL BUTTONS ONCE SPIN START
				btnHome.setIsEnabled(false);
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

				// The bet is taken and added to the "bet" total before setSpinTo runs, so the win
				// ratio check below already counts this spin's stake.
				currentCoins = currentCoins - countBet;
				SharedPref.putValue("coins", currentCoins);
				displayCoins.setString(String.format("%d", currentCoins));

				int currentBet = SharedPref.getIntValue("bet", 0);
				currentBet = currentBet + countBet;
				SharedPref.putValue("bet", currentBet);

				int currentSpins = SharedPref.getIntValue("spins", 0);
				currentSpins = currentSpins + 1;
				SharedPref.putValue("spins", currentSpins);

				// Total winnings are read here for the payout ratio check further down.
				int currentWon = SharedPref.getIntValue("won", 0);
                 setWinBoxNull();
				// Setting the position to the window width and height places these overlays
				// offscreen.
				viewBigWin.setPosition(winSize.width, winSize.height);
                 viewBonusWin.setPosition(winSize.width, winSize.height);

				nudgeCounter = 0;
				optionWon.setString("0");

				showWinItemsCounter = 1;
				showWinData.clear();
				showWin.setTexture(m_spNull.getTexture());
				
				holdStatus = false;
				nudgeStatus = false;

				// Any win line display still cycling from the last spin is stopped before the new
				// result is chosen.
				if (showWinStatus) {
					unschedule("addShowWinLines");
					showWinStatus = false;
				}

				int ranVal = (int) ((Math.random() * 100)%10);

				// once total winnings pass 90% of total bets, mostly force a losing spin
				if (currentWon > (currentBet * 0.9f)) {
					// A value of 3 from 0..9 lets about one spin in ten stay fully random even
					// past the threshold.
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

				// rowPostion is moved to the final stop here, before moveRow is scheduled, so
				// while the reels animate it already holds where they will land.
				for (int i = 0; i < 5; i++) {

					// This divides out the factor of ten from setSpinTo. Old position plus steps
					// is always target index + 21, so one subtraction of 20 leaves rowPostion at
					// target index + 1, within 1..20. Example: 5 + 19 = 24, which becomes 4.
					int spins = moveRowAmount[i] / 10;
					rowPostion[i] = rowPostion[i] + spins;

					if (rowPostion[i] > 20) {
						rowPostion[i] = rowPostion[i] - 20;
					}

				}

				schedule("moveRow", 0.005f);

			}

		}

	}
}

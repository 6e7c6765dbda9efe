package com.welnelia.game.Layers;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

/**
 * Layer that steps through a list of win entries, one per call to addShowWinLines. For each entry
 * it shows that line's graphic in showWin and paints the boxes the line passes through with the
 * line's own box texture.
 */
public class GameLayer extends CCLayer {
    private CCSprite showWin;
    /**
     * Indexed by line number minus one. Element line-1 supplies the texture painted onto every box
     * that line covers, so the array needs at least as many elements as the highest line number in
     * showWinData.
     */
    private CCSprite m_aWinBox[];
    /**
     * Uses the same indexing as m_aWinBox: element line-1 supplies the texture copied into
     * showWin. Both arrays must cover every line number that can appear in showWinData.
     */
    private CCSprite m_aLine[];

    /**
     * The branches in addShowWinLines treat these fifteen boxes as three rows of five. Below, row
     * A is winBox1-5, row B is winBox6-10 and row C is winBox11-15. Column k holds winBoxk,
     * winBox(k+5) and winBox(k+10), and every line takes exactly one box from each column, in
     * column order.
     */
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

    /**
     * Number of entries to cycle through. 0 turns addShowWinLines into a no-op. It must not exceed
     * showWinData.size(), because the counter runs up to this value and is used as a 1-based index
     * into the list.
     */
    int showWinItems;
    /**
     * 1-based position of the entry shown on the next call. 0 means no entry is shown even when
     * showWinItems is non-zero. Once it is at least 1, addShowWinLines keeps it within
     * 1..showWinItems, as long as it started inside that range.
     */
    int showWinItemsCounter;
    /**
     * Each element is "line,winCount"; for example "4,3" means line 4 with its first three columns
     * painted. Fields after the second are ignored. Fewer than two fields throws
     * ArrayIndexOutOfBoundsException, and non-numeric fields throw NumberFormatException.
     */
    private ArrayList<String> showWinData;

    /**
     * Shows one entry per call and moves to the next, wrapping after the last, so repeated calls
     * cycle through every entry. dt is never read; how long each entry stays up depends only on
     * how often this is called.
     */
    public void addShowWinLines(float dt)
    {
        if (showWinItems != 0)
        {
            // Runs on every call that has items, before this entry's boxes are painted. The
            // branches below only set textures and never restore one, so boxes painted for the
            // previous entry keep that texture unless this call resets them.
            setWinBoxNull();

            // Counter 0 is an idle state: nothing is painted and the counter is not advanced. It
            // has to be set to 1 elsewhere before cycling starts.
            if (showWinItemsCounter !=0)
            {
                // The counter is 1-based, so entry 1 is list index 0. Here it must lie between 1
                // and showWinData.size(), or get throws IndexOutOfBoundsException.
                String[] winItem = showWinData.get(showWinItemsCounter -1).split(",");
                // Integer.valueOf accepts only the bare decimal text. A space around the comma, as
                // in "4, 3", makes that field throw NumberFormatException.
                int line = Integer.valueOf(winItem[0]);
                int winCount = Integer.valueOf(winItem[1]);
                // line must be at least 1 and within both m_aLine and m_aWinBox. A line of 0 gives
                // index -1 and throws here, before showWin or any box changes.
                CCSprite spShowWin = m_aLine[line-1];
                // showWin takes the line's texture even when winCount is outside 2..5 or the line
                // number has no branch below. In those cases the line graphic changes while no box
                // is painted.
                showWin.setTexture(spShowWin.getTexture());

                // The wrap is checked before incrementing, so the counter visits 1..showWinItems;
                // with showWinItems 3 it goes 1, 2, 3, 1, 2 and so on. A counter already above
                // showWinItems never equals it again and keeps growing past the end of the list.
                if (showWinItems == showWinItemsCounter)
                {
                    showWinItemsCounter = 1;
                }
                else
                {
                    // Advancing here only affects the next call. line and winCount were already
                    // read, so this call still paints the entry it parsed.
                    showWinItemsCounter++;
                }

                //套路有机会可以换成一个array
                CCSprite spWinBox = m_aWinBox[line-1];

                // Each branch lists the line's five boxes in column order, and winCount n paints
                // the first n of them from the left column. winCount 1, 0, negative or above 5
                // paints no box, and a line number above 30 matches no branch. Example: "4,3"
                // paints winBox1, winBox7 and winBox13.
                if (line == 1)
                {
                    // Line 1 stays in row B across all five columns.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 2)
                {
                    // Line 2 stays in row A across all five columns.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 3)
                {
                    // Line 3 stays in row C across all five columns.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 4)
                {
                    // Line 4 rows by column: A, B, C, B, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 5)
                {
                    // Line 5 rows by column: C, B, A, B, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 6)
                {
                    // Line 6 rows by column: B, A, A, A, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 7)
                {
                    // Line 7 rows by column: B, C, C, C, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 8)
                {
                    // Line 8 rows by column: A, A, B, C, C.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 9)
                {
                    // Line 9 rows by column: C, C, B, A, A.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 10)
                {
                    // Line 10 rows by column: B, A, B, C, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 11)
                {
                    // Line 11 rows by column: B, C, B, A, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 12)
                {
                    // Line 12 rows by column: A, B, B, B, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 13)
                {
                    // Line 13 rows by column: C, B, B, B, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 14)
                {
                    // Line 14 rows by column: A, B, A, B, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 15)
                {
                    // Line 15 rows by column: C, B, C, B, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 16)
                {
                    // Line 16 rows by column: B, B, A, B, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 17)
                {
                    // Line 17 rows by column: B, B, C, B, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox9.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox7.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 18)
                {
                    // Line 18 rows by column: A, A, B, A, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 19)
                {
                    // Line 19 rows by column: C, C, B, C, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 20)
                {
                    // Line 20 rows by column: B, C, A, C, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 21)
                {
                    // Line 21 rows by column: B, A, C, A, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 22)
                {
                    // Line 22 rows by column: A, C, A, C, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 23)
                {
                    // Line 23 rows by column: C, A, C, A, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 24)
                {
                    // Line 24 rows by column: A, C, C, C, A.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 25)
                {
                    // Line 25 rows by column: C, A, A, A, C.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 26)
                {
                    // Line 26 rows by column: B, A, B, A, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 27)
                {
                    // Line 27 rows by column: B, C, B, C, B.
                    if (winCount == 5)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox10.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox8.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox6.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 28)
                {
                    // Line 28 rows by column: C, C, C, C, A. For winCount 2 to 4 it paints the
                    // same boxes as line 3, differing only in texture.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                        winBox14.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                        winBox13.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox12.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 29)
                {
                    // Line 29 rows by column: A, A, A, A, C. For winCount 2 to 4 it paints the
                    // same boxes as line 2, differing only in texture.
                    if (winCount == 5)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox15.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox1.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
                else if (line == 30)
                {
                    // Line 30 rows by column: C, A, A, A, A. It differs from line 2 only in the
                    // first column.
                    if (winCount == 5)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                        winBox5.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 4)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                        winBox4.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 3)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                        winBox3.setTexture(spWinBox.getTexture());
                    }
                    else if (winCount == 2)
                    {
                        winBox11.setTexture(spWinBox.getTexture());
                        winBox2.setTexture(spWinBox.getTexture());
                    }
                }
            }
        }
    }

}

/*
 * Adds the waste's fan offset to the table sizes; cards 40 wide give round(13.33) = 13.
 */
package solitaire.classic.size;

import solitaire.classic.util.MathUtils;

public class SolitaireSizeManager extends SizeManager {

    /**
     * How far each fanned waste card stands right of the one below it: a third of a card.
     */
    public int getWasteCardOffsetX() {
        return MathUtils.divideAndRound(getCardWidth(), 3);
    }
}

/*
 * Derives every card measure from the view width alone; all of them are zero until setViewWidth
 * runs.
 */
package solitaire.classic.size;

import solitaire.classic.util.MathUtils;

/**
 * Card sizes, following the width of the view: seven columns across it, each one card wide with
 * a hint border on either side.
 */
public class SizeManager {
    private int cardWidth;
    private int cardHeight;
    private int cardVisibleSpacing;
    private int hintBorder;

    public void setViewWidth(int width) {
        // Width 320 gives a border of ceil(2.29) = 3, a card of round(45.71) - 6 = 40, height 60
        // and spacing 12. Height must follow width, and spacing must follow height.
        hintBorder = MathUtils.divideAndCeil(width, 140);
        cardWidth = MathUtils.divideAndRound(width, 7) - 2 * hintBorder;
        cardHeight = MathUtils.divideAndRound(cardWidth * 3, 2);
        cardVisibleSpacing = MathUtils.divideAndRound(cardHeight, 5);
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public int getCardVisibleSpacing() {
        return cardVisibleSpacing;
    }

    public int getHintBorder() {
        return hintBorder;
    }
}

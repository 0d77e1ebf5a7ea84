/*
 * Lays out the waste pile so that at most the top three cards are fanned to the right and all
 * older cards sit stacked at the stack's left edge. getCardPosition, getWidth, moveCount and draw
 * all work from the same cap of three and the same horizontal offset. moveCount turns a touch
 * point into a number of cards counted from the top. Each layout or removal change re-animates the
 * cards toward their new slots.
 */
package solitaire.classic.stack;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.FloatMath;

import java.util.ListIterator;

import solitaire.classic.animation.Animation;
import solitaire.classic.game.Card;
import solitaire.classic.game.CardGroup;
import solitaire.classic.size.SolitaireSizeManager;

public class WasteStack extends CardStack {

    @Override
    public void add(Card card) {
        super.add(card);
        // A card placed on the waste through this method is always turned face up.
        card.unhide();
    }

    @Override
    public void addAndAnimate(CardGroup cards, int effect) {
        add(cards);
        // Every card is animated, not just the new ones, because adding can push older cards out
        // of the fan and onto the left edge.
        for(Card card : this.cards) {
            card.animate(effect);
        }
    }

    @Override
    public boolean remove(int count) {
        super.remove(count);
        for(Card card : cards) {
            card.animate(Animation.LINEAR);
        }
        return false;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        for(Card card : cards)
            if(card.isAttatched())
                card.setPosition(getCardPosition(card.getIndex()));
    }

    @Override
    public float getWidth() {
        // Example: with five cards, card width w and offset o, only three are fanned, so the width
        // is w + 2o; with one card it is just w.
        return cards.size() == 0 ? 0 :
            game.getSizeManager().getCardWidth()
                    + (Math.min(DISPLAY_COUNT, cards.size()) - 1) * getWasteCardOffsetX();
    }

    protected float getWasteCardOffsetX() {
        return ((SolitaireSizeManager) game.getSizeManager()).getWasteCardOffsetX();
    }

    @Override
    public int moveCount(float x, float y) {
        // d is the distance from the touch to the right edge. Example: card width 100, offset 20
        // and d = 130 give ceil(30/20) + 1 = 3 cards.
        float d = this.x + getWidth() - x;
        float cardWidth = game.getSizeManager().getCardWidth();
        return d <= cardWidth ? 1 : (int) FloatMath.ceil((d - cardWidth) / getWasteCardOffsetX()) + 1;
    }

    @Override
    public PointF getCardPosition(int index) {
        // i is the index of the first fanned card. Example: with 5 cards, i = 2, so indexes 0 and
        // 1 sit at x and index 4 sits at x + 2 * offset.
        int i = Math.max(0, cards.size() - DISPLAY_COUNT);
        return new PointF(
                index < i ? x : x + (index - i) * getWasteCardOffsetX(),
                y
        );
    }

    @Override
    public void draw(Canvas canvas) {
        if (cards.size() > 0) {
            boolean drawed = false;
            // Counts i down from the number shown, so cards are painted oldest first and left to
            // right, and the newest ends up on top.
            for(int i = Math.min(DISPLAY_COUNT, cards.size()), offset = 0; i > 0; i--, offset++) {
                Card card = cards.get(cards.size() - i);
                if (card.isAttatched()) {
                    card.draw(canvas, x + offset * getWasteCardOffsetX(), y);
                    drawed = true;
                }
            }
            if (!drawed) //none of the visible cards is attached: draw the topmost attached one
                for(ListIterator<Card> i = cards.listIterator(cards.size()); i.hasPrevious(); ) {
                    Card card = i.previous();
                    if (card.isAttatched()) {
                        card.draw(canvas, x, y);
                        return;
                    }
                }
        }
    }

    /**
     * The most cards fanned and drawn at once; it feeds getWidth, getCardPosition and draw.
     */
    private static final int DISPLAY_COUNT = 3;
}

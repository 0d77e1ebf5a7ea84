/*
 * A run of cards that are moved and drawn together. setPosition fans them downward by the visible
 * spacing, and the bounding rectangle follows from the first card's position, the card width and
 * that spacing. The stack, position and animation all come from the first card, so a group must
 * not be empty.
 */
package solitaire.classic.game;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import solitaire.classic.Drawable;
import solitaire.classic.size.SizeManager;
import solitaire.classic.stack.CardStack;

public class CardGroup implements Iterable<Card>, Drawable {
    private Game game;
    private List<Card> cards;

    public static CardGroup create(Game game, List<Card> cards) {
        CardGroup g = new CardGroup(game);
        // The list is copied, so later changes to the caller's list do not alter the group.
        g.cards = new ArrayList(cards);
        return g;
    }

    public static CardGroup create(Game game, Card card) {
        CardGroup g = new CardGroup(game);
        // A single-card group uses an immutable list.
        g.cards = Collections.singletonList(card);
        return g;
    }

    private CardGroup(Game game) {
        this.game = game;
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    public int size() {
        return cards.size();
    }

    public CardStack getStack() {
        return cards.get(0).getStack();
    }

    public RectF getRectF() {
        float x1 = getX();
        float x2 = x1 + getWidth();

        float y1 = getY();
        float y2 = y1 + getHeight();

        return new RectF(x1, y1, x2, y2);
    }

    public void setPosition(float x, float y) {
        SizeManager sm = game.getSizeManager();
        for (Card card: cards) {
            card.setPosition(x, y);
            y += sm.getCardVisibleSpacing();
        }
    }

    public void draw(Canvas canvas) {
        for (Card card: cards) {
            card.draw(canvas);
        }
    }

    public Iterator<Card> iterator() {
        return cards.iterator();
    }

    public float getX() {
        return cards.get(0).getX();
    }

    public float getY() {
        return cards.get(0).getY();
    }

    public float getWidth() {
        SizeManager sm = game.getSizeManager();
        return sm.getCardWidth();
    }

    public float getHeight() {
        SizeManager sm = game.getSizeManager();
        // Example: three cards span two spacings plus one full card height.
        return ((size() - 1) * sm.getCardVisibleSpacing() + sm.getCardHeight());
    }

    public void animate(int effect) {
        CardStack stack = getStack();
        // The whole group animates through the first card's stack.
        stack.animate(this, effect);
    }
}

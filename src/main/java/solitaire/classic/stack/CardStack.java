/*
 * Base for a pile of cards at (x, y) in one Game. add() records each card's stack and index, and
 * subclasses decide slots, width and touch counts. setGame must run before anything that needs the
 * game.
 */
package solitaire.classic.stack;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import solitaire.classic.Drawable;
import solitaire.classic.game.Card;
import solitaire.classic.game.CardGroup;
import solitaire.classic.game.Game;

/**
 * A pile of cards at (x, y). It keeps each card's stack and index; the subclass lays them out.
 */
public abstract class CardStack implements Drawable {
    protected Game game;
    protected List<Card> cards = new ArrayList<Card>();
    protected float x;
    protected float y;

    public void setGame(Game game) {
        this.game = game;
    }

    public void add(Card card) {
        card.setStack(this);
        // Set before the list grows, so the index is the card's 0-based place: the first card gets
        // 0.
        card.setIndex(cards.size());
        cards.add(card);
    }

    public void add(CardGroup group) {
        // Group order becomes stack order, with the group's first card lowest.
        for (Card card : group) {
            add(card);
        }
    }

    /**
     * Takes the top count cards off.
     *
     * @return whether another card of the stack changed with it (none does here)
     */
    public boolean remove(int count) {
        // A count above the size throws from subList, and 0 removes nothing. Only the list changes
        // here, not the cards.
        cards.subList(cards.size() - count, cards.size()).clear();
        return false;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Moves each card of the group to its slot in this stack.
     */
    public void animate(CardGroup group, int effect) {
        // CardGroupTest adds the group to the stack before calling this, so each card already has
        // its stack and index.
        for (Card card : group) {
            card.animate(effect);
        }
    }

    public abstract void addAndAnimate(CardGroup cards, int effect);

    public abstract float getWidth();

    /**
     * @return how many cards from the top a touch at (x, y) takes
     */
    public abstract int moveCount(float x, float y);

    public abstract PointF getCardPosition(int index);
}

/*
 * A playing card holding its suit, rank, face-up state, screen position and place in a stack, and
 * drawing itself at that position. While an animation moves it the card is detached; attach
 * reattaches it and tells the game's animation manager to stop any unfinished animation. animate
 * decides whether to start such an animation or attach in place, using the stack's slot position
 * for the card's index.
 */
package solitaire.classic.game;

import android.graphics.Canvas;
import android.graphics.PointF;

import solitaire.classic.Drawable;
import solitaire.classic.animation.Animation;
import solitaire.classic.stack.CardStack;

public class Card implements Drawable {
    public static final int SPADES = 0;
    public static final int HEARTS = 1;
    public static final int CLUBS = 2;
    public static final int DIAMONDS = 3;
    public static final int SUITS = 4;

    public static final int BLACK = 0;
    public static final int RED = 1;

    public static final int ACE = 1;
    public static final int JACK = 11;
    public static final int QUEEN = 12;
    public static final int KING = 13;
    public static final int RANKS = 13;

    public static final int CARDS = (SUITS * RANKS);

    private Game game;
    private int suit;
    private int rank;
    private boolean visible;
    /**
     * Starts true, since a new card is not under animation.
     */
    private boolean attached = true;
    private Animation animation;

    private CardStack stack;
    /**
     * Slot within the stack, passed to the stack to look up the card's target position.
     */
    private int index;

    // x & y position
    private float x;
    private float y;

    public Card(Game game, int suit, int rank, boolean visible) {
        this.game = game;
        this.suit = suit;
        this.rank = rank;
        this.visible = visible;
    }

    public Card(Game game, int suit, int rank) {
        this(game, suit, rank, true);
    }

    public int getSuit() {
        return suit;
    }

    public boolean sameSuit(Card card) {
        return suit == card.suit;
    }

    public int getColor() {
        // The low bit of the suit gives the color: spades 0 and clubs 2 are BLACK, hearts 1 and
        // diamonds 3 are RED.
        return suit & 1;
    }

    public boolean diffColor(Card card) {
        return getColor() != card.getColor();
    }

    public int getRank() {
        return rank;
    }

    public boolean lessRank(Card card) {
        // True only when the other card is exactly one rank higher, for example a QUEEN (12) below
        // a KING (13); by this test a KING is never below an ACE.
        return (rank + 1) == card.rank;
    }

    public boolean isVisible() {
        return visible;
    }

    public void hide() {
        visible = false;
    }

    public void unhide() {
        visible = true;
    }

    public void flip() {
        visible = !visible;
    }

    public boolean isAttatched() {
        return attached;
    }

    public void attach() {
        // Only a detached card stops its animation, so attaching a card that is already attached
        // does nothing.
        if (!attached) {
            attached = true;
            game.getAnimationManager().stopAnimation(this);
        }
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void detach() {
        attached = false;
    }

    public CardStack getStack() {
        return stack;
    }

    public void setStack(CardStack stack) {
        this.stack = stack;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(PointF p) {
        setPosition(p.x, p.y);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void animate(int effect) {
        boolean needUpdate = true;

        // With a NONE effect, or a card already at its slot, the card is attached where it is
        // without moving; otherwise the manager detaches it and moves it there.
        if (effect != Animation.NONE) {
            PointF p = stack.getCardPosition(index);
            if (!p.equals(x, y)) {
                game.getAnimationManager().animate(this, stack.getCardPosition(index), effect);
                needUpdate = false;
            }
        }

        if (needUpdate) {
            attach();
        }
    }

    public void draw(Canvas canvas) {
        if (visible) {
            canvas.drawBitmap(game.getBitmaps().getCard(this), x, y, null);
        } else {
            canvas.drawBitmap(game.getBitmaps().getCardBack(), x, y, null);
        }
    }

    public void drawForHint(Canvas canvas) {
        draw(canvas);

        int border = game.getSizeManager().getHintBorder();
        // The border bitmap is offset up and left by the border size so that it frames the card.
        canvas.drawBitmap(game.getBitmaps().getHintBorder(), x - border, y - border, null);
    }

    public void draw(Canvas canvas, float x, float y) {
        // This moves the card to the given point, and the new position remains after drawing.
        setPosition(x, y);
        draw(canvas);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public PointF getPosition() {
        // A new PointF each call, so changing it does not move the card.
        return new PointF(x, y);
    }
}

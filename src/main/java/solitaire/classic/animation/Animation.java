/*
 * Base for moving one card from a start point to an end point over frames. Subclasses advance the
 * position in nextFrame, and finish snaps the card to the end point and reattaches it.
 */
package solitaire.classic.animation;

import android.graphics.Canvas;
import android.graphics.PointF;

import solitaire.classic.Drawable;
import solitaire.classic.game.Card;

abstract public class Animation implements Drawable {
    public static final int NONE = 0;
    public static final int LINEAR = 1;
    public static final int HINT = 2;

    protected Card card;
    protected float fromX;
    protected float fromY;
    protected float toX;
    protected float toY;
    protected boolean finished;

    public Animation(Card card, PointF from, PointF to) {
        this.card = card;

        this.fromX = from.x;
        this.fromY = from.y;

        this.toX = to.x;
        this.toY = to.y;
    }

    public void finish() {
        // finished is set before attaching because Card.attach calls stopAnimation, which then
        // sees a finished animation and leaves the manager's list alone while that list may be
        // mid-iteration.
        finished = true;

        // set card position to final
        card.setPosition(toX, toY);
        card.attach();
    }

    public boolean isFinished() {
        return finished;
    }

    abstract public void nextFrame();
    
    public void draw(Canvas canvas) {
        card.draw(canvas);
    }
}

/*
 * Slides a card in a straight line to its target in ten equal steps, and on the eleventh frame
 * finishes, which snaps the card there and reattaches it.
 */
package solitaire.classic.animation;

import android.graphics.PointF;

import solitaire.classic.game.Card;

public class LinearAnimation extends Animation {
    private static final int FRAMES = 10;

    private float distX = (toX - fromX) / FRAMES;
    private float distY = (toY - fromY) / FRAMES;
    private int frame = 0;

    public LinearAnimation(Card card, PointF from, PointF to) {
        super(card, from, to);
    }

    public void nextFrame() {
        // At frame 10 the position is from plus ten steps, which equals the target.
        frame++;
        if (frame > FRAMES) {
            finish();
        } else {
            card.setPosition(fromX + distX * frame,
                             fromY + distY * frame);
        }
    }
}

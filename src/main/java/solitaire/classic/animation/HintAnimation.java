/*
 * Shows a hint by waiting 10 frames, sliding the card to its target over 20 frames, then holding
 * it there until the 26th hold frame finishes it. That is 56 frames, about 1.1 s at 20 ms each,
 * and the card is drawn with a hint border throughout.
 */
package solitaire.classic.animation;

import android.graphics.Canvas;
import android.graphics.PointF;

import solitaire.classic.game.Card;

public class HintAnimation extends Animation {
    private static final int FRAMES = 20;
    private static final int PRE_DELAYS = 10;
    private static final int POST_DELAYS = 25;

    /**
     * Field initializers run after the Animation constructor, so from and to are already set; each
     * step is one twentieth of the distance.
     */
    private float distX = (toX - fromX) / FRAMES;
    private float distY = (toY - fromY) / FRAMES;
    private int preDelay = 0;
    private int frame = 0;
    private int postDelay = 0;

    public HintAnimation(Card card, PointF from, PointF to) {
        super(card, from, to);
    }

    public void nextFrame() {
        if (preDelay < PRE_DELAYS) {
            preDelay++;
        } else if (frame < FRAMES) {
            frame++;
            card.setPosition(fromX + distX * frame,
                             fromY + distY * frame);
        } else {
            postDelay++;

            if (postDelay > POST_DELAYS) {
                finish();
            }
        }
    }

    public void draw(Canvas canvas) {
        card.drawForHint(canvas);
    }
}

/*
 * Keeps the running card animations and drives them from wall-clock time. animate starts or
 * replaces a card's animation, update turns elapsed milliseconds into fixed 20 ms frames, and draw
 * paints the cards still moving. Finished animations drop out of the list during nextFrame, and
 * finish jumps every one of them to its end. The list is guarded by its own lock, which add,
 * remove, nextFrame, finish and draw share.
 */
package solitaire.classic.animation;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import solitaire.classic.Drawable;
import solitaire.classic.game.Card;

public class AnimationManager implements Drawable {
    private static final long MILLIS_PER_FRAME = 20;

    /**
     * -1 marks that update has not run yet, so the first call only sets the baseline and runs no
     * frames.
     */
    private long lastStamp = -1;
    /**
     * Milliseconds accumulated but not yet turned into frames.
     */
    private long delta = 0;
    private List<Animation> animations;

    public AnimationManager() {
        animations = new LinkedList();
    }

    public void animate(Card card, PointF dstPosition, int effect) {
        // A card runs at most one animation; the older one is dropped so that two animations do
        // not fight over its position.
        if (card.getAnimation() != null) {
            remove(card.getAnimation());
            card.setAnimation(null);
        }

        Animation animation = null;
        switch (effect) {
        case Animation.LINEAR:
            animation = linear(card, dstPosition);
            break;
        case Animation.HINT:
            animation = hint(card, dstPosition);
            break;
        default:
        case Animation.NONE:
            break;
        }

        // Detaching marks the card as driven by the animation until finish reattaches it; with no
        // effect the card jumps straight to its target.
        if (animation != null) {
            card.detach();
            card.setAnimation(animation);
            add(animation);
        } else {
            card.setPosition(dstPosition);
            card.attach();
        }
    }

    public void stopAnimation(Card card) {
        Animation animation = card.getAnimation();
        // A finished animation is skipped here because finish reaches this method through
        // Card.attach while the list may be iterating; nextFrame or finish removes it instead.
        if (animation != null && !animation.isFinished()) {
            remove(animation);
            card.setAnimation(null);
        }
    }

    private Animation linear(Card card, PointF dstPosition) {
        return new LinearAnimation(card, card.getPosition(), dstPosition);
    }

    public Animation hint(Card card, PointF dstPosition) {
        return new HintAnimation(card, card.getPosition(), dstPosition);
    }

    private void add(Animation animation) {
        synchronized (animations) {
            animations.add(animation);
        }
    }

    private void remove(Animation animation) {
        synchronized (animations) {
            animations.remove(animation);
        }
    }

    public void nextFrame() {
        synchronized (animations) {
            Iterator<Animation> i = animations.iterator();
            while (i.hasNext()) {
                Animation animation = i.next();

                animation.nextFrame();

                if (animation.isFinished()) {
                    i.remove();
                }
            }
        }
    }

    public void update() {
        long stamp = System.currentTimeMillis();

        if (lastStamp != -1) {
            delta += stamp - lastStamp;
        }
        lastStamp = stamp;

        // Example: 65 ms since the last call gives three frames with 5 ms carried over. The loop
        // stops early once nothing is animating.
        while (delta >= MILLIS_PER_FRAME) {
            if (hasFinished()) {
                break;
            }

            delta -= MILLIS_PER_FRAME;
            nextFrame();
        }
        // After an early break this drops whole frames of backlog, so a later animation does not
        // start by catching up on idle time.
        delta %= MILLIS_PER_FRAME;
    }

    public void finish() {
        synchronized (animations) {
            Iterator<Animation> i = animations.iterator();
            while (i.hasNext()) {
                i.next().finish();
            }
            animations.clear();
        }
    }

    public boolean hasFinished() {
        return animations.isEmpty();
    }

    public void draw(Canvas canvas) {
        synchronized (animations) {
            Iterator<Animation> i = animations.iterator();
            while (i.hasNext()) {
                Animation animation = i.next();
                if (!animation.isFinished()) {
                    animation.draw(canvas);
                }
            }
        }
    }
}

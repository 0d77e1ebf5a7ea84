/*
 * Drives the shared AnimationManager frame by frame with nextFrame(), or by the clock with
 * update(), and checks where a new card stands; it starts at (0, 0). A finished animation snaps
 * the card to its target and attaches it. Only unfinished animations are drawn by the manager.
 */
package solitaire.classic.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import solitaire.classic.TestGames;
import solitaire.classic.game.Card;
import solitaire.classic.game.Game;

@RunWith(RobolectricTestRunner.class)
public class AnimationManagerTest {
    private final Game game = TestGames.newGame();
    private final AnimationManager manager = game.getAnimationManager();
    private final Card card = new Card(game, Card.SPADES, Card.ACE);

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            manager.nextFrame();
        }
    }

    @Test
    public void linearMovesInTenStepsThenSnapsAndAttaches() {
        manager.animate(card, new PointF(100, 50), Animation.LINEAR);
        assertFalse(card.isAttatched());

        frames(1);
        // Each frame covers one tenth of the way to (100, 50).
        assertEquals(new PointF(10, 5), card.getPosition());
        frames(9);
        assertEquals(new PointF(100, 50), card.getPosition());
        // The card is at the target after ten frames, yet an eleventh frame is still needed to
        // attach it.
        assertFalse(card.isAttatched());
        frames(1);
        assertTrue(card.isAttatched());
        assertTrue(manager.hasFinished());
    }

    @Test
    public void hintWaitsMovesAndHoldsFor56Frames() {
        manager.animate(card, new PointF(100, 0), Animation.HINT);
        // HINT waits first: ten frames in, the card has not moved.
        frames(10);
        assertEquals(new PointF(0, 0), card.getPosition());
        frames(20);
        // By frame 30 the card has arrived, then it holds until frame 56: after 55 frames the
        // manager is still busy.
        assertEquals(new PointF(100, 0), card.getPosition());
        frames(25);
        assertFalse(manager.hasFinished());
        frames(1);
        assertTrue(manager.hasFinished());
        assertTrue(card.isAttatched());
    }

    @Test
    public void noneSnapsAndReplacesTheRunningAnimation() {
        manager.animate(card, new PointF(100, 0), Animation.LINEAR);
        frames(5);
        // NONE replaces the slide five frames in and ends at once.
        manager.animate(card, new PointF(0, 20), Animation.NONE);

        assertTrue(card.isAttatched());
        assertTrue(manager.hasFinished());
        frames(1);
        // Another frame leaves the card there, so the replaced slide no longer runs.
        assertEquals(new PointF(0, 20), card.getPosition());
    }

    @Test
    public void finishEndsEveryAnimation() {
        Card other = new Card(game, Card.HEARTS, 2);
        manager.animate(card, new PointF(100, 0), Animation.LINEAR);
        manager.animate(other, new PointF(0, 100), Animation.HINT);

        manager.finish();
        assertTrue(manager.hasFinished());
        assertEquals(new PointF(100, 0), card.getPosition());
        assertEquals(new PointF(0, 100), other.getPosition());
        assertTrue(card.isAttatched() && other.isAttatched());
    }

    @Test
    public void updateRunsOneFramePer20MillisecondsAndDropsIdleTime() throws Exception {
        manager.update();
        Thread.sleep(100);
        // This update follows 100 idle ms with nothing running; that time is dropped, not spent on
        // the new slide.
        manager.update();
        manager.animate(card, new PointF(100, 0), Animation.LINEAR);
        manager.update();
        // The idle 100 ms moved nothing: at most the first step has run.
        assertTrue(card.getX() <= 10);

        // Redrawn as often as possible, so each update sees a millisecond or none.
        long end = System.currentTimeMillis() + 300;
        // A LINEAR slide needs 11 frames of 20 ms, 220 ms in all, so 300 ms of tiny updates is
        // enough only if the time adds up across them.
        while (System.currentTimeMillis() < end) {
            manager.update();
        }
        assertTrue(manager.hasFinished());
    }

    @Test
    public void drawPaintsOnlyRunningAnimations() {
        Card other = new Card(game, Card.HEARTS, 2);
        manager.animate(card, new PointF(100, 0), Animation.LINEAR);
        manager.animate(other, new PointF(0, 100), Animation.LINEAR);
        // After one frame, other stands at (0, 10), a tenth of its way to (0, 100).
        frames(1);
        card.getAnimation().finish();

        final List<PointF> drawn = new ArrayList<PointF>();
        // Records each drawBitmap call instead of painting, so the list counts what was drawn.
        manager.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(new PointF(left, top));
            }
        });
        // card's animation was finished by hand, so only other is drawn.
        assertEquals(1, drawn.size());
        assertEquals(new PointF(0, 10), drawn.get(0));
    }
}

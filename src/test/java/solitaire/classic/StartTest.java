/*
 * Runs the real activity with native graphics and dispatches down-up pairs at (10, 10). It redraws
 * until each deal's slide ends, then saves the last frame and checks the waste. Taps past the deck
 * size deal nothing, so the checks stop at Card.CARDS.
 */
package solitaire.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import solitaire.classic.game.Card;

/**
 * The start, run in Robolectric as the host: starts GameActivity, taps the table -Dtaps times
 * (4 by default), prints the waste and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static final String[] SUITS = {"spades", "hearts", "clubs", "diamonds"};

    @Test
    public void dealsOneCardPerTap() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GameView view = (GameView) content.getChildAt(0);
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);

        // Read from the system property taps, so -Dtaps=10 deals ten cards.
        int taps = Integer.getInteger("taps", 4);
        for (int i = 0; i < taps; i++) {
            long now = SystemClock.uptimeMillis();
            // Only ACTION_DOWN deals; the up event just completes the gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            // Frames advance only when the view draws, since onDraw runs AnimationManager.update.
            // The 5 ms sleep lets real time pass between frames.
            do {
                Thread.sleep(5);
                // Erased each frame, so the saved picture holds only the final state.
                screen.eraseColor(Color.TRANSPARENT);
                view.draw(canvas);
            } while (!view.game.getAnimationManager().hasFinished());
        }
        // Fails if the target directory is missing.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Extra taps deal nothing once the deck runs out.
        int dealt = Math.min(taps, Card.CARDS);
        System.out.println("Waste after " + taps + " taps, bottom to top:");
        for (int i = 0; i < Card.CARDS; i++) {
            Card card = view.deck.get(i);
            if (i < dealt) {
                System.out.println("  " + card.getRank() + " of " + SUITS[card.getSuit()] + (card.isVisible() ? ", face up" : ", face down"));
                assertSame(view.waste, card.getStack());
                // The waste appends in dealing order, so a card's deck position equals its waste
                // index.
                assertEquals(i, card.getIndex());
                assertTrue(card.isVisible());
            } else {
                // Undealt cards were never added to any stack.
                assertNull(card.getStack());
            }
        }
    }
}

/*
 * Deals four face-down aces from the stock spot (3, 3) onto a waste at (49, 3). It checks fanned
 * slots, width, touch counts, resettling after a removal, and pixels. Only the top three cards fan
 * out 13 apart; lower ones stay at the first slot.
 */
package solitaire.classic.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import solitaire.classic.TestGames;
import solitaire.classic.animation.Animation;
import solitaire.classic.game.Card;
import solitaire.classic.game.CardGroup;
import solitaire.classic.game.Game;

/**
 * A waste at (49, 3), as the table places it: cards 40 wide, fanned 13 apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WasteStackTest {
    /**
     * Expected face colours, one per suit, compared exactly.
     */
    private static final int SPADES_FACE = Color.rgb(0x20, 0x20, 0x20);
    private static final int HEARTS_FACE = Color.rgb(0xe5, 0x1c, 0x23);
    private static final int CLUBS_FACE = Color.rgb(0x1b, 0x5e, 0x20);
    private static final int DIAMONDS_FACE = Color.rgb(0x9c, 0x0d, 0x38);

    private final Game game = TestGames.newGame();
    private final WasteStack waste = new WasteStack();
    private final Card[] cards = new Card[Card.SUITS];
    private final Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

    public WasteStackTest() {
        waste.setGame(game);
        waste.setPosition(49, 3);
        for (int suit = 0; suit < Card.SUITS; suit++) {
            cards[suit] = new Card(game, suit, Card.ACE, false);
            cards[suit].setPosition(3, 3);
        }
    }

    private void dealAll() {
        for (Card card : cards) {
            waste.addAndAnimate(CardGroup.create(game, card), Animation.LINEAR);
        }
        // Snaps every slide to its end, so positions and pixels are final.
        game.getAnimationManager().finish();
    }

    @Test
    public void dealtCardsAreDrawnFaceUpAtTheirFannedPositions() {
        dealAll();
        waste.draw(new Canvas(screen));

        // Aces 0 and 1 share x 49; ace 1 lies on top and shows from 49 to 61.
        assertEquals(HEARTS_FACE, screen.getPixel(55, 30));
        // Ace 2 spans 62 to 101 but shows only up to 74, under ace 3 at 75.
        assertEquals(CLUBS_FACE, screen.getPixel(68, 30));
        assertEquals(DIAMONDS_FACE, screen.getPixel(110, 30));
        // Ace 3 ends at 114, so x 120 is empty.
        assertEquals(Color.TRANSPARENT, screen.getPixel(120, 30));
    }

    @Test
    public void onlyTheTopThreeAreFanned() {
        assertEquals(0, waste.getWidth(), 0);
        waste.add(cards[0]);
        assertEquals(40, waste.getWidth(), 0);
        // The waste turns a card face up as it is added.
        assertTrue(cards[0].isVisible());
        for (int i = 1; i < cards.length; i++) {
            waste.add(cards[i]);
        }

        // Four cards with three fanned give 40 + 2 times 13 = 66, with slots 49, 49, 62 and 75.
        assertEquals(66, waste.getWidth(), 0);
        assertEquals(new PointF(49, 3), waste.getCardPosition(0));
        assertEquals(new PointF(49, 3), waste.getCardPosition(1));
        assertEquals(new PointF(75, 3), waste.getCardPosition(3));
    }

    @Test
    public void moveCountGrowsWithEachOffsetLeftOfTheTopCard() {
        dealAll();
        // The pile spans 49 to 115; the top card 75 to 115.
        assertEquals(1, waste.moveCount(76, 30));
        assertEquals(2, waste.moveCount(70, 30));
        // x 50 touches the slot shared by aces 0 and 1, yet at most the three fanned cards are
        // taken.
        assertEquals(3, waste.moveCount(50, 30));
    }

    @Test
    public void removeResettlesTheRest() {
        dealAll();
        waste.remove(1);

        // Once the top card goes, the rest slide to new slots, so ace 2 is still moving.
        assertFalse(cards[2].isAttatched());
        game.getAnimationManager().finish();
        assertEquals(40 + 2 * 13, waste.getWidth(), 0);
        assertEquals(new PointF(49, 3), cards[0].getPosition());
        assertEquals(new PointF(62, 3), cards[1].getPosition());
        // Aces 0, 1 and 2 shift right to fill slots 49, 62 and 75.
        assertEquals(new PointF(75, 3), cards[2].getPosition());
    }

    @Test
    public void drawsTheTopmostAttachedCardWhileTheFannedOnesMove() {
        dealAll();
        for (int i = 1; i < cards.length; i++) {
            // Detached cards are not drawn by the waste, so only ace 0, spanning x 49 to 88, is
            // painted.
            cards[i].detach();
        }
        waste.draw(new Canvas(screen));

        assertEquals(SPADES_FACE, screen.getPixel(80, 30));
        // x 100 lies beyond ace 0 and is covered only by the detached cards, so it stays empty.
        assertEquals(Color.TRANSPARENT, screen.getPixel(100, 30));
    }
}

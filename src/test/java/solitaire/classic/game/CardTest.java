/*
 * Checks suit colours, suit and colour comparisons, the rank rule for stacking and the visibility
 * toggles. It also checks the pixels drawn for face, back and hint border, using the 40 by 60
 * cards and border 3 of TestGames.
 */
package solitaire.classic.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import solitaire.classic.TestGames;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest {
    /**
     * Expected pixel colours of the scaled art, compared exactly.
     */
    static final int HEARTS_FACE = Color.rgb(0xe5, 0x1c, 0x23);
    static final int BACK = Color.rgb(0x1e, 0x50, 0xc8);
    static final int HINT_BORDER = Color.rgb(0xff, 0xd6, 0x00);
    private final Game game = TestGames.newGame();

    @Test
    public void suitColourAndRankRules() {
        Card spadeSeven = new Card(game, Card.SPADES, 7);
        Card heartEight = new Card(game, Card.HEARTS, 8);
        Card clubEight = new Card(game, Card.CLUBS, 8);
        Card diamondKing = new Card(game, Card.DIAMONDS, Card.KING);
        Card spadeAce = new Card(game, Card.SPADES, Card.ACE);

        assertEquals(Card.BLACK, spadeSeven.getColor());
        assertEquals(Card.RED, heartEight.getColor());
        assertEquals(Card.BLACK, clubEight.getColor());
        assertEquals(Card.RED, diamondKing.getColor());

        assertTrue(spadeSeven.sameSuit(spadeAce));
        assertFalse(spadeSeven.sameSuit(clubEight));
        assertTrue(spadeSeven.diffColor(heartEight));
        assertFalse(spadeSeven.diffColor(clubEight));

        // lessRank holds only for the next rank up: 7 before 8 but not 7 before king, and king
        // does not wrap to ace.
        assertTrue(spadeSeven.lessRank(heartEight));
        assertFalse(heartEight.lessRank(spadeSeven));
        assertFalse(spadeSeven.lessRank(diamondKing));
        assertFalse(diamondKing.lessRank(spadeAce));
    }

    @Test
    public void hideUnhideAndFlip() {
        Card card = new Card(game, Card.HEARTS, 5);
        card.hide();
        assertFalse(card.isVisible());
        // flip toggles each time; hide and unhide set the state outright.
        card.flip();
        assertTrue(card.isVisible());
        card.flip();
        assertFalse(card.isVisible());
        card.unhide();
        assertTrue(card.isVisible());
    }

    @Test
    public void drawsFaceBackAndHintBorder() {
        Card card = new Card(game, Card.HEARTS, 5);
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);

        // Drawn at (10, 10), the face covers x 10 to 49 and y 10 to 69, so (49, 69) is inside and
        // (50, 40) is just outside.
        card.draw(canvas, 10, 10);
        assertEquals(HEARTS_FACE, screen.getPixel(30, 40));
        assertEquals(HEARTS_FACE, screen.getPixel(49, 69));
        assertEquals(Color.TRANSPARENT, screen.getPixel(50, 40));

        card.hide();
        // The screen is not erased, so the back must paint over the face. This draw and the later
        // ones without coordinates are checked at the same spots as the first.
        card.draw(canvas);
        assertEquals(BACK, screen.getPixel(30, 40));

        card.unhide();
        card.drawForHint(canvas);
        assertEquals(HEARTS_FACE, screen.getPixel(30, 40));
        // The 46 by 66 border starts 3 pixels out, at (7, 7), and reaches 52 and 72. These pixels
        // lie one inside its outer edge, while the face drawn over it keeps the centre.
        assertEquals(HINT_BORDER, screen.getPixel(8, 40));
        assertEquals(HINT_BORDER, screen.getPixel(51, 40));
        assertEquals(HINT_BORDER, screen.getPixel(30, 71));
    }
}

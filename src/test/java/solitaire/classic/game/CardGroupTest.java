/*
 * Checks a three-card group fanned downward by the visible spacing, and its cards moved into a
 * waste's fanned slots.
 */
package solitaire.classic.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import solitaire.classic.TestGames;
import solitaire.classic.animation.Animation;
import solitaire.classic.stack.WasteStack;

@RunWith(RobolectricTestRunner.class)
public class CardGroupTest {
    private final Game game = TestGames.newGame();
    private final CardGroup group = CardGroup.create(game, Arrays.asList(
            new Card(game, Card.SPADES, 1), new Card(game, Card.HEARTS, 2), new Card(game, Card.CLUBS, 3)));

    @Test
    public void fansDownwardAndCoversTheFan() {
        group.setPosition(10, 20);
        for (int i = 0; i < group.size(); i++) {
            // A spacing of 12 puts the cards at y 20, 32 and 44.
            assertEquals(new PointF(10, 20 + 12 * i), group.getCard(i).getPosition());
        }
        // Two visible spacings and one card high, one card wide.
        assertEquals(new RectF(10, 20, 50, 104), group.getRectF());
    }

    @Test
    public void animatesEachCardToItsStackSlot() {
        WasteStack waste = new WasteStack();
        waste.setGame(game);
        waste.setPosition(49, 3);
        waste.add(group);

        group.animate(Animation.LINEAR);
        // Right after animate, the top card is still moving, so it is not attached.
        assertFalse(group.getCard(2).isAttatched());
        game.getAnimationManager().finish();

        for (int i = 0; i < group.size(); i++) {
            // A waste offset of 13 puts the cards at x 49, 62 and 75.
            assertEquals(new PointF(49 + 13 * i, 3), group.getCard(i).getPosition());
        }
    }
}

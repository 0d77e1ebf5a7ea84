/*
 * Checks how Deck orders its cards, and that shuffling a deck built from a list leaves that list
 * alone.
 */
package solitaire.classic.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import solitaire.classic.TestGames;

@RunWith(RobolectricTestRunner.class)
public class DeckTest {
    private final Game game = TestGames.newGame();

    @Test
    public void oneDeckHoldsAceToKingOfEachSuit() {
        Deck deck = new Deck(game);
        assertEquals(52, deck.size());
        for (int i = 0; i < deck.size(); i++) {
            // Suit-major order: cards 0 to 12 are suit 0, ace upward, and card 13 starts suit 1.
            assertEquals(i / 13, deck.get(i).getSuit());
            assertEquals(i % 13 + Card.ACE, deck.get(i).getRank());
        }
    }

    @Test
    public void cardsOverFewerSuitsCycleBackToSpades() {
        Deck deck = new Deck(game, Deck.TWO_DECKS, 2);
        assertEquals(104, deck.size());
        for (int i = 0; i < deck.size(); i++) {
            // Two decks over two suits give eight runs of 13 that alternate between 0 and 1, so
            // card 26 is suit 0 again.
            assertEquals(i / 13 % 2, deck.get(i).getSuit());
        }
        // Zero decks give an empty deck.
        assertEquals(0, new Deck(game, 0, Card.SUITS).size());
    }

    @Test
    public void shufflingACopyKeepsTheCardsAndTheCallersOrder() {
        List<Card> cards = new ArrayList<Card>();
        for (Card card : new Deck(game)) {
            cards.add(card);
        }
        List<Card> order = new ArrayList<Card>(cards);

        Deck deck = new Deck(cards);
        deck.shuffle();

        List<Card> shuffled = new ArrayList<Card>();
        for (Card card : deck) {
            shuffled.add(card);
        }
        assertEquals(new HashSet<Card>(cards), new HashSet<Card>(shuffled));
        assertEquals(52, shuffled.size());
        // The same 52 cards come out of the shuffle, while the list passed in keeps its order.
        assertEquals(order, cards);
    }
}

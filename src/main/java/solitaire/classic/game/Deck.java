/*
 * Builds, holds and shuffles a list of cards for a game to deal from.
 */
package solitaire.classic.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Deck implements Iterable<Card> {
    public static final int ONE_DECK = Card.CARDS * 1;
    public static final int TWO_DECKS = Card.CARDS * 2;

    List<Card> cards;

    public Deck(Game game) {
        this(game, ONE_DECK, Card.SUITS);
    }

    /**
     * Ranks cycle from ACE to KING and the suit advances after each KING, wrapping to SPADES once
     * it reaches suits. For example, 104 cards with 4 suits give two full decks, and 104 cards
     * with 2 suits give four runs each of spades and hearts.
     */
    public Deck(Game game, int cards, int suits) {
        this.cards = new ArrayList<Card>(cards);

        int suit = 0, rank = Card.ACE;
        while (--cards >= 0) {
            this.cards.add(new Card(game, suit, rank));

            if (++rank > Card.KING) {
                rank = Card.ACE;
                if (++suit >= suits) {
                    suit = Card.SPADES;
                }
            }
        }
    }

    public Deck(List<Card> cards) {
        this.cards = new ArrayList<Card>(cards);
    }

    public Card get(int i) {
        return cards.get(i);
    }

    public Iterator<Card> iterator() {
        return cards.iterator();
    }

    public int size() {
       return cards.size();
    }

    public void shuffle() {
        // Uses the default random source of Collections.shuffle.
        Collections.shuffle(cards);
    }
}

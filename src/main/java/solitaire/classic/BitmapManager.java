/*
 * Loads the card art once from resources and keeps copies scaled to the shared SizeManager: one
 * face per suit, the back, and a hint border. scale() must run after the size manager has a view
 * width, and again whenever that width changes. Until then every getter returns null, because the
 * scaled array starts empty.
 */
package solitaire.classic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import solitaire.classic.game.Card;
import solitaire.classic.size.SizeManager;

/**
 * The card art from res/, scaled by scale() to the size manager's current card size.
 */
public class BitmapManager {
    // Faces in suit order, then the back, then the hint border.
    private static final int[] IDS = {
            R.drawable.card_spades, R.drawable.card_hearts, R.drawable.card_clubs,
            R.drawable.card_diamonds, R.drawable.card_back, R.drawable.hint_border
    };
    /**
     * Index of the back, right after the faces. It only matches IDS while Card.SUITS equals the
     * number of face ids listed before the back.
     */
    private static final int BACK = Card.SUITS;
    private static final int HINT_BORDER = BACK + 1;

    private SizeManager sizeManager;
    /**
     * Unscaled originals, so each rescale starts from the full art rather than from an earlier
     * scaled copy.
     */
    private Bitmap[] sources = new Bitmap[IDS.length];
    private Bitmap[] scaled = new Bitmap[IDS.length];

    public BitmapManager(Resources resources, SizeManager sizeManager) {
        this.sizeManager = sizeManager;
        for (int i = 0; i < IDS.length; i++) {
            sources[i] = BitmapFactory.decodeResource(resources, IDS[i]);
        }
    }

    public void scale() {
        int width = sizeManager.getCardWidth();
        int height = sizeManager.getCardHeight();
        for (int i = 0; i < HINT_BORDER; i++) {
            scaled[i] = Bitmap.createScaledBitmap(sources[i], width, height, true);
        }
        // One hint border larger on every side, so that it surrounds the card.
        int border = 2 * sizeManager.getHintBorder();
        // With 40 by 60 cards and a border of 3, this gives 46 by 66.
        scaled[HINT_BORDER] = Bitmap.createScaledBitmap(sources[HINT_BORDER], width + border, height + border, true);
    }

    public Bitmap getCard(Card card) {
        // Only the suit picks the bitmap, so every rank of a suit shares one image.
        return scaled[card.getSuit()];
    }

    public Bitmap getCardBack() {
        return scaled[BACK];
    }

    public Bitmap getHintBorder() {
        return scaled[HINT_BORDER];
    }
}

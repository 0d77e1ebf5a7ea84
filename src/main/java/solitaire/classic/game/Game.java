/*
 * Holds what one table's cards and stacks share: an AnimationManager, a SolitaireSizeManager and
 * the BitmapManager that reads that same size manager. Sizes and bitmaps stay empty until the
 * owner sets a view width and calls scale(), as GameView.onSizeChanged and TestGames do.
 */
package solitaire.classic.game;

import android.content.res.Resources;

import solitaire.classic.BitmapManager;
import solitaire.classic.animation.AnimationManager;
import solitaire.classic.size.SizeManager;
import solitaire.classic.size.SolitaireSizeManager;

/**
 * What the cards and stacks of one table share: its animations, sizes and card bitmaps.
 */
public class Game {
    private AnimationManager animationManager = new AnimationManager();
    private SolitaireSizeManager sizeManager = new SolitaireSizeManager();
    private BitmapManager bitmaps;

    public Game(Resources resources) {
        bitmaps = new BitmapManager(resources, sizeManager);
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public SizeManager getSizeManager() {
        return sizeManager;
    }

    public BitmapManager getBitmaps() {
        return bitmaps;
    }
}

/*
 * Builds a shuffled, face-down deck and deals it one card per tap onto a fanned waste, animating
 * each move. Layout waits for onSizeChanged, which sets the sizes, rescales the bitmaps and places
 * the stock and the waste. onDraw advances the shared AnimationManager and keeps invalidating
 * until every animation has finished.
 */
package solitaire.classic;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import solitaire.classic.animation.Animation;
import solitaire.classic.animation.AnimationManager;
import solitaire.classic.game.Card;
import solitaire.classic.game.CardGroup;
import solitaire.classic.game.Deck;
import solitaire.classic.game.Game;
import solitaire.classic.size.SizeManager;
import solitaire.classic.stack.WasteStack;

/**
 * The table: the stock, face down in the first column, and the waste in the second. A tap deals
 * the next stock card onto the waste.
 */
public class GameView extends View {
    /**
     * Package-private so that StartTest can read the game, deck and waste.
     */
    final Game game;
    final Deck deck;
    final WasteStack waste = new WasteStack();
    // Index of the next deck card to deal; the cards before it are on the waste.
    private int dealt;

    public GameView(Context context) {
        super(context);
        game = new Game(getResources());
        deck = new Deck(game);
        deck.shuffle();
        for (Card card : deck) {
            card.hide();
        }
        waste.setGame(game);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        SizeManager sm = game.getSizeManager();
        sm.setViewWidth(w);
        game.getBitmaps().scale();

        int border = sm.getHintBorder();
        // Only undealt cards sit on the stock; dealt ones belong to the waste, which lays them out
        // itself.
        for (int i = dealt; i < deck.size(); i++) {
            deck.get(i).setPosition(border, border);
        }
        // The waste stands one card and three borders to the right: at width 320 that is 40 + 9 =
        // 49.
        waste.setPosition(sm.getCardWidth() + 3 * border, border);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AnimationManager am = game.getAnimationManager();
        am.update();
        if (dealt < deck.size()) {
            // Undealt cards share one spot, so drawing the next card to deal stands for the whole
            // stock.
            deck.get(dealt).draw(canvas);
        }
        waste.draw(canvas);
        // Drawn last, so moving cards appear above both piles.
        am.draw(canvas);
        if (!am.hasFinished()) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && dealt < deck.size()) {
            // Drops the time since the last frame if nothing was moving, so the new slide starts
            // from its first step.
            game.getAnimationManager().update();
            waste.addAndAnimate(CardGroup.create(game, deck.get(dealt++)), Animation.LINEAR);
            invalidate();
        }
        // Returning true for every event keeps the rest of each gesture coming to this view, even
        // once the deck is empty.
        return true;
    }
}

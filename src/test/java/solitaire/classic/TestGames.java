/*
 * Sets up a Game as the table does after layout: the width first, then bitmap scaling, which reads
 * the sizes just set.
 */
package solitaire.classic;

import org.robolectric.RuntimeEnvironment;

import solitaire.classic.game.Game;

public class TestGames {

    /**
     * A game laid out as the table lays it out in a 320 pixel wide view: cards 40 x 60, hint
     * border 3, visible spacing 12, waste offset 13.
     */
    public static Game newGame() {
        Game game = new Game(RuntimeEnvironment.getApplication().getResources());
        game.getSizeManager().setViewWidth(320);
        game.getBitmaps().scale();
        return game;
    }
}

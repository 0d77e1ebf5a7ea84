/*
 * One method for anything that paints itself onto a given canvas.
 */
package solitaire.classic;

import android.graphics.Canvas;

public interface Drawable {
    void draw(Canvas canvas);
}

/*
 * Integer division that rounds to the nearest value or upward.
 */
package solitaire.classic.util;

public class MathUtils {
    public static int divideAndRound(int i, int divider) {
        // divideAndRound(7, 2) = (1 + 7) / 2 = 4.
        return (divider / 2 + i) / divider;
    }

    public static int divideAndCeil(int i, int divider) {
        // divideAndCeil(7, 3) = 9 / 3 = 3.
        return (i + divider - 1) / divider;
    }
}

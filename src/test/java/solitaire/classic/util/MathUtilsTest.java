/*
 * Rounding division sends halves up, so 7/2 gives 4 and 9/4 gives 2. Ceiling division lifts any
 * remainder, so 7/3 gives 3 and 6/3 gives 2.
 */
package solitaire.classic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void roundsHalfUpAndCeils() {
        assertEquals(4, MathUtils.divideAndRound(7, 2));
        assertEquals(2, MathUtils.divideAndRound(9, 4));
        assertEquals(3, MathUtils.divideAndCeil(7, 3));
        assertEquals(2, MathUtils.divideAndCeil(6, 3));
    }
}

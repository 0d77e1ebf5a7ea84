/*
 * Time in seconds prints as minutes and two-digit seconds, so 125 becomes 2:05. A Vegas score puts
 * any minus sign before the dollar sign.
 */
package solitaire.classic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void formatsTimeAndVegasScore() {
        assertEquals("2:05", FormatUtils.time(125));
        assertEquals("10:30", FormatUtils.time(630));
        assertEquals("$15", FormatUtils.vegasScore(15));
        assertEquals("-$15", FormatUtils.vegasScore(-15));
    }
}

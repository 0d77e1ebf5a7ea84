/*
 * Formats seconds as m:ss and scores as dollars.
 */
package solitaire.classic.util;

public class FormatUtils {

    public static String time(int time) {
        // 125 gives "2:05".
        return time / 60 + ":" + (time % 60 < 10 ? "0" : "") + time % 60;
    }

    public static String vegasScore(int score) {
        return score >= 0 ? "$" + score : "-$" + -score;
    }

}

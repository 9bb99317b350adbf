// Stand-in of the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import java.util.StringJoiner;

public class TimeUtils {

    private static final String[] UNITS = {"d", "h", "m", "s"};

    /**
     * A duration in its largest units, leaving out those that are zero: 90000 gives "1m 30s".
     */
    public static String formatMilliseconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        long[] amounts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        StringJoiner text = new StringJoiner(" ");
        for (int i = 0; i < UNITS.length; i++) {
            if (amounts[i] > 0) {
                text.add(amounts[i] + UNITS[i]);
            }
        }
        return text.length() == 0 ? "0s" : text.toString();
    }
}

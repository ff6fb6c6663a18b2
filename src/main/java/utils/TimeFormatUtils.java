/*
 * Formats second counts as zero-padded clock text.
 */
package utils;

import java.util.Locale;

/**
 * Formats elapsed times.
 */
public class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * A duration in seconds as "HH:mm:ss", for example 3725 gives "01:02:05". Negative values count
     * as 0.
     */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        // Hours do not wrap at 24, so 90000 gives "25:00:00"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}

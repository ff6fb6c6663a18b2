/*
 * Reads labels into Date values and compares two of them; parse gives null on a mismatch, and
 * compare needs both dates non-null.
 */
package helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses time labels and compares them.
 */
public class TimeCompareUtils {

    /** The label read with the pattern, or null when it does not match. */
    public static Date parse(String text, String pattern) {
        try {
            // Parsing starts at the beginning of the text and may stop before its end, so trailing
            // characters are ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** -1 when a is before b, 0 when equal, 1 when a is after b. */
    public static int compare(Date a, Date b) {
        return Integer.signum(a.compareTo(b));
    }
}

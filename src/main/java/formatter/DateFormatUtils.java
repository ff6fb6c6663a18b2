/*
 * Makes a new SimpleDateFormat on every call, so calls from several threads never share a
 * formatter.
 */
package formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with a pattern such as "HH:mm".
 */
public class DateFormatUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

/*
 * Formats a number with a new DecimalFormat in the default locale, so the decimal separator
 * follows the device.
 */
package util;

import java.text.DecimalFormat;

public class NumberUtils {

    /** At most two decimals, without trailing zeros: 8.5 -> "8.5", 9.0 -> "9". */
    public static String format(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}

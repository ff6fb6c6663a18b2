/*
 * Converts the first valueLength bytes to uppercase hex, two digits per byte, masking with 0xFF so
 * negative bytes print as 80 to FF; for example {0x0A, (byte) 0xFF} with length 2 gives "0AFF".
 */
package reader;

public class HexUtil {
    public static String toHexString(byte[] dataBytes, int valueLength) {
        String strResult = "";
        for (int i = 0; i < valueLength; i++) {
            String sTmp = Integer.toHexString(0xFF & dataBytes[i]);
            if (sTmp.length() == 1)
                sTmp = "0" + sTmp;
            strResult += sTmp.toUpperCase();
        }
        return strResult;
    }
}

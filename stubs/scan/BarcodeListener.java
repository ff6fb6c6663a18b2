// Replacement of the barcode-scanner binding (scan.BarcodeListener), which no registry serves:
// receives one scanned code.
package scan;

public interface BarcodeListener {
    /** The code as the scanner typed it, ending with the scanner's "\n". */
    void onBarcodeScanned(String barcode);
}

// Replaces the UHF module's power switch of the reader vendor's device code (on the device it drives the
// module's power line), a device: a plain stand-in; here the module is always powered.
package utils;

public class UhfPowerController {
    /** Powers the module on. */
    public static UhfPowerController open() {
        return new UhfPowerController();
    }

    public void close() {
    }
}

// Replaces the UHF module's power switch of the reader vendor's device code (on the device it drives the
// module's power line), a device: a plain stand-in that keeps the on/off state.
package utils;

public class UhfPowerController {
    private boolean on;

    /** Powers the module on; null when that fails. */
    public static UhfPowerController open() {
        UhfPowerController controller = new UhfPowerController();
        controller.on = true;
        return controller;
    }

    public void close() {
        on = false;
    }
}

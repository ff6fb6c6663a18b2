// Replaces the AMap location SDK's AMapLocationClient (vendor SDK, not served): only the privacy
// consent calls the app makes at start; the consent is recorded so a location client may run.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private static boolean privacyAgreed;
    private static boolean privacyShown;
    private static boolean privacyContained;

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static void updatePrivacyShow(Context context, boolean show, boolean contains) {
        privacyShown = show;
        privacyContained = contains;
    }
}

/*
 * Builds a route-planning deep link for one of three map apps and starts it with an intent bound
 * to that app's package. Each open method adds the start only when a start coordinate is non-zero,
 * then the destination, with names made null-safe and URL-encoded. Callers should check the
 * matching isInstalled method first, because startActivity throws ActivityNotFoundException when
 * that package has no activity for the intent.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

/**
 * Opens route planning to a point in the Baidu, Gaode (AMap) or Tencent map app. A start of
 * (0, 0) means "from where I am".
 */
public class MapNavigator {
    /**
     * Package names used both for the installed checks and to bind the intent.
     */
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return AppUtils.isAppInstalled(BAIDU);
    }

    public static boolean isGaodeMapInstalled() {
        return AppUtils.isAppInstalled(GAODE);
    }

    public static boolean isTencentMapInstalled() {
        return AppUtils.isAppInstalled(TENCENT);
    }

    public static void openBaiduMap(Activity activity, double sLat, double sLng, String sName,
                                    double dLat, double dLng, String dName) {
        // Coordinates are declared as GCJ-02 here; the same values go to the other two apps
        // unchanged.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        // A start of (0, 5) is still sent; only both zero drops it. For example, start (0, 0) to
        // (39.9, 116.4) named "A B" yields only the destination part,
        // latlng:39.9,116.4|name:A%20B, then src with the package name.
        if (sLat != 0 || sLng != 0) {
            uri.append("&origin=latlng:").append(sLat).append(',').append(sLng)
                    .append("|name:").append(Uri.encode(name(sName)));
        }
        uri.append("&destination=latlng:").append(dLat).append(',').append(dLng)
                .append("|name:").append(Uri.encode(name(dName)))
                .append("&src=").append(activity.getPackageName());
        open(activity, BAIDU, uri.toString());
    }

    public static void openGaodeMap(Activity activity, double sLat, double sLng, String sName,
                                    double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?dev=0&t=0&sourceApplication=")
                .append(activity.getPackageName());
        if (sLat != 0 || sLng != 0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLng)
                    .append("&sname=").append(Uri.encode(name(sName)));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLng)
                .append("&dname=").append(Uri.encode(name(dName)));
        open(activity, GAODE, uri.toString());
    }

    public static void openTencentMap(Activity activity, double sLat, double sLng, String sName,
                                      double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&referer=")
                .append(activity.getPackageName());
        if (sLat != 0 || sLng != 0) {
            uri.append("&from=").append(Uri.encode(name(sName)))
                    .append("&fromcoord=").append(sLat).append(',').append(sLng);
        }
        uri.append("&to=").append(Uri.encode(name(dName)))
                .append("&tocoord=").append(dLat).append(',').append(dLng);
        open(activity, TENCENT, uri.toString());
    }

    /**
     * Maps null to an empty name so the URI never contains the text null.
     */
    private static String name(String name) {
        return name == null ? "" : name;
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding to the package keeps any other app from taking the link.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}

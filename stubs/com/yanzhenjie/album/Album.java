// Replaces the Album picker library's entry class (not served): holds the configuration the app
// sets at start.
package com.yanzhenjie.album;

public final class Album {
    private static AlbumConfig albumConfig;

    private Album() {
    }

    public static void initialize(AlbumConfig config) {
        albumConfig = config;
    }
}

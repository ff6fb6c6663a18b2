// Replaces the Album picker library's entry class (not served): takes the configuration the app
// sets at start; nothing here opens the album, so it is not kept.
package com.yanzhenjie.album;

public final class Album {
    private Album() {
    }

    public static void initialize(AlbumConfig config) {
    }
}

// Replaces the Album picker library's AlbumConfig (not served): the album's settings, built once.
package com.yanzhenjie.album;

import android.content.Context;

public class AlbumConfig {
    private AlbumConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * The loader is dropped, where the library keeps it to draw pictures.
         */
        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig();
        }
    }
}

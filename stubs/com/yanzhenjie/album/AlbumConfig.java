// Replaces the Album picker library's AlbumConfig (not served): the album's settings, built once.
package com.yanzhenjie.album;

import android.content.Context;

public class AlbumConfig {
    private final Context context;
    private final AlbumLoader albumLoader;

    private AlbumConfig(Builder builder) {
        this.context = builder.context;
        this.albumLoader = builder.albumLoader;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private AlbumLoader albumLoader;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            this.albumLoader = albumLoader;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}

// Replaces the Album picker library's AlbumFile (not served): one picked file, by its path.
package com.yanzhenjie.album;

public class AlbumFile {
    /**
     * There is no setter, unlike the library, so getPath always gives null.
     */
    private String path;

    public String getPath() {
        return path;
    }
}

/*
 * Builds a file name by hashing the path and appending the path's short extension, if it has one.
 */
package util.file;

import android.text.TextUtils;

public class FileNameResolver implements FileNameProvider {
    private String extractExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');

        String extension = "";
        // Takes the extension only if a dot follows the last slash with at most four characters
        // after it: "x/a.jpeg" gives "jpeg", "x/a.html5" gives none.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }

    @Override
    public String buildFileName(String path) {
        String extension = extractExtension(path);
        String md5Url = pathutil.PathUtils.md5(path);
      return  (!TextUtils.isEmpty(extension) ? (md5Url + "." + extension) : md5Url);
    }
}

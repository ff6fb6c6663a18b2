/*
 * Implements the album library's loader with Glide; an album file is loaded by its path, so both
 * overloads end in the same Glide request bound to the image view.
 */
package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/** Loads pictures (a file of the album or a URL) into image views with Glide. */
public class AlbumImageLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}

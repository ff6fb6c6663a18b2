/*
 * One process-wide instance holds whichever AlbumLoader setLoader was given; URL loads go through
 * that loader, and resource ids go straight to the view.
 */
package imageloader;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.yanzhenjie.album.AlbumLoader;

/** Holds the app's image loader (set at start) and loads pictures through it. */
public class AlbumLoaderRegistry {
    private static final AlbumLoaderRegistry INSTANCE = new AlbumLoaderRegistry();
    private AlbumLoader loader;

    private AlbumLoaderRegistry() {
    }

    public static AlbumLoaderRegistry getInstance() {
        return INSTANCE;
    }

    public void setLoader(AlbumLoader loader) {
        this.loader = loader;
    }

    public void load(ImageView imageView, String url) {
        // Before setLoader is called, a URL load leaves the image view unchanged.
        if (loader != null) {
            loader.load(imageView, url);
        }
    }

    public void load(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }
}

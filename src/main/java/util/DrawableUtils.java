/*
 * Builds background drawables in code: rounded rectangles whose corner radius comes from a dimen
 * resource, filled with a fixed ARGB constant or a colour resource, and optionally outlined. The
 * two private round overloads do the shared work, and each public method picks the fill and line
 * colours for one use. strokeCorners and strokeBackground take their colours and stroke width from
 * resources instead. Each call returns a new drawable, so changing one does not affect another
 * view.
 */
package util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.eldavel.MyApp;
import com.queue.pad.R;

/**
 * Backgrounds built in code: rounded rectangles (radius from a dimen resource) with a solid colour
 * and an optional stroke, and a pressed-state selector.
 */
public class DrawableUtils {
    /**
     * ARGB ints with a full-alpha top byte, passed straight to GradientDrawable with no resource
     * lookup.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int PRIMARY = 0xFF4A87D9;
    private static final int PRIMARY_LIGHT = 0xFFE8F1FC;
    private static final int LINE = 0xFFDDDDDD;
    private static final int LIGHT_GRAY = 0xFFF2F2F2;
    private static final int DISABLED = 0xFFE0E0E0;
    private static final int PRESSED = 0xFFEEEEEE;
    private static final int RED = 0xFFE64340;
    private static final int ORANGE = 0xFFFF8A00;
    private static final int GREEN = 0xFF1AAD19;

    private DrawableUtils() {
    }

    /**
     * Dimension resources come back in pixels for the current screen density.
     */
    private static float dimen(@DimenRes int id) {
        return MyApp.getAppContext().getResources().getDimension(id);
    }

    private static int color(@ColorRes int id) {
        return ContextCompat.getColor(MyApp.getAppContext(), id);
    }

    /**
     * The px2dp width is truncated to whole pixels and floored at 1, so the outline never
     * vanishes: a width of 0.75 px becomes 0 and then 1.
     */
    private static int line() {
        return Math.max(1, (int) dimen(R.dimen.px2dp));
    }

    private static GradientDrawable round(@DimenRes int radius, int solid) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dimen(radius));
        drawable.setColor(solid);
        return drawable;
    }

    /**
     * The fill of the one-colour version plus a stroke line() pixels wide in the given colour.
     */
    private static GradientDrawable round(@DimenRes int radius, int solid, int stroke) {
        GradientDrawable drawable = round(radius, solid);
        drawable.setStroke(line(), stroke);
        return drawable;
    }

    /** Per-corner radii: top left, top right, bottom right, bottom left. */
    public static Drawable strokeCorners(@DimenRes int topLeft, @DimenRes int topRight,
                                         @DimenRes int bottomRight, @DimenRes int bottomLeft,
                                         @ColorRes int solid, @ColorRes int stroke, @DimenRes int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        float tl = dimen(topLeft), tr = dimen(topRight), br = dimen(bottomRight), bl = dimen(bottomLeft);
        // GradientDrawable takes eight values, an x and a y radius per corner in the order
        // top-left, top-right, bottom-right, bottom-left; each corner repeats its value, so every
        // corner is a circular arc.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        drawable.setColor(color(solid));
        // Unlike line(), this width is only truncated, with no one-pixel minimum.
        drawable.setStroke((int) dimen(strokeWidth), color(stroke));
        return drawable;
    }

    // white with a grey line: idle buttons, input fields, unselected options

    public static Drawable normalBackground(@DimenRes int radius) {
        return round(radius, WHITE, LINE);
    }

    // primary blue: main buttons and selected options

    public static Drawable primaryBackground(@DimenRes int radius) {
        return round(radius, PRIMARY);
    }

    public static Drawable selectedBackground(@DimenRes int radius) {
        // Light fill with a primary-coloured outline.
        return round(radius, PRIMARY_LIGHT, PRIMARY);
    }

    // light variants

    public static Drawable outlineBackground(@DimenRes int radius) {
        return round(radius, WHITE, PRIMARY);
    }

    public static Drawable secondaryBackground(@DimenRes int radius) {
        return round(radius, LIGHT_GRAY, LINE);
    }

    public static Drawable getDisabledBackground(@DimenRes int radius) {
        return round(radius, DISABLED);
    }

    // labels and tags

    public static Drawable labelBackground(@DimenRes int radius) {
        return round(radius, RED);
    }

    public static Drawable roundTagBackground(@DimenRes int radius) {
        // roundTagBackground and couponTagBackground draw the same orange fill.
        return round(radius, ORANGE);
    }

    public static Drawable couponTagBackground(@DimenRes int radius) {
        return round(radius, ORANGE);
    }

    public static Drawable giftTagBackground(@DimenRes int radius) {
        return round(radius, GREEN);
    }

    // given colour

    public static Drawable colorBackground(@DimenRes int radius, @ColorRes int solid) {
        // The colour resource is resolved on each call, not cached.
        return round(radius, color(solid));
    }

    public static Drawable strokeBackground(@DimenRes int radius, @ColorRes int solid, @ColorRes int stroke,
                                            @DimenRes int strokeWidth) {
        // Radius and fill come from round; the stroke width comes from a resource instead of
        // line().
        GradientDrawable drawable = round(radius, color(solid));
        drawable.setStroke((int) dimen(strokeWidth), color(stroke));
        return drawable;
    }

    // fixed shapes

    public static Drawable contentBackground() {
        // Fixed white card shape with the px12dp radius.
        return round(R.dimen.px12dp, WHITE);
    }

    /**
     * List row background: light grey while pressed, white otherwise.
     */
    public static Drawable createItemSelector() {
        StateListDrawable selector = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the pressed entry must be added first or rows would never show it.
        selector.addState(new int[]{android.R.attr.state_pressed}, round(R.dimen.px0dp, PRESSED));
        selector.addState(new int[]{}, round(R.dimen.px0dp, WHITE));
        return selector;
    }
}

/*
 * Draws an animated circular progress arc with an optional arrowhead, sized in dp and driven by
 * one repeating view Animation. Geometry, colors and paints live in the inner Ring; each animation
 * frame rewrites the ring's trims and rotation plus a separate group rotation, and draw() rotates
 * the canvas by that group rotation before the ring paints. start() hands the animation to the
 * host view and stop() clears it and resets the ring. Trims and ring rotation are fractions of a
 * turn, turned into degrees only when drawing.
 */
package spinner;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDrawable extends Drawable implements Animatable {
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    private static final int[] colors = {Color.BLACK};

    private final List<Animation> animations = new ArrayList<>();
    /**
     * The ring must be created before setColorSchemes and setSize, which both write into it.
     */
    private final Ring ring;
    private View view;
    /**
     * Group rotation in degrees applied to the whole canvas, separate from the ring's own rotation
     * in turns.
     */
    private float rotation;
    private float width;
    private float height;
    private Animation animation;
    /**
     * Counts completed normal cycles modulo 5 and picks which fifth of the group rotation sequence
     * the current cycle covers.
     */
    float rotationStep;
    /**
     * Set by start() when an arc is already visible; while true, frames run applyFrame instead of
     * the growth animation.
     */
    boolean transitioning;

    /**
     * Colors are set before setSize because setSizeParameters calls setColorIndex(0), which reads
     * the colors array; the animation is built last so start() has one to run.
     */
    public SpinnerDrawable(View view) {
        this.ring = new Ring();
        this.view = view;
        setColorSchemes(colors);
        setSize(1);
        setupAnimators();
    }

    /**
     * Values arrive in dp and are scaled by the system display density; for example at density 2,
     * size 1 gives an 80-pixel intrinsic box, a 17.5-pixel ring radius and a 5-pixel stroke.
     */
    private void setSizeParameters(int progressCircleWidth, int progressCircleHeight, float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        this.width = (float) progressCircleWidth * metrics.density;
        this.height = (float) progressCircleHeight * metrics.density;
        this.ring.setColorIndex(0);
        this.ring.ringPaint.setStrokeWidth(strokeWidth * metrics.density);
        this.ring.strokeWidth = strokeWidth * metrics.density;
        this.ring.ringRadius = (double)(centerRadius * metrics.density);
        this.ring.arrowWidth = (int)(arrowWidth * metrics.density);
        this.ring.arrowHeight = (int)(arrowHeight * metrics.density);
        // Must follow the radius assignment, because setInsets derives the arc inset from
        // ringRadius.
        this.ring.setInsets((int)this.width, (int)this.height);
        this.invalidateSelf();
    }

    private void setupAnimators() {
        Ring ring = this.ring;
        // Each repeat is one cycle of t from 0 to 1: a transitioning cycle shrinks the arc left
        // from before, a normal cycle moves both trim ends and turns the ring.
        Animation animation = new Animation() {
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                if (SpinnerDrawable.this.transitioning) {
                    SpinnerDrawable.this.applyFrame(interpolatedTime, ring);
                } else {
                    float startingRotation = SpinnerDrawable.this.getStrokeAngleRadians(ring);
                    float startTrim = ring.endTrimStart;
                    float endTrim = ring.startTrimStart;
                    float rotation = ring.startingRotation;
                    SpinnerDrawable.this.updateCurrentColor(interpolatedTime, ring);
                    // For t up to 0.5, startTrim moves away from startTrimStart by up to 0.8 turn
                    // less the stroke angle, eased over that half; after 0.5, endTrim moves from
                    // endTrimStart by the same span, so the two ends move in turn.
                    if (interpolatedTime <= 0.5F) {
                        ring.startTrim = endTrim + (0.8F - startingRotation) * SpinnerDrawable.fastOutSlowInInterpolator.getInterpolation(interpolatedTime / 0.5F);
                    }

                    if (interpolatedTime > 0.5F) {
                        ring.endTrim = startTrim + (0.8F - startingRotation) * SpinnerDrawable.fastOutSlowInInterpolator.getInterpolation((interpolatedTime - 0.5F) / 0.5F);
                    }

                    // The ring turns a quarter turn per cycle. The group rotation adds 216 degrees
                    // per cycle plus 216 per earlier step, so with rotationStep 4 the cycle ends
                    // at 216 + 864 = 1080 degrees, a whole number of turns, and step 0 resumes at
                    // 0 without a jump.
                    SpinnerDrawable.this.setRingRotation(rotation + 0.25F * interpolatedTime);
                    SpinnerDrawable.this.setGroupRotation(216.0F * interpolatedTime + 1080.0F * (SpinnerDrawable.this.rotationStep / 5.0F));
                }

            }
        };
        animation.setRepeatCount(-1);
        animation.setRepeatMode(1);
        animation.setInterpolator(linearInterpolator);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting the animation restarts the five-step group rotation sequence at 0
                // degrees.
                SpinnerDrawable.this.rotationStep = 0.0F;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Saves the end-of-cycle trims and rotation as the next cycle's starting values
                // before startTrim is overwritten, then moves to the color the last quarter just
                // blended toward.
                ring.storePreviousTrim();
                ring.advanceColor();
                ring.startTrim = ring.endTrim;
                // A finished transition switches to the normal 1332 ms cycle and hides the arrow;
                // only normal cycles advance rotationStep, wrapping after 5.
                if (SpinnerDrawable.this.transitioning) {
                    SpinnerDrawable.this.transitioning = false;
                    animation.setDuration(1332L);
                    SpinnerDrawable.this.setArrowEnabled(false);
                } else {
                    SpinnerDrawable.this.rotationStep = (SpinnerDrawable.this.rotationStep + 1.0F) % 5.0F;
                }

            }
        });
        this.animation = animation;
        this.animations.add(animation);
    }

    /**
     * Transition frame: startTrim slides from startTrimStart to endTrimStart minus the stroke
     * angle while endTrim stays at endTrimStart, shrinking the sweep to one stroke angle; the ring
     * rotation eases toward floor(startingRotation / 0.8) + 1, so startingRotation 0.5 gives
     * floor(0.625) + 1 = 1.0.
     */
    void applyFrame(float t, Ring ring) {
        this.updateCurrentColor(t, ring);
        float targetRotation = (float)(Math.floor(ring.startingRotation / 0.8F) + 1.0D);
        float startTrim = ring.startTrimStart + (ring.endTrimStart - this.getStrokeAngleRadians(ring) - ring.startTrimStart) * t;
        float prevEndTrim = ring.endTrimStart;
        this.setStartAndEndTrim(startTrim, prevEndTrim);
        float rotation = ring.startingRotation + (targetRotation - ring.startingRotation) * t;
        this.setRingRotation(rotation);
    }

    /**
     * The scale multiplies the arrowhead's width, height and inset; a redraw is requested only
     * when it changes.
     */
    public void setArrowScale(float scale) {
        if (this.ring.arrowScale != scale) {
            this.ring.arrowScale = scale;
            this.invalidateSelf();
        }

    }

    /**
     * The group rotation is applied around the bounds center and undone through the saved count,
     * which also discards the extra rotation drawArrow adds.
     */
    @Override
    public void draw(@NonNull Canvas c) {
        Rect bounds = this.getBounds();
        int saveCount = c.save();
        c.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        this.ring.drawRing(c, bounds);
        c.restoreToCount(saveCount);
    }

    /**
     * At least one color is required, since setColorIndex(0) reads the first entry and an empty
     * array throws.
     */
    public void setColorSchemes(@ColorInt int... colors) {
        this.ring.colors = colors;
        this.ring.setColorIndex(0);
    }

    public void setRingRotation(float rotation) {
        this.ring.rotation = rotation;
        this.invalidateSelf();
    }

    void setGroupRotation(float rotation) {
        this.rotation = rotation;
        this.invalidateSelf();
    }

    public void setStartAndEndTrim(float startAngle, float endAngle) {
        this.ring.startTrim = startAngle;
        this.ring.endTrim = endAngle;
        this.invalidateSelf();
    }

    /**
     * True while any listed animation has started and not ended; the list holds the single
     * animation built in setupAnimators.
     */
    public boolean isRunning() {
        List<Animation> animations = this.animations;
        int N = animations.size();

        for(int i = 0; i < N; ++i) {
            Animation animator = (Animation)animations.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }

        return false;
    }

    public void setArrowEnabled(boolean show) {
        if (this.ring.arrowEnabled != show) {
            this.ring.arrowEnabled = show;
            this.invalidateSelf();
        }
    }

    /**
     * Only the last quarter of a cycle changes the color, blending from the current to the next
     * palette entry; t = 0.875 gives a blend fraction of 0.5.
     */
    void updateCurrentColor(float interpolatedTime, Ring ring) {
        if (interpolatedTime > 0.75F) {
            ring.currentColor = this.interpolateColor((interpolatedTime - 0.75F) / 0.25F, ring.getCurrentColor(), ring.getNextColor());
        }

    }

    /**
     * Size 0 selects the 56 dp layout; any other value selects the 40 dp layout.
     */
    public void setSize(int size) {
        if (size == 0) {
            this.setSizeParameters(56, 56, 12.5F, 3.0F, 12.0F, 6.0F);
        } else {
            this.setSizeParameters(40, 40, 8.75F, 2.5F, 10.0F, 5.0F);
        }

    }

    public void setColorFilter(ColorFilter cf) {
        this.ring.ringPaint.setColorFilter(cf);
        this.invalidateSelf();
    }

    public int getOpacity() {
        return -3;
    }

    public void setAlpha(int alpha) {
    }

    /**
     * A visible arc (ends differ) is first shrunk by a 666 ms transition cycle; otherwise the ring
     * is reset to the first color and zero trims and a 1332 ms cycle starts at once.
     */
    @Override
    public void start() {
        this.animation.reset();
        this.ring.storePreviousTrim();
        if (this.ring.endTrim != this.ring.startTrim) {
            this.transitioning = true;
            this.animation.setDuration(666L);
            view.startAnimation(animation);
        } else {
            this.ring.setColorIndex(0);
            this.ring.reset();
            this.animation.setDuration(1332L);
            view.startAnimation(animation);
        }
    }

    /**
     * Clearing the view's animation stops frame updates; the ring then returns to zero trims, the
     * first color, no arrow and no group rotation.
     */
    @Override
    public void stop() {
        view.clearAnimation();
        this.ring.setColorIndex(0);
        this.ring.reset();
        this.setArrowEnabled(false);
        this.setGroupRotation(0.0F);
    }

    /**
     * Blends each 8-bit channel linearly and repacks them; addition binds before the shift, so
     * each channel is start + (end - start) * t moved into place. For example t = 0.5 from
     * 0xFF000000 to 0xFF0000FF gives blue 127.
     */
    private int interpolateColor(float t, int startValue, int endValue) {
        int startA = startValue >> 24 & 255;
        int startR = startValue >> 16 & 255;
        int startG = startValue >> 8 & 255;
        int startB = startValue & 255;
        int endA = endValue >> 24 & 255;
        int endR = endValue >> 16 & 255;
        int endG = endValue >> 8 & 255;
        int endB = endValue & 255;
        return startA + (int)((float)(endA - startA) * t) << 24 | startR + (int)((float)(endR - startR) * t) << 16 | startG + (int)((float)(endG - startG) * t) << 8 | startB + (int)((float)(endB - startB) * t);
    }

    /**
     * Stroke width over circumference, then passed through toRadians; density cancels, so size 1
     * gives 2.5 / (8.75 * 2π) ≈ 0.0455, times π/180 ≈ 0.00079 turn.
     */
    float getStrokeAngleRadians(Ring ring) {
        return (float)Math.toRadians(ring.strokeWidth / (ring.ringRadius * 6.283185307179586D));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int)this.width;
    }

    /**
     * Holds arc geometry, trims, palette and paints; startTrimStart, endTrimStart and
     * startingRotation snapshot the previous cycle for interpolation.
     */
    private class Ring{
        final RectF bounds = new RectF();
        float strokeInset;
        float startTrim = 0.0F;
        float endTrim = 0.0F;
        float rotation = 0.0F;
        float strokeWidth = 5.0F;
        final Paint ringPaint;
        final Paint arrowPaint;
        int[] colors;
        int colorIndex;
        boolean arrowEnabled;
        float arrowScale;
        Path arrowPath;
        int arrowWidth;
        int arrowHeight;
        double ringRadius;
        int currentColor;
        float startTrimStart;
        float endTrimStart;
        float startingRotation;

        Ring() {
            // Initial inset, replaced by setInsets once the radius is known.
            strokeInset = 2.5f;
            ringPaint = new Paint();
            arrowPaint = new Paint();
            ringPaint.setStrokeCap(Paint.Cap.SQUARE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        private void drawArrow(Canvas c, float startAngle, float sweepAngle, Rect bounds) {
            if (arrowEnabled) {
                if (arrowPath == null) {
                    arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    arrowPath.reset();
                }
                // The arrowhead is built at angle 0 on the ring, pulled back by half the truncated
                // stroke inset times the scale (inset 11.25 gives 11 / 2 = 5), then the canvas is
                // turned to the arc's end less 5 degrees; that turn lasts until draw() restores
                // the canvas.
                float inset = ((int)strokeInset / 2) * arrowScale;
                float x = (float)(ringRadius * Math.cos(0.0D) + bounds.exactCenterX());
                float y = (float)(ringRadius * Math.sin(0.0D) + bounds.exactCenterY());
                arrowPath.moveTo(0.0f, 0.0f);
                arrowPath.lineTo((float)arrowWidth * arrowScale, 0.0f);
                arrowPath.lineTo(((float)arrowWidth * arrowScale / 2.0f), ((float)arrowHeight * arrowScale));
                arrowPath.offset(x - inset, y);
                arrowPath.close();
                arrowPaint.setColor(currentColor);
                c.rotate(startAngle + sweepAngle - 5.0f, bounds.exactCenterX(), bounds.exactCenterY());
                c.drawPath(arrowPath, arrowPaint);
            }
        }

        public void drawRing(Canvas c, Rect bounds) {
            RectF arcBounds = this.bounds;
            arcBounds.set(bounds);
            arcBounds.inset(this.strokeInset, this.strokeInset);
            // Trims and rotation are in turns, so multiplying by 360 gives the degrees drawArc
            // expects; a zero sweep skips the arc but still lets the arrow draw.
            float startAngle = (this.startTrim + this.rotation) * 360.0F;
            float endAngle = (this.endTrim + this.rotation) * 360.0F;
            float sweepAngle = endAngle - startAngle;
            if (sweepAngle != 0.0F) {
                this.ringPaint.setColor(this.currentColor);
                c.drawArc(arcBounds, startAngle, sweepAngle, false, this.ringPaint);
            }

            this.drawArrow(c, startAngle, sweepAngle, bounds);
        }

        public void reset() {
            startTrimStart = 0.0f;
            endTrimStart = 0.0f;
            startingRotation = 0.0f;
            startTrim = 0.0f;
            endTrim = 0.0f;
            rotation = 0.0f;
        }

        public void setColorIndex(int index) {
            this.colorIndex = index;
            this.currentColor = this.colors[this.colorIndex];
        }

        /**
         * With a positive radius the inset leaves an arc of exactly that radius inside the box,
         * for example 40 / 2 - 8.75 = 11.25 at density 1; otherwise it falls back to half the
         * stroke, rounded up.
         */
        public void setInsets(int width, int height) {
            float minEdge = (float)Math.min(width, height);
            double insets;
            if (!(this.ringRadius <= 0.0D) && minEdge >= 0.0f) {
                insets = (double)(minEdge / 2.0F) - this.ringRadius;
            } else {
                insets = Math.ceil((double)(this.strokeWidth / 2.0F));
            }

            this.strokeInset = (float)insets;
        }

        public void storePreviousTrim() {
            this.startTrimStart = this.startTrim;
            this.endTrimStart = this.endTrim;
            this.startingRotation = this.rotation;
        }

        /**
         * Wraps to 0 past the last color, so a one-color palette stays at index 0.
         */
        private int nextColorIndex() {
            return (this.colorIndex + 1) % this.colors.length;
        }

        public int getNextColor() {
            return this.colors[nextColorIndex()];
        }

        public int getCurrentColor() {
            return this.colors[colorIndex];
        }

        public void advanceColor() {
            setColorIndex(nextColorIndex());
        }
    }
}

/*
 * On each draw it builds a clip path from the padded content bounds, clips the canvas to it, fills
 * the background colour inside it, then lets ImageView draw the image and restores the canvas.
 * Corner radii are kept in the eight-value form that Path.addRoundRect reads, and each setter
 * redraws.
 */
package com.obbedor.lyzs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbedor.lyzs.R;

/**
 * An ImageView clipped to rounded corners (riv_radius for all four, riv_*_radius for one each) or
 * to a circle (riv_is_circle), with riv_background_color filling the clipped area behind the image.
 */
public class RadiusImageView extends AppCompatImageView {
    /**
     * Holds an x and a y radius per corner, in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect(RectF, float[], Direction) expects.
     */
    private final float[] radii = new float[8];
    private boolean isCircle;
    private int backgroundColor = Color.TRANSPARENT;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.RadiusImageView_riv_radius, 0f);
        // Each corner falls back to riv_radius, so a per-corner attribute overrides only its own
        // corner.
        float leftTop = a.getDimension(R.styleable.RadiusImageView_riv_left_top_radius, radius);
        float rightTop = a.getDimension(R.styleable.RadiusImageView_riv_right_top_radius, radius);
        float rightBottom = a.getDimension(R.styleable.RadiusImageView_riv_right_bottom_radius, radius);
        float leftBottom = a.getDimension(R.styleable.RadiusImageView_riv_left_bottom_radius, radius);
        isCircle = a.getBoolean(R.styleable.RadiusImageView_riv_is_circle, false);
        backgroundColor = a.getColor(R.styleable.RadiusImageView_riv_background_color, Color.TRANSPARENT);
        a.recycle();
        setRadii(leftTop, rightTop, rightBottom, leftBottom);
    }

    private void setRadii(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Equal x and y values make every corner a circular arc.
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    /** Gives all four corners the same radius in pixels. */
    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The bounds leave out the padding, so the padding area lies outside the clip and stays
        // empty.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (isCircle) {
            // The circle takes the shorter side as its diameter: bounds of 100x60 give radius 30,
            // centred.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // The fill lies inside the clip under the image, so transparent parts of the image show it
        // in the same rounded shape.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }
        super.onDraw(canvas);
        // Restoring removes the clip, so any later drawing in this pass is not clipped.
        canvas.restoreToCount(save);
    }
}

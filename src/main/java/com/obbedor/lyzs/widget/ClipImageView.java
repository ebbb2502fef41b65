/*
 * Keeps one Matrix that maps the drawable onto the view. fitImage resets it to the smallest scale
 * that covers the box, centred on the box, each time the image, the box size or the view size
 * changes. Touch moves add translations to it, and the scale detector adds scaling around the
 * pinch focus, never below that cover scale. When the fingers lift, slideBack measures any gap and
 * starts an animator whose ClipImageInterpolator moves the same public matrix. onDraw and
 * clipBitmap both rebuild the box from the current view size, and clipBitmap reuses the matrix to
 * copy out what lies under the box.
 */
package com.obbedor.lyzs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbedor.lyzs.R;

/**
 * Crop view: the image can be dragged and pinch-zoomed under a fixed clip box (circle, rect or
 * round rect, civ_clip_box_type) centred in the view; outside the box the civ_masking_color covers
 * it. When a gesture leaves a gap inside the box the image slides back (ClipImageInterpolator).
 * clipBitmap() returns the part of the image inside the box at the image's own resolution.
 */
public class ClipImageView extends AppCompatImageView {
    /**
     * Values of civ_clip_box_type; the constructor falls back to TYPE_RECT when the attribute is
     * absent.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_RECT = 1;
    public static final int TYPE_RECT_ROUND = 2;

    /** The image matrix; ClipImageInterpolator moves it while the image slides back. */
    public final Matrix matrix = new Matrix();
    /** The animation fraction ClipImageInterpolator last applied. */
    public float lastFraction;
    /** False while the image slides back into the box. */
    public boolean translateFinished = true;

    private int clipBoxType;
    private float circleRadius;
    private float rectWidth;
    private float rectHeight;
    private float rectRadius;
    private int maskingColor;
    private int strokeColor;
    private float strokeWidth;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path boxPath = new Path();
    private final RectF boxRect = new RectF();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private int lastPointerCount;
    /**
     * Set to false by refit and to true only once fitImage has placed the image, so isCropReady
     * stays false until the view has been laid out.
     */
    private boolean imageFitted;
    /**
     * The latest slide-back animator, kept so that a new touch can cancel it.
     */
    private ValueAnimator translateAnimator;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipImageView, defStyleAttr, 0);
        clipBoxType = a.getInt(R.styleable.ClipImageView_civ_clip_box_type, TYPE_RECT);
        // Sizes are pixels: the defaults are a 140dp circle radius and a 280dp square, and the
        // mask default is a translucent black.
        circleRadius = a.getDimension(R.styleable.ClipImageView_civ_circle_radii, 140 * density);
        rectWidth = a.getDimension(R.styleable.ClipImageView_civ_rect_width, 280 * density);
        rectHeight = a.getDimension(R.styleable.ClipImageView_civ_rect_height, 280 * density);
        rectRadius = a.getDimension(R.styleable.ClipImageView_civ_rect_radius, 0f);
        maskingColor = a.getColor(R.styleable.ClipImageView_civ_masking_color, 0x99000000);
        strokeColor = a.getColor(R.styleable.ClipImageView_civ_stroke_color, Color.WHITE);
        strokeWidth = a.getDimension(R.styleable.ClipImageView_civ_stroke_width, density);
        a.recycle();
        maskPaint.setColor(maskingColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        // setImageMatrix only takes effect under ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: cover scale 0.5 and current scale 1.0 give minScale 0.5, so a pinch
                // factor of 0.4 is raised to 0.5 and the image ends exactly covering the box;
                // zooming in has no limit.
                float factor = detector.getScaleFactor();
                // Never smaller than the box
                float minScale = coverScale() / currentScale();
                if (factor < minScale) {
                    factor = minScale;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setRectWidth(int width) {
        rectWidth = width;
        // A new box size changes the cover scale, so the image is fitted again and any zoom or
        // drag is lost.
        refit();
    }

    public void setRectHeight(int height) {
        rectHeight = height;
        refit();
    }

    /** Rounds the box's corners; the box becomes a round rect. */
    public void setRectRadius(int radius) {
        rectRadius = radius;
        // This only redraws; the image is not refitted.
        clipBoxType = TYPE_RECT_ROUND;
        invalidate();
    }

    /** True once an image is shown and not sliding back into the box. */
    public boolean isCropReady() {
        return getDrawable() != null && imageFitted && translateFinished;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // refit runs after super so that getDrawable already returns the new image.
        refit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        refit();
    }

    private void refit() {
        imageFitted = false;
        // Before layout the width is 0, so fitting waits for onSizeChanged.
        if (getWidth() > 0) {
            fitImage();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change refits, which discards the user's zoom and drag.
        fitImage();
    }

    private void updateBox() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (clipBoxType == TYPE_CIRCLE) {
            boxRect.set(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
        } else {
            // The box is always centred in the view; every type except the circle uses rectWidth
            // and rectHeight.
            boxRect.set(cx - rectWidth / 2f, cy - rectHeight / 2f, cx + rectWidth / 2f, cy + rectHeight / 2f);
        }
    }

    /** The smallest scale at which the image covers the box. */
    private float coverScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            // Drawables without an intrinsic size, such as a plain colour, keep scale 1.
            return 1f;
        }
        updateBox();
        // Taking the larger ratio makes both sides cover the box. Example: a 280x280 box over a
        // 1000x500 image gives max(0.28, 0.56) = 0.56, so the image becomes 560x280 and its width
        // overhangs.
        return Math.max(boxRect.width() / d.getIntrinsicWidth(), boxRect.height() / d.getIntrinsicHeight());
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the X scale is read; scaling here is always uniform and never rotates, so it stands
        // for both axes.
        return values[Matrix.MSCALE_X];
    }

    /** Scales the image to cover the box and centres it on the box. */
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = coverScale();
        matrix.reset();
        matrix.postScale(scale, scale);
        // Continuing the example, the 560x280 image is shifted by 280 left and 140 up from the box
        // centre, so the two centres meet.
        matrix.postTranslate(boxRect.centerX() - d.getIntrinsicWidth() * scale / 2f,
                boxRect.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(matrix);
        imageFitted = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first; the same events also drag the image by the fingers'
        // centroid.
        scaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        // Averaging all pointers lets a two-finger pinch also pan the image.
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a slide-back where it is, and the crop counts as ready again.
                if (translateAnimator != null) {
                    translateAnimator.cancel();
                    translateFinished = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A change in pointer count moves the centroid without any real drag, so such a
                // move only re-anchors lastX and lastY.
                if (count == lastPointerCount) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slideBack();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        // After a finger lifts, the next move only re-anchors, so the image doesn't jump.
        lastPointerCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        return true;
    }

    /** Slides the image so that it covers the box again. */
    private void slideBack() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        updateBox();
        imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(imageRect);
        float dx = 0;
        float dy = 0;
        // Each axis is checked for a gap on one side. Example: image left edge at 120 and box left
        // edge at 100 give dx = -20.
        if (imageRect.left > boxRect.left) {
            dx = boxRect.left - imageRect.left;
        } else if (imageRect.right < boxRect.right) {
            dx = boxRect.right - imageRect.right;
        }
        if (imageRect.top > boxRect.top) {
            dy = boxRect.top - imageRect.top;
        } else if (imageRect.bottom < boxRect.bottom) {
            dy = boxRect.bottom - imageRect.bottom;
        }
        if (dx == 0 && dy == 0) {
            return;
        }
        // Starting from fraction 0 lets ClipImageInterpolator begin moving the matrix from the
        // animation's start.
        lastFraction = 0f;
        translateFinished = false;
        translateAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The image slides back over 200 ms.
        translateAnimator.setDuration(200);
        translateAnimator.setInterpolator(new ClipImageInterpolator(this, dx, dy));
        translateAnimator.start();
    }

    private void buildBoxPath() {
        updateBox();
        boxPath.reset();
        if (clipBoxType == TYPE_CIRCLE) {
            // For the circle, boxRect is a square of side 2 * circleRadius, so half its width is
            // circleRadius.
            boxPath.addCircle(boxRect.centerX(), boxRect.centerY(), boxRect.width() / 2f, Path.Direction.CW);
        } else if (clipBoxType == TYPE_RECT_ROUND) {
            boxPath.addRoundRect(boxRect, rectRadius, rectRadius, Path.Direction.CW);
        } else {
            boxPath.addRect(boxRect, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        buildBoxPath();
        // Masks everything outside the box
        int save = canvas.save();
        // The whole view rectangle minus the box path leaves the box unmasked; a new Path is
        // allocated on each draw.
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.op(boxPath, Path.Op.DIFFERENCE);
        canvas.drawPath(outside, maskPaint);
        canvas.restoreToCount(save);
        // The outline is drawn after the mask, so it sits on top of the mask's edge.
        if (strokeWidth > 0) {
            canvas.drawPath(boxPath, strokePaint);
        }
    }

    /**
     * The part of the image inside the box, at the image's resolution; outside a circle or rounded
     * corner the pixels are transparent. Null without an image.
     */
    public Bitmap clipBitmap() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) {
            return null;
        }
        buildBoxPath();
        float scale = currentScale();
        // The output holds the image pixels under the box: a 280 px box at scale 0.56 gives 500
        // px. Each side is at least 1.
        int width = Math.max(1, Math.round(boxRect.width() / scale));
        int height = Math.max(1, Math.round(boxRect.height() / scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Box coordinates -> output bitmap pixels
        Matrix toOut = new Matrix();
        // toOut moves the box's top-left corner to the origin, then undoes the zoom, so one output
        // pixel equals one drawable pixel.
        toOut.postTranslate(-boxRect.left, -boxRect.top);
        toOut.postScale(1f / scale, 1f / scale);
        // A plain rect output already equals the box; circles and round rects are clipped so that
        // their corners stay transparent.
        if (clipBoxType != TYPE_RECT) {
            Path path = new Path();
            boxPath.transform(toOut, path);
            canvas.clipPath(path);
        }
        // A copy is made so that the view's own matrix is left unchanged; drawable coordinates go
        // to view coordinates, then to output pixels.
        Matrix drawMatrix = new Matrix(matrix);
        drawMatrix.postConcat(toOut);
        canvas.concat(drawMatrix);
        d.draw(canvas);
        return out;
    }
}

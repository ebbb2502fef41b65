/*
 * Interpolator that, on each animation frame, pans a ClipImageView's matrix by the share of (dx,
 * dy) covered since the previous frame, then returns the fraction unchanged. It stores progress in
 * the view's lastFraction and sets translateFinished once the fraction reaches 1.
 */
package com.obbedor.lyzs.widget;

import android.view.animation.Interpolator;

public final class ClipImageInterpolator implements Interpolator {
    public final ClipImageView view;
    public final float dx;
    public final float dy;

    public ClipImageInterpolator(ClipImageView view, float dx, float dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final float getInterpolation(float factor) {
        ClipImageView view = this.view;

        // Translate only by the progress made since the previous frame
        float f = factor - view.lastFraction;
        // For example, with lastFraction at 0.25 and factor at 0.4, the view moves by 0.15·dx and
        // 0.15·dy; a zero or negative step leaves the matrix unchanged.
        if (f > 0) {
            view.matrix.postTranslate(f * dx, f * dy);
            view.setImageMatrix(view.matrix);
        }

        view.lastFraction = factor;
        boolean finished = factor >= 1.0f;
        view.translateFinished = finished;

        return factor;
    }
}

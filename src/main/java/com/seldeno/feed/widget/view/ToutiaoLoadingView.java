/*
 * A view that draws a resource bitmap, stretched to its bounds, in an offscreen layer. It then
 * paints a light-gray skewed band over it with SRC_IN, so the band shows only where the bitmap has
 * pixels. Under an AT_MOST spec its size falls back to the bitmap's own dimensions, and bounds are
 * rebuilt on each size change for onDraw to use.
 */
package com.seldeno.feed.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.feed.R;

public class ToutiaoLoadingView extends View {
    public Bitmap bitmap;
    public RectF bounds;
    public final PorterDuff.Mode blendMode;
    public final Paint paint;
    public final RectF rect;
    public final float shimmerWidth;
    public PorterDuffXfermode xfermode;

    public void setChannel(String str) {
    }

    public ToutiaoLoadingView(@NonNull Context context) {
        super(context);
        this.paint = new Paint();
        this.rect = new RectF();
        this.shimmerWidth = 50.0f;
        this.blendMode = PorterDuff.Mode.SRC_IN;
        init();
    }

    public ToutiaoLoadingView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.rect = new RectF();
        this.shimmerWidth = 50.0f;
        this.blendMode = PorterDuff.Mode.SRC_IN;
        init();
    }

    public ToutiaoLoadingView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.rect = new RectF();
        this.shimmerWidth = 50.0f;
        this.blendMode = PorterDuff.Mode.SRC_IN;
        init();
    }

    public final void init() {
        this.xfermode = new PorterDuffXfermode(this.blendMode);
        this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.clean_loading_text_bg_main);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = this.bounds;
        Paint paint = this.paint;
        // 31 is ALL_SAVE_FLAG. The layer isolates the bitmap, so SRC_IN blends the band only
        // against it and not against whatever lies behind this view.
        int saveLayer = canvas.saveLayer(rectF, paint, 31);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.drawBitmap(this.bitmap, null, this.bounds, paint);
        // Paint a skewed band over the bitmap, keeping only the pixels inside the bitmap.
        paint.setXfermode(this.xfermode);
        // ARGB 0xFFCCCCCC, an opaque light gray.
        paint.setColor(-3355444);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF2 = this.rect;
        // Since (w + h) * 0 is 0, the band runs from x = -h to -h + 50 over the full height.
        rectF2.set(((getWidth() + getHeight()) * 0.0f) - getHeight(), 0.0f, (((getWidth() + getHeight()) * 0.0f) - getHeight()) + this.shimmerWidth, getHeight());
        // Skew shifts each point right by half its y. With h = 40, the band spans -40..10 at the
        // top and -20..30 at the bottom, so only its right part falls inside the bitmap.
        canvas.skew(0.5f, 0.0f);
        canvas.drawRect(rectF2, paint);
        // Clearing the xfermode keeps the shared paint from carrying SRC_IN into the next
        // saveLayer call.
        paint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, which here takes the bitmap's width or height
        // even if that exceeds the offered maximum. EXACTLY and UNSPECIFIED use the spec size.
        setMeasuredDimension(mode == Integer.MIN_VALUE ? this.bitmap.getWidth() : size, mode2 == Integer.MIN_VALUE ? this.bitmap.getHeight() : size2);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
    }
}

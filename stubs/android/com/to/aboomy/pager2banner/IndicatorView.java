// Stand-in for com.to.aboomy.pager2banner.IndicatorView (pager2banner, not served): a row of dots,
// the selected one drawn indicatorSelectedRatio times as wide; sizes are given in dp as in the
// library. Only the setters the app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    public static final int INDICATOR_CIRCLE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pagerCount;
    private int selectedPage;
    private int unColor = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private int indicatorStyle = INDICATOR_CIRCLE;
    private float indicatorRadius = dip2px(3.5f);
    private float indicatorSelectedRadius = dip2px(3.5f);
    private float indicatorSelectedRatio = 1.0f;
    private float indicatorSpacing = dip2px(10f);
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView setIndicatorColor(int color) {
        unColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        return this;
    }

    /**
     * The style is stored but onDraw never reads it, so every style draws the same rounded bars,
     * unlike the library, which draws its circle, dash and bezier styles differently.
     */
    public IndicatorView setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float dp) {
        indicatorSpacing = dip2px(dp);
        return this;
    }

    /** Also moves the selected radius while the two were equal, as the library does. */
    public IndicatorView setIndicatorRadius(float dp) {
        float r = dip2px(dp);
        if (indicatorRadius == indicatorSelectedRadius) indicatorSelectedRadius = r;
        indicatorRadius = r;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float dp) {
        indicatorSelectedRadius = dip2px(dp);
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        indicatorSelectedRatio = ratio;
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /**
     * The selected dot jumps on selection; this stub takes no scroll offsets, so it never slides
     * between pages as the library's indicator does.
     */
    @Override
    public void onPageSelected(int position) {
        selectedPage = pagerCount == 0 ? 0 : position % pagerCount;
        invalidate();
    }

    private float selectedWidth() {
        return indicatorSelectedRadius * 2 * indicatorSelectedRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pagerCount <= 0 ? 0 : (int) ((pagerCount - 1) * (indicatorRadius * 2 + indicatorSpacing) + selectedWidth()) + 1;
        int h = (int) (Math.max(indicatorRadius, indicatorSelectedRadius) * 2) + 1;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pagerCount; i++) {
            boolean selected = i == selectedPage;
            float r = selected ? indicatorSelectedRadius : indicatorRadius;
            float w = selected ? selectedWidth() : indicatorRadius * 2;
            paint.setColor(selected ? selectedColor : unColor);
            rect.set(x, cy - r, x + w, cy + r);
            canvas.drawRoundRect(rect, r, r, paint);
            x += w + indicatorSpacing;
        }
    }

    private float dip2px(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
}

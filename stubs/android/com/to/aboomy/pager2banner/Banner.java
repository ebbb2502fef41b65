// Stand-in for com.to.aboomy.pager2banner.Banner (pager2banner, not served): a RelativeLayout
// around a ViewPager2 that turns to the next page every autoTurningTime ms while attached and
// keeps its Indicator in step; only the members the app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Unlike the library's Banner, touching this one does not pause auto-turning.
 */
public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private long autoTurningTime = 3000L;
    private boolean turning;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            if (!turning || adapter == null || adapter.getItemCount() <= 1) return;
            // From the last page this smooth-scrolls back across every page to the first, where
            // the library pads its adapter so it loops forward without end.
            viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adapter.getItemCount());
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
        addView(viewPager2);
    }

    /** Replaces the indicator view, laid out with the indicator's own params. */
    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getView(), indicator.getParams());
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            indicator.initIndicatorCount(adapter == null ? 0 : adapter.getItemCount());
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        viewPager2.setAdapter(adapter);
        if (indicator != null) indicator.initIndicatorCount(adapter == null ? 0 : adapter.getItemCount());
        startTurning();
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void startTurning() {
        stopTurning();
        turning = true;
        postDelayed(task, autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTurning();
    }
}

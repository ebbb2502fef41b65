/*
 * Pager tab title that adds scaling to its parent's colour transition: during a swipe, the
 * entering title grows from mMinScale to full size and the leaving title shrinks toward mMinScale.
 * Selection switches the typeface between bold and normal.
 */
package com.obbedor.lyzs.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * onDeselected() sets normal weight and onSelected() sets bold; size is handled only by the
     * scale callbacks onEnter() and onLeave().
     */
    @Override
    public final void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // For example, with mMinScale at 0.75 and enterPercent at 0.4, the scale is 0.4 × 0.25 +
        // 0.75 = 0.85; an enterPercent of 1 gives full size.
        float scale = enterPercent * (1.0f - mMinScale) + mMinScale;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // For example, a leavePercent of 0.4 gives −0.25 × 0.4 + 1 = 0.9; a leavePercent of 1
        // gives exactly mMinScale.
        float scale = (mMinScale - 1.0f) * leavePercent + 1.0f;
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * No range check is applied; a value above 1 makes entering titles shrink toward 1 instead of
     * growing.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}

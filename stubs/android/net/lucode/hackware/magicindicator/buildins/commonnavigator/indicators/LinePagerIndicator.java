// Stand-in for MagicIndicator's LinePagerIndicator (library not served): only the members this app calls.
// A rounded line along the bottom that follows the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> mTitleViews = new ArrayList<>();
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Any int is stored here, while the library's setMode throws IllegalArgumentException for a
     * mode it does not define.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** The stand-in draws with the first colour. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    private float left(View v) {
        if (mMode == MODE_WRAP_CONTENT && v instanceof TextView) {
            TextView tv = (TextView) v;
            float w = tv.getPaint().measureText(tv.getText().toString());
            return v.getLeft() + (v.getWidth() - w) / 2f;
        }
        return v.getLeft();
    }

    private float right(View v) {
        if (mMode == MODE_WRAP_CONTENT && v instanceof TextView) {
            TextView tv = (TextView) v;
            float w = tv.getPaint().measureText(tv.getText().toString());
            return v.getLeft() + (v.getWidth() + w) / 2f;
        }
        return v.getRight();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        View current = mTitleViews.get(Math.max(0, Math.min(position, mTitleViews.size() - 1)));
        View next = mTitleViews.get(Math.max(0, Math.min(position + 1, mTitleViews.size() - 1)));
        float l = left(current) + (left(next) - left(current)) * positionOffset;
        float r = right(current) + (right(next) - right(current)) * positionOffset;
        mLineRect.set(l, getHeight() - mLineHeight, r, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews.clear();
        mTitleViews.addAll(titleViews);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}

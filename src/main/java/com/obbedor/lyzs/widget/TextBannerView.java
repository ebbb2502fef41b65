/*
 * Rotating text banner: a ViewFlipper inside a RelativeLayout holds one TextView per string, and a
 * posted Runnable advances to the next child on a fixed cycle with configurable in and out
 * animations. The constructor reads styled attributes into fields for the interval, text
 * appearance, gravity, animation pair and duration, then builds the flipper and starts
 * auto-scrolling. setDatas later rebuilds the children from those fields. The attach state is
 * tracked so that startAutoScroll does not begin while the view is detached.
 */
package com.obbedor.lyzs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.obbedor.lyzs.R;

import java.util.List;

/**
 * 文本轮播
 */
public class TextBannerView extends RelativeLayout {

    /**
     * Created in the constructor; BannerClickListener reads its displayed child.
     */
    public ViewFlipper flipper;

    /**
     * Holds whatever setDatas received, including null or an empty list.
     */
    public List<String> texts;
    /**
     * 自动播放时间间隔
     */
    public int intervalMs = 3000;
    /**
     * 是否启动自动播放
     */
    public boolean isStarted;

    /**
     * 控件是否已从窗口分离
     */
    public boolean detached;
    /**
     * 文本单行
     */
    public boolean singleLine = false;
    public int textColor = Color.BLACK;
    /**
     * Stored in sp, because TextView.setTextSize(float) interprets its argument as sp.
     */
    public int textSize = 16;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    /**
     * 是否有自定义动画
     */
    public boolean hasCustomAnim = false;
    /**
     * Selects one of four in/out animation pairs, but only when the attribute is present.
     */
    public int animType = 0;
    // 动画资源
    @AnimRes
    public int inAnimRes = 2130771984;
    @AnimRes
    public int outAnimRes = 2130771983;
    // 动画执行时间
    public int animDuration = 1500;
    /**
     * 文本样式
     */
    public int paintFlags = -1;
    public int typefaceStyle = Typeface.NORMAL;

    /**
     * Created eagerly; each run reposts itself while isStarted is true.
     */
    public AutoScrollTask autoScrollRunnable = new AutoScrollTask();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the flag changes here; scrolling is not restarted on attach.
        detached = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only sets the flag that startAutoScroll reads; callbacks already posted are not removed
        // here.
        detached = true;
    }

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into R.styleable.TextBannerViewStyle, so reordering that
        // styleable would change which value each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle, 0, 0);
        // 轮播时间间隔
        intervalMs = typedArray.getInteger(4, intervalMs);
        //是否单行
        singleLine = typedArray.getBoolean(5, singleLine);
        //文本颜色
        textColor = typedArray.getColor(6, textColor);
        //文本大小,于 android:textSize 一样，建议使用sp单位
        if (typedArray.hasValue(7)) {
            textSize = (int) typedArray.getDimension(7, textSize);

            // android:textSize 自动做了处理
            final float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // getDimension returns pixels, so dividing by scaledDensity and rounding converts back
            // to sp. For example, 16sp at a scaledDensity of 3 is 48px, and 48 / 3 + 0.5 = 16.5,
            // which truncates to 16.
            textSize = (int) (textSize / scaleDensity + 0.5f);
        }
        //文本位置: left, center, right
        int gravityInt = typedArray.getInt(3, 0);
        // Values outside 0–2 keep the default left plus vertical-center gravity.
        switch (gravityInt) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        //动画执行时间
        if (typedArray.hasValue(0)) {
            animDuration = typedArray.getInt(0, animDuration);
        }
        //动画类型
        hasCustomAnim = typedArray.hasValue(1);
        animType = typedArray.getInt(1, animType);
        // An animType outside 0–3 keeps the field defaults, which match case 2.
        if (hasCustomAnim) {
            switch (animType) {
                case 0:
                    inAnimRes = 2130771980;
                    outAnimRes = 2130771987;
                    break;
                case 1:
                    inAnimRes = 2130771986;
                    outAnimRes = 2130771981;
                    break;
                case 2:
                    inAnimRes = 2130771984;
                    outAnimRes = 2130771983;
                    break;
                case 3:
                    inAnimRes = 2130771982;
                    outAnimRes = 2130771985;
                    break;
            }
        } else {
            inAnimRes = 2130771984;
            outAnimRes = 2130771983;
        }
        //文本样式
        paintFlags = typedArray.getInt(2, paintFlags);
        // The default of -1 falls to the default branch and gives anti-aliasing only; 0 adds
        // strike-through and 1 adds underline.
        switch (paintFlags) {
            case 0:
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                paintFlags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }
        //字体样式
        typefaceStyle = typedArray.getInt(8, typefaceStyle);
        // Recycled after the last attribute read; the switch below works on the copied value, and
        // 0 or any unmatched value passes through to setTypeface unchanged.
        typedArray.recycle();
        switch (typefaceStyle) {
            case 1:
                typefaceStyle = Typeface.BOLD;
                break;
            case 2:
                typefaceStyle = Typeface.ITALIC;
                break;
            case 3:
                typefaceStyle = Typeface.BOLD_ITALIC;
                break;
        }

        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(flipper);

        //启动自动播放
        startAutoScroll();

        // Set after the flipper exists because the listener reads the flipper.
        flipper.setOnClickListener(new BannerClickListener(this));
    }

    /**
     * @param datas 播放的数据
     */
    public void setDatas(List<String> datas) {
        this.texts = datas;
        // A null or empty list is stored, but the existing children are left in place.
        if (texts == null || texts.size() < 1) {
            return;
        }
        // Each TextView takes the style fields as they are at this call, so later field changes
        // affect only future calls.
        flipper.removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView v = new TextView(getContext());
            v.setText(texts.get(i));
            v.setSingleLine(singleLine);
            v.setEllipsize(TextUtils.TruncateAt.END);
            v.setTextColor(textColor);
            v.setTextSize(textSize);
            v.setGravity(gravity);
            // setFlags replaces all of the paint's flags with the computed set rather than adding
            // to them.
            v.getPaint().setFlags(paintFlags);
            v.setTypeface(null, typefaceStyle);
            flipper.addView(v, i);
        }

    }

    public void setItemOnClickListener(OnItemClickListener l) {

    }

    /**
     * 自动轮播
     */
    public final void startAutoScroll() {
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new AutoScrollTask();
        }
        // The isStarted guard stops a second call from posting a duplicate runnable.
        if (!isStarted && !detached) {
            isStarted = true;
            if (autoScrollRunnable != null) {
                postDelayed(autoScrollRunnable, intervalMs);
            }
        }

    }

    public interface OnItemClickListener {
    }

    public final class AutoScrollTask implements Runnable {
        @Override
        public final void run() {
            if (isStarted) {
                int animInId = inAnimRes;
                int animId = outAnimRes;
                Animation animIn = AnimationUtils.loadAnimation(getContext(), animInId);
                animIn.setDuration(animDuration);
                flipper.setInAnimation(animIn);
                Animation animOut = AnimationUtils.loadAnimation(getContext(), animId);
                animOut.setDuration(animDuration);
                flipper.setOutAnimation(animOut);
                // showNext wraps around after the last child; for example, with three texts, index
                // 2 moves to index 0. The first advance comes after intervalMs, and each later one
                // after intervalMs + animDuration (4500 ms with the defaults).
                flipper.showNext();
                //继续滚动
                postDelayed(this, intervalMs + animDuration);
            } else if (isStarted) {
                removeCallbacks(autoScrollRunnable);
                autoScrollRunnable = null;
                isStarted = false;
            }
        }
    }

}

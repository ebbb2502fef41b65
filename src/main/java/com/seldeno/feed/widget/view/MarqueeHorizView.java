/*
 * A horizontal marquee that slides an inner TextView left by translation, driven by a Handler that
 * posts message 0 to itself. setText or a size change gives the inner view the text and its
 * measured width, then restarts the ticks. Attaching queues a first tick; detaching sets a flag
 * and drops pending ticks, which ends the chain. Touches are consumed, so the scroll position
 * never moves by hand.
 */
package com.seldeno.feed.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.feed.R;

public class MarqueeHorizView extends HorizontalScrollView {
    /**
     * The handler checks this flag before each re-post, so a tick already running when the view
     * detaches schedules no more.
     */
    public boolean detached;
    public final ScrollHandler scrollHandler;
    /**
     * Current translationX of the inner text, either 0 or a negative pixel count.
     */
    public float scrollOffset;
    public String text;
    public final TextView textView;
    public float textWidth;

    /** Swallows all touches so the user cannot scroll the marquee by hand. */
    public static final class TouchConsumer implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
    }

    public MarqueeHorizView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MarqueeHorizView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Handler() binds to the constructing thread's Looper, so ticks run on the thread that
        // built the view.
        this.scrollHandler = new ScrollHandler();
        LayoutInflater.from(context).inflate(R.layout.view_marquee_horiz, this);
        this.textView = (TextView) findViewById(R.id.tv_target);
        setOnTouchListener(new TouchConsumer());
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public final void onAttachedToWindow() {
        this.detached = false;
        boolean isEmpty = TextUtils.isEmpty(this.text);
        Handler handler = this.scrollHandler;
        if (!isEmpty) {
            // Pending ticks are cleared only when text is set, but a first tick is queued 1.5 s
            // out in either case.
            handler.removeCallbacksAndMessages(null);
        }
        handler.sendEmptyMessageDelayed(0, 1500L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.detached = true;
        this.scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        this.textView.setText(this.text);
        // The inner view is fixed to the full text width through both layout params and setWidth,
        // so text beyond this view's edge can be brought in by translation.
        int measureText = (int) this.textView.getPaint().measureText(this.text);
        this.textWidth = measureText;
        ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
        layoutParams.width = measureText;
        this.textView.setLayoutParams(layoutParams);
        this.textView.setWidth(measureText);
        Handler handler = this.scrollHandler;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String str) {
        // Stores the text and redraws. Once laid out, the inner TextView gets the text and width
        // at once; otherwise at the next size change.
        this.text = str;
        if (getWidth() > 0) {
            // Old and new sizes are passed as equal, since onSizeChanged uses only the text, not
            // the size change.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        postInvalidate();
    }

    public void setTextColor(int i) {
        this.textView.setTextColor(i);
    }

    /**
     * Moves the text one pixel left per tick; once the end has scrolled past,
     * it jumps back to the start and pauses before scrolling again.
     */
    final class ScrollHandler extends Handler {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 0) {
                long delay = 1500;
                // Scrolling stops once the offset passes textWidth minus view width. For example,
                // textWidth 500 and width 300 step the offset down to -201 before it resets. If
                // the text is narrower than the view, the limit is negative, so every tick takes
                // this branch and nothing moves.
                if (Math.abs(MarqueeHorizView.this.scrollOffset) > MarqueeHorizView.this.textWidth - MarqueeHorizView.this.getWidth()) {
                    // Only the offset is reset here. translationX keeps its last value until the
                    // next tick, which waits 1.5 s and then sets it to -1.
                    MarqueeHorizView.this.scrollOffset = 0.0f;
                    if (!MarqueeHorizView.this.detached) {
                        sendEmptyMessageDelayed(0, delay);
                    }
                } else {
                    if (MarqueeHorizView.this.scrollOffset != 0.0f) {
                        // The first step away from 0 keeps the 1.5 s delay; later steps come every
                        // 30 ms.
                        delay = 30;
                    }
                    MarqueeHorizView.this.scrollOffset -= 1.0f;
                    MarqueeHorizView.this.textView.setTranslationX(MarqueeHorizView.this.scrollOffset);
                    if (!MarqueeHorizView.this.detached) {
                        sendEmptyMessageDelayed(0, delay);
                    }
                }
            }
            super.handleMessage(message);
        }
    }
}

/*
 * A text view that pins every line's height to its text size through a span and shifts its drawing
 * down by a fraction of the font padding it measures. onMeasure derives additionalPadding from a
 * throwaway TextView, onDraw reads it and setCustomText logs it, so any value read before the
 * first measure is 0.
 */
package com.seldeno.feed.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    /**
     * Pixel height of a bare TextView at this text size minus the text size, refreshed on each
     * measure.
     */
    public float additionalPadding;

    public CustomTextView(Context context) {
        super(context);
        // Without font padding, the line box comes from the font's ascent and descent alone, which
        // the span below rescales.
        setIncludeFontPadding(false);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setIncludeFontPadding(false);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setIncludeFontPadding(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Example: an additionalPadding of 13 gives a shift of 13 / 8 = 1.625, truncated to 1
        // pixel.
        canvas.translate(0.0f, (int) (this.additionalPadding / 8.0f));
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Measure a plain TextView of the same size to find the extra font padding.
        float textSize = getTextSize();
        TextView textView = new TextView(getContext());
        textView.setTextSize(0, textSize);
        // Both specs of 0 mean UNSPECIFIED, so the empty TextView takes the natural height of one
        // line, including font padding.
        textView.measure(0, 0);
        this.additionalPadding = textView.getMeasuredHeight() - textSize;
        super.onMeasure(i, i2);
    }

    public void setCustomText(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        int i = (int) getTextSize();
        Log.v("CustomTextView", "lineHeight = " + i + ", additionalPadding = " + this.additionalPadding);
        FixedLineHeightSpan fixedLineHeightSpan = new FixedLineHeightSpan(i);
        SpannableStringBuilder spannableStringBuilder = charSequence instanceof SpannableStringBuilder ? (SpannableStringBuilder) charSequence : new SpannableStringBuilder(charSequence);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole text, and a
        // SpannableStringBuilder argument is changed in place.
        spannableStringBuilder.setSpan(fixedLineHeightSpan, 0, charSequence.length(), 33);
        setText(spannableStringBuilder);
    }

    /** Scales each line's font metrics so that its height equals the given line height. */
    public final class FixedLineHeightSpan implements LineHeightSpan {
        public final int lineHeight;

        public FixedLineHeightSpan(int i) {
            this.lineHeight = i;
        }

        @Override
        public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
            int descent = fontMetricsInt.descent;
            int height = descent - fontMetricsInt.ascent;
            if (height <= 0) {
                return;
            }
            int lineHeight = this.lineHeight;
            float target = lineHeight * 1.0f;
            // Descent is scaled by target/height and ascent is placed lineHeight above it, so
            // descent minus ascent equals lineHeight. For example, ascent -30, descent 10 and
            // lineHeight 32 give descent round(10 * 0.8) = 8 and ascent -24.
            int round = Math.round(descent * (target / height));
            fontMetricsInt.descent = round;
            fontMetricsInt.ascent = round - lineHeight;
        }
    }
}

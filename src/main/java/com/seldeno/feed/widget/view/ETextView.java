/*
 * A text view whose setCustomText forces every line of the given text to a height equal to the
 * current text size, with no drawing offset.
 */
package com.seldeno.feed.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ETextView extends AppCompatTextView {
    public ETextView(Context context) {
        super(context);
    }

    public ETextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ETextView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Null input leaves the current text unchanged. The line height is read once here, so a later
     * change to the text size needs another call.
     */
    public void setCustomText(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        int i = (int) getTextSize();
        FixedLineHeightSpan fixedLineHeightSpan = new FixedLineHeightSpan(i);
        SpannableStringBuilder spannableStringBuilder = charSequence instanceof SpannableStringBuilder ? (SpannableStringBuilder) charSequence : new SpannableStringBuilder(charSequence);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a SpannableStringBuilder argument gets the span
        // directly rather than a copy.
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
            // With a zero or negative metric height the scale factor would divide by zero or flip
            // sign, so the metrics are left as they are.
            if (height <= 0) {
                return;
            }
            int lineHeight = this.lineHeight;
            float target = lineHeight * 1.0f;
            // Example: ascent -22, descent 6 and lineHeight 14 give descent round(6 * 0.5) = 3 and
            // ascent -11.
            int round = Math.round(descent * (target / height));
            fontMetricsInt.descent = round;
            fontMetricsInt.ascent = round - lineHeight;
        }
    }
}

/*
 * A centered, end-ellipsized tab title text view that can paint a small filled red dot near its
 * top-right corner and can report where its text sits. The four getContent methods give that text
 * box in the parent's coordinates: horizontally from the measured width of the current text around
 * the view's center, and vertically from the font metrics around the view's middle.
 * setShowRedPoint flips the flag that onDraw checks after the normal text drawing.
 */
package com.seldeno.lib_base.widget.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.seldeno.lib_base.BaseApp

open class SimplePagerBaiDuTitleView(context: Context):
    AppCompatTextView(context,null) {

    /**
     * Defaults to 0 and is never read in this class; it is open so subclasses can supply their
     * own.
     */
    open var selectedColor = 0
    open var normalColor = 0

    private  var showRedPoint:Boolean = false

    /**
     * Uses postInvalidate rather than invalidate, so it can be called from a non-UI thread, and
     * the dot shows or hides on the next draw.
     */
    open fun setShowRedPoint(showRedPoint:Boolean){
        this.showRedPoint = showRedPoint
        postInvalidate()
    }

    protected lateinit var redPointPaint:Paint

    init {
        gravity = Gravity.CENTER
        val appContext = BaseApp.properties.appContext
        // 12dp horizontal padding
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12.0f,
            appContext.resources.displayMetrics
        ).toInt()
        setPadding(padding,0,padding,0)
        ellipsize = TextUtils.TruncateAt.END
        redPointPaint = Paint()
        redPointPaint.color = Color.RED
        redPointPaint.isAntiAlias = true
        redPointPaint.isDither = true
        redPointPaint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Uses left, the view's position in its parent, so the result is in parent coordinates. For
     * example, left 200, width 120 and text 60 wide give 200 + 60 - 30 = 230.
     */
    open fun getContentLeft(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        return left + width / 2 - bound.width() / 2
    }

    open fun getContentTop(): Int {
        val fontMetrics = paint.getFontMetrics()
        // The font's full height less 10 px, centered in the view. With height 100 and a metric
        // span of 30, contentHeight is 20, top is 40 and bottom is 60.
        val contentHeight = fontMetrics.bottom - fontMetrics.top - 10.0f
        return (height / 2 - contentHeight / 2.0f).toInt()
    }

    open fun getContentRight(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        return left + width / 2 + bound.width() / 2
    }

    open fun getContentBottom(): Int {
        val fontMetrics = paint.getFontMetrics()
        val contentHeight = fontMetrics.bottom - fontMetrics.top - 10.0f
        return (height / 2 + contentHeight / 2.0f).toInt()
    }

    /**
     * Final, so subclasses cannot drop the dot. It is drawn after super so it sits on top of the
     * text.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showRedPoint) {
            // The x center is halfway into the right padding. With 12dp padding at density 3 (36
            // px), it is width - 18; y is 40 px and the radius is 8 px.
            canvas.drawCircle((width-paddingRight/2).toFloat(), 40F, 8F, redPointPaint)
        }
    }
}

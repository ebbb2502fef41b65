package common

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Colours each key text of [links] found in this string with [highColor]; a key with an action
 * becomes a clickable span that passes the key to it (the TextView needs LinkMovementMethod).
 * Only the first occurrence of each key is marked; a key that isn't found is skipped.
 */
fun String.buildSpannable(
    highColor: Int,
    links: List<Pair<String, ((String) -> Unit)?>>,
    underline: Boolean = false,
): SpannableString {
    val spannable = SpannableString(this)
    for ((key, action) in links) {
        val start = indexOf(key)
        if (key.isEmpty() || start < 0) continue
        val end = start + key.length
        if (action == null) {
            spannable.setSpan(ForegroundColorSpan(highColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action(key)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highColor
                    ds.isUnderlineText = underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}

/** Highlights the key texts (see buildSpannable). */
fun String.highLightTvContent(highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>) =
    buildSpannable(highColor, links)

fun String.hightLightString(highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>) =
    buildSpannable(highColor, links)

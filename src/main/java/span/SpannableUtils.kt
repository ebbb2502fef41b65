/*
 * Offers the shared span builder as both an object method and a top-level function; both call
 * common.buildSpannable with the same arguments.
 */
package span

import common.buildSpannable as build

/** Agreement texts with coloured, clickable names (see common.buildSpannable). */
object SpannableUtils {
    fun buildSpannable(text: String, highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>, underline: Boolean = false) =
        text.build(highColor, links, underline)
}

fun buildSpannable(text: String, highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>, underline: Boolean = false) =
    text.build(highColor, links, underline)

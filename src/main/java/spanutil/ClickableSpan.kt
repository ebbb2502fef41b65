package spanutil

import common.buildSpannable

/** The text with its link names coloured and clickable (see common.buildSpannable). */
fun String.toClickableSpan(highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>) =
    buildSpannable(highColor, links)

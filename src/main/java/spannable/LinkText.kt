package spannable

import common.buildSpannable

/** The text with its link names coloured and clickable (see common.buildSpannable). */
fun buildLinkText(fullText: String, highColor: Int, links: List<Pair<String, ((String) -> Unit)?>>) =
    fullText.buildSpannable(highColor, links)

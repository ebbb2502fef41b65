package util

/** True only for true; null counts as not true. */
fun Boolean?.isTrue(): Boolean = this == true

/** True only for false; null counts as neither. */
fun Boolean?.isFalse(): Boolean = this == false

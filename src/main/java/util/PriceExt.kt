package util

import java.math.BigDecimal

/** A price as plain text without trailing zeros: 19.90 -> "19.9", 20.0 -> "20". */
fun Number.formatPrice(): String = BigDecimal(toString()).stripTrailingZeros().toPlainString()

/*
 * Turns Alipay's payV2 result map into three read-only strings, read once at construction.
 */
package bean

/** Alipay's payV2 result map: resultStatus ("9000" paid), result and memo. */
class PayResult(rawResult: Map<*, *>?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        if (rawResult != null) {
            for ((key, value) in rawResult) {
                // Keys other than these three are ignored, and a missing key leaves its field
                // null. A value that is not a String throws ClassCastException.
                when (key) {
                    "resultStatus" -> resultStatus = value as String?
                    "result" -> result = value as String?
                    "memo" -> memo = value as String?
                }
            }
        }
    }

    /**
     * Each value is wrapped in literal braces, e.g. resultStatus={9000}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}

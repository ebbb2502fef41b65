package network

/** Holds the id the native Love library gives (empty until it gives one). */
class LoveCache {
    object Holder {
        @JvmField
        var loveId: String = ""
    }
}

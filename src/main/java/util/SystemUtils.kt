package util

/** Operating-system facts for ad reports. */
object SystemUtils {
    /** The report's osType: 1 for Android (the only system this app runs on). */
    fun getOsType(): Int = 1
}

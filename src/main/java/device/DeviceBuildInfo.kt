package device

/** Build.MODEL and Build.MANUFACTURER, cached once read. */
object DeviceBuildInfo {
    var model: String? = null
    var manufacturer: String? = null
}

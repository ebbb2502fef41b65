package util

/** Build.MODEL, read once after privacy consent by AppSdkInit ("" if it could not be read). */
object DeviceModelHolder {
    var model: String? = null
}

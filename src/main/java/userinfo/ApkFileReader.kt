package userinfo

/** Reads the gender and VIP state held by common.ApkFileReader. */
object ApkFileReader {
    var gender: Int
        get() = common.ApkFileReader.gender
        set(value) {
            common.ApkFileReader.gender = value
        }

    fun isVip(): Boolean = common.ApkFileReader.isVip()
}

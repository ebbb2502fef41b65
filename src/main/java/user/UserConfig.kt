package user

/** Reads the gender held by common.ApkFileReader. */
object UserConfig {
    var gender: Int
        get() = common.ApkFileReader.gender
        set(value) {
            common.ApkFileReader.gender = value
        }
}

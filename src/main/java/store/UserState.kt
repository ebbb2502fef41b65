package store

/** Reads the gender held by common.ApkFileReader. */
object UserState {
    var gender: Int
        get() = common.ApkFileReader.gender
        set(value) {
            common.ApkFileReader.gender = value
        }
}

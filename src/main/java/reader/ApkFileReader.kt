package reader

/** Reads the gender and search trial count held by common.ApkFileReader. */
object ApkFileReader {
    var gender: Int
        get() = common.ApkFileReader.gender
        set(value) {
            common.ApkFileReader.gender = value
        }

    var tryoutCount: Int
        get() = common.ApkFileReader.searchTryoutCount
        set(value) {
            common.ApkFileReader.searchTryoutCount = value
        }
}

package config

/** The search trial count held by common.ApkFileReader (-1 until known, never below 0 after). */
var SEARCH_TRYOUT_COUNT: Int
    get() = common.ApkFileReader.searchTryoutCount
    set(value) {
        common.ApkFileReader.searchTryoutCount = value
    }

// Dictionary 3 codes of the speech tabs, cached from SpeechVM and stored under the same names.
var SPEECH_LOVE_WORDS_ID: String = ""
var SPEECH_COPYWRITING_ID: String = ""
var SPEECH_BLIND_ID: String = ""
var SPEECH_PROLOGUE_ID: String = ""

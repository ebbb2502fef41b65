/*
 * Exposes gender and the four speech-tab codes as properties; each setter writes the shared
 * holder, so a change here is seen by every other reader of it.
 */
package config

/** Gender and the speech-tab codes, read from the one holder of each. */
object SpeechSettings {
    var gender: Int
        get() = common.ApkFileReader.gender
        set(value) {
            common.ApkFileReader.gender = value
        }

    var prologueId: String
        get() = SPEECH_PROLOGUE_ID
        set(value) {
            SPEECH_PROLOGUE_ID = value
        }

    var blindId: String
        get() = SPEECH_BLIND_ID
        set(value) {
            SPEECH_BLIND_ID = value
        }

    /**
     * Uses the same storage as blindId, so setting either one changes both.
     */
    var speechBlindId: String
        get() = SPEECH_BLIND_ID
        set(value) {
            SPEECH_BLIND_ID = value
        }

    var loveWordsId: String
        get() = SPEECH_LOVE_WORDS_ID
        set(value) {
            SPEECH_LOVE_WORDS_ID = value
        }

    var copywritingId: String
        get() = SPEECH_COPYWRITING_ID
        set(value) {
            SPEECH_COPYWRITING_ID = value
        }
}

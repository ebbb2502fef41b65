package common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import java.security.MessageDigest

/**
 * The one holder of the app-wide user state that many screens read under other names: the chosen
 * gender (0 not loaded yet, 1 male, 2 female; stored under "GENDER"), the VIP check and the search
 * trial count ("SEARCH_TRYOUT_COUNT", -1 until it is known, never below 0 afterwards). The other
 * ApkFileReader / UserConfig / UserState / CommonUtil holders and config.SEARCH_TRYOUT_COUNT
 * delegate here, so a value written on one screen is the value read on the next.
 */
object ApkFileReader {

    var gender: Int = 0

    private var tryoutCount = -1

    /**
     * Trials left. -1 only while the count is still unknown; once known it never goes below 0.
     */
    var searchTryoutCount: Int
        get() = tryoutCount
        set(value) {
            tryoutCount = if (value < 0 && !(value == -1 && tryoutCount == -1)) 0 else value
        }

    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /** VIP means the current user's vipStatus is 1. */
    fun isVip(): Boolean = UserDataController.currentUser?.isVip() == true

    /** Trials left, read from preferences while still unknown; -1 when never fetched. */
    fun getTryoutNum(): Int {
        if (searchTryoutCount == -1) {
            searchTryoutCount = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
        }
        return searchTryoutCount
    }

    fun getTrialLimit(): Int = getTryoutNum()

    /**
     * The search mode a search may run in: 1 for a VIP user (or with love_passon_switch on),
     * 2 for a trial search while trials are left and love_search_try_switch is on, 0 otherwise.
     */
    fun searchType(): Int = when {
        isVip() || SpUtils.getBoolean("love_passon_switch") -> 1
        SpUtils.getBoolean("love_search_try_switch") && getTryoutNum() > 0 -> 2
        else -> 0
    }

    fun searchMode(): Int = searchType()

    /** Whether a search may run now, as VIP or as a trial. */
    fun isMember(): Boolean = searchType() != 0

    /** Whether a search would run as a trial (searchType 2): the trial hint shows then. */
    fun judgeSearchTryAvailable(): Boolean = searchType() == 2

    fun md5(text: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        val str = CharArray(bytes.size * 2)
        var k = 0
        for (b in bytes) {
            val byte0 = b.toInt()
            str[k++] = hexDigits[byte0 ushr 4 and 0xf]
            str[k++] = hexDigits[byte0 and 0xf]
        }
        return String(str)
    }

    /**
     * The key texts highlighted as String.buildSpannable does (a pair whose second is a
     * (String) -> Unit is clickable; underline for those links), each also sized to textSize px
     * when that is above 0.
     */
    fun buildHighlightText(
        text: String,
        color: Int,
        items: List<Pair<String, Any?>>,
        underline: Boolean = false,
        textSize: Number = 0
    ): SpannableString {
        @Suppress("UNCHECKED_CAST")
        val spannable = text.buildSpannable(color, items.map { it.first to (it.second as? (String) -> Unit) }, underline)
        if (textSize.toFloat() > 0f) {
            for ((part, _) in items) {
                val start = text.indexOf(part)
                if (part.isEmpty() || start < 0) continue
                spannable.setSpan(AbsoluteSizeSpan(textSize.toInt()), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun buildTryoutText(
        text: String,
        color: Int,
        items: List<Pair<String, Any?>>,
        underline: Boolean = false,
        textSize: Number = 0
    ) = buildHighlightText(text, color, items, underline, textSize)

    fun highlightText(text: String, color: Int, items: List<Pair<String, Any?>>) =
        buildHighlightText(text, color, items)
}

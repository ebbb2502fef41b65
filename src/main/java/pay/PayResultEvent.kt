package pay

/**
 * The one WeChat pay result posted on "event_wx_pay" by WXEntryActivity: the SDK's errCode
 * (0 = success), its errStr, and page, the canonical class name of the screen that started the
 * payment (WeChatApi.paySource), so each screen handles only its own results.
 */
data class PayResultEvent(
    val resultCode: Int,
    val errStr: String?,
    val page: String?
)

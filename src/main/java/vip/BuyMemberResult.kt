package vip

/**
 * /member/buyMember reply: the order number, WeChat Pay's PayReq fields and Alipay's order string
 * (orderInfo, for PayTask.payV2).
 */
data class BuyMemberResult(
    var orderNo: String? = null,
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageValue: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null,
    var orderInfo: String? = null
)

/*
 * Carries a payment error report with a type string and optional code, cause and result text; the
 * companion holds the two type strings.
 */
package app.content.model

data class PayErrorReportReqData(
    var warningType: String, // 支付报错类型
    var errorCode: String?, // 错误码
    var errorDesc: String?, // 错误原因
    var errorResult: String? // 错误结果
) {

    companion object {
        var PAY_WECHAT = "pay_wechat"
        var PAY_ALIPAY = "pay_alipay"
    }

}

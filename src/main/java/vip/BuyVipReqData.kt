/*
 * Holds the data for a VIP purchase request: the package, device identifiers, the source page, the
 * payment channel and an optional voucher.
 */
package vip

data class BuyVipReqData(
        val packageId: Int,
        var imei: String?,
        var oaid: String?,
        var androidId: String?,
        var wxUnionId: String,
        var deviceUnionId: String?,
        var originPageId: Int,
        var paymentChannel: Int,
        var voucherId: Int? = null) {
    /**
     * These are the values for paymentChannel.
     */
    companion object {
        val PAYMENT_CHANNEL_WX = 0
        val PAYMENT_CHANNEL_ALI = 1
    }
}

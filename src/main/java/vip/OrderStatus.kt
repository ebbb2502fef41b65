package vip

/** pay/orderStatus reply: status 1 paid, 0 not paid. */
data class OrderStatus(
    var orderNo: String? = null,
    var status: Int = 0
)

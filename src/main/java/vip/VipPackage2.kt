/*
 * Models one purchasable membership package, with its prices, its type and its selection flags. It
 * derives a per-day price from price according to packageType. The companion holds the numeric
 * package types that this derivation checks, plus string key constants.
 */
package vip

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 套餐类
 */

class VipPackage2 {
    var id: Int = 0//套餐id
    var name = ""//套餐名称
    var discount: Double = 0.toDouble() //折扣
    var packageType: Int = 0// 0 月  1 季 2 年
    var remark: String? = null// 描述
    var originalPrice: Double = 0.toDouble() //原价
    var price: Double = 0.toDouble() //售价
    var oldUserPrice: Double = 0.toDouble() // 老用户价格
    var newUserPrice: Double = 0.toDouble() // 新用户体验价
    var countdown: Int? = null //倒计时
    var defaultSelected: Int = 0
    var isValid = true
    var isSelected: Boolean = false//是否选中
    var isSelectedByUser: Boolean = false//是否是用户选择
    var isCheapest: Boolean = false//是不是最便宜的
    var firstPrice: Double = 0.toDouble() // 首次价格

    /**
     * Divides price by the days of the package type, rounding half up to 2 decimals. For example,
     * a year package at 198 gives 198/365 = 0.5424, which rounds to 0.54. A month package at 29.9
     * gives 0.9967, which rounds to 1.00. Any type that is not listed uses 30 days.
     */
    val eachDayPrice: BigDecimal?
        get() {
            try {
                if (packageType == PACKAGE_TYPE_LONG) {
                    // A permanent package skips the division and reports a fixed per-day price.
                    return BigDecimal(0.01)
                }
                return BigDecimal.valueOf(price).divide(
                        when (packageType) {
                            PACKAGE_TYPE_MOON -> BigDecimal(30)
                            PACKAGE_TYPE_SEASON -> BigDecimal(90)
                            PACKAGE_TYPE_YEAR -> BigDecimal(365)
                            else -> BigDecimal(30)
                        }, 2, RoundingMode.HALF_UP)
            } catch (e: Exception) {

            }

            // Reached only when the calculation above throws, so callers must handle null.
            return null
        }

    /**
     * Only the value 1 counts as selected by default.
     */
    val isDefaultSelected: Boolean
        get() = defaultSelected == 1


    companion object {
        const val MEMPACDKAGE_UNIONID = "unionid"
        const val MEMPACKAGE_OPENID = "openid"
        const val MEMPACKAGE_COID = "coid"
        const val MEMPACKAGE_NCOID = "ncoid"
        const val MEMPACKAGE_TOKEN = "accessToken"
        const val PACKAGE_TYPE_LONG = 4//永久
        const val PACKAGE_TYPE_MOON = 0
        const val PACKAGE_TYPE_SEASON = 1
        const val PACKAGE_TYPE_YEAR = 2

    }
}

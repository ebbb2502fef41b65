/*
 * Holds one unlock setting: integer flags, period type, day and unlock counts, plus a function and
 * popup-style string.
 */
package app.content.model

data class UnlockConfig(
    val id : Int,
    val enableOpenDialog : Int,
    val function : String,
    val enableUnlock : Int,
    val unlockPeriodType : Int,
    val days : Int,
    val unlockCount : Int,
    val unlockPopupStyle:String
)

package model

/** The common-switch reply: each switch by name, status 1 on. */
data class SwitchResponse(
    var apkList: List<SwitchItem>? = null
) {
    data class SwitchItem(
        var name: String = "",
        var status: Int = 0
    )
}

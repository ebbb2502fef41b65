package oaid

/** Told the OAID once the device's OAID provider gives one. */
interface OaidListener {
    fun onOaid(oaid: String)
}

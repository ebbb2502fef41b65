package device

/** The http.agent user agent, cached once read. */
object UserAgentInfo {
    var userAgent: String? = null
}

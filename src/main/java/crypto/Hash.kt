package crypto

import java.security.MessageDigest

/** SHA-1 of the UTF-8 text, as 40 lower-case hex digits (the request signature's hash). */
fun String.hash(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

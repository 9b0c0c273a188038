/*
 * String helpers for checking email format, producing a SHA-256 hex hash and lowercasing
 * independent of the device locale.
 */
package ru.mibetec.base.utils

import app.logging.logDefault
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

public fun String.isValidEmail(): Boolean {
    val EMAIL_REGEX =
        "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,8}$" // allowed characters : letters (between A and Z) digits (between 0 and 9) underscore (_) dot (.) hyphen (-)
    val EMAIL_REGEX_ADDRESS_REGEX = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE)
    return EMAIL_REGEX_ADDRESS_REGEX.matcher(this).matches()
}

public fun String.sha256(): String {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest?.update(this.toByteArray())
        val messageDigest = digest!!.digest()
        bytesToHex(messageDigest)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        logDefault { "no sha256 on this device" }
        // Without SHA-256 support the input is returned unhashed.
        this
    }
}

private fun bytesToHex(bytes: ByteArray): String {
    var sb = StringBuffer()
    for (b in bytes) {
        // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than "ffffffff";
        // byte 10 gives "a", which is padded to "0a".
        var hexStr = Integer.toHexString(0xFF and b.toInt())
        if (hexStr.length == 1) {
            sb.append('0')
        }
        sb.append(hexStr)
    }
    return sb.toString()
}

/**
 * Создание строки в нижнем регистре настроено для локали US
 */
public fun String.toLowerCaseUs(): String {
    // A fixed locale gives the same result on every device; under a Turkish locale "I" would
    // otherwise become a dotless i.
    return lowercase(Locale.US)
}

/*
 * Pairs a push token string with the push service that issued it.
 */
package ru.mibetec.push_token.local

data class PushToken(
    val token: String,
    val type: Type
) {
    enum class Type(val label: String) {
        FIREBASE("mobile_firebase"),
        HUAWEI("mobile_huawei")
    }
}

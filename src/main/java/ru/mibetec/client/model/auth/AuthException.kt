package ru.mibetec.client.model.auth

/**
 * A login or registration refused: the credentials were wrong or the server listed the reasons in
 * payload (its error codes).
 */
class AuthException(val payload: List<String>? = null) : RuntimeException()

/*
 * clear is the only method with a body. It assigns token through the property, so an
 * implementation's setter still runs.
 */
package ru.mibetec.client.model.auth

import io.reactivex.Observable

/**
 * Reads one-time codes from incoming SMS: token holds the last code found, observeToken emits each
 * new one.
 */
interface OtpRetriever {
    var token: String?

    fun startSmsListening()

    fun onSmsReceived(sms: String)

    fun observeToken(): Observable<String>

    /**
     * Forgets the last code, so a new request does not reuse it.
     */
    fun clear() {
        token = null
    }
}

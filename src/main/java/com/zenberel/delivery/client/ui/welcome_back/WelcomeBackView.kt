/*
 * Contract for setting a panel's title, subtitle and body texts and notifying its listener.
 */
package com.zenberel.delivery.client.ui.welcome_back

/** The welcome-back panel. */
interface WelcomeBackView {
    fun setTitle(title: CharSequence)
    fun setSubtitle(title: String)
    fun setBody(body: String)
    fun notifyListener()
}

/*
 * Declares the confirm click and the view attach and detach calls.
 */
package com.zenberel.delivery.client.ui.welcome_back

/** The welcome-back panel's presenter. */
interface WelcomeBackPresenter {
    fun onConfirmClicked()
    fun attachView(view: WelcomeBackView)
    fun detachView()
}

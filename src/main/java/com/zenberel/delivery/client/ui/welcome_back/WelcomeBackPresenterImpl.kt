/*
 * Keeps the view only between attachView and detachView. On each attach it fills the view's
 * subtitle, body and title from string resources.
 */
package com.zenberel.delivery.client.ui.welcome_back

import app.ui.R
import strings.StringProvider

class WelcomeBackPresenterImpl(
    private val strings: StringProvider,
) : WelcomeBackPresenter {
    private var view: WelcomeBackView? = null

    override fun onConfirmClicked() {
        // Throws if called while no view is attached.
        view!!.notifyListener()
    }

    override fun attachView(view: WelcomeBackView) {
        this.view = view
        showContent()
    }

    override fun detachView() {
        view = null
    }

    private fun showContent() {
        view!!.setSubtitle(strings.getString(R.string.courier_mode_in_title))
        view!!.setBody(strings.getString(R.string.courier_mode_new_order_body))
        view!!.setTitle(strings.getString(R.string.courier_mode_new_order_title))
    }
}

/*
 * Builds a new WelcomeBackPresenterImpl on each call, reading its texts from strings.
 */
package com.zenberel.delivery.client.ui.welcome_back

import strings.StringProvider

class WelcomeBackPresenterFactory {
    fun create(strings: StringProvider): WelcomeBackPresenter = WelcomeBackPresenterImpl(strings)
}

/*
 * Drives the login screen's tabs and pages through the view state and leaves the flow through the
 * router. On the first attach it logs the open event, fills in the title and tab texts, and starts
 * on the person tab and page.
 */
package com.zenberel.delivery.client.login_ui

import com.zenberel.delivery.client.R
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginOpened
import strings.StringProvider

class LoginPresenter(
    private val router: Router,
    private val strings: StringProvider
) : BaseMoxyPresenter<LoginFlowView>() {
    /**
     * Restyles the tabs only, without moving the pager, so the page callback can call it without
     * looping.
     */
    fun showPersonTab() {
        viewState.unselectStoreTab()
        viewState.selectPersonTab()
    }

    fun showPersonPage() {
        viewState.unselectStoreTab()
        viewState.selectPersonTab()
        viewState.selectPersonPage()
    }

    fun showStoreTab() {
        viewState.unselectPersonTab()
        viewState.selectStoreTab()
    }

    fun showStorePage() {
        viewState.unselectPersonTab()
        viewState.selectStoreTab()
        viewState.selectStorePage()
    }

    fun goBack() {
        // Leaves the current screen of the injected router.
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Analytics.trackEvent(LoginOpened.instance)

        viewState.setTitle(strings.getString(R.string.login_title))
        viewState.setPersonTabText(strings.getString(R.string.login_tab_person_title))
        viewState.setStoreTabText(strings.getString(R.string.login_tab_store_title))
        viewState.selectPersonTab()
        viewState.selectPersonPage()
    }
}

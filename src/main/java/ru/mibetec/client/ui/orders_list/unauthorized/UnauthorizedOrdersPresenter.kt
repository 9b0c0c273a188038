/*
 * Drives the signed-out orders screen: on first attach it fills the view with localized strings
 * and a holiday illustration, and it routes user actions to the OrdersScreenContract.FormEvents
 * coordinator that UnauthorizedOrdersPresenterProvider finds.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources

import holiday.HolidayPresenter

import strings.StringProvider

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.holiday.Holiday

class UnauthorizedOrdersPresenter(
    private val coordinator: OrdersScreenContract.FormEvents,
    private val holidayProvider: HolidayPresenter,
    private val strings: StringProvider
) : BaseMoxyPresenter<UnauthorizedOrdersView>() {

    fun onCloseClicked() {
        // Closing is reported as a null form-type selection.
        coordinator.onFormTypeSelected(null)
    }

    // Links containing "/app-links/" are handled inside the app, all others are opened externally.
    fun onAuthorizeLinkClicked(link: String) {
        if (link.contains("/app-links/")) {
            // The marker is stripped wherever it occurs, so "/app-links/login" becomes "login" and
            // calls onSubmit, while "/app-links/register" calls onClear. A blank remainder turns
            // into null and, like any other path, matches no branch, so nothing happens.
            val path = link
                .replace("/app-links/", "")
                .ifBlank { null }
            when (path) {
                "login" -> coordinator.onSubmit()
                "register" -> coordinator.onClear()
            }
        } else {
            viewState.openExternal(link)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResources.unauthorizedOrdersTitle))
        viewState.setDescription(strings.getString(StringResources.unauthorizedOrdersDescription))
        viewState.setAuthorizeText(strings.getString(StringResources.unauthorizedOrdersAuthorize))
        viewState.setButtonText(strings.getString(StringResources.unauthorizedOrdersButton))
        when (holidayProvider.currentHoliday()) {
            Holiday.NEW_YEAR -> viewState.setNewYearMode()
            Holiday.DIWALI -> viewState.setDiwaliMode()
            else -> {}
        }
    }
}

/*
 * Fills in the location-permission dialog texts from the string provider on first attach and
 * handles its two buttons. Both buttons close the screen through the router, and allowing also
 * asks the view to open system settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import app.res.StringIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import com.github.terrakok.cicerone.Router
import strings.StringProvider
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

class LocationPermissionPresenter(
  private val router: Router,
  private val strings: StringProvider,
  private val callerType: CallerType
) : BaseMoxyPresenter<LocationPermissionView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.setTitle(strings.getString(StringIds.location_permission_title))
    viewState.setMessage(strings.getString(StringIds.location_permission_message))
    viewState.setAcceptButtonText(strings.getString(StringIds.location_permission_accept_button))
    viewState.setDeclineButtonText(strings.getString(StringIds.location_permission_decline_button))
  }

  fun onAllowClicked() {
    router.exit()
    viewState.navigateToSettings()
  }

  fun onCancelClicked() {
    // Declining only closes the dialog; no settings screen is opened.
    router.exit()
  }
}

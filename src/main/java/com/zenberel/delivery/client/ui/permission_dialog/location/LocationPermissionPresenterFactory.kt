/*
 * Creates the location-permission presenter, taking the caller type from the fragment, which
 * decodes it from its arguments.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class LocationPermissionPresenterFactory : BaseFactory() {

  fun createPresenter(
    fragment: LocationPermissionFragment,
    strings: StringProvider,
    router: Router
  ): LocationPermissionPresenter {
    return LocationPermissionPresenter(router, strings, fragment.callerType)
  }
}

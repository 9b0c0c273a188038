/*
 * Holds a fragment manager and a permission list until proceed hands both to
 * PermissionManager.addPermissionsFragment; only this module can create one.
 */
package com.talledor.base.permissions

import androidx.fragment.app.FragmentManager

/** A request held back for an explanation; proceed shows the system prompt. */
class PermissionsRationale internal constructor(
    private val fragmentManager: FragmentManager,
    private val permissions: List<String>,
) {
    fun proceed() {
        PermissionManager.addPermissionsFragment(fragmentManager, permissions)
    }
}

/*
 * Callback interface for a permission request with three outcomes; the requesting code decides
 * which one is called.
 */
package com.talledor.base.permissions

/** Told how a permission request ended. */
interface PermissionListener {
    fun onGranted()

    /** Some permission was not granted; the report has each one's status. */
    fun onResult(report: PermissionsReport)

    /** The system asks for an explanation first; [PermissionsRationale.proceed] shows the prompt. */
    fun onRationale(rationale: PermissionsRationale)
}

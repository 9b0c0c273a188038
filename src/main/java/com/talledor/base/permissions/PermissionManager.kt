/*
 * Keeps at most one permission request in flight for the whole process and reports its outcome to
 * a PermissionListener. requestPermission takes the support fragment manager of an
 * AppCompatActivity and passes it to requestPermissions. If every permission is already granted,
 * the listener hears onGranted at once. Otherwise the request is stored in pendingRequest, and
 * then either the listener gets a rationale or a PermissionsFragment with no UI is added to show
 * the system dialog. That fragment later calls deliverResult, which reads the current permission
 * state, notifies the listener and clears the stored request.
 */
package com.talledor.base.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

internal object PermissionManager {
    /**
     * Shared state for requestPermissions and deliverResult; it stays non-null from the moment a
     * request is stored until deliverResult runs.
     */
    private var pendingRequest: PendingRequest? = null

    private class PendingRequest(
        val permissions: List<String>,
        val listener: PermissionListener,
        val startTime: Long,
    )

    private fun requestPermissions(
        activity: Activity,
        fragmentManager: FragmentManager,
        permissions: List<String>,
        listener: PermissionListener,
    ) {
        /**
         * Example: the same list requested 500 ms after the stored one returns quietly; a
         * different list, or the same list after 1500 ms, throws IllegalStateException.
         */
        if (pendingRequest != null) {
            // Повторный запрос тех же пермишенов в течение секунды игнорируется
            if (permissions == pendingRequest!!.permissions && System.currentTimeMillis() - pendingRequest!!.startTime < 1000) {
                return
            } else {
                error("Attempting to request $permissions while ${pendingRequest!!.permissions} is being requested")
            }
        }

        /**
         * This check runs after the pending check, so a duplicate request is handled before the
         * empty-list rule applies.
         */
        require(permissions.isNotEmpty()) { "Attempting to request zero permissions" }

        // В текущей реализации на granted ответ приходит всё сразу
        if (hasAllPermissions(activity, permissions)) {
            listener.onGranted()
            return
        }

        /**
         * This is stored before the fragment is added, so the fragment's result callback finds the
         * listener. On the rationale path it stays stored until deliverResult runs.
         */
        pendingRequest = PendingRequest(permissions, listener, System.currentTimeMillis())

        /**
         * Rationale is shown if any single permission in the list needs it. In that case no
         * fragment is added here, and the listener gets the fragment manager and the list it needs
         * to continue.
         */
        if (permissions.any { shouldShowRationale(activity, it) }) {
            listener.onRationale(
                PermissionsRationale(
                    fragmentManager = fragmentManager,
                    permissions = permissions
                )
            )
        } else {
            // The fragment is added with no container under the tag "permissions". commit is
            // asynchronous, so the system dialog opens once the fragment's onCreate runs.
            addPermissionsFragment(fragmentManager, permissions)
        }
    }

    fun addPermissionsFragment(fragmentManager: FragmentManager, permissions: List<String>) {
        val fragment = PermissionsFragment.create(permissions)
        fragmentManager.beginTransaction()
            .add(fragment, "permissions")
            .commit()
    }

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, listener: PermissionListener) {
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        val ft = (activity as AppCompatActivity).supportFragmentManager
        requestPermissions(
            activity = activity,
            fragmentManager = ft,
            permissions = listOf(permission),
            listener = listener,
        )
    }

    @JvmStatic
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
        // Always false below API M. From M on, a permission counts as permanently denied when it
        // is denied and no rationale is suggested.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && isPermissionDenied(activity, permission) && !shouldShowRationale(activity, permission)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isPermissionDenied(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED
    }

    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
        // True for an empty list, although requestPermissions never reaches this call with one.
        return permissions.all { hasPermission(context, it) }
    }

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun deliverResult(activity: Activity) {
        // If there is no stored request this does nothing, so a second call after the request was
        // cleared has no effect.
        val request = pendingRequest ?: return
        if (hasAllPermissions(activity, request.permissions)) {
            request.listener.onGranted()
        } else {
            // Each permission is checked in this order: granted first, then permanently denied,
            // then plain denied. Example: CAMERA granted and LOCATION denied with no rationale
            // gives {CAMERA: GRANTED, LOCATION: PERMANENTLY_DENIED}.
            val permissions = request.permissions
                .associateWith { permission ->
                    when {
                        hasPermission(activity, permission) -> PermissionsReport.Status.GRANTED
                        isPermanentlyDenied(activity, permission) -> PermissionsReport.Status.PERMANENTLY_DENIED
                        else -> PermissionsReport.Status.DENIED
                    }
                }

            request.listener.onResult(PermissionsReport(permissions))
        }
        pendingRequest = null
    }
}

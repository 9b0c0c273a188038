/*
 * A fragment with no UI that runs one system permission request for PermissionManager. The
 * permissions travel in its arguments. In onCreate it picks the single or multiple contract by
 * list size and launches it only on first creation. When the result arrives it calls deliverResult
 * and removes itself. If the activity is finishing, onDestroy also calls deliverResult.
 */
package com.talledor.base.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

internal class PermissionsFragment : Fragment() {

    companion object Factory {
        private const val permissionsToRequestKey = "permissionsToRequest"

        fun create(permissionsToRequest: List<String>): PermissionsFragment {
            return PermissionsFragment().apply {
                arguments = Bundle().apply {
                    // Bundle stores string lists only as ArrayList, so the list is copied into
                    // one.
                    putStringArrayList(permissionsToRequestKey, ArrayList(permissionsToRequest))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Не нужно показывать никакого визуального контента
        return null
    }

    /**
     * Read lazily from the arguments; it fails with IllegalStateException if create was not used.
     */
    private val permissionsToRequest: ArrayList<String> by lazy {
        requireArguments().getStringArrayList(permissionsToRequestKey)
            ?: error("No permissions parameter")
    }

    private fun removeSelf() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    private fun getPermissions(): List<String> {
        return permissionsToRequest
    }

    /**
     * deliverResult reads each permission's state from the system again, so the callback value
     * itself is not used.
     */
    private fun onSingleResult(isGranted: Boolean) {
        PermissionManager.deliverResult(requireActivity())

        removeSelf()
    }

    private fun onMultipleResult(result: Map<String, Boolean>) {
        PermissionManager.deliverResult(requireActivity())

        removeSelf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Этот замечательный хак позволит нам иметь два ActivityResultLauncher.launch, один с одним
        // пермишеном, а другой с несколькими, на один и тот же регистератор в onCreate.

        if (getPermissions().size == 1) {
            // Registration must happen in onCreate, before the fragment is started; otherwise the
            // Activity Result API rejects it.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                onSingleResult(isGranted)
            }

            // After the fragment is recreated, the request is not launched again; the launcher
            // registered here still receives the pending result.
            if (savedInstanceState == null) {
                launcher.launch(getPermissions().first())
            }
        } else {
            val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onMultipleResult(result)
            }

            if (savedInstanceState == null) {
                launcher.launch(getPermissions().toTypedArray())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the activity finishes before a result arrives, the listener still gets an answer. If
        // a result was already delivered, pendingRequest is null and this call does nothing.
        if (requireActivity().isFinishing) {
            PermissionManager.deliverResult(requireActivity())
        }
    }
}

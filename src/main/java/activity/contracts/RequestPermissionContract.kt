/*
 * Requests one permission and reports whether it is held. getSynchronousResult answers true at
 * once when the permission is already granted. Otherwise createIntent builds the library's
 * multiple-permission request intent for that one name, and parseResult reads the grant array from
 * the returned intent.
 */
package activity.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] that requests a single permission and reports
 * whether it was granted.
 */
class RequestPermissionContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(
        context: Context,
        input: String,
    ) = ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))

    override fun getSynchronousResult(
        context: Context,
        input: String,
    ): SynchronousResult<Boolean>? {
        if (
            ContextCompat.checkSelfPermission(context, input) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return SynchronousResult(true)
        }
        // Null means no immediate answer, so the request intent has to be launched.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        // A missing intent or any result code other than OK counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            ) ?: return false
        // One name was requested, so this is true when its single entry is granted, and false for
        // an empty array.
        return grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}

package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the store app. */
object StoreNavigator {
    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the market
     * scheme.
     */
    fun openStoreByPackage(context: Context, packageName: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}

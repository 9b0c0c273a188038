/*
 * Shows a migration popup full screen from a MigrationPopup passed in the launch intent, and
 * serves as that popup's navigator. Each navigator callback maps a popup action to an
 * activity-level action: opening the messenger, viewing a URI or opening a store page.
 */
package com.zenberel.delivery.client.ui.migration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.StoreNavigator
import com.zenberel.delivery.client.ui.BaseActivity
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.ui.migration_popup.MigrationPopupFragment
import ru.mibetec.ui.migration_popup.MigrationPopupNavigator

class MigrationRequiredActivity : BaseActivity(), MigrationPopupNavigator {

    companion object Launcher {
        /**
         * MigrationPopup is put as a Parcelable extra under "migration_popup", the key onCreate
         * reads.
         */
        @JvmStatic
        fun launch(context: Context, migrationPopup: MigrationPopup) {
            val intent = Intent(context, MigrationRequiredActivity::class.java)
            intent.putExtra("migration_popup", migrationPopup)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(coordinatorLayout)
        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, ColorIds.background))

        // The non-null cast throws if the extra is absent, so the activity expects to be started
        // through launch.
        val popup = intent?.extras?.getParcelable<MigrationPopup>("migration_popup") as MigrationPopup
        // The popup fragment is shown only on first creation; after recreation it is restored by
        // the fragment manager.
        if (savedInstanceState == null) {
            MigrationPopupFragment.showFromActivity(this, "MigrationPopupFragment", popup)
        }
    }

    override fun close() {

    }

    override fun openUrl(url: String) {
        // The url argument is not used here; the messenger is shown through chatWidget.
        chatWidget.displayMessenger(this)
    }

    override fun showError(url: String) {
        // The given string is parsed as a URI and handed to whichever app handles ACTION_VIEW for
        // it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun openStore(packageName: String) {
        StoreNavigator.openStoreByPackage(this, packageName)
    }
}

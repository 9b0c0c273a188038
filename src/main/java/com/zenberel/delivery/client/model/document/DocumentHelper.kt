/*
 * Opens a local PDF in an external viewer through a FileProvider content URI. If that fails,
 * openDocument logs the error, sends the user to a Play Store search for PDF viewers and shows a
 * warning dialog whose primary button repeats that search.
 */
package com.zenberel.delivery.client.model.document

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.logging.logError
import app.res.StringIds
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.DAlertDialog
import java.io.File
import java.net.URLEncoder

object DocumentHelper {

    private fun toFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider". A file outside the provider's
        // configured paths makes getUriForFile throw, and openDocument's catch handles that.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    private fun showPdfViewers(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme opens a Play Store search. When no app can handle it,
            // startActivity throws and the failure is only logged.
            intent.data = Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
            context.startActivity(intent)
        } catch (e: Exception) {
            logError(e) { "No google play on device" }
        }

        // The dialog is shown whether or not the store search launched.
        val message = with(AlertMessageBuilder(context)) {
            setAlertType(AlertConfig.Warning)
            setMessageRes(StringIds.pdf_viewer_alert_message)
            setPrimaryButtonText("Google Play") { it, _ ->
                openPlayStoreSearch(context, it, 0)
            }
            setFlatButtonRes(StringIds.pdf_viewer_alert_dismiss, null)
            build()
        }

        DAlertDialog(context, message).show()
    }

    private fun openPlayStoreSearch(context: Context, dialogInterface: DialogInterface, int: Int) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
            context.startActivity(intent)
        } catch (e: Exception) {
            logError(e) { "No google play on device" }
        }
    }

    fun openDocument(context: Context, file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(toFileUri(context, file), "application/pdf")
            // Lets the chosen viewer read the content URI for this intent only.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            logError(e) { "Cannot open document" }
            // Any failure, including having no PDF viewer installed, falls back to suggesting
            // viewers.
            showPdfViewers(context)
        }
    }
}

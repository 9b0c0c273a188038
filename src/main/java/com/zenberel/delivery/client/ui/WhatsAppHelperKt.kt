/*
 * Opens a WhatsApp chat for a phone number through a chooser that offers the standard and business
 * apps. If that cannot start, the WhatsApp store page is opened, and a failure there is logged.
 */
package com.zenberel.delivery.client.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.logError

fun Context.openWhatsApp(phone: String) {
    // Uri.encode keeps the number as one query value: "+7 900" becomes "%2B7%20900".
    val url = "https://api.whatsapp.com/send?phone=${Uri.encode(phone)}"
    val whatsAppIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        `package` = "com.whatsapp"
    }
    val wAppBusinessIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        `package` = "com.whatsapp.w4b"
    }

    // The standard app is the chooser's main target, and the business intent is added as an extra
    // initial choice.
    val chooserIntent = Intent.createChooser(whatsAppIntent, "").apply {
        putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wAppBusinessIntent))
    }

    try {
        startActivity(chooserIntent)
    } catch (ex: Exception) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=com.whatsapp")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (ex: Exception) {
            logError(ex) { "No google play on device" }
        }
    }
}

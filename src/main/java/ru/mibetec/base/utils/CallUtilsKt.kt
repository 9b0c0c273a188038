/*
 * Starts a phone call to a number from an Activity, asking for the call permission when it is
 * missing, and returns whether the call intent was launched without an exception.
 */
package ru.mibetec.base.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Activity.callPhone(phoneNumber: CharSequence): Boolean {
    // An empty number returns false before any permission check.
    if (TextUtils.isEmpty(phoneNumber)) return false
    return try {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 0)
        }
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
        true
    } catch (ex: Exception) {
        false
    }
}

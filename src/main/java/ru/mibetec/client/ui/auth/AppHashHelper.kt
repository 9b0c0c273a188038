/*
 * Computes the short application hash strings that SMS Retriever expects at the end of a
 * verification message. One hash is produced for each signing signature of the installed package.
 * Each hash comes from the package name and signature, hashed with SHA-256 and cut down to eleven
 * Base64 characters.
 */
package ru.mibetec.client.ui.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

class AppHashHelper(context: Context): ContextWrapper(context) {

    @SuppressLint("PackageManagerGetSignatures")
    fun getAppHashes(): List<String> {
        val result: MutableList<String> = ArrayList()
        // Any exception is swallowed, so the result may be empty or partial instead of an error.
        try {
            val packageName: String = getPackageName()
            val packageManager: PackageManager = getPackageManager()
            val signatures =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            if (signatures != null) {
                for (signature in signatures) {
                    result.add(computeHash(packageName, signature.toCharsString()))
                }
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    private fun computeHash(packageName: String, signature: String): String {
        // The package name and signature are joined by a single space and hashed as UTF-8 bytes.
        val appInfo = "$packageName $signature"
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(appInfo.toByteArray(charset("UTF-8")))
        var hashSignature = messageDigest.digest()

        // Keep the first 9 bytes of the digest and the first 11 Base64 characters
        hashSignature = hashSignature.copyOfRange(0, 9)
        // Nine bytes are 72 bits, which encode to exactly 12 unpadded Base64 characters. Cutting
        // to 11 keeps 66 bits, and the substring can never run past the end.
        var base64Hash = Base64.encodeToString(
            hashSignature,
            Base64.NO_PADDING or Base64.NO_WRAP
        )
        base64Hash =
            base64Hash.substring(0, 11)
        return base64Hash
    }

}

/*
 * Implements ClipboardProvider on Android by putting the given text on the system clipboard as a
 * plain-text clip, replacing the current primary clip. The ClipboardManager is fetched from the
 * context on every copy call.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal class AndroidClipboard(private val context: Context) : clipboard.ClipboardProvider {
    override fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }
}

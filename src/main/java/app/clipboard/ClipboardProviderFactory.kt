/*
 * Builds the Android clipboard provider for a given context.
 */
package app.clipboard

import android.content.Context

internal class ClipboardProviderFactory {
    fun createClipboard(context: Context): clipboard.ClipboardProvider {
        return AndroidClipboard(context)
    }
}

package cache

import android.content.Context

/** The app's cache files, dropped when the user leaves the current country. */
class CacheManager(private val context: Context) {
    fun clearCache() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

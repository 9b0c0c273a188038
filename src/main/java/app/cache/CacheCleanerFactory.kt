package app.cache

import android.content.Context
import app.cleanup.DataCleaner
import com.talledor.base.jsonstorage.JsonStorage2

/**
 * Builds a CacheCleaner and exposes it only as a DataCleaner.
 */
class CacheCleanerFactory {
    fun create(context: Context, storage: JsonStorage2): DataCleaner =
        CacheCleaner(context, storage)
}

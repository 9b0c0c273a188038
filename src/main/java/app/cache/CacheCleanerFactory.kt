/*
 * Builds the DataCleaner as a CacheCleaner over the given context and key-value storage.
 */
package app.cache

import android.content.Context
import app.cleanup.DataCleaner
import com.talledor.base.jsonstorage.KeyValueStorage

class CacheCleanerFactory {
    fun create(context: Context, storage: KeyValueStorage): DataCleaner =
        CacheCleaner(context, storage)
}

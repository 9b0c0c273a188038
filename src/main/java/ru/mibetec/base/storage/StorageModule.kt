/*
 * Dagger wiring for the key-value store. A storage.json file in the app's private files directory
 * is wrapped as raw text access, then as JSON file access, then as a JsonStorage exposed as
 * KeyValueStorage.
 */
package ru.mibetec.base.storage

import android.content.Context

import com.talledor.base.jsonstorage.FileTextStorage
import com.talledor.base.jsonstorage.JsonFileAccess
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.RawDataAccess

import dagger.Module
import dagger.Provides

import java.io.File

@Module
class StorageModule {

    /**
     * No scope annotation is present, so Dagger calls each provider again on every request.
     */
    @Provides
    fun provideJsonFileAccess(rawDataAccess: RawDataAccess): JsonFileAccess {
        return JsonFileAccess(rawDataAccess)
    }

    @Provides
    fun provideRawDataAccess(context: Context): RawDataAccess {
        val file = File(context.filesDir, "storage.json")
        return FileTextStorage(file)
    }

    @Provides
    fun provideJsonStorage(jsonFileAccess: JsonFileAccess): KeyValueStorage {
        return JsonStorage.create(jsonFileAccess)
    }
}

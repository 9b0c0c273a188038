package app.cache

import android.content.Context
import app.cleanup.DataCleaner
import com.talledor.base.jsonstorage.KeyValueStorage
import java.io.File

class CacheCleaner(
    private val context: Context,
    private val storage: KeyValueStorage
) : DataCleaner {

    /**
     * Order matters only in that all four steps run in turn; a failed delete is ignored and the
     * rest still run.
     */
    override fun clear() {
        // Delete files in cache dir, keeping the directories
        deleteFiles(context.cacheDir)

        // Delete databases whose name contains any item from the list
        val dbContainsAnyIn = listOf("mibetec_client")
        val databases = context.databaseList()
        databases.forEach { name ->
            if (dbContainsAnyIn.any { name.contains(it) }) {
                context.deleteDatabase(name)
            }
        }

        // Delete all shared prefs except those which file name starts with any item from the list
        val prefsStartsAnyIn =
            listOf(
                "com.facebook",
                "com.google",
                "evernote",
                "firebase",
                "country",
                "analytics",
                "app_launch",
                "posthog",
                "adjust",
            )
        // shared_prefs is reached as a sibling of filesDir. If the directory is missing, listFiles
        // gives null and this step is skipped.
        File(context.filesDir, "../shared_prefs").listFiles()?.forEach { file ->
            if (prefsStartsAnyIn.none { file.name.startsWith(it) }) {
                file.delete()
            }
        }

        storage.removeAll(
            listOf(
                "country_model",
                "deviceId",
            )
        )
    }

    /**
     * Recurses into subdirectories, deleting only regular files, so the directory tree stays in
     * place.
     */
    private fun deleteFiles(file: File) {
        if (file.exists()) {
            if (file.isDirectory) {
                file.listFiles()?.forEach { deleteFiles(it) }
            } else {
                file.delete()
            }
        }
    }
}

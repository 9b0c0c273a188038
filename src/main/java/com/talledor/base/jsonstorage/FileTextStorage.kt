/*
 * Persists one text blob in a single file, creating it and its parent directories on first use, so
 * a read before any write returns an empty string.
 */
package com.talledor.base.jsonstorage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileTextStorage(private val storageFile: File) : RawDataAccess {

    private fun ensureFileExists() {
        if (!storageFile.exists()) {
            storageFile.parentFile?.mkdirs()
            storageFile.createNewFile()
        }
    }

    @Synchronized
    override fun write(data: String) {
        ensureFileExists()
        // FileOutputStream truncates, so each write replaces all content; both directions use
        // UTF-8.
        FileOutputStream(storageFile).use { outputStream -> outputStream.write(data.toByteArray()) }
    }

    @Synchronized
    override fun read(): String {
        ensureFileExists()
        FileInputStream(storageFile).use { inputStream ->
            return String(inputStream.readBytes())
        }
    }

}
